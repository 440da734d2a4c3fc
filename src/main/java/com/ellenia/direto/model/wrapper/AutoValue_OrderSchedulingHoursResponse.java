/*
 * Final concrete class that passes the four strings and AvailableDaysWrapper data unchanged to
 * $AutoValue_OrderSchedulingHoursResponse.
 */
package com.ellenia.direto.model.wrapper;

final class AutoValue_OrderSchedulingHoursResponse extends $AutoValue_OrderSchedulingHoursResponse {

    AutoValue_OrderSchedulingHoursResponse(String status, String message, String code, String errorCode, AvailableDaysWrapper data) {
        super(status, message, code, errorCode, data);
    }
}
