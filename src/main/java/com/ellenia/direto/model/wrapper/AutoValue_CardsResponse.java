/*
 * Final concrete class that forwards the four strings and CardsList data unchanged to its
 * superclass.
 */
package com.ellenia.direto.model.wrapper;

final class AutoValue_CardsResponse extends $AutoValue_CardsResponse {

    AutoValue_CardsResponse(String status, String message, String code, String errorCode, CardsList data) {
        super(status, message, code, errorCode, data);
    }
}
