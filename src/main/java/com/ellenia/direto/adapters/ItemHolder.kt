/*
 * Binds an item row in the search menu: it shows the item's name with the item icon and, on tap,
 * passes the item to the fragment's search presenter.
 */
package com.ellenia.direto.adapters

import android.support.v7.content.res.AppCompatResources
import android.view.View
import android.widget.TextView
import com.ellenia.direto.extensions.setLeftDrawable
import com.ellenia.direto.fragments.SearchMenuFragment
import com.ellenia.direto.holders.BaseViewHolder
import com.ellenia.lugs.R

class ItemHolder(itemView: View?, private val mFragment: SearchMenuFragment) : BaseViewHolder<Any?>(itemView) {

    private val textView: TextView? = itemView?.findViewById(R.id.text)

    override fun bind(rowRef: Any?) {
        val row = rowRef as SearchMenuAdapter.Row?

        if (row is SearchMenuAdapter.ItemRow) {
            textView?.text = row.item.name
            textView?.setLeftDrawable(AppCompatResources.getDrawable(itemView.context, R.drawable.ic_item))

            itemView.setOnClickListener {
                mFragment.searchPresenter.onItemSelected(row.item)
            }
        }
    }

}
