/*
 * Dialog button handler that passes the click to the review fragment's finishPaymentDialog,
 * ignoring the dialog and the button index.
 */
package com.ellenia.direto.fragments;

import android.content.DialogInterface;

public final class ReviewOrderFinishPaymentListener implements DialogInterface.OnClickListener {
    private final ReviewOrderFragment fragment;

    public ReviewOrderFinishPaymentListener(ReviewOrderFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        this.fragment.finishPaymentDialog();
    }
}
