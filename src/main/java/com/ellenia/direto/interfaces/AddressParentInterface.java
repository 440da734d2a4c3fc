package com.ellenia.direto.interfaces;

/**
 * Implemented by the host that reacts once the address is confirmed.
 */
public interface AddressParentInterface {
    /**
    * Called when the address has been confirmed
    *
    */
    void onAddressConfirmed();
}
