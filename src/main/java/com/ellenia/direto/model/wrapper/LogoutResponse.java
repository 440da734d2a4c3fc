/*
 * Logout envelope with no payload: only status, message and the two codes. getCode and
 * getErrorCode are redeclared abstract in place of GenericResponse's null defaults.
 */
package com.ellenia.direto.model.wrapper;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

public abstract class LogoutResponse extends GenericResponse {

    public static TypeAdapter<LogoutResponse> typeAdapter(Gson gson) {
        return new $AutoValue_LogoutResponse.GsonTypeAdapter(gson);
    }

    public abstract String getStatus();

    public abstract String getMessage();

    public abstract String getCode();

    public abstract String getErrorCode();
}
