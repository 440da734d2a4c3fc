package com.ellenia.direto.fragments;

import android.content.DialogInterface;

/**
 * "Come back later" button of the store unavailable dialog; stateless and shared through INSTANCE.
 */
final class StoreFragment$$Lambda$8 implements DialogInterface.OnClickListener {
    static final DialogInterface.OnClickListener INSTANCE = new StoreFragment$$Lambda$8();

    private StoreFragment$$Lambda$8() {
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        StoreFragment.dismissUnavailableDialog(dialogInterface);
    }
}
