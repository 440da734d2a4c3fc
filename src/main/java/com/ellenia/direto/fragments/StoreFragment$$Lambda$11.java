package com.ellenia.direto.fragments;

import android.content.DialogInterface;

/**
 * Regular delivery choice. The dialog closes first and then address selection opens. The callback
 * runs only after an address comes back.
 */
final class StoreFragment$$Lambda$11 implements DialogInterface.OnClickListener {
    private final StoreFragment fragment;
    private final StoreFragment.OnGotDeliveryMethodCallback callback;

    StoreFragment$$Lambda$11(StoreFragment storeFragment, StoreFragment.OnGotDeliveryMethodCallback onGotDeliveryMethodCallback) {
        this.fragment = storeFragment;
        this.callback = onGotDeliveryMethodCallback;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        StoreFragment storeFragment = this.fragment;
        StoreFragment.OnGotDeliveryMethodCallback onGotDeliveryMethodCallback = this.callback;
        dialogInterface.dismiss();
        storeFragment.requestAddress(StoreFragment$$Lambda$15.create(onGotDeliveryMethodCallback));
    }
}
