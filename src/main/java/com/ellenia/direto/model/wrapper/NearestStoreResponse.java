/*
 * Nearest store envelope with status, message and codes.
 */
package com.ellenia.direto.model.wrapper;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

public abstract class NearestStoreResponse extends GenericResponse {

    public static TypeAdapter<NearestStoreResponse> typeAdapter(Gson gson) {
        return new $AutoValue_NearestStoreResponse.GsonTypeAdapter(gson);
    }

    public abstract String getStatus();

    public abstract String getMessage();

    public abstract String getCode();

    public abstract String getErrorCode();

    /**
     * Payload accessor named data(), not getData(). The Store sits one level down, in
     * StoreWrapper.getStore, unlike StoreResponse, where it is direct.
     */
    public abstract StoreWrapper data();
}
