/*
 * Payment method read by $AutoValue_PaymentMethod.GsonTypeAdapter, with null-safe boolean views
 * over its Boolean flags and a mutable selected flag.
 */
package com.ellenia.direto.model;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

public abstract class PaymentMethod {

    public static TypeAdapter<PaymentMethod> typeAdapter(Gson gson) {
        return new $AutoValue_PaymentMethod.GsonTypeAdapter(gson);
    }

    public abstract String getId();

    public abstract String code();

    public abstract String label();

    public abstract String detail();

    public abstract Boolean isOnline();

    public abstract Boolean getRequiresChange();

    /**
     * Selection made on the payment screen; not part of the JSON.
     */
    public boolean selected;

    /**
     * A null online flag counts as false, so the method then reports itself as not enabled.
     */
    public final boolean enabled() {
        return Boolean.TRUE.equals(isOnline());
    }

    /**
     * A null flag counts as false, meaning no change amount is asked for.
     */
    public final boolean requiresChange() {
        return Boolean.TRUE.equals(getRequiresChange());
    }
}
