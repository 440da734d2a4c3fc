/*
 * Holds an immutable brand with an id, a name, two encoded strings and a list of stores, and
 * serializes it as a JSON object via the nested Gson adapter. Each Store in the list is read and
 * written by whatever adapter Gson holds for Store. write omits null fields and read leaves absent
 * or null keys null, so nulls survive a round trip. equals and hashCode cover all five fields.
 */
package com.ellenia.direto.model;

import java.util.List;
import java.util.Objects;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

abstract class $AutoValue_Brand extends Brand {

    final Long id;
    final String name;
    /**
     * encoded and encodedName are independent stored strings with their own JSON keys, encoded and
     * encoded_name; nothing here derives either one from name.
     */
    final String encoded;
    final String encodedName;
    /**
     * Kept as the list passed in, so a later change to that list shows through getStores and
     * alters equals and hashCode.
     */
    final List<Store> stores;

    $AutoValue_Brand(Long id, String name, String encoded, String encodedName, List<Store> stores) {
        this.id = id;
        this.name = name;
        this.encoded = encoded;
        this.encodedName = encodedName;
        this.stores = stores;
    }

    @Override
    public final Long getId() {
        return id;
    }

    @Override
    public final String getName() {
        return name;
    }

    @Override
    public final String getEncoded() {
        return encoded;
    }

    @Override
    public final String getEncodedName() {
        return encodedName;
    }

    @Override
    public final List<Store> getStores() {
        return stores;
    }

    @Override
    public String toString() {
        return "Brand{" + "id=" + id + ", " + "name=" + name + ", " + "encoded=" + encoded + ", " + "encoded_name=" + encodedName + ", " + "stores=" + stores + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Only subclasses of this class can compare equal, and then only when all five fields
        // match under Objects.equals.
        if (!(o instanceof $AutoValue_Brand)) {
            return false;
        }
        $AutoValue_Brand that = ($AutoValue_Brand) o;
        return Objects.equals(id, that.id)
                && Objects.equals(name, that.name)
                && Objects.equals(encoded, that.encoded)
                && Objects.equals(encodedName, that.encodedName)
                && Objects.equals(stores, that.stores);
    }

    @Override
    public int hashCode() {
        // Covers the same five fields as equals; the stores list contributes its own element-based
        // hash.
        return Objects.hash(id, name, encoded, encodedName, stores);
    }

    public static final class GsonTypeAdapter extends TypeAdapter<Brand> {
        private final TypeAdapter<Long> idAdapter;
        private final TypeAdapter<String> nameAdapter;
        private final TypeAdapter<String> encodedAdapter;
        private final TypeAdapter<String> encodedNameAdapter;
        private final TypeAdapter<List<Store>> storesAdapter;

        public GsonTypeAdapter(Gson gson) {
            this.idAdapter = gson.getAdapter(Long.class);
            this.nameAdapter = gson.getAdapter(String.class);
            this.encodedAdapter = gson.getAdapter(String.class);
            this.encodedNameAdapter = gson.getAdapter(String.class);
            // The TypeToken preserves the Store element type, so the list elements are decoded as
            // Store rather than as generic maps.
            this.storesAdapter = gson.getAdapter(new TypeToken<List<Store>>() {});
        }

        @Override
        public void write(JsonWriter jsonWriter, Brand object) throws IOException {
            jsonWriter.beginObject();
            if (object.getId() != null) {
                jsonWriter.name("id");
                idAdapter.write(jsonWriter, object.getId());
            }
            if (object.getName() != null) {
                jsonWriter.name("name");
                nameAdapter.write(jsonWriter, object.getName());
            }
            if (object.getEncoded() != null) {
                jsonWriter.name("encoded");
                encodedAdapter.write(jsonWriter, object.getEncoded());
            }
            if (object.getEncodedName() != null) {
                // The Java name encodedName maps to the snake_case key encoded_name; read expects
                // the same key.
                jsonWriter.name("encoded_name");
                encodedNameAdapter.write(jsonWriter, object.getEncodedName());
            }
            if (object.getStores() != null) {
                jsonWriter.name("stores");
                storesAdapter.write(jsonWriter, object.getStores());
            }
            jsonWriter.endObject();
        }

        @Override
        public Brand read(JsonReader jsonReader) throws IOException {
            jsonReader.beginObject();
            Long id = null;
            String name = null;
            String encoded = null;
            String encodedName = null;
            List<Store> stores = null;
            while (jsonReader.hasNext()) {
                String _name = jsonReader.nextName();
                // A null value is consumed and skipped, so {"stores":null} leaves stores null,
                // while {"stores":[]} yields an empty list.
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.skipValue();
                    continue;
                }
                switch (_name) {
                    case "id":
                        id = idAdapter.read(jsonReader);
                        break;
                    case "name":
                        name = nameAdapter.read(jsonReader);
                        break;
                    case "encoded":
                        encoded = encodedAdapter.read(jsonReader);
                        break;
                    case "encoded_name":
                        encodedName = encodedNameAdapter.read(jsonReader);
                        break;
                    case "stores":
                        stores = storesAdapter.read(jsonReader);
                        break;
                    default:
                        // Unrecognized keys are skipped along with any nested content, so
                        // {"id":7,"extra":{"a":1}} yields id 7 and nothing else set.
                        jsonReader.skipValue();
                }
            }
            jsonReader.endObject();
            // Arguments follow the constructor order: id, name, encoded, encodedName, stores.
            return new AutoValue_Brand(id, name, encoded, encodedName, stores);
        }
    }
}
