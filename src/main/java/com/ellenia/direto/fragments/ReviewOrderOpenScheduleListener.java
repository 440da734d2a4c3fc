/*
 * Dialog button handler on the order review that closes the current dialog, then has the fragment
 * open order scheduling. The button index is not used.
 */
package com.ellenia.direto.fragments;

import android.content.DialogInterface;

public final class ReviewOrderOpenScheduleListener implements DialogInterface.OnClickListener {
    private final ReviewOrderFragment fragment;

    public ReviewOrderOpenScheduleListener(ReviewOrderFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        // Closes this dialog before the scheduling dialog opens.
        dialogInterface.dismiss();
        fragment.openScheduleOrder();
    }
}
