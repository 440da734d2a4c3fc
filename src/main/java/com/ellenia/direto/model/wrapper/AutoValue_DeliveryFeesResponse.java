/*
 * Final concrete class that passes the four strings and DeliveryFeesList data unchanged to
 * $AutoValue_DeliveryFeesResponse.
 */
package com.ellenia.direto.model.wrapper;

final class AutoValue_DeliveryFeesResponse extends $AutoValue_DeliveryFeesResponse {

    AutoValue_DeliveryFeesResponse(String status, String message, String code, String errorCode, DeliveryFeesList data) {
        super(status, message, code, errorCode, data);
    }
}
