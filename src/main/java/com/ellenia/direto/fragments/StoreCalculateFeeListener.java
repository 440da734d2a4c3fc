package com.ellenia.direto.fragments;

import android.view.View;

import com.ellenia.direto.presenters.StorePresenter;

final class StoreCalculateFeeListener implements View.OnClickListener {
    private final StoreUnreliableFeeSubscriber parent;

    StoreCalculateFeeListener(StoreUnreliableFeeSubscriber parent) {
        this.parent = parent;
    }

    /**
     * Calculate button. Closes the dialog, then asks for the open status; StoreFeeAddressSubscriber reopens
     * more info once the user has chosen.
     */
    @Override
    public final void onClick(View view) {
        if (parent.fragment.moreInfoDialog != null && parent.fragment.moreInfoDialog.isShowing()) {
            parent.fragment.moreInfoDialog.dismiss();
        }
        ((StorePresenter) parent.fragment.presenter).observeOpenStatus(new StoreFeeAddressSubscriber(parent.fragment));
    }
}
