/*
 * Shared stateless handler for the more-info dialog; any button press passes the dialog to
 * StoreFragment.dismissMoreInfoDialog, ignoring the button index.
 */
package com.ellenia.direto.fragments;

import android.content.DialogInterface;

final class StoreMoreInfoOkListener implements DialogInterface.OnClickListener {
    static final DialogInterface.OnClickListener INSTANCE = new StoreMoreInfoOkListener();

    private StoreMoreInfoOkListener() {
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        StoreFragment.dismissMoreInfoDialog(dialogInterface);
    }
}
