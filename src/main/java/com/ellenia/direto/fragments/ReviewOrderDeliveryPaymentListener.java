/*
 * Dialog click handler that forwards any button press to the review fragment's
 * onDeliveryPaymentChosen; the button index is ignored and the dialog is not dismissed here.
 */
package com.ellenia.direto.fragments;

import android.content.DialogInterface;

public final class ReviewOrderDeliveryPaymentListener implements DialogInterface.OnClickListener {
    private final ReviewOrderFragment fragment;

    public ReviewOrderDeliveryPaymentListener(ReviewOrderFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        this.fragment.onDeliveryPaymentChosen();
    }
}
