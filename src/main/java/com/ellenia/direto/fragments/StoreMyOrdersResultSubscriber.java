/*
 * Handles the result of the My Orders screen: only when it came back with RESULT_OK does it
 * subscribe to the fragment's business hours, which then trigger the floating button through
 * StoreCartAfterHoursSubscriber.
 */
package com.ellenia.direto.fragments;

import android.app.Activity;

import com.ellenia.direto.base.BaseFragment;
import com.ellenia.direto.utils.OnNextSubscriber;

import rx.Observable;

class StoreMyOrdersResultSubscriber extends OnNextSubscriber {

    final StoreFragment fragment;

    StoreMyOrdersResultSubscriber(StoreFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onNext(Object o) {
        BaseFragment.Result result = (BaseFragment.Result) o;
        // The fragment is taken from the result, not from the field, so the fragment that received
        // the result is the one acted on.
        StoreFragment storeFragment = (StoreFragment) result.fragment;
        if (result.resultCode == Activity.RESULT_OK) {
            storeFragment.businessHoursSubject.subscribe(new StoreCartAfterHoursSubscriber(this, storeFragment));
        }
    }
}
