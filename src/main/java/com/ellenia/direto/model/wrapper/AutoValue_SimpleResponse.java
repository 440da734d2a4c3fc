/*
 * Final concrete class that passes four strings, with no data payload, to its superclass.
 */
package com.ellenia.direto.model.wrapper;

final class AutoValue_SimpleResponse extends $AutoValue_SimpleResponse {

    AutoValue_SimpleResponse(String status, String message, String code, String errorCode) {
        super(status, message, code, errorCode);
    }
}
