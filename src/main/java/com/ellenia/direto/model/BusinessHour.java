/*
 * Parcelable schedule entry for one weekday, with today, open and open-now flags and its shifts,
 * read by $AutoValue_BusinessHour.GsonTypeAdapter. The static nextOpeningTime scans a list of
 * these entries from the one flagged today, wrapping around, for the next shift start after the
 * current time.
 */
package com.ellenia.direto.model;

import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public abstract class BusinessHour implements Parcelable {

    public static TypeAdapter<BusinessHour> typeAdapter(Gson gson) {
        return new $AutoValue_BusinessHour.GsonTypeAdapter(gson);
    }

    public abstract String getWeekday();

    public abstract String getDayName();

    public abstract Boolean isToday();

    public abstract Boolean isOpen();

    public abstract Boolean isOpenNow();

    public abstract List<BusinessHourShift> getShifts();

    /**
     * Two or more shifts count as a second shift; a null list counts as none.
     */
    public final boolean hasSecondShift() {
        return getShifts() != null && getShifts().size() > 1;
    }

    /**
     * Start ("HH:mm") of the next shift: a later one today, else the first shift of the following
     * days in list order. "" when the list has no day marked as today or no shift.
     */
    public static String nextOpeningTime(ArrayList<BusinessHour> hours) {
        // If several entries are flagged today the last one wins; a null list leaves -1 and so
        // returns "".
        int today = -1;
        for (int i = 0; hours != null && i < hours.size(); i++) {
            if (Boolean.TRUE.equals(hours.get(i).isToday())) {
                today = i;
            }
        }
        if (today < 0) {
            return "";
        }
        // Compared as text with shift starts, so starts must be zero-padded 24-hour strings for
        // the order to hold.
        String now = new SimpleDateFormat("HH:mm:ss", Locale.US).format(new Date());
        for (int day = 0; day < hours.size(); day++) {
            // Wraps around: with 7 entries and today at index 5, day 2 reads index 0; today's
            // entry is visited only at day 0.
            BusinessHour hour = hours.get((today + day) % hours.size());
            for (BusinessHourShift shift : hour.getShifts() != null ? hour.getShifts() : new ArrayList<BusinessHourShift>()) {
                // Today only a later start counts: at "14:30:00" a "12:00:00" start is skipped and
                // "18:00:00" is taken; on later days the first non-null start wins.
                if (shift.getStart() != null && (day > 0 || now.compareTo(shift.getStart()) < 0)) {
                    // Drops the seconds, so "18:00:00" gives "18:00"; starts of five characters or
                    // fewer are returned unchanged.
                    return shift.getStart().length() > 5 ? shift.getStart().substring(0, 5) : shift.getStart();
                }
            }
        }
        return "";
    }
}
