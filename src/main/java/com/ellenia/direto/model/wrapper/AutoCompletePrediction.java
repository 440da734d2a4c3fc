/*
 * Abstract prediction entry with a description and a place id, read through the Gson adapter that
 * typeAdapter supplies.
 */
package com.ellenia.direto.model.wrapper;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

public abstract class AutoCompletePrediction {

    public static TypeAdapter<AutoCompletePrediction> typeAdapter(Gson gson) {
        return new $AutoValue_AutoCompletePrediction.GsonTypeAdapter(gson);
    }

    public abstract String getDescription();

    public abstract String getPlaceId();
}
