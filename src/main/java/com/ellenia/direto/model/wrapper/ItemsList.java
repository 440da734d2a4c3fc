/*
 * Object holding a list of Item, read through the adapter that typeAdapter returns.
 */
package com.ellenia.direto.model.wrapper;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.ellenia.direto.model.Item;
import java.util.List;

public abstract class ItemsList {

    public static TypeAdapter<ItemsList> typeAdapter(Gson gson) {
        return new $AutoValue_ItemsList.GsonTypeAdapter(gson);
    }

    public abstract List<Item> getItems();
}
