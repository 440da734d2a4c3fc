/*
 * Final concrete class that forwards the four strings and LoginWrapper data to its superclass, the
 * same shape as AutoValue_LoginResponse.
 */
package com.ellenia.direto.model.wrapper;

final class AutoValue_SignUpResponse extends $AutoValue_SignUpResponse {

    AutoValue_SignUpResponse(String status, String message, String code, String errorCode, LoginWrapper data) {
        super(status, message, code, errorCode, data);
    }
}
