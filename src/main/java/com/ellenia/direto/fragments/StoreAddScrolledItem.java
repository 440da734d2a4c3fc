package com.ellenia.direto.fragments;

import android.view.View;

import com.ellenia.direto.model.Item;
import com.ellenia.direto.presenters.StorePresenter;
import com.ellenia.lugs.R;

/**
 * Adds the item to the cart after the scroll. This happens only when isAdded() holds and the row has a
 * laid-out menu_item_content view; otherwise nothing is added.
 */
final class StoreAddScrolledItem implements Runnable {
    private final StoreScrollToItemSubscriber parent;
    private final int position;
    private final Item item;

    StoreAddScrolledItem(StoreScrollToItemSubscriber parent, int position, Item item) {
        this.parent = parent;
        this.position = position;
        this.item = item;
    }

    @Override
    public final void run() {
        if (parent.fragment.isAdded()) {
            View rowView = parent.fragment.layoutManager.findViewByPosition(position);
            if (rowView != null) {
                View findViewById = rowView.findViewById(R.id.menu_item_content);
                if (findViewById != null) {
                    ((StorePresenter) parent.fragment.presenter).addItemToCart(item);
                }
            }
        }
    }
}
