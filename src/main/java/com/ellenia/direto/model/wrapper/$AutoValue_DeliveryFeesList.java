/*
 * Keeps a list of DeliveryFee values and converts it to and from a JSON object with one key,
 * delivery_fees. The abstract class holds the list in a final field and bases its accessor,
 * equality, hash and text form on it. The nested GsonTypeAdapter does the JSON work, and its read
 * method builds the concrete AutoValue_DeliveryFeesList.
 */
package com.ellenia.direto.model.wrapper;

import com.ellenia.direto.model.DeliveryFee;
import java.util.List;
import java.util.Objects;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

abstract class $AutoValue_DeliveryFeesList extends DeliveryFeesList {

    /**
     * May be null, because the constructor accepts null and read leaves it null when the key is
     * absent or holds JSON null.
     */
    final List<DeliveryFee> deliveryFees;

    $AutoValue_DeliveryFeesList(List<DeliveryFee> deliveryFees) {
        this.deliveryFees = deliveryFees;
    }

    @Override
    public final List<DeliveryFee> getDeliveryFees() {
        return deliveryFees;
    }

    @Override
    public String toString() {
        return "DeliveryFeesList{" + "delivery_fees=" + deliveryFees + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // The test is against this abstract type, so any subclass instance holding an equal list
        // compares equal.
        if (!(o instanceof $AutoValue_DeliveryFeesList)) {
            return false;
        }
        $AutoValue_DeliveryFeesList that = ($AutoValue_DeliveryFeesList) o;
        return Objects.equals(deliveryFees, that.deliveryFees);
    }

    @Override
    public int hashCode() {
        return Objects.hash(deliveryFees);
    }

    public static final class GsonTypeAdapter extends TypeAdapter<DeliveryFeesList> {
        private final TypeAdapter<List<DeliveryFee>> deliveryFeesAdapter;

        public GsonTypeAdapter(Gson gson) {
            // The anonymous TypeToken subclass keeps the element type, so Gson uses its
            // DeliveryFee adapter for each entry instead of treating entries as untyped values.
            this.deliveryFeesAdapter = gson.getAdapter(new TypeToken<List<DeliveryFee>>() {});
        }

        @Override
        public void write(JsonWriter jsonWriter, DeliveryFeesList object) throws IOException {
            jsonWriter.beginObject();
            // A null list is left out rather than written as JSON null, and read treats an absent
            // key the same way.
            if (object.getDeliveryFees() != null) {
                jsonWriter.name("delivery_fees");
                deliveryFeesAdapter.write(jsonWriter, object.getDeliveryFees());
            }
            jsonWriter.endObject();
        }

        @Override
        public DeliveryFeesList read(JsonReader jsonReader) throws IOException {
            jsonReader.beginObject();
            List<DeliveryFee> deliveryFees = null;
            while (jsonReader.hasNext()) {
                String _name = jsonReader.nextName();
                // A JSON null is consumed and skipped, so the local stays null. An unknown key
                // falls to the default branch, and a repeated key overwrites the earlier value.
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.skipValue();
                    continue;
                }
                switch (_name) {
                    case "delivery_fees":
                        deliveryFees = deliveryFeesAdapter.read(jsonReader);
                        break;
                    default:
                        jsonReader.skipValue();
                }
            }
            jsonReader.endObject();
            return new AutoValue_DeliveryFeesList(deliveryFees);
        }
    }
}
