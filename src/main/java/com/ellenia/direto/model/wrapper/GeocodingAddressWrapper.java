/*
 * One geocoding result: its components, geometry and formatted text. MyLocationPresenter.toAddress
 * treats null components as an empty list and sets no position when the geometry or its location
 * is null.
 */
package com.ellenia.direto.model.wrapper;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import java.util.List;

public abstract class GeocodingAddressWrapper {

    public static TypeAdapter<GeocodingAddressWrapper> typeAdapter(Gson gson) {
        return new $AutoValue_GeocodingAddressWrapper.GsonTypeAdapter(gson);
    }

    public abstract List<GeocodingAddressComponent> getAddressComponents();

    public abstract GeocodingGeometryWrapper getGeometry();

    public abstract String getFormattedAddress();
}
