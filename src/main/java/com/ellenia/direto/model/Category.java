/*
 * Parcelable category with id, name, description and its Item list, read and written as JSON by
 * $AutoValue_Category.GsonTypeAdapter.
 */
package com.ellenia.direto.model;

import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import java.util.List;

public abstract class Category implements Parcelable {

    public static TypeAdapter<Category> typeAdapter(Gson gson) {
        return new $AutoValue_Category.GsonTypeAdapter(gson);
    }

    public abstract Long getId();

    public abstract String getName();

    public abstract String getDescription();

    public abstract List<Item> getItems();
}
