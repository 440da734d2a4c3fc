package com.ellenia.direto.adapters

import android.support.v7.util.DiffUtil

/**
 * areItemsTheSame checks only getItemId; areContentsTheSame compares the rows themselves, so a
 * row with the same id but changed content is rebound.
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
        return oldList[oldItemPosition] == newList[newItemPosition]
    }
}
