/*
 * Parcelable model of a title and a list of items. typeAdapter returns the Gson adapter nested in
 * $AutoValue_FeaturedItems, while parcelling is done in AutoValue_FeaturedItems.
 */
package com.ellenia.direto.model.wrapper;

import android.os.Parcelable;

import com.ellenia.direto.model.Item;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import java.util.List;

public abstract class FeaturedItems implements Parcelable {

    public abstract String getTitle();
    public abstract List<Item> getItems();

    public static TypeAdapter<FeaturedItems> typeAdapter(Gson gson) {
        return new $AutoValue_FeaturedItems.GsonTypeAdapter(gson);
    }
}
