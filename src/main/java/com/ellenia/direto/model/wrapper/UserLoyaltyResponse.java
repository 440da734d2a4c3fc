/*
 * Envelope for a user's loyalty data: status, message and codes, with the UserLoyalty model
 * directly as the payload rather than inside a list wrapper as in LoyaltyResponse.
 */
package com.ellenia.direto.model.wrapper;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.ellenia.direto.model.UserLoyalty;

public abstract class UserLoyaltyResponse extends GenericResponse {

    public static TypeAdapter<UserLoyaltyResponse> typeAdapter(Gson gson) {
        return new $AutoValue_UserLoyaltyResponse.GsonTypeAdapter(gson);
    }

    public abstract String getStatus();

    public abstract String getMessage();

    public abstract String getCode();

    public abstract String getErrorCode();

    public abstract UserLoyalty getData();
}
