package com.ellenia.direto.adapters

import android.support.v7.util.DiffUtil

/**
 * Both comparisons check only getItemId, so two rows with the same id count as equal in every
 * respect.
 */
class DiffCallback(private val oldList: List<SearchMenuAdapter.Row>,
                   private val newList: List<SearchMenuAdapter.Row>) : DiffUtil.Callback() {

    override fun a(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return oldList[oldItemPosition].getItemId() == newList[newItemPosition].getItemId()
    }

    override fun a(): Int {
        return oldList.size
    }

    override fun b(): Int {
        return newList.size
    }

    override fun b(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return oldList[oldItemPosition].getItemId() == newList[newItemPosition].getItemId()
    }
}
