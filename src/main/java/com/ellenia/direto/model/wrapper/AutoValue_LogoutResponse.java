/*
 * Final concrete class that passes four strings, with no data payload, to its superclass
 * constructor.
 */
package com.ellenia.direto.model.wrapper;

final class AutoValue_LogoutResponse extends $AutoValue_LogoutResponse {

    AutoValue_LogoutResponse(String status, String message, String code, String errorCode) {
        super(status, message, code, errorCode);
    }
}
