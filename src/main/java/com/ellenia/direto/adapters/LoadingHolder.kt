/*
 * Binds the loading row by passing white and the row's loadingState to ColorUtil.mix and using the
 * result as the label's text color.
 */
package com.ellenia.direto.adapters

import android.support.v4.content.ContextCompat
import android.view.View
import android.widget.TextView
import com.ellenia.direto.fragments.SearchMenuFragment
import com.ellenia.direto.holders.BaseViewHolder
import com.ellenia.direto.utils.ColorUtil
import com.ellenia.lugs.R

class LoadingHolder(itemView: View, private val mFragment: SearchMenuFragment)
    : BaseViewHolder<Any?>(itemView) {

    private val labelView: TextView? = itemView.findViewById(R.id.loading_label)

    override fun bind(rowRef: Any?) {
        val row = rowRef as SearchMenuAdapter.Row?

        if (row is SearchMenuAdapter.LoadingRow) {
            val whiteTextColor = ContextCompat.getColor(itemView.context, R.color.white)
            // labelView is looked up once in the constructor, so a layout without loading_label
            // makes this !! throw at bind time.
            labelView!!.setTextColor(ColorUtil.mix(whiteTextColor, row.loadingState))
        }
    }
}
