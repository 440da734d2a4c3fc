/*
 * Response type adding a CustomPage to the status and message getters it inherits; typeAdapter
 * supplies its Gson mapping.
 */
package com.ellenia.direto.model.wrapper;

import com.ellenia.direto.model.CustomPage;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

public abstract class CustomPageResponse extends GenericResponse {

    public static TypeAdapter<CustomPageResponse> typeAdapter(Gson gson) {
        return new AutoValue_CustomPageResponse.GsonTypeAdapter(gson);
    }

    public abstract CustomPage getPage();
}
