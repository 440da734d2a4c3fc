package com.ellenia.direto.base;

import com.google.gson.TypeAdapterFactory;

/**
 * Gson factory for every AutoValue model; the generated AutoValueGson_DeliveryAdapterFactory
 * lists them.
 */
public abstract class DeliveryAdapterFactory implements TypeAdapterFactory {

    public static DeliveryAdapterFactory create() {
        return new AutoValueGson_DeliveryAdapterFactory();
    }
}
