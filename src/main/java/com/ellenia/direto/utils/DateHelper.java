/*
 * Formats dates and times as strings. The helpers use a fixed dd/MM/yyyy or HH:mm pattern, a
 * yyyy-MM-dd ISO pattern, or the device's date and time formats from the given Context.
 * formatLocalDate and formatDateParts convert between the device's short date format and
 * dd/MM/yyyy through a parse step, and both return "" if the parse fails. reformatIsoDate
 * rearranges an ISO date-time string by splitting it, with no parsing. The Long parameters are
 * unboxed, so a null value throws.
 */
package com.ellenia.direto.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.annotation.Nullable;
import android.text.format.DateUtils;

import java.text.NumberFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import timber.log.Timber;

public class DateHelper {

    /**
     * Parses str with the device's short date format and rewrites it as dd/MM/yyyy. Input the
     * device format cannot parse prints a stack trace and yields "".
     */
    public static String formatLocalDate(final Context context, final String str) {
        String formattedDate = "";
        final java.text.DateFormat df = android.text.format.DateFormat.getDateFormat(context);
        try {
            Date date = df.parse(str);
            @SuppressLint("SimpleDateFormat")
            java.text.DateFormat localDf = new SimpleDateFormat("dd/MM/yyyy");
            formattedDate = localDf.format(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return formattedDate;
    }

    /**
     * Formats in the default time zone. A new formatter per call means no SimpleDateFormat
     * instance is shared between threads.
     */
    public static String formatDate(final Long dateTime) {
        @SuppressLint("SimpleDateFormat")
        java.text.DateFormat df = new SimpleDateFormat("dd/MM/yyyy");
        return df.format(new Date(dateTime));
    }

    public static String formatLongDate(final Context context, final Date date) {
        return android.text.format.DateFormat.getLongDateFormat(context).format(date);
    }

    /**
     * Takes Calendar's day constants (SUNDAY is 1, SATURDAY is 7) and returns the Portuguese
     * weekday name.
     */
    public static String weekdayName(int day) {
        switch (day) {
            case Calendar.MONDAY:
                return "segunda-feira";
            case Calendar.TUESDAY:
                return "terça-feira";
            case Calendar.WEDNESDAY:
                return "quarta-feira";
            case Calendar.THURSDAY:
                return "quinta-feira";
            case Calendar.FRIDAY:
                return "sexta-feira";
            case Calendar.SATURDAY:
                return "sábado";
            case Calendar.SUNDAY:
                return "domingo";
            default:
                return "sábado";
        }
    }

    public static String formatTimeOfDay(final Context context, final Long time) {
        return DateUtils.formatDateTime(context, time, DateUtils.FORMAT_SHOW_TIME);
    }

    public static String formatTime(final Long dateTime) {
        @SuppressLint("SimpleDateFormat")
        final java.text.DateFormat df = new SimpleDateFormat("HH:mm");
        return df.format(new Date(dateTime));
    }

    /**
     * Shows the date with an abbreviated month plus the time of day, in the context's locale.
     * CheckoutDoneDialogBuilder uses it for the scheduled-order note.
     */
    public static String formatDateTime(final Context context, final Long dateTime) {
        int flags = DateUtils.FORMAT_SHOW_DATE |
                DateUtils.FORMAT_SHOW_TIME |
                DateUtils.FORMAT_ABBREV_MONTH;
        return DateUtils.formatDateTime(context, dateTime, flags);
    }

    /**
     * Uses the default time zone, so the same instant can give a different day in another zone.
     */
    public static String formatIsoDate(final Long dateTime) {
        return android.text.format.DateFormat.format("yyyy-MM-dd", dateTime).toString();
    }

    public static String toIsoDate(final Calendar calendar) {
        return formatIsoDate(calendar.getTimeInMillis());
    }

    /**
     * monthOfYear is zero-based like Calendar. A value outside 0..11 is logged and replaced by
     * December.
     */
    public static String formatDateParts(Context context, int year, int monthOfYear, int dayOfMonth) {
        if (monthOfYear < Calendar.JANUARY || monthOfYear > Calendar.DECEMBER) {
            Timber.e(new Throwable(), "Invalid month of year %d", monthOfYear);
            monthOfYear = Calendar.DECEMBER;
        }

        NumberFormat nf = NumberFormat.getInstance();
        nf.setMinimumIntegerDigits(2);
        nf.setParseIntegerOnly(true);
        String day = nf.format(dayOfMonth);
        String month = nf.format(monthOfYear + 1);
        // The year bypasses NumberFormat so no grouping separator is added; the locale format
        // could turn 2020 into "2,020" or "2.020".
        String yearStr = String.valueOf(year);

        java.text.DateFormat df = android.text.format.DateFormat.getDateFormat(context);
        String formattedDate = "";

        @SuppressLint("SimpleDateFormat")
        java.text.DateFormat inputDf = new SimpleDateFormat("dd/MM/yyyy");

        // Example: (2020, 4, 7) builds "07/05/2020", which is parsed and then formatted in the
        // device's short date format.
        String dateInput = String.format("%s/%s/%s", day, month, yearStr);
        try {
            Date date = inputDf.parse(dateInput);
            formattedDate = df.format(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return formattedDate;
    }

    // ex.: reformat 1991-05-01T00:00:00 to 01/05/1991
    public static @Nullable String reformatIsoDate(@Nullable String dateTime) {
        String date = dateTime;
        if (date != null) {
            String parts[] = date.split("T");
            // Input with no "T", or with more than one, or whose date part does not split into
            // three pieces, is returned unchanged; null returns null. Example: "1991-05-01" comes
            // back as it is.
            if (parts.length == 2) {
                String splitDate[] = parts[0].split("-");
                if (splitDate.length == 3) {
                    date = splitDate[2]+"/"+splitDate[1]+"/"+splitDate[0];
                }
            }
        }
        return date;
    }
}
