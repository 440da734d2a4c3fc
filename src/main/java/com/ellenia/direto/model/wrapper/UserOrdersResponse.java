/*
 * User orders envelope: status, message and codes, with the orders one level down in
 * UserOrdersResponseData.getOrders, read through the adapter from typeAdapter.
 */
package com.ellenia.direto.model.wrapper;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

public abstract class UserOrdersResponse extends GenericResponse {

    public static TypeAdapter<UserOrdersResponse> typeAdapter(Gson gson) {
        return new $AutoValue_UserOrdersResponse.GsonTypeAdapter(gson);
    }

    public abstract String getStatus();

    public abstract String getMessage();

    public abstract String getCode();

    public abstract String getErrorCode();

    public abstract UserOrdersResponseData getData();
}
