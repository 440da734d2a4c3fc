/*
 * Abstract response with a status, an error message and a list of AutoCompletePrediction entries;
 * typeAdapter returns its $AutoValue_AutoCompleteResponse Gson adapter.
 */
package com.ellenia.direto.model.wrapper;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import java.util.List;

public abstract class AutoCompleteResponse {

    public static TypeAdapter<AutoCompleteResponse> typeAdapter(Gson gson) {
        return new $AutoValue_AutoCompleteResponse.GsonTypeAdapter(gson);
    }

    public abstract String getStatus();

    public abstract String getErrorMessage();

    public abstract List<AutoCompletePrediction> getPredictions();
}
