/*
 * Turns a returned pick into a deferred scroll. It reads the extras from the result, chooses a
 * scroll subscriber by type and subscribes it to the fragment named in the result. That subscriber
 * does the scrolling, then highlights the category or adds the item to the cart.
 */
package com.ellenia.direto.fragments;

import android.app.Activity;

import com.ellenia.direto.base.BaseFragment;
import com.ellenia.direto.model.Category;
import com.ellenia.direto.model.Item;
import com.ellenia.direto.utils.OnNextSubscriber;

import rx.Observable;

/**
 * Handles a returned category or item. Only RESULT_OK counts, and a category wins over an item.
 * Either one waits on readySubject, so the menu exists before scrolling.
 */
public class StorePickedRowSubscriber  extends OnNextSubscriber {

    final StoreFragment fragment;

    public StorePickedRowSubscriber(StoreFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onNext(Object o) {
        BaseFragment.Result result = (BaseFragment.Result) o;
        if (result.resultCode == Activity.RESULT_OK) {
            // The data intent is read without a null check, so an OK result must carry data.
            Category category = (Category) result.data.getParcelableExtra("category");
            if (category != null) {
                // Uses the fragment carried in the result rather than this.fragment, so the scroll
                // targets the instance that received the result.
                StoreFragment storeFragment = (StoreFragment) result.fragment;

                storeFragment.readySubject.subscribe(new StoreScrollToCategorySubscriber(storeFragment, category));
            } else {
                Item item = (Item) result.data.getParcelableExtra("item");
                // If the result has neither extra, an OK result is ignored.
                if (item != null) {
                    StoreFragment storeFragment = (StoreFragment) result.fragment;

                    storeFragment.readySubject.subscribe(new StoreScrollToItemSubscriber(storeFragment, item));
                }
            }
        }
    }
}
