/*
 * Final concrete class that forwards description and place id unchanged to its superclass.
 */
package com.ellenia.direto.model.wrapper;

final class AutoValue_AutoCompletePrediction extends $AutoValue_AutoCompletePrediction {

    AutoValue_AutoCompletePrediction(String description, String placeId) {
        super(description, placeId);
    }
}
