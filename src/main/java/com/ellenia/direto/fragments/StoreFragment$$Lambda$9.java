package com.ellenia.direto.fragments;

import android.content.DialogInterface;

import com.ellenia.direto.utils.ScheduleOrderUtil;

final class StoreFragment$$Lambda$9 implements DialogInterface.OnClickListener {
    private final StoreFragment fragment;
    private final Runnable runnable;

    StoreFragment$$Lambda$9(StoreFragment storeFragment, Runnable runnable) {
        this.fragment = storeFragment;
        this.runnable = runnable;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        StoreFragment storeFragment = this.fragment;
        Runnable runnable = this.runnable;
        dialogInterface.dismiss();
        // The callback must be in place before the scheduler shows, because onScheduleSelected
        // fires it. runnable runs only after a date is confirmed.
        storeFragment.scheduleCallback = new StoreFragment$15(storeFragment, runnable);
        new ScheduleOrderUtil(storeFragment).show();
    }
}
