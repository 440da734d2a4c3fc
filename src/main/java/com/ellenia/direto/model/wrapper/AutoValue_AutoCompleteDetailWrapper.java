/*
 * Final concrete class that passes address components, geometry and formatted address, in that
 * order, unchanged to the $AutoValue_AutoCompleteDetailWrapper constructor.
 */
package com.ellenia.direto.model.wrapper;

import java.util.List;
final class AutoValue_AutoCompleteDetailWrapper extends $AutoValue_AutoCompleteDetailWrapper {

    AutoValue_AutoCompleteDetailWrapper(List<GeocodingAddressComponent> addressComponents, GeocodingGeometryWrapper geometry, String formattedAddress) {
        super(addressComponents, geometry, formattedAddress);
    }
}
