/*
 * Backs the search menu's RecyclerView with a flat list of category, item and loading rows.
 * categoriesToAdapterItems builds rows synchronously from categories. mAllRows must be assigned
 * before filter runs, because filter reads it as the unfiltered source. filter picks the matching
 * rows on a computation thread, then on the main thread diffs them against the shown rows, swaps
 * them in, dispatches the changes and toggles the activity's empty view. Each row class maps to a
 * view type, and each view type maps to its holder.
 */
package com.ellenia.direto.adapters

import android.support.v7.util.DiffUtil
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.ellenia.direto.fragments.SearchMenuFragment
import com.ellenia.direto.holders.BaseViewHolder
import com.ellenia.direto.model.Category
import com.ellenia.direto.model.Item
import com.ellenia.direto.utils.Utils
import com.ellenia.lugs.R
import rx.Observable
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

class SearchMenuAdapter(private val searchMenuFragment: SearchMenuFragment)
    : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Rows are told apart by getItemId; DiffCallback compares their contents as the row objects.
     */
    abstract class Row {
        abstract fun getItemId(): Long
    }

    class ItemRow(val item: Item) : Row() {
        override fun getItemId(): Long {
            // The id is the string hash widened to Long, so it stays within the Int range.
            return item.id.toString().hashCode().toLong()
        }
    }

    class CategoryRow(val category: Category) : Row() {
        override fun getItemId(): Long {
            // This is the same scheme as ItemRow, so a category and an item whose ids have equal
            // strings get equal row ids.
            return category.id.toString().hashCode().toLong()
        }
    }

    class LoadingRow : Row() {
        override fun getItemId() = -2L

        /**
         * LoadingHolder reads this when binding and passes it to ColorUtil.mix.
         */
        var loadingState: Int = 0
    }

    /**
     * This is the full unfiltered list. Because it is lateinit, filter throws if it runs before
     * this is assigned.
     */
    lateinit var mAllRows: ArrayList<Row>
    /**
     * These are the rows currently shown. filter replaces the reference, while removeItemRows
     * edits it in place.
     */
    var rows: ArrayList<Row> = arrayListOf()

    /**
     * These codes are returned by getItemViewType and matched in onCreateViewHolder.
     */
    companion object {
        val loadingRowType = -2
        val categoryRowType = -1
        val itemRowType = 0
    }

    /**
     * An unknown view type, including -99, has no holder and fails.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val context = parent.context

        // Item and category rows share the search_item layout and differ only in their holder.
        return when(viewType) {
            itemRowType -> {
                val view = LayoutInflater.from(context)
                        .inflate(R.layout.search_item, parent, false)

                ItemHolder(view, searchMenuFragment)
            }

            categoryRowType -> {
                val view = LayoutInflater.from(context)
                        .inflate(R.layout.search_item, parent, false)

                CategoryHolder(view, searchMenuFragment)
            }

            loadingRowType -> {
                val view = LayoutInflater.from(context)
                        .inflate(R.layout.item_loading, parent, false)

                LoadingHolder(view, searchMenuFragment)
            }
            else -> null
        }!!
    }

    /**
     * Each holder checks the row type itself and ignores rows that are not its own kind.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as BaseViewHolder<Any?>?)?.bind(rows[position])
    }

    override fun getItemCount(): Int {
        return rows.size
    }

    override fun getItemViewType(position: Int): Int {
        // -99 is returned only for Row subclasses other than the three here, and
        // onCreateViewHolder has no holder for it.
        return when(rows[position]) {
            is ItemRow -> itemRowType
            is CategoryRow -> categoryRowType
            is LoadingRow -> loadingRowType
            else -> -99
        }
    }

    fun filter(inputText: String) {
        // The query and each row name both pass through Utils.normalize, so both sides are
        // compared in the same form.
        val query = Utils.normalize(inputText)

        // just(true) only starts the chain; the filtering runs in the map after the switch to the
        // computation scheduler.
        Observable.just(true)
                .observeOn(Schedulers.computation())
                .map { _: Boolean ->
                    val text = query
                    val filteredRows = ArrayList<Row>()
                    // An empty query keeps only category rows, so item rows appear only while a
                    // search term is entered.
                    if (text.isEmpty()) {
                        mAllRows.forEach {
                            if (it is CategoryRow) {
                                filteredRows.add(it)
                            }
                        }
                    } else {
                        mAllRows.forEach {
                            val name = when (it) {
                                is CategoryRow ->
                                    Utils.normalize(it.category.name)
                                is ItemRow ->
                                    Utils.normalize(it.item.name)
                                else -> null
                            }

                            // The match ignores case, so a normalized name "Pasta Bake" matches
                            // the query "bake". Loading rows get a null name and are always
                            // dropped.
                            if (name != null && name.contains(query, true)) {
                                filteredRows.add(it)
                            }
                        }
                    }
                    filteredRows
                }
                .observeOn(AndroidSchedulers.mainThread())
                .map { newRows: List<Row> ->
                    val diffResult = DiffUtil.calculateDiff(DiffCallback(rows, newRows))

                    // The cast holds because the previous map always returns an ArrayList.
                    rows = newRows as ArrayList<Row>
                    // Updates are dispatched after the swap, so getItemCount already reports the
                    // new size when the RecyclerView applies them.
                    diffResult.dispatchUpdatesTo(this)

                    val activity = searchMenuFragment.activity
                    // When the fragment has no activity, the empty view is left as it is.
                    if (rows.size == 0) {
                        activity?.findViewById<View>(R.id.empty_view)?.visibility = View.VISIBLE
                    } else {
                        activity?.findViewById<View>(R.id.empty_view)?.visibility = View.GONE
                    }
                }
                .subscribe()
    }

    /**
     * Each category that has items becomes its row followed by its item rows, in menu order.
     */
    @Suppress("UNCHECKED_CAST")
    fun categoriesToAdapterItems(categories: List<Category>): List<Row> {
        // toBlocking().single() makes this synchronous. For example, category A with two items and
        // category B with none give [CategoryRow A, ItemRow, ItemRow].
        return Observable.from(categories)
                .filter { CategoryHasItems.call(it) as Boolean }
                .concatMap { CategoryToAdapterItems.call(it) as Observable<Row> }
                .toList()
                .toBlocking()
                .single()
    }

    /**
     * Removes every item and category row from the shown list in place and keeps loading rows.
     */
    fun removeItemRows() {
        val rowIterator = rows.iterator()

        while (rowIterator.hasNext()) {
            val row = rowIterator.next()

            if (row is ItemRow || row is CategoryRow) {
                // The index is taken before the removal, so each notifyItemRemoved reports the
                // row's position after earlier removals have shifted the list.
                val removeIndex = rows.indexOf(row)

                rowIterator.remove()
                notifyItemRemoved(removeIndex)
            }
        }
    }
}
