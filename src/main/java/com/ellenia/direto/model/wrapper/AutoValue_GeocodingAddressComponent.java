/*
 * Final concrete class that forwards long name, short name and the types list unchanged to its
 * superclass.
 */
package com.ellenia.direto.model.wrapper;

import java.util.List;
final class AutoValue_GeocodingAddressComponent extends $AutoValue_GeocodingAddressComponent {

    AutoValue_GeocodingAddressComponent(String longName, String shortName, List<String> types) {
        super(longName, shortName, types);
    }
}
