/*
 * Loyalty programs envelope: status, message and codes plus a LoyaltyProgramsList payload.
 * UserLoyaltyResponse carries a single UserLoyalty instead.
 */
package com.ellenia.direto.model.wrapper;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

public abstract class LoyaltyResponse extends GenericResponse {

    public static TypeAdapter<LoyaltyResponse> typeAdapter(Gson gson) {
        return new $AutoValue_LoyaltyResponse.GsonTypeAdapter(gson);
    }

    public abstract String getStatus();

    public abstract String getMessage();

    public abstract String getCode();

    public abstract String getErrorCode();

    public abstract LoyaltyProgramsList getData();
}
