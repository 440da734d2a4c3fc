/*
 * Final concrete class that forwards the four strings and a UserLoyalty value as data, without a
 * wrapper, to its superclass.
 */
package com.ellenia.direto.model.wrapper;

import com.ellenia.direto.model.UserLoyalty;
final class AutoValue_UserLoyaltyResponse extends $AutoValue_UserLoyaltyResponse {

    AutoValue_UserLoyaltyResponse(String status, String message, String code, String errorCode, UserLoyalty data) {
        super(status, message, code, errorCode, data);
    }
}
