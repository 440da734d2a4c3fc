/*
 * Pairs an Address with a DeliveryFee and converts the pair to and from a JSON object keyed
 * "address_info" and "delivery_fee" through the nested Gson adapter. Neither field is required, so
 * {} reads back as an AutoValue_DeliveryFeeByLatLngWrapper with both fields null, and write omits
 * whichever field is null. The nested Address and DeliveryFee values are handled by whatever
 * adapters Gson has for those types.
 */
package com.ellenia.direto.model.wrapper;

import com.ellenia.direto.model.Address;
import com.ellenia.direto.model.DeliveryFee;
import java.util.Objects;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

abstract class $AutoValue_DeliveryFeeByLatLngWrapper extends DeliveryFeeByLatLngWrapper {

    /**
     * Both fields accept null, and nothing here checks them.
     */
    final Address addressInfo;
    final DeliveryFee deliveryFee;

    $AutoValue_DeliveryFeeByLatLngWrapper(Address addressInfo, DeliveryFee deliveryFee) {
        this.addressInfo = addressInfo;
        this.deliveryFee = deliveryFee;
    }

    @Override
    public final Address getAddressInfo() {
        return addressInfo;
    }

    @Override
    public final DeliveryFee getDeliveryFee() {
        return deliveryFee;
    }

    @Override
    public String toString() {
        // Labels follow the JSON keys, address_info and delivery_fee, rather than the field names.
        return "DeliveryFeeByLatLngWrapper{" + "address_info=" + addressInfo + ", " + "delivery_fee=" + deliveryFee + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Accepts an instance of any subclass of this abstract class; both fields must be equal
        // under Objects.equals, with null matching null.
        if (!(o instanceof $AutoValue_DeliveryFeeByLatLngWrapper)) {
            return false;
        }
        $AutoValue_DeliveryFeeByLatLngWrapper that = ($AutoValue_DeliveryFeeByLatLngWrapper) o;
        return Objects.equals(addressInfo, that.addressInfo)
                && Objects.equals(deliveryFee, that.deliveryFee);
    }

    @Override
    public int hashCode() {
        // Hashes the same two fields that equals compares.
        return Objects.hash(addressInfo, deliveryFee);
    }

    public static final class GsonTypeAdapter extends TypeAdapter<DeliveryFeeByLatLngWrapper> {
        private final TypeAdapter<Address> addressInfoAdapter;
        private final TypeAdapter<DeliveryFee> deliveryFeeAdapter;

        public GsonTypeAdapter(Gson gson) {
            // Each adapter is looked up once and reused for every nested value read or written.
            this.addressInfoAdapter = gson.getAdapter(Address.class);
            this.deliveryFeeAdapter = gson.getAdapter(DeliveryFee.class);
        }

        @Override
        public void write(JsonWriter jsonWriter, DeliveryFeeByLatLngWrapper object) throws IOException {
            jsonWriter.beginObject();
            // With a null address the key is left out, so a wrapper holding only a fee is written
            // as {"delivery_fee":{...}}.
            if (object.getAddressInfo() != null) {
                jsonWriter.name("address_info");
                addressInfoAdapter.write(jsonWriter, object.getAddressInfo());
            }
            if (object.getDeliveryFee() != null) {
                jsonWriter.name("delivery_fee");
                deliveryFeeAdapter.write(jsonWriter, object.getDeliveryFee());
            }
            jsonWriter.endObject();
        }

        @Override
        public DeliveryFeeByLatLngWrapper read(JsonReader jsonReader) throws IOException {
            jsonReader.beginObject();
            Address addressInfo = null;
            DeliveryFee deliveryFee = null;
            while (jsonReader.hasNext()) {
                String _name = jsonReader.nextName();
                // In {"address_info":null,"delivery_fee":{...}}, the address is skipped and
                // addressInfo stays null.
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.skipValue();
                    continue;
                }
                switch (_name) {
                    case "address_info":
                        addressInfo = addressInfoAdapter.read(jsonReader);
                        break;
                    case "delivery_fee":
                        deliveryFee = deliveryFeeAdapter.read(jsonReader);
                        break;
                    default:
                        // Keys in other spellings, such as camelCase "addressInfo", do not match
                        // and are skipped.
                        jsonReader.skipValue();
                }
            }
            jsonReader.endObject();
            // No field is required here, so any object whose known keys parse, even {}, yields an
            // instance.
            return new AutoValue_DeliveryFeeByLatLngWrapper(addressInfo, deliveryFee);
        }
    }
}
