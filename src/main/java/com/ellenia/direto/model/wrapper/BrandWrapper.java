/*
 * Abstract wrapper around one Brand, parsed through the $AutoValue_BrandWrapper adapter that
 * typeAdapter returns.
 */
package com.ellenia.direto.model.wrapper;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.ellenia.direto.model.Brand;

public abstract class BrandWrapper {

    public static TypeAdapter<BrandWrapper> typeAdapter(Gson gson) {
        return new $AutoValue_BrandWrapper.GsonTypeAdapter(gson);
    }

    public abstract Brand getBrand();
}
