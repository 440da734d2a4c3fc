/*
 * Abstract wrapper around one Address; typeAdapter supplies the $AutoValue_AddressWrapper Gson
 * adapter that builds it from JSON.
 */
package com.ellenia.direto.model.wrapper;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.ellenia.direto.model.Address;

public abstract class AddressWrapper {

    public static TypeAdapter<AddressWrapper> typeAdapter(Gson gson) {
        return new $AutoValue_AddressWrapper.GsonTypeAdapter(gson);
    }

    public abstract Address getAddress();
}
