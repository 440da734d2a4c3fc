/*
 * Abstract wrapper around a list of AvailableDay values; typeAdapter returns the
 * $AutoValue_AvailableDaysWrapper Gson adapter used to parse it.
 */
package com.ellenia.direto.model.wrapper;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.ellenia.direto.model.AvailableDay;
import java.util.List;

public abstract class AvailableDaysWrapper {

    public static TypeAdapter<AvailableDaysWrapper> typeAdapter(Gson gson) {
        return new $AutoValue_AvailableDaysWrapper.GsonTypeAdapter(gson);
    }

    public abstract List<AvailableDay> getAvailableDays();
}
