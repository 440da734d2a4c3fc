/*
 * Stateless dialog click listener that forwards any button press to
 * StoreFragment.dismissUnavailableDialog.
 */
package com.ellenia.direto.fragments;

import android.content.DialogInterface;

final class StoreUnavailableDismissListener implements DialogInterface.OnClickListener {
    /**
     * One shared instance serves every dialog because the listener holds no state, and the private
     * constructor keeps it single.
     */
    static final DialogInterface.OnClickListener INSTANCE = new StoreUnavailableDismissListener();

    private StoreUnavailableDismissListener() {
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        StoreFragment.dismissUnavailableDialog(dialogInterface);
    }
}
