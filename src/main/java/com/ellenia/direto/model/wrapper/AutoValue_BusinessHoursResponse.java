/*
 * Final concrete class that forwards the four strings and BusinessHoursList data unchanged to
 * $AutoValue_BusinessHoursResponse.
 */
package com.ellenia.direto.model.wrapper;

final class AutoValue_BusinessHoursResponse extends $AutoValue_BusinessHoursResponse {

    AutoValue_BusinessHoursResponse(String status, String message, String code, String errorCode, BusinessHoursList data) {
        super(status, message, code, errorCode, data);
    }
}
