package com.ellenia.direto.fragments;

import android.view.View;

import com.ellenia.direto.presenters.StorePresenter;
import com.ellenia.direto.utils.OnNextSubscriber;
import com.ellenia.lugs.R;

/**
 * Unreliable fee path. With addresses, the real fee is looked up. Without any, the fee text is
 * replaced by a calculate button that gathers an address first.
 */
class StoreFragment$5 extends OnNextSubscriber {

    final StoreFragment fragment;
    final View view;

    StoreFragment$5(StoreFragment fragment, View view) {
        this.fragment = fragment;
        this.view = view;
    }

    @Override
    public void onNext(Object o) {
        if ((Boolean) o) {
            ((StorePresenter) fragment.presenter).observeStoreAddresses(new StoreFragment$5$1(this));
        } else {
            // calculate button set
            view.findViewById(R.id.calculate).setVisibility(View.VISIBLE);
            view.findViewById(R.id.delivery_fee).setVisibility(View.GONE);

            view.findViewById(R.id.calculate).setOnClickListener(
                    new StoreFragment$5$$Lambda$0(this));
        }
    }
}
