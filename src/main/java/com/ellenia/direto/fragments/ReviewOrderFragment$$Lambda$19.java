package com.ellenia.direto.fragments;

import android.content.DialogInterface;

public final class ReviewOrderFragment$$Lambda$19 implements DialogInterface.OnClickListener {
    private final ReviewOrderFragment arg$1;

    public ReviewOrderFragment$$Lambda$19(ReviewOrderFragment reviewOrderFragment) {
        this.arg$1 = reviewOrderFragment;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        this.arg$1.finishPaymentDialog();
    }
}
