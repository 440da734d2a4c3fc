package com.ellenia.direto.fragments;

import android.content.DialogInterface;

public final class ReviewOrderFragment$$Lambda$27 implements DialogInterface.OnClickListener {
    private final ReviewOrderFragment arg$1;

    public ReviewOrderFragment$$Lambda$27(ReviewOrderFragment reviewOrderFragment) {
        this.arg$1 = reviewOrderFragment;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        // Sets the preference to 2 (pay online) and goes through login when needed.
        this.arg$1.onOnlinePaymentChosen();
    }
}
