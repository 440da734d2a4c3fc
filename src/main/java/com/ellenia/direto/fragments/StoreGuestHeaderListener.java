/*
 * Starts the login flow on the wrapped fragment when the view it is attached to is clicked.
 */
package com.ellenia.direto.fragments;

import android.view.View;

/**
 * Header click in guest mode; setLoggedInUser removes it.
 */
final class StoreGuestHeaderListener implements View.OnClickListener {
    private final StoreFragment fragment;

    StoreGuestHeaderListener(StoreFragment storeFragment) {
        this.fragment = storeFragment;
    }

    @Override
    public final void onClick(View view) {
        this.fragment.startLogin();
    }
}
