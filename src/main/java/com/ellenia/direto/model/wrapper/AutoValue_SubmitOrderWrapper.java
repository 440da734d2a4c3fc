/*
 * Converts a SubmitOrderWrapper to and from a JSON object with the optional keys
 * transaction_result, order and fields. GsonTypeAdapter resolves an adapter for each key from Gson
 * once. write skips any null value. read gathers the members into locals before handing them to
 * AutoValue_SubmitOrderWrapper.
 */
package com.ellenia.direto.model.wrapper;

import com.ellenia.direto.model.Order;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.List;

final class AutoValue_SubmitOrderWrapper extends $AutoValue_SubmitOrderWrapper {

    AutoValue_SubmitOrderWrapper(
        Integer transactionResult,
        Order order,
        List<MissingField> fields) {
        super(transactionResult, order, fields);
    }

    @SuppressWarnings("unchecked")
    public static final class GsonTypeAdapter extends TypeAdapter<SubmitOrderWrapper> {
        private final TypeAdapter<Integer> transactionResultAdapter;
        private final TypeAdapter<Order> orderAdapter;
        private final TypeAdapter<List<MissingField>> fieldsAdapter;

        public GsonTypeAdapter(Gson gson) {
            this.transactionResultAdapter = gson.getAdapter(Integer.class);
            this.orderAdapter = gson.getAdapter(Order.class);
            // The TypeToken subclass keeps MissingField as the list's element type at runtime, so
            // Gson can choose an element adapter for MissingField instead of producing generic
            // maps.
            this.fieldsAdapter = gson.getAdapter(new TypeToken<List<MissingField>>() {});
        }

        @Override
        public void write(JsonWriter jsonWriter, SubmitOrderWrapper object) throws IOException {
            jsonWriter.beginObject();
            // transaction_result
            if (object.getTransactionResult() != null) {
                jsonWriter.name("transaction_result");
                transactionResultAdapter.write(jsonWriter, object.getTransactionResult());
            }
            // order
            if (object.getOrder() != null) {
                jsonWriter.name("order");
                orderAdapter.write(jsonWriter, object.getOrder());
            }
            // fields
            if (object.getMissingFields() != null) {
                // The key is fields while the getter is getMissingFields; read matches on fields
                // too, so both must change together.
                jsonWriter.name("fields");
                fieldsAdapter.write(jsonWriter, object.getMissingFields());
            }

            jsonWriter.endObject();
        }

        @Override
        public SubmitOrderWrapper read(JsonReader jsonReader) throws IOException {
            jsonReader.beginObject();
            List<MissingField> fields = null;
            Order order = null;
            Integer transactionResult = null;
            while (jsonReader.hasNext()) {
                String _name = jsonReader.nextName();
                // Null values are consumed here, so a null fields array never reaches the list
                // adapter.
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.skipValue();
                    continue;
                }

                // Example: {"transaction_result":1,"fields":[{"name":"email"}]} gives
                // transactionResult 1, a null order and a one-element list of MissingField.
                switch (_name) {
                    case "transaction_result":
                        // A fractional number such as 1.5 makes the Integer adapter throw instead
                        // of rounding.
                        transactionResult = transactionResultAdapter.read(jsonReader);
                        break;
                    case "order":
                        order = orderAdapter.read(jsonReader);
                        break;
                    case "fields":
                        fields = fieldsAdapter.read(jsonReader);
                        break;
                    default:
                        jsonReader.skipValue();
                        break;
                }
            }
            jsonReader.endObject();
            // The arguments follow the constructor order (transactionResult, order, fields), the
            // reverse of the local declarations.
            return new AutoValue_SubmitOrderWrapper(transactionResult, order, fields);
        }

    }
}
