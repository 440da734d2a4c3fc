package com.ellenia.direto.fragments;

import android.view.View;

import com.ellenia.direto.model.Item;
import com.ellenia.direto.presenters.StorePresenter;
import com.ellenia.lugs.R;

/**
 * Adds the item to the cart after the scroll. This happens only when isAdded() holds and the row has a
 * laid-out menu_item_content view; otherwise nothing is added.
 */
final class StoreFragment$2$$Lambda$0 implements Runnable {
    private final StoreFragment$2 subscriber;
    private final int position;
    private final Item item;

    StoreFragment$2$$Lambda$0(StoreFragment$2 subscriber, int i, Item item) {
        this.subscriber = subscriber;
        this.position = i;
        this.item = item;
    }

    @Override
    public final void run() {
        StoreFragment$2 parent = this.subscriber;
        int i = this.position;
        Item item = this.item;
        if (parent.fragment.isAdded()) {
            View rowView = parent.fragment.layoutManager.findViewByPosition(i);
            if (rowView != null) {
                View findViewById = rowView.findViewById(R.id.menu_item_content);
                if (findViewById != null) {
                    ((StorePresenter) parent.fragment.presenter).addItemToCart(item);
                }
            }
        }
    }
}
