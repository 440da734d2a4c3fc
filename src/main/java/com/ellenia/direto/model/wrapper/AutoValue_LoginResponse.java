/*
 * Final concrete class that passes the four strings and LoginWrapper data unchanged to its
 * superclass.
 */
package com.ellenia.direto.model.wrapper;

final class AutoValue_LoginResponse extends $AutoValue_LoginResponse {

    AutoValue_LoginResponse(String status, String message, String code, String errorCode, LoginWrapper data) {
        super(status, message, code, errorCode, data);
    }
}
