/*
 * Geometry of a geocoding result, holding only the location; toAddress skips latitude and
 * longitude whenever this or its location is null.
 */
package com.ellenia.direto.model.wrapper;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

public abstract class GeocodingGeometryWrapper {

    public static TypeAdapter<GeocodingGeometryWrapper> typeAdapter(Gson gson) {
        return new $AutoValue_GeocodingGeometryWrapper.GsonTypeAdapter(gson);
    }

    public abstract GeocodingLocation getLocation();
}
