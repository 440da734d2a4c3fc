/*
 * Parcelable shift within a business day: start and end, each in two string forms, and an open
 * flag, read by $AutoValue_BusinessHourShift.GsonTypeAdapter; BusinessHour.nextOpeningTime reads
 * only getStart.
 */
package com.ellenia.direto.model;

import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

public abstract class BusinessHourShift implements Parcelable {

    public static TypeAdapter<BusinessHourShift> typeAdapter(Gson gson) {
        return new $AutoValue_BusinessHourShift.GsonTypeAdapter(gson);
    }

    public abstract String getStart();

    public abstract String getStartTime();

    public abstract String getEnd();

    public abstract String getEndTime();

    public abstract Boolean isOpen();
}
