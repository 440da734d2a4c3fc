/*
 * Final concrete class that forwards the four strings and StoreWrapper data unchanged to
 * $AutoValue_NearestStoreResponse.
 */
package com.ellenia.direto.model.wrapper;

final class AutoValue_NearestStoreResponse extends $AutoValue_NearestStoreResponse {

    AutoValue_NearestStoreResponse(String status, String message, String code, String errorCode, StoreWrapper data) {
        super(status, message, code, errorCode, data);
    }
}
