/*
 * Final concrete class that passes the four strings and UserOrdersResponseData unchanged to
 * $AutoValue_UserOrdersResponse.
 */
package com.ellenia.direto.model.wrapper;

final class AutoValue_UserOrdersResponse extends $AutoValue_UserOrdersResponse {

    AutoValue_UserOrdersResponse(String status, String message, String code, String errorCode, UserOrdersResponseData data) {
        super(status, message, code, errorCode, data);
    }
}
