/*
 * Payment entry with id, name, type and a required change amount, read from JSON by
 * $AutoValue_Payment.GsonTypeAdapter.
 */
package com.ellenia.direto.model;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

public abstract class Payment {

    public static TypeAdapter<Payment> typeAdapter(Gson gson) {
        return new $AutoValue_Payment.GsonTypeAdapter(gson);
    }

    public abstract String getId();

    public abstract String getName();

    public abstract String getType();

    public abstract Double getRequiredChange();
}
