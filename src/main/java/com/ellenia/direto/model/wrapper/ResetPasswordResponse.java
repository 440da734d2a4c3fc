/*
 * Password reset envelope with no payload, just status, message and both codes. The codes are
 * redeclared abstract, replacing GenericResponse's null defaults.
 */
package com.ellenia.direto.model.wrapper;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

public abstract class ResetPasswordResponse extends GenericResponse {

    public static TypeAdapter<ResetPasswordResponse> typeAdapter(Gson gson) {
        return new $AutoValue_ResetPasswordResponse.GsonTypeAdapter(gson);
    }

    public abstract String getStatus();

    public abstract String getMessage();

    public abstract String getCode();

    public abstract String getErrorCode();
}
