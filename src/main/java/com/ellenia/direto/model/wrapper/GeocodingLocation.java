/*
 * Latitude and longitude of a geocoding result as boxed Doubles; toAddress stores each on the
 * Address as String.valueOf text.
 */
package com.ellenia.direto.model.wrapper;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

public abstract class GeocodingLocation {

    public static TypeAdapter<GeocodingLocation> typeAdapter(Gson gson) {
        return new $AutoValue_GeocodingLocation.GsonTypeAdapter(gson);
    }

    public abstract Double getLat();

    public abstract Double getLng();
}
