/*
 * Abstract detail record with a list of GeocodingAddressComponent entries, a
 * GeocodingGeometryWrapper and a formatted address string; typeAdapter returns the
 * $AutoValue_AutoCompleteDetailWrapper Gson adapter.
 */
package com.ellenia.direto.model.wrapper;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import java.util.List;

public abstract class AutoCompleteDetailWrapper {

    public static TypeAdapter<AutoCompleteDetailWrapper> typeAdapter(Gson gson) {
        return new $AutoValue_AutoCompleteDetailWrapper.GsonTypeAdapter(gson);
    }

    public abstract List<GeocodingAddressComponent> getAddressComponents();

    public abstract GeocodingGeometryWrapper getGeometry();

    public abstract String getFormattedAddress();
}
