/*
 * Stateless dialog click handler used only through INSTANCE, since the constructor is private;
 * each click passes the dialog to ReviewOrderFragment.dismissDialogClick.
 */
package com.ellenia.direto.fragments;

import android.content.DialogInterface;

public final class ReviewOrderDismissDialogListener implements DialogInterface.OnClickListener {
    public static final DialogInterface.OnClickListener INSTANCE = new ReviewOrderDismissDialogListener();

    private ReviewOrderDismissDialogListener() {
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        ReviewOrderFragment.dismissDialogClick(dialogInterface);
    }
}
