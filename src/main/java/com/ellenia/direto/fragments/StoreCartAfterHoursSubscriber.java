/*
 * One-shot subscriber, attached by StoreMyOrdersResultSubscriber, that calls the fragment's
 * onClickFloatingButton when business hours are emitted.
 */
package com.ellenia.direto.fragments;

import com.ellenia.direto.utils.OnNextSubscriber;

class StoreCartAfterHoursSubscriber extends OnNextSubscriber {

    final StoreMyOrdersResultSubscriber parent;
    final StoreFragment fragment;

    StoreCartAfterHoursSubscriber(StoreMyOrdersResultSubscriber parent, StoreFragment fragment) {
        this.parent = parent;
        this.fragment = fragment;
    }

    @Override
    public void onNext(Object o) {
        // Unsubscribing before acting keeps later emissions from repeating the click.
        unsubscribe();
        fragment.onClickFloatingButton();
    }
}
