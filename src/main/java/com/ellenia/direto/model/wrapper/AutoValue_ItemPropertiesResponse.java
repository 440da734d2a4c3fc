/*
 * Final concrete class that passes the four strings and PropertiesList data unchanged to
 * $AutoValue_ItemPropertiesResponse.
 */
package com.ellenia.direto.model.wrapper;

final class AutoValue_ItemPropertiesResponse extends $AutoValue_ItemPropertiesResponse {

    AutoValue_ItemPropertiesResponse(String status, String message, String code, String errorCode, PropertiesList data) {
        super(status, message, code, errorCode, data);
    }
}
