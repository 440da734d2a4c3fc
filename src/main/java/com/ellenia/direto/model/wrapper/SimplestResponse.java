/*
 * Same shape as SimpleResponse, status, message and both codes with no payload, but a separate
 * type with its own adapter from typeAdapter.
 */
package com.ellenia.direto.model.wrapper;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

public abstract class SimplestResponse extends GenericResponse {

    public static TypeAdapter<SimplestResponse> typeAdapter(Gson gson) {
        return new $AutoValue_SimplestResponse.GsonTypeAdapter(gson);
    }

    public abstract String getStatus();

    public abstract String getMessage();

    public abstract String getCode();

    public abstract String getErrorCode();
}
