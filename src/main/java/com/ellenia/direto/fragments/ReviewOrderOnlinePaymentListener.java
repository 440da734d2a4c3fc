/*
 * Dialog click handler that calls the review fragment's onOnlinePaymentChosen on any button press,
 * without dismissing the dialog or reading which button was pressed.
 */
package com.ellenia.direto.fragments;

import android.content.DialogInterface;

public final class ReviewOrderOnlinePaymentListener implements DialogInterface.OnClickListener {
    private final ReviewOrderFragment fragment;

    public ReviewOrderOnlinePaymentListener(ReviewOrderFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        this.fragment.onOnlinePaymentChosen();
    }
}
