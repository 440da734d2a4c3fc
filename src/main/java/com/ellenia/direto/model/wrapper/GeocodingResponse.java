/*
 * Top-level geocoding answer, not a GenericResponse: a status string and the results.
 * findAddresses reads the results only when the status is "OK" and the list is non-null.
 */
package com.ellenia.direto.model.wrapper;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import java.util.List;

public abstract class GeocodingResponse {

    public static TypeAdapter<GeocodingResponse> typeAdapter(Gson gson) {
        return new $AutoValue_GeocodingResponse.GsonTypeAdapter(gson);
    }

    public abstract String getStatus();

    public abstract List<GeocodingAddressWrapper> getResults();
}
