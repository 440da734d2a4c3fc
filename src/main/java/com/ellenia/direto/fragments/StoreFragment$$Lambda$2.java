package com.ellenia.direto.fragments;

import android.content.DialogInterface;

import rx.Subscription;

/**
 * Stops the given subscription before closing the dialog, so nothing updates the dialog
 * afterwards.
 */
public final class StoreFragment$$Lambda$2 implements DialogInterface.OnClickListener {
    private final Subscription subscription;

    public StoreFragment$$Lambda$2(Subscription subscription) {
        this.subscription = subscription;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        StoreFragment.unsubscribeAndDismiss(this.subscription, dialog);
    }
}
