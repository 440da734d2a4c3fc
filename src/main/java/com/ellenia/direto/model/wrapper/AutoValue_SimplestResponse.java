/*
 * Final concrete class that forwards four strings, and no data payload, to
 * $AutoValue_SimplestResponse.
 */
package com.ellenia.direto.model.wrapper;

final class AutoValue_SimplestResponse extends $AutoValue_SimplestResponse {

    AutoValue_SimplestResponse(String status, String message, String code, String errorCode) {
        super(status, message, code, errorCode);
    }
}
