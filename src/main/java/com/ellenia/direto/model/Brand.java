/*
 * Parcelable brand value with an id, a name, two encoded strings and the brand's Store list, read
 * and written as JSON by $AutoValue_Brand.GsonTypeAdapter.
 */
package com.ellenia.direto.model;

import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import java.util.List;

public abstract class Brand implements Parcelable {

    public static TypeAdapter<Brand> typeAdapter(Gson gson) {
        return new $AutoValue_Brand.GsonTypeAdapter(gson);
    }

    public abstract Long getId();

    public abstract String getName();

    public abstract String getEncoded();

    public abstract String getEncodedName();

    public abstract List<Store> getStores();
}
