/*
 * Shared stateless dialog click handler: every button press passes the dialog to
 * StoreFragment.dismissDialog, whatever the button index.
 */
package com.ellenia.direto.fragments;

import android.content.DialogInterface;

public final class StoreDismissListener implements DialogInterface.OnClickListener {
    public static final DialogInterface.OnClickListener INSTANCE = new StoreDismissListener();

    private StoreDismissListener() {
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        StoreFragment.dismissDialog(dialog);
    }
}
