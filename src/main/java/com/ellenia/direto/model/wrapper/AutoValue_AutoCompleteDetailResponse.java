/*
 * Final concrete class that forwards status and the AutoCompleteDetailWrapper result unchanged to
 * its superclass constructor.
 */
package com.ellenia.direto.model.wrapper;

final class AutoValue_AutoCompleteDetailResponse extends $AutoValue_AutoCompleteDetailResponse {

    AutoValue_AutoCompleteDetailResponse(String status, AutoCompleteDetailWrapper result) {
        super(status, result);
    }
}
