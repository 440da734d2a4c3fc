/*
 * Store envelope: status, message and codes, with the Store directly on getStore instead of in the
 * data payload that the sibling envelopes use.
 */
package com.ellenia.direto.model.wrapper;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.ellenia.direto.model.Store;

public abstract class StoreResponse extends GenericResponse {

    public static TypeAdapter<StoreResponse> typeAdapter(Gson gson) {
        return new $AutoValue_StoreResponse.GsonTypeAdapter(gson);
    }

    public abstract String getStatus();

    public abstract String getMessage();

    public abstract String getCode();

    public abstract String getErrorCode();

    public abstract Store getStore();
}
