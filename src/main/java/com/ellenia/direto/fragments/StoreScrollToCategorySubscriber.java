/*
 * Scrolls the store menu to a category's header row when a signal arrives, then posts a delayed
 * StoreCategoryHighlight for that row. It unsubscribes on the first value, so the scroll happens
 * once. It skips all work if the fragment is no longer added. It finds the row by comparing
 * category ids over the adapter's rows of view type 1, and places that row just below the action
 * bar.
 */
package com.ellenia.direto.fragments;

import android.support.v7.app.AppCompatActivity;

import com.ellenia.direto.adapters.MenuAdapter;
import com.ellenia.direto.model.Category;
import com.ellenia.direto.utils.OnNextSubscriber;

class StoreScrollToCategorySubscriber extends OnNextSubscriber {

    final StoreFragment fragment;
    final Category category;

    StoreScrollToCategorySubscriber(StoreFragment fragment, Category category) {
        this.fragment = fragment;
        this.category = category;
    }

    @Override
    public void onNext(Object o) {
        MenuAdapter.AdapterItem row;
        // Unsubscribing before the added check makes this one-shot even when the fragment has
        // detached. The emitted value itself is ignored.
        unsubscribe();
        if (fragment.isAdded()) {
            // menuAdapter, layoutManager and mRecyclerView are read from the fragment when the
            // signal arrives, so they must be set up by then.
            MenuAdapter adapter = fragment.menuAdapter;
            Category category = this.category;
            int rowPosition = -1;
            for (int i = 0; i < adapter.rows.size(); i++) { // only the first matching category row is considered
                MenuAdapter.ItemRow itemRow = adapter.rows.get(i);
                // A row matches only if it is an AdapterItem of view type 1 with a non-null
                // category whose id equals the target's id by equals.
                if ((row = (itemRow instanceof MenuAdapter.AdapterItem
                        ? (MenuAdapter.AdapterItem) itemRow
                        : null)) != null && itemRow.getViewType() == 1 &&
                        row.category != null &&
                        row.category.getId().equals(category.getId())) {
                    rowPosition = i;
                    break;
                }
            }
            // Not found means nothing happens. As with items, the offset comes from getSupportActionBar() when
            // present, and the highlight starts 300 ms later so the row has a view.
            if (rowPosition != -1) {
                // Example: with a 56-pixel action bar and a match at row 7, row 7's top lands 56
                // pixels below the list's top edge. The host activity must be an AppCompatActivity
                // for this cast.
                fragment.layoutManager.scrollToPositionWithOffset(rowPosition, ((AppCompatActivity) fragment.getActivity()).getSupportActionBar() !=
                        null ? ((AppCompatActivity) fragment.getActivity()).getSupportActionBar().getHeight() : 0);
                fragment.mRecyclerView.postDelayed(new StoreCategoryHighlight(fragment, rowPosition), 300);
            }
        }
    }
}
