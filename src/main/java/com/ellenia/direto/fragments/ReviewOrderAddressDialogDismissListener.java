/*
 * When the order review's address dialog is dismissed, this listener cancels the presenter's
 * address request if it is still running. It then sets hasLoaded on the presenter, whether or not
 * the request was cancelled.
 */
package com.ellenia.direto.fragments;

import android.content.DialogInterface;

import com.ellenia.direto.presenters.ReviewOrderPresenter;

public final class ReviewOrderAddressDialogDismissListener implements DialogInterface.OnDismissListener {
    private final ReviewOrderFragment fragment;

    public ReviewOrderAddressDialogDismissListener(ReviewOrderFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        // The cast requires the fragment's presenter to be a ReviewOrderPresenter; any other type
        // throws ClassCastException.
        ReviewOrderPresenter presenter = (ReviewOrderPresenter) this.fragment.presenter;
        if (presenter.addressSubscription != null && !presenter.addressSubscription.isUnsubscribed()) {
            presenter.addressSubscription.unsubscribe();
        }
        presenter.hasLoaded = true;
    }
}
