/*
 * Final concrete class that forwards status and a list of GeocodingAddressWrapper results to its
 * superclass.
 */
package com.ellenia.direto.model.wrapper;

import java.util.List;
final class AutoValue_GeocodingResponse extends $AutoValue_GeocodingResponse {

    AutoValue_GeocodingResponse(String status, List<GeocodingAddressWrapper> results) {
        super(status, results);
    }
}
