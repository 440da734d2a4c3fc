/*
 * Card list envelope: status, message, both codes and a CardsList payload, all read through the
 * Gson adapter that typeAdapter builds from the given Gson.
 */
package com.ellenia.direto.model.wrapper;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

public abstract class CardsResponse extends GenericResponse {

    public static TypeAdapter<CardsResponse> typeAdapter(Gson gson) {
        return new $AutoValue_CardsResponse.GsonTypeAdapter(gson);
    }

    public abstract String getStatus();

    public abstract String getMessage();

    public abstract String getCode();

    public abstract String getErrorCode();

    public abstract CardsList getData();
}
