/*
 * Name-only contact value, not Parcelable, read from JSON by $AutoValue_Contact.GsonTypeAdapter.
 */
package com.ellenia.direto.model;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

public abstract class Contact {

    public static TypeAdapter<Contact> typeAdapter(Gson gson) {
        return new $AutoValue_Contact.GsonTypeAdapter(gson);
    }

    public abstract String getName();
}
