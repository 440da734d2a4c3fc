package com.ellenia.direto.fragments;

import android.content.DialogInterface;

import com.ellenia.direto.presenters.ReviewOrderPresenter;

public final class ReviewOrderFragment$$Lambda$21 implements DialogInterface.OnClickListener {
    private final ReviewOrderFragment arg$1;

    public ReviewOrderFragment$$Lambda$21(ReviewOrderFragment reviewOrderFragment) {
        this.arg$1 = reviewOrderFragment;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        ReviewOrderFragment fragment = this.arg$1;
        // Closes the dialog at once; the schedule is cleared later, once the store is ready.
        dialogInterface.dismiss();
        ReviewOrderPresenter presenter = (ReviewOrderPresenter) fragment.presenter;
        presenter.runWhenStoreReady(() -> presenter.clearScheduledTime());
    }
}
