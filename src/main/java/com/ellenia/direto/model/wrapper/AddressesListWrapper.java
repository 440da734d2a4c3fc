/*
 * Abstract wrapper around a list of Address values, built by Gson through the adapter that
 * typeAdapter returns from $AutoValue_AddressesListWrapper.
 */
package com.ellenia.direto.model.wrapper;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.ellenia.direto.model.Address;
import java.util.List;

public abstract class AddressesListWrapper {

    public static TypeAdapter<AddressesListWrapper> typeAdapter(Gson gson) {
        return new $AutoValue_AddressesListWrapper.GsonTypeAdapter(gson);
    }

    public abstract List<Address> getAddresses();
}
