/*
 * Final concrete class that passes the four strings and LoyaltyProgramsList data unchanged to
 * $AutoValue_LoyaltyResponse.
 */
package com.ellenia.direto.model.wrapper;

final class AutoValue_LoyaltyResponse extends $AutoValue_LoyaltyResponse {

    AutoValue_LoyaltyResponse(String status, String message, String code, String errorCode, LoyaltyProgramsList data) {
        super(status, message, code, errorCode, data);
    }
}
