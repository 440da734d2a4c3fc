/*
 * Stateless dialog click handler shared through its single INSTANCE; every click passes the dialog
 * to ReviewOrderFragment.dismissAlert, whatever button was pressed.
 */
package com.ellenia.direto.fragments;

import android.content.DialogInterface;

public final class ReviewOrderDismissAlertListener implements DialogInterface.OnClickListener {
    public static final DialogInterface.OnClickListener INSTANCE = new ReviewOrderDismissAlertListener();

    private ReviewOrderDismissAlertListener() {
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        ReviewOrderFragment.dismissAlert(dialogInterface);
    }
}
