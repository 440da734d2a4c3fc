package com.ellenia.direto.fragments;

import android.content.DialogInterface;

import com.ellenia.direto.presenters.ReviewOrderPresenter;

public final class ReviewOrderFragment$$Lambda$5 implements DialogInterface.OnDismissListener {
    private final ReviewOrderFragment arg$1;

    public ReviewOrderFragment$$Lambda$5(ReviewOrderFragment reviewOrderFragment) {
        this.arg$1 = reviewOrderFragment;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        ReviewOrderPresenter presenter = (ReviewOrderPresenter) this.arg$1.presenter;
        if (presenter.addressSubscription != null && !presenter.addressSubscription.isUnsubscribed()) {
            presenter.addressSubscription.unsubscribe();
        }
        presenter.hasLoaded = true;
    }
}
