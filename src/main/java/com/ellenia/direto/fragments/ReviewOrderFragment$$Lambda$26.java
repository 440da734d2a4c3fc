package com.ellenia.direto.fragments;

import android.content.DialogInterface;

public final class ReviewOrderFragment$$Lambda$26 implements DialogInterface.OnClickListener {
    private final ReviewOrderFragment arg$1;

    public ReviewOrderFragment$$Lambda$26(ReviewOrderFragment reviewOrderFragment) {
        this.arg$1 = reviewOrderFragment;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        // Sets the preference to 1 (pay on delivery) and goes through login when needed.
        this.arg$1.onDeliveryPaymentChosen();
    }
}
