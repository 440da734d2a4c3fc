/*
 * Tints the search bar with the store's primary color once the asynchronous store load finishes.
 * It also returns the category or item the user chose to the calling activity, using an OK result,
 * and then closes that activity.
 */
package com.ellenia.direto.presenters

import android.graphics.PorterDuff
import com.ellenia.direto.base.AppPreferences
import com.ellenia.direto.base.IntentsFactory
import com.ellenia.direto.fragments.SearchMenuFragment
import com.ellenia.direto.model.Category
import com.ellenia.direto.model.Item
import com.ellenia.direto.model.io.StoreModel
import com.ellenia.direto.utils.ColorUtil
import io.realm.RealmChangeListener
import android.app.Activity

class SearchMenuPresenter : SimplePresenter<SearchMenuFragment>() {

    private var store: StoreModel? = null

    /**
     * The field keeps the async result so the listener can remove itself the first time the store
     * reports it is loaded, which means the tint is applied only once.
     */
    fun loadColors() {
        store = StoreModel.findByIdAsync(realm, AppPreferences.getLong("store_id", 0L))
        // Tint the search bar once the store has been loaded
        store!!.addChangeListener(object : RealmChangeListener<StoreModel> {
            override fun a(storeChanged: StoreModel) {
                if (storeChanged.isLoaded) {
                    store!!.removeChangeListener(this)
                    postToView {
                        val settings = storeChanged.settings
                        val color = ColorUtil.parseColor(settings.getPrimaryColor())
                        view.searchBar?.background?.setColorFilter(color, PorterDuff.Mode.SRC_ATOP)
                    }
                }
            }
        })
    }

    /**
     * Setting the result and finishing are posted to the view together, so the caller receives the
     * category as an OK result.
     */
    fun onCategorySelected(category: Category) {
        postToView {
            view.activity?.setResult(Activity.RESULT_OK, IntentsFactory.createResultIntent(category))
            view.activity?.finish()
        }
    }

    /**
     * Follows the same order as for categories, but the result intent carries the selected item.
     */
    fun onItemSelected(item: Item) {
        postToView {
            view.activity?.setResult(Activity.RESULT_OK, IntentsFactory.createResultIntent(item))
            view.activity?.finish()
        }
    }
}
