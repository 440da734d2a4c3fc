/*
 * Category envelope carrying status, message and codes. getData and getCategoriesList both return
 * a CategoriesList but are separate properties, so one may be filled while the other stays null.
 */
package com.ellenia.direto.model.wrapper;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

public abstract class CategoriesResponse extends GenericResponse {

    public static TypeAdapter<CategoriesResponse> typeAdapter(Gson gson) {
        return new $AutoValue_CategoriesResponse.GsonTypeAdapter(gson);
    }

    public abstract String getStatus();

    public abstract String getMessage();

    public abstract String getCode();

    public abstract String getErrorCode();

    public abstract CategoriesList getData();

    public abstract CategoriesList getCategoriesList();
}
