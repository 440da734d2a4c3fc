/*
 * One-field holder of a Store, used as the data() payload of NearestStoreResponse and read through
 * the adapter from typeAdapter.
 */
package com.ellenia.direto.model.wrapper;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.ellenia.direto.model.Store;

public abstract class StoreWrapper {

    public static TypeAdapter<StoreWrapper> typeAdapter(Gson gson) {
        return new $AutoValue_StoreWrapper.GsonTypeAdapter(gson);
    }

    public abstract Store getStore();
}
