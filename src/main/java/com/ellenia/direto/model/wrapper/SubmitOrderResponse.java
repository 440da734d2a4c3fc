/*
 * Order submission envelope: status, message and codes with a SubmitOrderWrapper payload, parsed
 * through the adapter that typeAdapter returns for the given Gson.
 */
package com.ellenia.direto.model.wrapper;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

public abstract class SubmitOrderResponse extends GenericResponse {

    public static TypeAdapter<SubmitOrderResponse> typeAdapter(Gson gson) {
        return new $AutoValue_SubmitOrderResponse.GsonTypeAdapter(gson);
    }

    public abstract String getStatus();

    public abstract String getMessage();

    public abstract String getCode();

    public abstract String getErrorCode();

    public abstract SubmitOrderWrapper getData();
}
