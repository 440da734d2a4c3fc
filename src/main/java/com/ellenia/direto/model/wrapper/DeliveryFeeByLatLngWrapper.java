/*
 * Payload of the coordinate fee lookup, pairing an Address with a DeliveryFee, both read through
 * the adapter that typeAdapter returns for the given Gson.
 */
package com.ellenia.direto.model.wrapper;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.ellenia.direto.model.Address;
import com.ellenia.direto.model.DeliveryFee;

public abstract class DeliveryFeeByLatLngWrapper {

    public static TypeAdapter<DeliveryFeeByLatLngWrapper> typeAdapter(Gson gson) {
        return new $AutoValue_DeliveryFeeByLatLngWrapper.GsonTypeAdapter(gson);
    }

    public abstract Address getAddressInfo();

    public abstract DeliveryFee getDeliveryFee();
}
