package com.ellenia.direto.fragments;

import android.content.DialogInterface;

/**
 * Holds no state, so a single shared instance serves every dialog.
 */
public final class LoginFragment$$Lambda$2 implements DialogInterface.OnClickListener {
    public static final DialogInterface.OnClickListener INSTANCE = new LoginFragment$$Lambda$2();

    private LoginFragment$$Lambda$2() {
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        LoginFragment.dismissDialog(dialogInterface);
    }
}
