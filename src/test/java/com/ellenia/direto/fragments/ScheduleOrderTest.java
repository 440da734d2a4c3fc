/*
 * Drives the review screen's scheduling flow with the helpers of ReviewOrderTestCase. Each test
 * saves a store, a cart line and a delivery address, opens the review with generated business
 * hours, and then works the date and time pickers, which the screen shows as fragments. The
 * server's free days and hours, fetched directly through Webservices, are what the pickers are
 * measured against. The three tests cover picking a free slot, reaching the pickers from the
 * closed-store message, and a store whose server has no slots.
 */
package com.ellenia.direto.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.View;

import com.ellenia.direto.ShopCustomer;
import com.ellenia.direto.model.AvailableDay;
import com.ellenia.direto.utils.DateHelper;
import com.ellenia.lugs.R;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;
import com.wdullaer.materialdatetimepicker.time.TimePickerDialog;
import com.wdullaer.materialdatetimepicker.time.Timepoint;

import io.realm.Realm;

import java.util.Calendar;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Scheduling an order from the review screen, with the days and hours the server has free. */
@RunWith(RobolectricTestRunner.class)
public class ScheduleOrderTest extends ReviewOrderTestCase {

    /**
     * Looks the date picker up by the fragment tag it is added under. It is null while no picker
     * has been shown, which the last test relies on.
     */
    private static DatePickerDialog datePicker(Activity activity) {
        return (DatePickerDialog) activity.getFragmentManager().findFragmentByTag("Datepickerdialog");
    }

    /**
     * Same lookup for the time picker. It only exists after a day has been confirmed in the date
     * picker.
     */
    private static TimePickerDialog timePicker(Activity activity) {
        return (TimePickerDialog) activity.getFragmentManager().findFragmentByTag("Timepickerdialog");
    }

    /**
     * Reduces a calendar to its ISO day, so picker bounds compare with the server's days without
     * their time of day.
     */
    private static String isoDate(Calendar calendar) {
        return DateHelper.toIsoDate(calendar);
    }

    @Test
    public void anOrderIsScheduledForAFreeSlot() {
        ShopCustomer.visitStore("lugs-centro");
        addToCart(301, 4);
        saveAddress(pickAddress("01001000", "10", false));
        // Fetched before the screen opens, so the assertions compare the pickers against the same
        // day list the server hands out.
        List<AvailableDay> days = api().orderSchedulingHours("lugs", "lugs-centro").toBlocking().single().getData().getAvailableDays();

        Activity activity = openReview(hours(true));
        // The schedule card stays hidden until a slot is chosen. The hidden container clicked next
        // is how scheduling starts.
        assertEquals(View.GONE, activity.findViewById(R.id.order_schedule_card).getVisibility());
        click(activity, R.id.hidden_schedule_order_container);

        // the picker spans the server's days, and every one of them has a slot
        DatePickerDialog dates = datePicker(activity);
        assertEquals(DateHelper.formatIsoDate(days.get(0).getDate().getTime()), isoDate(dates.getMinDate()));
        assertEquals(DateHelper.formatIsoDate(days.get(days.size() - 1).getDate().getTime()), isoDate(dates.getMaxDate()));
        // Walks day by day from the min date to the max date inclusive; the !after test keeps the
        // max date itself in the loop. Any day in the span that is out of range fails, with its
        // ISO date as the message.
        for (Calendar day = (Calendar) dates.getMinDate().clone(); !day.after(dates.getMaxDate()); day.add(Calendar.DATE, 1)) {
            assertFalse(isoDate(day), dates.isOutOfRange(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH)));
        }

        // OK takes the first day; the time picker offers only that day's hours
        dates.getDialog().findViewById(com.wdullaer.materialdatetimepicker.R.id.mdtp_ok).performClick();
        idle();
        TimePickerDialog times = timePicker(activity);
        Timepoint picked = times.getSelectedTime();
        String hour = String.format("%02d:%02d", picked.getHour(), picked.getMinute());
        // The preselected time is formatted as HH:mm like the server's hour strings (hour 9,
        // minute 0 gives 09:00). It must be one of the first day's hours.
        assertTrue(hour + " in " + days.get(0).getHours(), days.get(0).getHours().contains(hour));
        // The test expects 03:10 to lie outside the first day's offered slots, so the picker must
        // refuse it.
        assertTrue(times.isOutOfRange(new Timepoint(3, 10)));
        times.getDialog().findViewById(com.wdullaer.materialdatetimepicker.R.id.mdtp_ok).performClick();
        idle();

        // Rebuilds the chosen moment from the first day plus the picked hour and minute. It is
        // compared with the text the screen formats through DateHelper.
        Calendar at = (Calendar) dates.getMinDate().clone();
        at.set(Calendar.HOUR_OF_DAY, picked.getHour());
        at.set(Calendar.MINUTE, picked.getMinute());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.order_schedule_card).getVisibility());
        assertEquals(DateHelper.formatDateTime(activity, at.getTimeInMillis()), text(activity, R.id.schedule));
        // Once a slot is set, the card takes the place of the container that opened the pickers.
        assertEquals(View.GONE, activity.findViewById(R.id.hidden_schedule_order_container).getVisibility());
    }

    @Test
    public void aClosedStoreOpensTheSchedulerFromItsMessage() {
        ShopCustomer.visitStore("lugs-centro");
        addToCart(301, 4);
        saveAddress(pickAddress("01001000", "10", false));

        // With hours(false) the store is closed today and next opens tomorrow at 18:00. Finishing
        // the order therefore brings up a dialog, and its neutral button leads to scheduling.
        Activity activity = openReview(hours(false));
        click(activity, R.id.finish_button);
        latestDialog().getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        idle();

        // isAdded shows that the date picker fragment is attached to the activity, not merely
        // created.
        assertTrue(datePicker(activity).isAdded());
    }

    @Test
    public void withoutFreeSlotsTheOrderCannotBeScheduled() {
        ShopCustomer.visitStore("lugs-pinheiros");
        addToCart(401, 1);
        saveAddress(pickAddress("05422010", "10", false));
        // the store's settings as saved while it still took scheduled orders; the server has no slots now
        Realm realm = Realm.getDefaultInstance();
        // Realm only allows changes to managed objects inside a transaction, hence the begin and
        // commit around the settings change.
        realm.beginTransaction();
        store().getSettings().a(Boolean.TRUE);
        realm.commitTransaction();

        Activity activity = openReview(hours(true));
        click(activity, R.id.hidden_schedule_order_container);

        // No date picker fragment is added. Instead the cannot-schedule text appears somewhere in
        // the screen's visible text.
        assertNull(datePicker(activity));
        assertTrue(visibleText(activity), visibleText(activity).contains(string(R.string.cannot_schedule_order_now)));
    }
}
