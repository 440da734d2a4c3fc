/*
 * Implements each AddressSecondStepParent method with an empty body, so the step-done signal,
 * chosen addresses, loading, messages and errors are all dropped.
 */
package com.ellenia.direto.utils;

import com.ellenia.direto.interfaces.AddressSecondStepParent;
import com.ellenia.direto.model.Address;

/**
 * Stands in for a missing AddressSecondStepParent: every call is ignored.
 */
public class NoOpsAddressSecondStepParent implements AddressSecondStepParent {

    @Override
    public void onSecondStepDone() {
    }

    @Override
    public void onAddressSelected(Address address) {
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void showMessage(String message) {
    }

    /**
     * The retry runnable is never run, so no second attempt follows.
     */
    @Override
    public void showError(Throwable exception, Runnable retry) {
    }
}
