/*
 * One geocoded address part: name, short name and type tags. MyLocationPresenter hands a result's
 * list of them to MyStreetPresenter.fromComponents to fill the Address.
 */
package com.ellenia.direto.model.wrapper;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import java.util.List;

public abstract class GeocodingAddressComponent {

    public static TypeAdapter<GeocodingAddressComponent> typeAdapter(Gson gson) {
        return new $AutoValue_GeocodingAddressComponent.GsonTypeAdapter(gson);
    }

    public abstract String getName();

    public abstract String getShortName();

    public abstract List<String> getTypes();
}
