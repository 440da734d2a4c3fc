package com.ellenia.direto.model.wrapper;

import com.ellenia.direto.model.Order;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import java.util.List;

/**
 * Getters return null for any key that is absent or null. getMissingFields may be null rather than empty.
 */
public abstract class SubmitOrderWrapper {

    public abstract Integer getTransactionResult();
    public abstract Order getOrder();
    public abstract List<MissingField> getMissingFields();

    public static TypeAdapter<SubmitOrderWrapper> typeAdapter(Gson gson) {
        return new AutoValue_SubmitOrderWrapper.GsonTypeAdapter(gson);
    }
}
