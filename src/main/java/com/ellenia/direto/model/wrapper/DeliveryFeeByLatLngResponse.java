/*
 * Envelope for a delivery fee looked up by coordinates: status, message and codes, a
 * DeliveryFeeByLatLngWrapper payload, and a separate getError string beside the two codes.
 */
package com.ellenia.direto.model.wrapper;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

public abstract class DeliveryFeeByLatLngResponse extends GenericResponse {

    public static TypeAdapter<DeliveryFeeByLatLngResponse> typeAdapter(Gson gson) {
        return new $AutoValue_DeliveryFeeByLatLngResponse.GsonTypeAdapter(gson);
    }

    public abstract String getStatus();

    public abstract String getMessage();

    public abstract String getCode();

    public abstract String getErrorCode();

    public abstract DeliveryFeeByLatLngWrapper getData();

    public abstract String getError();
}
