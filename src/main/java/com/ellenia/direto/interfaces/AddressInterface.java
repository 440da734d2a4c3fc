package com.ellenia.direto.interfaces;

/**
 * A tab of the address screen. AddressParentFragment hands itself to each tab, which reports a
 * confirmed address back through it.
 */
public interface AddressInterface {

    void setAddressParent(AddressParentInterface parent);
}
