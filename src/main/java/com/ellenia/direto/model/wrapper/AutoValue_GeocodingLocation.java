/*
 * Final concrete class that passes boxed lat and lng, in that order, to its superclass.
 */
package com.ellenia.direto.model.wrapper;

final class AutoValue_GeocodingLocation extends $AutoValue_GeocodingLocation {

    AutoValue_GeocodingLocation(Double lat, Double lng) {
        super(lat, lng);
    }
}
