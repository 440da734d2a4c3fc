/*
 * Click listener for a delivery-method dialog button. It closes the dialog, saves an address whose
 * delivery type is 1 through the fragment's StorePresenter, and then reports the selection to the
 * callback.
 */
package com.ellenia.direto.fragments;

import android.content.DialogInterface;

import com.ellenia.direto.model.Address;
import com.ellenia.direto.presenters.StorePresenter;

final class StoreTakeoutChoiceListener implements DialogInterface.OnClickListener {
    private final StoreFragment fragment;
    private final StoreFragment.OnGotDeliveryMethodCallback callback;

    StoreTakeoutChoiceListener(StoreFragment fragment, StoreFragment.OnGotDeliveryMethodCallback callback) {
        this.fragment = fragment;
        this.callback = callback;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
        ((StorePresenter) fragment.presenter).saveAddress(Address.builder().deliveryType(Integer.valueOf(1)).build());
        // Order matters: the address goes to the presenter before the callback is told, and the
        // callback receives the fragment. The pressed button index is ignored.
        callback.onDeliveryMethodSelected(fragment);
    }
}
