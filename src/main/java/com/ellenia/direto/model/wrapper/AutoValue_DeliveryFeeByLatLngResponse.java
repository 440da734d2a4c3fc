/*
 * Final concrete class that forwards six values unchanged to its superclass constructor, including
 * a separate error string between error code and data.
 */
package com.ellenia.direto.model.wrapper;

final class AutoValue_DeliveryFeeByLatLngResponse extends $AutoValue_DeliveryFeeByLatLngResponse {

    AutoValue_DeliveryFeeByLatLngResponse(String status, String message, String code, String errorCode, String error, DeliveryFeeByLatLngWrapper data) {
        super(status, message, code, errorCode, error, data);
    }
}
