package com.ellenia.direto.fragments;

import com.ellenia.direto.utils.OnNextSubscriber;

class StoreFragment$11$1 extends OnNextSubscriber {

    final StoreFragment$11 parent;
    final StoreFragment fragment;

    StoreFragment$11$1(StoreFragment$11 parent, StoreFragment fragment) {
        this.parent = parent;
        this.fragment = fragment;
    }

    @Override
    public void onNext(Object o) {
        // Runs once, after business hours are known, and then acts like a tap on the cart button.
        unsubscribe();
        fragment.onClickFloatingButton();
    }
}
