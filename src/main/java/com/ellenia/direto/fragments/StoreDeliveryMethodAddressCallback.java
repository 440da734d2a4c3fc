/*
 * Adapts a delivery-method callback to the address callback: when an address is selected, the same
 * fragment is passed straight on to onDeliveryMethodSelected.
 */
package com.ellenia.direto.fragments;

final class StoreDeliveryMethodAddressCallback implements StoreFragment.onGotAddressCallback {
    private final StoreFragment.OnGotDeliveryMethodCallback callback;

    private StoreDeliveryMethodAddressCallback(StoreFragment.OnGotDeliveryMethodCallback onGotDeliveryMethodCallback) {
        this.callback = onGotDeliveryMethodCallback;
    }

    /**
     * Returns the interface type; with the constructor private, this factory is the only way to
     * build one.
     */
    static StoreFragment.onGotAddressCallback create(StoreFragment.OnGotDeliveryMethodCallback onGotDeliveryMethodCallback) {
        return new StoreDeliveryMethodAddressCallback(onGotDeliveryMethodCallback);
    }

    @Override
    public final void onAddressSelected(StoreFragment storeFragment) {
        this.callback.onDeliveryMethodSelected(storeFragment);
    }
}
