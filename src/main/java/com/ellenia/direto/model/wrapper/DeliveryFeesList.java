/*
 * List of DeliveryFee entries carried as the payload of DeliveryFeesResponse, parsed through the
 * adapter that typeAdapter returns.
 */
package com.ellenia.direto.model.wrapper;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.ellenia.direto.model.DeliveryFee;
import java.util.List;

public abstract class DeliveryFeesList {

    public static TypeAdapter<DeliveryFeesList> typeAdapter(Gson gson) {
        return new $AutoValue_DeliveryFeesList.GsonTypeAdapter(gson);
    }

    public abstract List<DeliveryFee> getDeliveryFees();
}
