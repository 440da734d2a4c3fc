/*
 * Sets the delivery_fee label in the given view from a boolean flag: when true it subscribes to
 * the store's addresses so an emitted address's fee is shown, otherwise it shows the cheapest fee
 * as a starting price.
 */
package com.ellenia.direto.fragments;

import android.view.View;
import android.widget.TextView;

import com.ellenia.direto.presenters.StorePresenter;
import com.ellenia.direto.utils.OnNextSubscriber;
import com.ellenia.direto.utils.TextHelper;
import com.ellenia.lugs.R;

class StoreReliableFeeSubscriber extends OnNextSubscriber {

    final StoreFragment fragment;
    final View view;

    StoreReliableFeeSubscriber(StoreFragment fragment, View view) {
        this.fragment = fragment;
        this.view = view;
    }

    @Override
    public void onNext(Object o) {
        // A null flag would throw on unboxing.
        if ((Boolean) o) {
            ((StorePresenter) fragment.presenter).observeStoreAddresses(new StoreReliableAddressFeeSubscriber(this));
        } else {
            // starting_at_x receives mCheapestDeliveryFee, already formatted as currency, as its
            // format argument.
            String fee = fragment.getString(R.string.starting_at_x,
                    TextHelper.formatCurrency(fragment.getActivity(),
                            fragment.mCheapestDeliveryFee));
            ((TextView) view.findViewById(R.id.delivery_fee)).setText(fee);
        }
    }
}
