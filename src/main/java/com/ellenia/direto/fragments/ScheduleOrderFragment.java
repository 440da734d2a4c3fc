/*
 * Lets the user pick a date and then a time for a scheduled order, limited to the hours held in
 * availableDays. onDateSet stores the day and opens a 24-hour TimePickerDialog whose selectable
 * times come from getTimepoints, which parses that day's hour strings and caches them per ISO
 * date. onTimeSet combines day and time and hands the result to the parent fragment. Cancelling
 * the time picker clears the cache and asks ScheduleOrderPresenter to load the hours again.
 * Messages and errors are forwarded to the parent fragment.
 */
package com.ellenia.direto.fragments;

import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.util.ArrayMap;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ellenia.direto.base.BaseFragment;
import com.ellenia.direto.interfaces.OrderSchedulerFragmentInterface;
import com.ellenia.direto.interfaces.presenters.BasePresenter;
import com.ellenia.direto.model.AvailableDay;
import com.ellenia.direto.presenters.ScheduleOrderPresenter;
import com.ellenia.direto.utils.DateHelper;
import com.ellenia.lugs.R;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;
import com.wdullaer.materialdatetimepicker.time.TimePickerDialog;
import com.wdullaer.materialdatetimepicker.time.Timepoint;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import timber.log.Timber;

/**
 * Fragment for picking the date and time of a scheduled order.
 */
public class ScheduleOrderFragment extends BaseFragment
        implements DatePickerDialog.OnDateSetListener, TimePickerDialog.OnTimeSetListener {

    /**
     * Set outside this class. getTimepoints iterates it without a null check, so it must be set
     * before a date is picked. Replacing it does not clear timepointsCache; reloadSchedule does.
     */
    public List<AvailableDay> availableDays;
    /**
     * Maps an ISO date string to the selectable times for that day; created in the constructor and
     * emptied by reloadSchedule().
     */
    private ArrayMap<String, Timepoint[]> timepointsCache;
    private AlertDialog dialog;
    /**
     * selectedDate holds the picked day with the current clock time; selectedDateTime is that day
     * with the picked hour and minute.
     */
    private Calendar selectedDate, selectedDateTime;


    @Override
    protected final BasePresenter createPresenter() {
        return new ScheduleOrderPresenter();
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_schedule_order, container, false);
    }

    public ScheduleOrderFragment() {
        timepointsCache = new ArrayMap<>();
    }

    @Override
    protected final void setUpViews() {
    }

    @Override
    public final void showLoading() {
        // Any dismissal marks the presenter's hours as loaded, whether it comes from hideLoading,
        // onDestroyView() or the user.
        dialog = new AlertDialog.Builder(getActivity())
                .setView(R.layout.item_loading)
                .setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        ((ScheduleOrderPresenter) presenter).hoursLoaded = true;
                    }
                })
                .create();

        dialog.show();
    }

    @Override
    public final void onDestroyView() {
        // Dismisses before super.onDestroyView(). Unlike hideLoading, the field is left set.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }

        super.onDestroyView();
    }

    @Override
    public final void hideLoading() {
        // When isAdded() is false, the dialog and field stay as they are.
        if (!isAdded()) {
            return;
        }

        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
            dialog = null;
        }
    }

    /**
     * Forwards to the parent, which must be a BaseFragment or the cast throws ClassCastException;
     * the same holds for showError.
     */
    @Override
    public final void showMessage(String message) {
        ((BaseFragment) getParentFragment()).showMessage(message);
    }

    @Override
    public final void showError(Throwable throwable, Runnable onRetry) {
        ((BaseFragment) getParentFragment()).showError(throwable, onRetry);
    }


    /**
     * The cache is cleared before the presenter reloads, so times read afterwards are rebuilt from
     * the new hours instead of served from old arrays.
     */
    public final void reloadSchedule() {
        timepointsCache.clear();
        ((ScheduleOrderPresenter) presenter).loadSchedulingHours();
    }

    /**
     * Selectable times of the given day, cached by date.
     */
    public final Timepoint[] getTimepoints(Calendar date) {
        String isoDate = DateHelper.toIsoDate(date);
        Timepoint[] timepoints = timepointsCache.get(isoDate);

        // An empty result is cached too, so a date with no matching day is not rescanned. The
        // first result stored for a date is the one returned until the schedule is reloaded.
        if (timepoints == null) {
            List<Timepoint> timepointList = new ArrayList<>();

            for (AvailableDay day : availableDays) {

                if (day.getHours() == null) {
                    continue;
                }

                String dateToCheck = DateHelper.formatIsoDate(day.getDate().getTime());

                // Every day with a matching date adds its hours, so two entries for one date yield
                // their combined times.
                if (dateToCheck.equals(isoDate)) {

                    for (String hour : day.getHours()) {
                        // Each hour must be "HH:mm": "14:30" becomes Timepoint(14, 30), a string
                        // without a colon throws ArrayIndexOutOfBoundsException, and a non-numeric
                        // part throws NumberFormatException.
                        String[] split = hour.split(":");
                        timepointList.add(new Timepoint(Integer.parseInt(split[0]), Integer.parseInt(split[1])));
                    }
                }

            }

            timepoints = timepointList.toArray(new Timepoint[timepointList.size()]);
            timepointsCache.put(isoDate, timepoints);
        }

        return timepoints;

    }

    @Override
    public final void onDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth) {

        // getInstance() starts at now and set() changes only the date, so the picker opens at the
        // current hour and minute.
        selectedDate = Calendar.getInstance();
        selectedDate.set(year, monthOfYear, dayOfMonth);

        TimePickerDialog tpd = TimePickerDialog.newInstance(this, selectedDate.get(Calendar.HOUR_OF_DAY),
                selectedDate.get(Calendar.MINUTE), true);
        tpd.setTitle("");
        tpd.setCancelText(R.string.go_back);
        // Going back from the time picker reloads the schedule, dropping the cached times.
        tpd.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                reloadSchedule();
            }
        });
        tpd.dismissOnPause(true);

        Timepoint[] selectableTimes = getTimepoints(selectedDate);
        // Sorts the cached array in place, so later calls for this date return it already sorted.
        Arrays.sort(selectableTimes);
        tpd.setSelectableTimes(selectableTimes);

        int colorPrimary = ContextCompat.getColor(getActivity(), R.color.colorPrimary);
        // Keeps colorPrimary's red, green and blue but forces alpha to 255, so a translucent
        // primary color still gives an opaque accent.
        int colorRgb = Color.argb(255, Color.red(colorPrimary), Color.green(colorPrimary), Color.blue(colorPrimary));

        tpd.setAccentColor(colorRgb);
        tpd.show(getActivity().getFragmentManager(), "Timepickerdialog");
    }


    @Override
    public final void onTimeSet(TimePickerDialog view, int hour, int minute, int second) {
        // Needs selectedDate from onDateSet() first. Seconds and milliseconds come from the current clock.
        selectedDateTime = Calendar.getInstance();
        selectedDateTime.set(selectedDate.get(Calendar.YEAR), selectedDate.get(Calendar.MONTH),
                selectedDate.get(Calendar.DAY_OF_MONTH));
        selectedDateTime.set(Calendar.HOUR_OF_DAY, hour);
        selectedDateTime.set(Calendar.MINUTE, minute);

        // Without a suitable parent, the choice is only logged and not delivered.
        if (getParentFragment() instanceof OrderSchedulerFragmentInterface) {
            ((OrderSchedulerFragmentInterface) getParentFragment()).onScheduleSelected(selectedDateTime);
        } else {
            Timber.e(new Throwable(), "parent fragment not instance of OrderSchedulerFragmentInterface");
        }

    }

}
