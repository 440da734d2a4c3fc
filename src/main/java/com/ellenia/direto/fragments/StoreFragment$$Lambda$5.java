package com.ellenia.direto.fragments;

import android.view.View;

/**
 * Header click in guest mode; setLoggedInUser removes it.
 */
final class StoreFragment$$Lambda$5 implements View.OnClickListener {
    private final StoreFragment fragment;

    StoreFragment$$Lambda$5(StoreFragment storeFragment) {
        this.fragment = storeFragment;
    }

    @Override
    public final void onClick(View view) {
        this.fragment.startLogin();
    }
}
