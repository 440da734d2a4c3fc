package com.ellenia.direto.fragments;

import android.view.View;

import com.ellenia.direto.presenters.StorePresenter;

final class StoreFragment$5$$Lambda$0 implements View.OnClickListener {
    private final StoreFragment$5 subscriber;

    StoreFragment$5$$Lambda$0(StoreFragment$5 subscriber) {
        this.subscriber = subscriber;
    }

    /**
     * Calculate button. Closes the dialog, then asks for the open status; StoreFragment$6 reopens
     * more info once the user has chosen.
     */
    @Override
    public final void onClick(View view) {
        StoreFragment$5 parent = this.subscriber;
        if (parent.fragment.moreInfoDialog != null && parent.fragment.moreInfoDialog.isShowing()) {
            parent.fragment.moreInfoDialog.dismiss();
        }
        ((StorePresenter) parent.fragment.presenter).observeOpenStatus(new StoreFragment$6(parent.fragment));
    }
}
