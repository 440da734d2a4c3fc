/*
 * Abstract value with only a status and an AutoCompleteDetailWrapper result, without the message
 * and code fields of the GenericResponse subclasses; typeAdapter supplies its Gson adapter.
 */
package com.ellenia.direto.model.wrapper;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

public abstract class AutoCompleteDetailResponse {

    public static TypeAdapter<AutoCompleteDetailResponse> typeAdapter(Gson gson) {
        return new $AutoValue_AutoCompleteDetailResponse.GsonTypeAdapter(gson);
    }

    public abstract String getStatus();

    public abstract AutoCompleteDetailWrapper getResult();
}
