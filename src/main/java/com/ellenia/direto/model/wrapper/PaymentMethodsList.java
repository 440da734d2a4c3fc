/*
 * Payload of PaymentMethodsResponse holding the list of PaymentMethod entries, parsed through the
 * adapter that typeAdapter returns for the given Gson.
 */
package com.ellenia.direto.model.wrapper;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.ellenia.direto.model.PaymentMethod;
import java.util.List;

public abstract class PaymentMethodsList {

    public static TypeAdapter<PaymentMethodsList> typeAdapter(Gson gson) {
        return new $AutoValue_PaymentMethodsList.GsonTypeAdapter(gson);
    }

    public abstract List<PaymentMethod> getPaymentMethods();
}
