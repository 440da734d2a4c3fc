package com.ellenia.direto.adapters

import android.support.v7.util.DiffUtil

/**
 * Both comparisons check only getItemId, so two rows with the same id count as equal in every
 * respect.
 */
class DiffCallback(private val oldList: List<SearchMenuAdapter.Row>,
                   private val newList: List<SearchMenuAdapter.Row>) : DiffUtil.Callback() {

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return oldList[oldItemPosition].getItemId() == newList[newItemPosition].getItemId()
    }

    override fun getOldListSize(): Int {
        return oldList.size
    }

    override fun getNewListSize(): Int {
        return newList.size
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return oldList[oldItemPosition].getItemId() == newList[newItemPosition].getItemId()
    }
}
