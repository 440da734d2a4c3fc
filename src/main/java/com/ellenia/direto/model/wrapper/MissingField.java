/*
 * Holds one nullable name, written to and read from the JSON key name by the adapter from
 * typeAdapter.
 */
package com.ellenia.direto.model.wrapper;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

public abstract class MissingField {

    public abstract String getName();

    public static TypeAdapter<MissingField> typeAdapter(Gson gson) {
        return new AutoValue_MissingField.GsonTypeAdapter(gson);
    }
}
