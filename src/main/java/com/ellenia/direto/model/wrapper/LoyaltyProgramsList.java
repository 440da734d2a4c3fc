/*
 * Payload of LoyaltyResponse holding the list of LoyaltyProgram entries, read through the adapter
 * that typeAdapter returns for the given Gson.
 */
package com.ellenia.direto.model.wrapper;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.ellenia.direto.model.LoyaltyProgram;
import java.util.List;

public abstract class LoyaltyProgramsList {

    public static TypeAdapter<LoyaltyProgramsList> typeAdapter(Gson gson) {
        return new $AutoValue_LoyaltyProgramsList.GsonTypeAdapter(gson);
    }

    public abstract List<LoyaltyProgram> getPrograms();
}
