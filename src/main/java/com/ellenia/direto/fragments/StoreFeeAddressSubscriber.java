/*
 * Receives the store's open status and asks the user for what that status requires before showing
 * more info.
 */
package com.ellenia.direto.fragments;

import com.ellenia.direto.utils.OnNextSubscriber;

class StoreFeeAddressSubscriber extends OnNextSubscriber {

    final StoreFragment fragment;

    StoreFeeAddressSubscriber(StoreFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onNext(Object o) {
        // Unboxing throws if the status arrives as null.
        Boolean isOpenNow = (Boolean) o;
        // Open now: a delivery method is requested; closed: only an address. Either way the
        // callback calls showMoreInfo on the fragment it receives.
        if (isOpenNow) {
            fragment.requestDeliveryMethod((StoreFragment.OnGotDeliveryMethodCallback)
                    storeFragment -> storeFragment.showMoreInfo()
            );
        } else {
            fragment.requestAddress((StoreFragment.onGotAddressCallback)
                    storeFragment -> storeFragment.showMoreInfo()
            );
        }
    }
}
