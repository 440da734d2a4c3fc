/*
 * Dialog click handler in the store screen's delivery-method flow: it dismisses the dialog and
 * asks the fragment for an address, wrapping the delivery-method callback so it runs once an
 * address is selected.
 */
package com.ellenia.direto.fragments;

import android.content.DialogInterface;

final class StoreDeliveryChoiceListener implements DialogInterface.OnClickListener {
    private final StoreFragment fragment;
    private final StoreFragment.OnGotDeliveryMethodCallback callback;

    StoreDeliveryChoiceListener(StoreFragment fragment, StoreFragment.OnGotDeliveryMethodCallback callback) {
        this.fragment = fragment;
        this.callback = callback;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
        fragment.requestAddress(StoreDeliveryMethodAddressCallback.create(callback));
    }
}
