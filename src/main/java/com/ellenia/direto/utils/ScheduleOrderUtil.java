package com.ellenia.direto.utils;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.ellenia.direto.base.BaseFragment;
import com.ellenia.direto.fragments.ScheduleOrderFragment;

/**
 * Opens the order scheduler for a screen: a ScheduleOrderFragment without a view container is
 * added as a child of the given fragment, loads the store's scheduling hours and shows the date
 * and time pickers. The picked time reaches the given fragment through
 * OrderSchedulerFragmentInterface.onScheduleSelected.
 */
public class ScheduleOrderUtil {

    private static final String TAG = "schedule_order";

    private final BaseFragment fragment;

    public ScheduleOrderUtil(BaseFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * A scheduler left from an earlier call is replaced, so the hours are always loaded afresh.
     */
    public final void show() {
        FragmentManager manager = fragment.getChildFragmentManager();
        Fragment previous = manager.findFragmentByTag(TAG);
        if (previous != null) {
            manager.beginTransaction().remove(previous).commitNow();
        }
        ScheduleOrderFragment scheduler = new ScheduleOrderFragment();
        manager.beginTransaction().add(scheduler, TAG).commitNow();
        scheduler.reloadSchedule();
    }
}
