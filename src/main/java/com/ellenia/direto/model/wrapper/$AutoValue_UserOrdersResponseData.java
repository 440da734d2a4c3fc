/*
 * Holds an optional list of Order objects under the JSON key "orders", with value equality and a
 * Gson TypeAdapter. The constructor keeps the list reference it is given, and getOrders returns
 * that same reference. A null list is written as an empty object, and reading {} or "orders": null
 * gives null orders.
 */
package com.ellenia.direto.model.wrapper;

import com.ellenia.direto.model.Order;
import java.util.List;
import java.util.Objects;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

abstract class $AutoValue_UserOrdersResponseData extends UserOrdersResponseData {

    final List<Order> orders;

    /**
     * No null check and no copy: the list passed in is stored as-is, so later changes to it show
     * through getOrders, equals and hashCode.
     */
    $AutoValue_UserOrdersResponseData(List<Order> orders) {
        this.orders = orders;
    }

    @Override
    public final List<Order> getOrders() {
        return orders;
    }

    @Override
    public String toString() {
        return "UserOrdersResponseData{" + "orders=" + orders + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof $AutoValue_UserOrdersResponseData)) {
            return false;
        }
        $AutoValue_UserOrdersResponseData that = ($AutoValue_UserOrdersResponseData) o;
        // List equality compares elements in order, so the same orders in a different sequence are
        // not equal.
        return Objects.equals(orders, that.orders);
    }

    @Override
    public int hashCode() {
        return Objects.hash(orders);
    }

    public static final class GsonTypeAdapter extends TypeAdapter<UserOrdersResponseData> {
        private final TypeAdapter<List<Order>> ordersAdapter;

        public GsonTypeAdapter(Gson gson) {
            // An anonymous TypeToken subclass keeps the element type Order, which a class literal
            // such as List.class cannot carry, so Gson can pick an adapter that reads each element
            // as an Order.
            this.ordersAdapter = gson.getAdapter(new TypeToken<List<Order>>() {});
        }

        @Override
        public void write(JsonWriter jsonWriter, UserOrdersResponseData object) throws IOException {
            jsonWriter.beginObject();
            // A null list omits the key and writes {}; an empty list still writes "orders": [].
            if (object.getOrders() != null) {
                jsonWriter.name("orders");
                ordersAdapter.write(jsonWriter, object.getOrders());
            }
            jsonWriter.endObject();
        }

        @Override
        public UserOrdersResponseData read(JsonReader jsonReader) throws IOException {
            jsonReader.beginObject();
            List<Order> orders = null;
            while (jsonReader.hasNext()) {
                String _name = jsonReader.nextName();
                // An explicit "orders": null is skipped, leaving orders null rather than an empty
                // list.
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.skipValue();
                    continue;
                }
                switch (_name) {
                    case "orders":
                        // The list adapter consumes the whole array, reading each element through
                        // the Order adapter Gson resolved.
                        orders = ordersAdapter.read(jsonReader);
                        break;
                    // Any other key has its value skipped whole, so extra fields next to "orders"
                    // are ignored.
                    default:
                        jsonReader.skipValue();
                }
            }
            jsonReader.endObject();
            // orders is null here if the key was missing or null; otherwise it is the list the
            // adapter built.
            return new AutoValue_UserOrdersResponseData(orders);
        }
    }
}
