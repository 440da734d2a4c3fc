/*
 * Final concrete class that passes the four strings and PaymentMethodsList data unchanged to
 * $AutoValue_PaymentMethodsResponse.
 */
package com.ellenia.direto.model.wrapper;

final class AutoValue_PaymentMethodsResponse extends $AutoValue_PaymentMethodsResponse {

    AutoValue_PaymentMethodsResponse(String status, String message, String code, String errorCode, PaymentMethodsList data) {
        super(status, message, code, errorCode, data);
    }
}
