/*
 * Value implementation of AddressesListWrapper, holding a List of Address that equality, hashing
 * and toString are based on. Its GsonTypeAdapter maps an object with an addresses array to and
 * from that list, using a TypeToken so Gson knows the element type. AddressesResponse carries it
 * as its data.
 */
package com.ellenia.direto.model.wrapper;

import com.ellenia.direto.model.Address;
import java.util.List;
import java.util.Objects;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

abstract class $AutoValue_AddressesListWrapper extends AddressesListWrapper {

    final List<Address> addresses;

    /**
     * Keeps the list reference as passed, without copying, and accepts null.
     */
    $AutoValue_AddressesListWrapper(List<Address> addresses) {
        this.addresses = addresses;
    }

    @Override
    public final List<Address> getAddresses() {
        return addresses;
    }

    @Override
    public String toString() {
        return "AddressesListWrapper{" + "addresses=" + addresses + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof $AutoValue_AddressesListWrapper)) {
            return false;
        }
        $AutoValue_AddressesListWrapper that = ($AutoValue_AddressesListWrapper) o;
        // List equality compares elements in order, so the same addresses in another order are not
        // equal.
        return Objects.equals(addresses, that.addresses);
    }

    @Override
    public int hashCode() {
        return Objects.hash(addresses);
    }

    public static final class GsonTypeAdapter extends TypeAdapter<AddressesListWrapper> {
        private final TypeAdapter<List<Address>> addressesAdapter;

        public GsonTypeAdapter(Gson gson) {
            // The anonymous TypeToken subclass keeps the full List<Address> type that List.class
            // would lose, so each element is read as an Address.
            this.addressesAdapter = gson.getAdapter(new TypeToken<List<Address>>() {});
        }

        @Override
        public void write(JsonWriter jsonWriter, AddressesListWrapper object) throws IOException {
            jsonWriter.beginObject();
            // A null list writes {}, while an empty list writes "addresses":[].
            if (object.getAddresses() != null) {
                jsonWriter.name("addresses");
                addressesAdapter.write(jsonWriter, object.getAddresses());
            }
            jsonWriter.endObject();
        }

        @Override
        public AddressesListWrapper read(JsonReader jsonReader) throws IOException {
            // The reader must be at an object start, or beginObject throws IllegalStateException.
            jsonReader.beginObject();
            List<Address> addresses = null;
            while (jsonReader.hasNext()) {
                String _name = jsonReader.nextName();
                // An explicit null list is skipped, so getAddresses() is then null rather than
                // empty, and callers must handle both.
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.skipValue();
                    continue;
                }
                switch (_name) {
                    case "addresses":
                        addresses = addressesAdapter.read(jsonReader);
                        break;
                    default:
                        // Other keys are skipped with their whole value.
                        jsonReader.skipValue();
                }
            }
            jsonReader.endObject();
            // Returns a wrapper even for {}, with a null list.
            return new AutoValue_AddressesListWrapper(addresses);
        }
    }
}
