/*
 * Loyalty program id, name and status, read from JSON by
 * $AutoValue_LoyaltyProgram.GsonTypeAdapter.
 */
package com.ellenia.direto.model;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

public abstract class LoyaltyProgram {

    public static TypeAdapter<LoyaltyProgram> typeAdapter(Gson gson) {
        return new $AutoValue_LoyaltyProgram.GsonTypeAdapter(gson);
    }

    public abstract Long getId();

    public abstract String getName();

    public abstract String getStatus();

    /**
     * Status value of an active program, for comparison with getStatus().
     */
    public static final String ACTIVE_STATUS = "ACTIVE";
}
