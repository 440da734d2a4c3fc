package com.ellenia.direto.fragments;

import android.content.DialogInterface;

public final class ReviewOrderFragment$$Lambda$20 implements DialogInterface.OnClickListener {
    /**
     * Holds no state, so one shared instance serves every dialog; it only dismisses.
     */
    public static final DialogInterface.OnClickListener $instance = new ReviewOrderFragment$$Lambda$20();

    private ReviewOrderFragment$$Lambda$20() {
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        ReviewOrderFragment.dismissAlert(dialogInterface);
    }
}
