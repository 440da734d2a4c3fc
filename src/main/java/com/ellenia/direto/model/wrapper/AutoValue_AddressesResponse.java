/*
 * Final concrete class that passes the four strings and AddressesListWrapper data unchanged to its
 * $AutoValue_AddressesResponse superclass.
 */
package com.ellenia.direto.model.wrapper;

final class AutoValue_AddressesResponse extends $AutoValue_AddressesResponse {

    AutoValue_AddressesResponse(String status, String message, String code, String errorCode, AddressesListWrapper data) {
        super(status, message, code, errorCode, data);
    }
}
