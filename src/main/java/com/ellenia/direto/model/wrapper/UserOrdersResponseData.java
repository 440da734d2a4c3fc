/*
 * Payload of UserOrdersResponse holding the list of Order entries, read through the adapter that
 * typeAdapter returns for the given Gson.
 */
package com.ellenia.direto.model.wrapper;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.ellenia.direto.model.Order;
import java.util.List;

public abstract class UserOrdersResponseData {

    public static TypeAdapter<UserOrdersResponseData> typeAdapter(Gson gson) {
        return new $AutoValue_UserOrdersResponseData.GsonTypeAdapter(gson);
    }

    public abstract List<Order> getOrders();
}
