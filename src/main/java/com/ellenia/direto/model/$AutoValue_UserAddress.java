/*
 * Wraps an Address together with a Long id and maps both to and from a JSON object with "id" and
 * "address" keys. The address is written and read by whatever adapter the Gson instance supplies
 * for Address. equals, hashCode and toString use both fields.
 */
package com.ellenia.direto.model;

import java.util.Objects;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

abstract class $AutoValue_UserAddress extends UserAddress {

    final Long id;
    final Address address;

    $AutoValue_UserAddress(Long id, Address address) {
        this.id = id;
        this.address = address;
    }

    @Override
    public final Long getId() {
        return id;
    }

    @Override
    public final Address getAddress() {
        return address;
    }

    @Override
    public String toString() {
        return "UserAddress{" + "id=" + id + ", " + "address=" + address + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof $AutoValue_UserAddress)) {
            return false;
        }
        // Address equality is whatever Address.equals defines; Objects.equals only adds handling
        // for null.
        $AutoValue_UserAddress that = ($AutoValue_UserAddress) o;
        return Objects.equals(id, that.id)
                && Objects.equals(address, that.address);
    }

    @Override
    public int hashCode() {
        return Objects.hash(id, address);
    }

    public static final class GsonTypeAdapter extends TypeAdapter<UserAddress> {
        private final TypeAdapter<Long> idAdapter;
        private final TypeAdapter<Address> addressAdapter;

        public GsonTypeAdapter(Gson gson) {
            this.idAdapter = gson.getAdapter(Long.class);
            // The adapter this Gson returns for Address at construction time is the one used for
            // every later read and write.
            this.addressAdapter = gson.getAdapter(Address.class);
        }

        @Override
        public void write(JsonWriter jsonWriter, UserAddress object) throws IOException {
            jsonWriter.beginObject();
            // A null id or address is left out of the output entirely rather than written as JSON
            // null.
            if (object.getId() != null) {
                jsonWriter.name("id");
                idAdapter.write(jsonWriter, object.getId());
            }
            if (object.getAddress() != null) {
                jsonWriter.name("address");
                addressAdapter.write(jsonWriter, object.getAddress());
            }
            jsonWriter.endObject();
        }

        @Override
        public UserAddress read(JsonReader jsonReader) throws IOException {
            jsonReader.beginObject();
            Long id = null;
            Address address = null;
            while (jsonReader.hasNext()) {
                String _name = jsonReader.nextName();
                // A JSON null is skipped here, so a null address never reaches the Address
                // adapter.
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.skipValue();
                    continue;
                }
                switch (_name) {
                    case "id":
                        id = idAdapter.read(jsonReader);
                        break;
                    case "address":
                        address = addressAdapter.read(jsonReader);
                        break;
                    default:
                        jsonReader.skipValue();
                }
            }
            jsonReader.endObject();
            // For example, {"id":3} gives id 3 and a null address. Unknown keys were skipped in
            // the loop.
            return new AutoValue_UserAddress(id, address);
        }
    }
}
