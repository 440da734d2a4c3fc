/*
 * Final concrete class that passes the four strings and a Store directly as data, with no wrapper,
 * to its superclass.
 */
package com.ellenia.direto.model.wrapper;

import com.ellenia.direto.model.Store;
final class AutoValue_StoreResponse extends $AutoValue_StoreResponse {

    AutoValue_StoreResponse(String status, String message, String code, String errorCode, Store data) {
        super(status, message, code, errorCode, data);
    }
}
