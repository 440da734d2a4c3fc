/*
 * Final concrete class that passes the four strings and BrandWrapper data unchanged to its
 * $AutoValue_BrandInfoResponse superclass.
 */
package com.ellenia.direto.model.wrapper;

final class AutoValue_BrandInfoResponse extends $AutoValue_BrandInfoResponse {

    AutoValue_BrandInfoResponse(String status, String message, String code, String errorCode, BrandWrapper data) {
        super(status, message, code, errorCode, data);
    }
}
