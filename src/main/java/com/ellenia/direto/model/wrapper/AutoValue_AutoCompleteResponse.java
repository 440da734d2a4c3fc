/*
 * Final concrete class that passes status, error message and prediction list unchanged to the
 * $AutoValue_AutoCompleteResponse constructor.
 */
package com.ellenia.direto.model.wrapper;

import java.util.List;
final class AutoValue_AutoCompleteResponse extends $AutoValue_AutoCompleteResponse {

    AutoValue_AutoCompleteResponse(String status, String errorMessage, List<AutoCompletePrediction> predictions) {
        super(status, errorMessage, predictions);
    }
}
