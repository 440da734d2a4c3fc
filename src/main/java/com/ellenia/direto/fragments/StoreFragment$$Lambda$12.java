package com.ellenia.direto.fragments;

import android.content.DialogInterface;

import com.ellenia.direto.model.Address;
import com.ellenia.direto.presenters.StorePresenter;

/**
 * Takeout choice. Saves an address that sets only deliveryType to 1, skips address selection and
 * runs the callback right away. Here callback must be non-null, unlike in requestAddress.
 */
final class StoreFragment$$Lambda$12 implements DialogInterface.OnClickListener {
    private final StoreFragment fragment;
    private final StoreFragment.OnGotDeliveryMethodCallback callback;

    StoreFragment$$Lambda$12(StoreFragment storeFragment, StoreFragment.OnGotDeliveryMethodCallback onGotDeliveryMethodCallback) {
        this.fragment = storeFragment;
        this.callback = onGotDeliveryMethodCallback;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        StoreFragment storeFragment = this.fragment;
        StoreFragment.OnGotDeliveryMethodCallback onGotDeliveryMethodCallback = this.callback;
        dialogInterface.dismiss();
        ((StorePresenter) storeFragment.presenter).saveAddress(Address.builder().deliveryType(Integer.valueOf(1)).build());
        onGotDeliveryMethodCallback.onDeliveryMethodSelected(storeFragment);
    }
}
