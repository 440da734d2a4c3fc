/*
 * Dialog click handler for the order review screen: it dismisses the dialog, then hands the
 * presenter a callback that clears the scheduled time.
 */
package com.ellenia.direto.fragments;

import android.content.DialogInterface;

import com.ellenia.direto.presenters.ReviewOrderPresenter;

public final class ReviewOrderClearScheduleListener implements DialogInterface.OnClickListener {
    private final ReviewOrderFragment fragment;

    public ReviewOrderClearScheduleListener(ReviewOrderFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
        ReviewOrderPresenter presenter = (ReviewOrderPresenter) fragment.presenter;
        // clearScheduledTime is not called here but passed to runWhenStoreReady, so the presenter
        // decides when it runs.
        presenter.runWhenStoreReady(() -> presenter.clearScheduledTime());
    }
}
