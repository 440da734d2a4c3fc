package com.ellenia.direto.fragments;

import android.content.DialogInterface;

public final class ReviewOrderFragment$$Lambda$28 implements DialogInterface.OnClickListener {
    private final ReviewOrderFragment arg$1;

    public ReviewOrderFragment$$Lambda$28(ReviewOrderFragment reviewOrderFragment) {
        this.arg$1 = reviewOrderFragment;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        ReviewOrderFragment fragment = this.arg$1;
        // Closes this dialog before the scheduling dialog opens.
        dialogInterface.dismiss();
        fragment.openScheduleOrder();
    }
}
