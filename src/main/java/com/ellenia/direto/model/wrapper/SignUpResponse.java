/*
 * Sign-up envelope with status, message and codes, sharing LoginResponse's LoginWrapper payload.
 */
package com.ellenia.direto.model.wrapper;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

public abstract class SignUpResponse extends GenericResponse {

    public static TypeAdapter<SignUpResponse> typeAdapter(Gson gson) {
        return new $AutoValue_SignUpResponse.GsonTypeAdapter(gson);
    }

    public abstract String getStatus();

    public abstract String getMessage();

    public abstract String getCode();

    public abstract String getErrorCode();

    public abstract LoginWrapper getData();

    /**
     * Code strings naming the duplicate email and duplicate document cases.
     */
    public static final String DUPLICATE_EMAIL = "duplicate_email";
    public static final String DUPLICATE_DOCUMENT = "duplicate_document";
}
