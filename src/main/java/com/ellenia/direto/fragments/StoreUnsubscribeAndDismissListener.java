/*
 * Dialog button listener that passes its stored Subscription and the clicked dialog to
 * StoreFragment.unsubscribeAndDismiss. Which button was pressed is ignored.
 */
package com.ellenia.direto.fragments;

import android.content.DialogInterface;

import rx.Subscription;

public final class StoreUnsubscribeAndDismissListener implements DialogInterface.OnClickListener {
    private final Subscription subscription;

    public StoreUnsubscribeAndDismissListener(Subscription subscription) {
        this.subscription = subscription;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        StoreFragment.unsubscribeAndDismiss(this.subscription, dialog);
    }
}
