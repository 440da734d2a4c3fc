/*
 * User loyalty state: an enabled flag plus type, value and description strings, read by
 * $AutoValue_UserLoyalty.GsonTypeAdapter.
 */
package com.ellenia.direto.model;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

public abstract class UserLoyalty {

    public static TypeAdapter<UserLoyalty> typeAdapter(Gson gson) {
        return new $AutoValue_UserLoyalty.GsonTypeAdapter(gson);
    }

    public abstract Boolean isEnabled();

    public abstract String getType();

    public abstract String getValue();

    public abstract String getDescription();
}
