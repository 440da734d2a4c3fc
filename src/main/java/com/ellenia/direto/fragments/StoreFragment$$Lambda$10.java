package com.ellenia.direto.fragments;

import android.content.DialogInterface;

/**
 * Stateless listener that only closes the dialog, shared through INSTANCE.
 */
public final class StoreFragment$$Lambda$10 implements DialogInterface.OnClickListener {
    public static final DialogInterface.OnClickListener INSTANCE = new StoreFragment$$Lambda$10();

    private StoreFragment$$Lambda$10() {
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        StoreFragment.dismissDialog(dialog);
    }
}
