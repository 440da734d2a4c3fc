package com.ellenia.direto.fragments;

import android.content.DialogInterface;

/**
 * Cancel button of the logout dialog; stateless and shared through INSTANCE.
 */
final class StoreFragment$$Lambda$7 implements DialogInterface.OnClickListener {
    static final DialogInterface.OnClickListener INSTANCE = new StoreFragment$$Lambda$7();

    private StoreFragment$$Lambda$7() {
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        StoreFragment.onLogoutCancelled();
    }
}
