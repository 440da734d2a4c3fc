/*
 * Pairs an id with its Address, read from JSON through $AutoValue_UserAddress.GsonTypeAdapter.
 */
package com.ellenia.direto.model;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

public abstract class UserAddress {

    public static TypeAdapter<UserAddress> typeAdapter(Gson gson) {
        return new $AutoValue_UserAddress.GsonTypeAdapter(gson);
    }

    public abstract Long getId();

    public abstract Address getAddress();
}
