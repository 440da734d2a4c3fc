/*
 * Final concrete class that passes four strings, with no data payload, to
 * $AutoValue_ResetPasswordResponse.
 */
package com.ellenia.direto.model.wrapper;

final class AutoValue_ResetPasswordResponse extends $AutoValue_ResetPasswordResponse {

    AutoValue_ResetPasswordResponse(String status, String message, String code, String errorCode) {
        super(status, message, code, errorCode);
    }
}
