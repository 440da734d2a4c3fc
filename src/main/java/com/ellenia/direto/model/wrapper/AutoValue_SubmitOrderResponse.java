/*
 * Final concrete class that passes the four strings and SubmitOrderWrapper data unchanged to
 * $AutoValue_SubmitOrderResponse.
 */
package com.ellenia.direto.model.wrapper;

final class AutoValue_SubmitOrderResponse extends $AutoValue_SubmitOrderResponse {

    AutoValue_SubmitOrderResponse(String status, String message, String code, String errorCode, SubmitOrderWrapper data) {
        super(status, message, code, errorCode, data);
    }
}
