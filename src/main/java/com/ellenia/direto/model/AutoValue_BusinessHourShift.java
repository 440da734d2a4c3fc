/*
 * Makes BusinessHourShift parcelable: start, end and isOpen are written in that order and read
 * back in the same order into the constructor. start and end are both Strings, so only the
 * matching sequence keeps them from being swapped.
 */
package com.ellenia.direto.model;

import android.os.Parcel;
import android.os.Parcelable;

@SuppressWarnings("unchecked")
final class AutoValue_BusinessHourShift extends $AutoValue_BusinessHourShift {

    public static final Parcelable.Creator<AutoValue_BusinessHourShift> CREATOR = new Parcelable.Creator<AutoValue_BusinessHourShift>() {
        @Override
        public AutoValue_BusinessHourShift createFromParcel(Parcel in) {
            ClassLoader cl = BusinessHourShift.class.getClassLoader();
            // A null value written for any of the three comes back as null.
            return new AutoValue_BusinessHourShift((String) in.readValue(cl), (String) in.readValue(cl), (Boolean) in.readValue(cl));
        }

        @Override
        public AutoValue_BusinessHourShift[] newArray(int size) {
            return new AutoValue_BusinessHourShift[size];
        }
    };

    AutoValue_BusinessHourShift(String start, String end, Boolean isOpen) {
        super(start, end, isOpen);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(start);
        dest.writeValue(end);
        dest.writeValue(isOpen);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
