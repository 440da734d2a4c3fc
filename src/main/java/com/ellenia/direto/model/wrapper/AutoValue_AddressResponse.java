/*
 * Final concrete class that forwards status, message, code, error code and AddressWrapper data
 * unchanged to its superclass.
 */
package com.ellenia.direto.model.wrapper;

final class AutoValue_AddressResponse extends $AutoValue_AddressResponse {

    AutoValue_AddressResponse(String status, String message, String code, String errorCode, AddressWrapper data) {
        super(status, message, code, errorCode, data);
    }
}
