/*
 * Builds a searchable category menu. setUpViews takes the toolbar, search bar and list from the
 * host activity, fills SearchMenuAdapter from the categories passed in the arguments, and keeps an
 * unfiltered copy of those rows. Search text goes to SearchMenuPresenter at once and, after a 200
 * ms pause, through a mapper. The subscription is held until onDestroy, and a flag guards a single
 * loading row.
 */
package com.ellenia.direto.fragments

import android.os.Bundle
import android.support.v7.widget.DividerItemDecoration
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.support.v7.widget.Toolbar
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import com.ellenia.direto.adapters.SearchMenuAdapter
import com.ellenia.direto.base.BaseFragment
import com.ellenia.direto.model.Category
import com.ellenia.direto.presenters.SearchMenuPresenter
import com.ellenia.direto.presenters.SearchTextMapper
import com.ellenia.direto.presenters.SearchTextObserver
import com.ellenia.lugs.R
import com.jakewharton.rxbinding.widget.RxTextView
import java.util.ArrayList
import java.util.concurrent.TimeUnit
import rx.schedulers.Schedulers
import rx.subscriptions.CompositeSubscription
import timber.log.Timber

/**
 * A fragment that manages a search bar
 * and a [android.support.v7.widget.RecyclerView]
 */
class SearchMenuFragment : BaseFragment() {
    companion object {
        /**
         * Argument key for the parcelable Category list that setUpViews reads.
         */
        val categoriesKey: String = "categories"
    }

    /**
     * Stays true from showLoading to hideLoading, so repeated showLoading calls add at most one
     * loading row.
     */
    private var loadingMore = false
    private var toolbar: Toolbar? = null
    private var recyclerView: RecyclerView? = null
    var searchBar: EditText? = null

    var adapter: SearchMenuAdapter? = null

    /**
     * Holds the text-change pipeline so that onDestroy can stop it.
     */
    private var subscriptions = CompositeSubscription()

    /**
     * Casts the base presenter on every access and relies on createPresenter returning a
     * SearchMenuPresenter.
     */
    val searchPresenter: SearchMenuPresenter
        get() = presenter as SearchMenuPresenter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_search_menu, container, false)
    }

    override fun createPresenter() = SearchMenuPresenter()

    /**
     * This screen ignores messages from the presenter.
     */
    override fun showMessage(message: String) { }

    override fun onDestroy() {
        subscriptions.unsubscribe()
        super.onDestroy()
    }

    override fun setUpViews() {
        //search bar views
        toolbar = activity?.findViewById<Toolbar>(R.id.toolbar)
        searchBar = activity?.findViewById<EditText>(R.id.searchBar)
        recyclerView = activity?.findViewById<RecyclerView>(R.id.recyclerView)

        requireAppActivity().setSupportActionBar(toolbar)
        // The !! throws if the activity still has no support action bar after setSupportActionBar.
        requireAppActivity().supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        toolbar?.setNavigationOnClickListener {
            activity?.onBackPressed()
        }
        toolbar?.setContentInsetStartWithNavigation(0)

        searchPresenter.loadColors()

        //categories passed in the arguments
        val categories = (arguments?.getParcelableArrayList<Category>(SearchMenuFragment.categoriesKey))

        //start adapter
        adapter = SearchMenuAdapter(this)

        //all items categories in menu are set to the adapter
        if(categories != null && adapter != null) {
            // Item rows are cleared first, and the category rows are then appended after any rows
            // that remain.
            adapter?.let {
                it.removeItemRows()
                val items = it.categoriesToAdapterItems(categories)
                if (items.isEmpty()) {
                    Timber.e(Throwable(), "Store menu should have at least one category, but it is empty")
                } else {
                    val listSize = it.rows.size
                    it.rows.addAll(items)
                    it.notifyItemRangeInserted(listSize, categories.size)
                    //unfiltered copy of the rows
                    it.mAllRows = ArrayList(items)
                }
            }
        }

        //start with an empty filter
        adapter?.filter("")

        val linearLayoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL,false)
        recyclerView?.layoutManager = linearLayoutManager
        //link adapter and recycler view
        recyclerView?.adapter = adapter

        //divider between rows
        recyclerView?.addItemDecoration(DividerItemDecoration(activity, DividerItemDecoration.VERTICAL))


        // Each text change reaches SearchTextObserver at once, but only the last change in a 200
        // ms quiet window reaches SearchTextMapper, on the computation scheduler. Typing a, ab and
        // abc within 200 ms maps only abc.
        subscriptions.add(RxTextView.textChanges(searchBar!!)
                .doOnNext(SearchTextObserver(searchPresenter))
                .debounce(200, TimeUnit.MILLISECONDS, Schedulers.computation())
                .map(SearchTextMapper(searchPresenter))
                .subscribe())
    }

    override fun showLoading() {
        // A LoadingRow replaces the item rows and is inserted at the size left after
        // removeItemRows.
        if (!loadingMore) {
            loadingMore = true
            adapter?.let {
                it.removeItemRows()
                val listSize = it.rows.size
                it.rows.add(SearchMenuAdapter.LoadingRow())
                it.notifyItemInserted(listSize)
            }
        }
    }

    override fun hideLoading() {
        // Only resets the flag, so the next showLoading can insert a loading row again.
        loadingMore = false
    }
}
