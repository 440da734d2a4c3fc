/*
 * Value implementation of AddressWrapper, holding one optional Address that equality, hashing and
 * toString are based on. Its GsonTypeAdapter reads and writes an object with a single address key
 * and passes the Address itself to Gson's adapter for that type. AddressResponse uses this object
 * as its data.
 */
package com.ellenia.direto.model.wrapper;

import com.ellenia.direto.model.Address;
import java.util.Objects;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

abstract class $AutoValue_AddressWrapper extends AddressWrapper {

    final Address address;

    /**
     * No null check, so a wrapper without an address is valid; read() makes one when the key is
     * missing.
     */
    $AutoValue_AddressWrapper(Address address) {
        this.address = address;
    }

    @Override
    public final Address getAddress() {
        return address;
    }

    @Override
    public String toString() {
        return "AddressWrapper{" + "address=" + address + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Equal to any $AutoValue_AddressWrapper with an equal address, including two whose
        // addresses are both null.
        if (!(o instanceof $AutoValue_AddressWrapper)) {
            return false;
        }
        $AutoValue_AddressWrapper that = ($AutoValue_AddressWrapper) o;
        return Objects.equals(address, that.address);
    }

    @Override
    public int hashCode() {
        return Objects.hash(address);
    }

    public static final class GsonTypeAdapter extends TypeAdapter<AddressWrapper> {
        private final TypeAdapter<Address> addressAdapter;

        /**
         * Looks the Address adapter up once, so each read and write reuses it.
         */
        public GsonTypeAdapter(Gson gson) {
            this.addressAdapter = gson.getAdapter(Address.class);
        }

        @Override
        public void write(JsonWriter jsonWriter, AddressWrapper object) throws IOException {
            jsonWriter.beginObject();
            // A null address writes an empty object {} with no address key.
            if (object.getAddress() != null) {
                jsonWriter.name("address");
                addressAdapter.write(jsonWriter, object.getAddress());
            }
            jsonWriter.endObject();
        }

        @Override
        public AddressWrapper read(JsonReader jsonReader) throws IOException {
            // The reader must be at an object start, or beginObject throws IllegalStateException.
            jsonReader.beginObject();
            Address address = null;
            while (jsonReader.hasNext()) {
                String _name = jsonReader.nextName();
                // An explicit "address": null is skipped, giving the same result as a missing key.
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.skipValue();
                    continue;
                }
                switch (_name) {
                    case "address":
                        address = addressAdapter.read(jsonReader);
                        break;
                    default:
                        // Other keys are skipped with their whole value.
                        jsonReader.skipValue();
                }
            }
            jsonReader.endObject();
            // Returns a wrapper even for {}, and getAddress() is then null.
            return new AutoValue_AddressWrapper(address);
        }
    }
}
