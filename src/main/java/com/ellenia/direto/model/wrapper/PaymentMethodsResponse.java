/*
 * Payment methods envelope: status, message and codes, with the methods one level down in
 * PaymentMethodsList.getPaymentMethods, parsed through the adapter from typeAdapter.
 */
package com.ellenia.direto.model.wrapper;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

public abstract class PaymentMethodsResponse extends GenericResponse {

    public static TypeAdapter<PaymentMethodsResponse> typeAdapter(Gson gson) {
        return new $AutoValue_PaymentMethodsResponse.GsonTypeAdapter(gson);
    }

    public abstract String getStatus();

    public abstract String getMessage();

    public abstract String getCode();

    public abstract String getErrorCode();

    public abstract PaymentMethodsList getData();
}
