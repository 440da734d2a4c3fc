package com.ellenia.direto.interfaces;

import com.ellenia.direto.interfaces.views.BaseView;
import com.ellenia.direto.model.Address;

/**
 * Also a BaseView, so implementers must handle loading, messages and errors.
 */
public interface AddressSecondStepParent extends BaseView {
    /**
     * Second step fragment indicates it's done and the container should proceed
     *
     */
    void onSecondStepDone();
    /**
     * Selected or updated address
     *
     * @param address the current object selected or updated
     */
    void onAddressSelected(Address address);
}
