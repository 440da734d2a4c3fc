/*
 * Final concrete class that passes address components, geometry and formatted address unchanged to
 * $AutoValue_GeocodingAddressWrapper, in the same order as the detail wrapper.
 */
package com.ellenia.direto.model.wrapper;

import java.util.List;
final class AutoValue_GeocodingAddressWrapper extends $AutoValue_GeocodingAddressWrapper {

    AutoValue_GeocodingAddressWrapper(List<GeocodingAddressComponent> addressComponents, GeocodingGeometryWrapper geometry, String formattedAddress) {
        super(addressComponents, geometry, formattedAddress);
    }
}
