/*
 * Shared stateless dialog click handler for declining logout; any button press calls the static
 * StoreFragment.onLogoutCancelled, with no fragment instance involved.
 */
package com.ellenia.direto.fragments;

import android.content.DialogInterface;

final class StoreLogoutCancelListener implements DialogInterface.OnClickListener {
    static final DialogInterface.OnClickListener INSTANCE = new StoreLogoutCancelListener();

    private StoreLogoutCancelListener() {
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        StoreFragment.onLogoutCancelled();
    }
}
