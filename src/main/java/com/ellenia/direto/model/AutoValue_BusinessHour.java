/*
 * Makes BusinessHour parcelable by writing weekday, three Boolean flags and the shift list with
 * writeValue. CREATOR reads them back in the same sequence and hands them positionally to the
 * constructor. The flags share one type, so only the matching order keeps isToday, isOpen and
 * isOpenNow apart; exchanging two writes would silently exchange the flags.
 */
package com.ellenia.direto.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
@SuppressWarnings("unchecked")
final class AutoValue_BusinessHour extends $AutoValue_BusinessHour {

    public static final Parcelable.Creator<AutoValue_BusinessHour> CREATOR = new Parcelable.Creator<AutoValue_BusinessHour>() {
        @Override
        public AutoValue_BusinessHour createFromParcel(Parcel in) {
            ClassLoader cl = BusinessHour.class.getClassLoader();
            // Positions two to four are isToday, isOpen and isOpenNow; the shifts list is cast
            // unchecked, so its element type is not verified here.
            return new AutoValue_BusinessHour((String) in.readValue(cl), (Boolean) in.readValue(cl), (Boolean) in.readValue(cl), (Boolean) in.readValue(cl), (List<BusinessHourShift>) in.readValue(cl));
        }

        @Override
        public AutoValue_BusinessHour[] newArray(int size) {
            return new AutoValue_BusinessHour[size];
        }
    };

    AutoValue_BusinessHour(String weekday, Boolean isToday, Boolean isOpen, Boolean isOpenNow, List<BusinessHourShift> shifts) {
        super(weekday, isToday, isOpen, isOpenNow, shifts);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(weekday);
        dest.writeValue(isToday);
        dest.writeValue(isOpen);
        dest.writeValue(isOpenNow);
        // Each nested shift is written as a nested object and restored through the class loader
        // passed in createFromParcel.
        dest.writeValue(shifts);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
