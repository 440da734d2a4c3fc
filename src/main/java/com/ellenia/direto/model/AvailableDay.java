/*
 * Abstract value pairing one Date with its list of hour strings; its JSON is read and written
 * through the adapter in $AutoValue_AvailableDay, built with the caller's Gson.
 */
package com.ellenia.direto.model;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import java.util.Date;
import java.util.List;

public abstract class AvailableDay {

    public static TypeAdapter<AvailableDay> typeAdapter(Gson gson) {
        return new $AutoValue_AvailableDay.GsonTypeAdapter(gson);
    }

    public abstract Date getDate();

    public abstract List<String> getHours();
}
