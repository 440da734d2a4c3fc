/*
 * Dialog click handler that starts order scheduling: it dismisses the dialog, stores a
 * StoreScheduledActionSubscriber wrapping the runnable in the fragment, then shows the schedule
 * picker.
 */
package com.ellenia.direto.fragments;

import android.content.DialogInterface;

import com.ellenia.direto.utils.ScheduleOrderUtil;

final class StoreScheduleOrderListener implements DialogInterface.OnClickListener {
    private final StoreFragment fragment;
    private final Runnable runnable;

    StoreScheduleOrderListener(StoreFragment fragment, Runnable runnable) {
        this.fragment = fragment;
        this.runnable = runnable;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
        // scheduleCallback is assigned before show(), so the fragment holds it before the picker
        // appears.
        fragment.scheduleCallback = new StoreScheduledActionSubscriber(fragment, runnable);
        new ScheduleOrderUtil(fragment).show();
    }
}
