/*
 * Final concrete class that forwards one GeocodingLocation unchanged to its superclass.
 */
package com.ellenia.direto.model.wrapper;

final class AutoValue_GeocodingGeometryWrapper extends $AutoValue_GeocodingGeometryWrapper {

    AutoValue_GeocodingGeometryWrapper(GeocodingLocation location) {
        super(location);
    }
}
