package com.ellenia.direto.fragments;

import android.content.DialogInterface;

/**
 * OK button of the more-info dialog. It holds no state, so one shared instance serves every
 * dialog.
 */
final class StoreFragment$$Lambda$1 implements DialogInterface.OnClickListener {
    static final DialogInterface.OnClickListener INSTANCE = new StoreFragment$$Lambda$1();

    private StoreFragment$$Lambda$1() {
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        StoreFragment.dismissMoreInfoDialog(dialogInterface);
    }
}
