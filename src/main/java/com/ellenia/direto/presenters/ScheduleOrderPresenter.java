/*
 * Fetches the store's scheduling hours and opens a date picker limited to the returned days. The
 * range runs from the earliest to the latest available day. Days in between for which the fragment
 * offers no time points are disabled, and the fragment, which receives availableDays, also serves
 * as the picker's date callback. Empty responses and failures hide the loading indicator and
 * report to the view, with a retry on failure.
 */
package com.ellenia.direto.presenters;

import android.graphics.Color;
import android.support.v4.content.ContextCompat;

import com.ellenia.direto.base.AppPreferences;
import com.ellenia.direto.base.DefaultSchedulers;
import com.ellenia.direto.fragments.ScheduleOrderFragment;
import com.ellenia.direto.model.AvailableDay;
import com.ellenia.direto.model.wrapper.OrderSchedulingHoursResponse;
import com.ellenia.direto.utils.OnNextSubscriber;
import com.ellenia.lugs.R;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;

import rx.Observable;

public class ScheduleOrderPresenter extends SimplePresenter<ScheduleOrderFragment> {

    /**
     * Cleared at the start of each load; a response becomes a picker only while this is false.
     */
    public boolean hoursLoaded;

    /**
     * Call the scheduling hours webservice to get a list of all days and times and valid options
     * in this store
     */
    public final void loadSchedulingHours() {
        hoursLoaded = false;
        runOnView(() -> view.showLoading());
        @SuppressWarnings("unchecked")
        Observable observable = app
                .getWebservices().orderSchedulingHours(AppPreferences.getInstance().getBrand(app), AppPreferences.getInstance().getStore(app))
                .compose(DefaultSchedulers.create());
        observable.subscribe(new OnNextSubscriber<OrderSchedulingHoursResponse>() {
            @Override
            public void onNext(OrderSchedulingHoursResponse bodyResponse) {
                // Missing data, or a missing or empty day list, means nothing can be scheduled,
                // and the view shows a message rather than an error.
                if (bodyResponse.getData() == null || bodyResponse.getData().getAvailableDays() == null
                        || bodyResponse.getData().getAvailableDays().isEmpty()) {
                    runOnView(() -> view.hideLoading());
                    runOnView(() -> view.showMessage(app.getString(R.string.cannot_schedule_order_now)));
                } else {
                    if (!hoursLoaded) {
                        List<AvailableDay> availableDays = bodyResponse.getData().getAvailableDays();
                        Date minDate = availableDays.get(0).getDate();
                        Date maxDate = availableDays.get(0).getDate();
                        // Finds the earliest and latest days in one pass without needing the list
                        // sorted; days 5, 3 and 9 of one month give a range from 3 to 9.
                        for (AvailableDay day : availableDays) {
                            minDate = day.getDate().before(minDate) ? day.getDate() : minDate;
                            maxDate = day.getDate().after(maxDate) ? day.getDate() : maxDate;
                        }

                        // Hide loading and assign start data
                        runOnView(() -> view.hideLoading());

                        Date finalMinDate = minDate;
                        Date finalMaxDate = maxDate;
                        runOnView(() -> {
                            view.availableDays = availableDays;
                            Calendar startDate = Calendar.getInstance();
                            startDate.setTime(finalMinDate);
                            Calendar endDate = Calendar.getInstance();
                            endDate.setTime(finalMaxDate);
                            // The picker opens on the earliest day. Calendar.MONTH is zero-based,
                            // which is what the picker takes, and the fragment is passed as its
                            // date-set listener.
                            DatePickerDialog datePickerDialog = DatePickerDialog.newInstance(view,
                                    startDate.get(Calendar.YEAR), startDate.get(Calendar.MONTH),
                                    startDate.get(Calendar.DAY_OF_MONTH));
                            datePickerDialog.setCancelText(R.string.cancel);
                            datePickerDialog.setMinDate(startDate);
                            datePickerDialog.setMaxDate(endDate);
                            List<Calendar> disabledDays = new ArrayList<>();
                            Calendar date = (Calendar) startDate.clone();
                            // Walks one day at a time from the day after the start through the
                            // end. With start day 3 and end day 9 at the same time of day, it
                            // checks days 4 to 9. Each day with no time points is added as a new
                            // date with the time of day dropped.
                            while (date.before(endDate)) {
                                date.add(Calendar.DATE, 1);
                                date = (Calendar) date.clone();
                                if (view.getTimepoints(date).length == 0)
                                    disabledDays.add(new GregorianCalendar(date.get(Calendar.YEAR),
                                            date.get(Calendar.MONTH),
                                            date.get(Calendar.DAY_OF_MONTH)));
                            }
                            Calendar[] disabledArray = disabledDays.toArray(new Calendar[disabledDays.size()]);

                            // Disable the days that have no time available
                            datePickerDialog.dismissOnPause(true);
                            datePickerDialog.setDisabledDays(disabledArray);
                            int primaryColor = ContextCompat.getColor(view.getActivity(), R.color.colorPrimary);
                            datePickerDialog.setAccentColor(primaryColor);

                            // The picker is shown through the activity's fragment manager under a
                            // fixed tag.
                            datePickerDialog.show(view.getActivity().getFragmentManager(), "Datepickerdialog");
                        });
                    }
                }
            }

            @Override
            public void onError(Throwable throwable) {
                // The base subscriber handles the error first. Then the loading indicator is
                // hidden and the error is shown with a retry that loads the hours again.
                super.onError(throwable);
                runOnView(() -> view.hideLoading());
                runOnView(() -> view.showError(throwable, () -> loadSchedulingHours()));
            }
        });
    }
}
