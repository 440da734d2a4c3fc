/*
 * Scrolls the store menu to an item's row when a signal arrives, then posts a StoreAddScrolledItem
 * 300 ms later with the found position and the item. Like the category version, it unsubscribes on
 * the first value and does nothing once the fragment is detached. It looks for rows of view type 2
 * whose item id matches.
 */
package com.ellenia.direto.fragments;

import android.support.v7.app.AppCompatActivity;

import com.ellenia.direto.adapters.MenuAdapter;
import com.ellenia.direto.model.Item;
import com.ellenia.direto.utils.OnNextSubscriber;

class StoreScrollToItemSubscriber extends OnNextSubscriber {

    final StoreFragment fragment;
    final Item item;

    StoreScrollToItemSubscriber(StoreFragment fragment, Item item) {
        this.fragment = fragment;
        this.item = item;
    }

    @Override
    public void onNext(Object o) {
        MenuAdapter.AdapterItem row;
        // Unsubscribed first, so a later emission cannot scroll to the item or post it a second
        // time.
        unsubscribe();
        if (fragment.isAdded()) {
            MenuAdapter adapter = fragment.menuAdapter;
            Item item = this.item;
            int i = 0;
            int rowPosition = -1;
            while (i < adapter.rows.size()) {
                MenuAdapter.ItemRow itemRow = adapter.rows.get(i);
                // The first AdapterItem of view type 2 whose item id equals the target's wins.
                // Category headers and other row kinds are skipped.
                if ((row = (itemRow instanceof MenuAdapter.AdapterItem
                        ? (MenuAdapter.AdapterItem) itemRow
                        : null)) != null && itemRow.getViewType() == 2 &&
                        row.item != null &&
                        row.item.getId().equals(item.getId())) {
                    rowPosition = i;
                    break;
                }
                i++;
            }
            // No match means no scroll and no add. The offset comes from getSupportActionBar() when present,
            // else 0. The 300 ms delay gives the row time to lay out.
            if (rowPosition != -1) {
                fragment.layoutManager.scrollToPositionWithOffset(rowPosition, ((AppCompatActivity) fragment.getActivity()).getSupportActionBar() !=
                        null ? ((AppCompatActivity) fragment.getActivity()).getSupportActionBar().getHeight() : 0);
                // The runnable receives this subscriber rather than the fragment, along with the
                // row position and the original item.
                fragment.mRecyclerView.postDelayed(new StoreAddScrolledItem(this, rowPosition, this.item), 300);
            }
        }
    }
}
