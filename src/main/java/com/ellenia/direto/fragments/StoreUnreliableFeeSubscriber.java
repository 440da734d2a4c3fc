/*
 * Chooses how the store's delivery fee is shown from an observed Boolean. True subscribes to the
 * store's addresses so StoreUnreliableAddressFeeSubscriber writes the fee. False hides the fee
 * text and shows a calculate button instead.
 */
package com.ellenia.direto.fragments;

import android.view.View;

import com.ellenia.direto.presenters.StorePresenter;
import com.ellenia.direto.utils.OnNextSubscriber;
import com.ellenia.lugs.R;

class StoreUnreliableFeeSubscriber extends OnNextSubscriber {

    final StoreFragment fragment;
    final View view;

    StoreUnreliableFeeSubscriber(StoreFragment fragment, View view) {
        this.fragment = fragment;
        this.view = view;
    }

    @Override
    public void onNext(Object o) {
        // The value is unboxed directly, so it must be a non-null Boolean.
        if ((Boolean) o) {
            ((StorePresenter) fragment.presenter).observeStoreAddresses(new StoreUnreliableAddressFeeSubscriber(this));
        } else {
            // calculate button set
            view.findViewById(R.id.calculate).setVisibility(View.VISIBLE);
            view.findViewById(R.id.delivery_fee).setVisibility(View.GONE);

            // The click listener receives this subscriber, which gives it the fragment and the
            // view to update after calculating.
            view.findViewById(R.id.calculate).setOnClickListener(
                    new StoreCalculateFeeListener(this));
        }
    }
}
