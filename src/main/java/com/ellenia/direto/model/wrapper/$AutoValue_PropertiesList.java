/*
 * Wraps a list of Property objects as an immutable value compared by list contents. A nested Gson
 * adapter maps that list to and from the JSON key properties, handing element conversion to the
 * adapter Gson supplies for List<Property>.
 */
package com.ellenia.direto.model.wrapper;

import com.ellenia.direto.model.Property;
import java.util.List;
import java.util.Objects;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

abstract class $AutoValue_PropertiesList extends PropertiesList {

    final List<Property> properties;

    /**
     * No null check or defensive copy is made here. A null list is accepted, and the stored list
     * is the caller's own instance.
     */
    $AutoValue_PropertiesList(List<Property> properties) {
        this.properties = properties;
    }

    @Override
    public final List<Property> getProperties() {
        return properties;
    }

    @Override
    public String toString() {
        return "PropertiesList{" + "properties=" + properties + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof $AutoValue_PropertiesList)) {
            return false;
        }
        $AutoValue_PropertiesList that = ($AutoValue_PropertiesList) o;
        // Uses List.equals through Objects.equals, so two wrappers are equal only when both lists
        // hold equal elements in the same order, or when both are null.
        return Objects.equals(properties, that.properties);
    }

    @Override
    public int hashCode() {
        return Objects.hash(properties);
    }

    public static final class GsonTypeAdapter extends TypeAdapter<PropertiesList> {
        private final TypeAdapter<List<Property>> propertiesAdapter;

        public GsonTypeAdapter(Gson gson) {
            // An anonymous TypeToken keeps the element type Property at runtime, which Gson needs
            // in order to pick a typed list adapter.
            this.propertiesAdapter = gson.getAdapter(new TypeToken<List<Property>>() {});
        }

        @Override
        public void write(JsonWriter jsonWriter, PropertiesList object) throws IOException {
            jsonWriter.beginObject();
            // With a null list the output is {}, because the key is omitted instead of written as
            // null.
            if (object.getProperties() != null) {
                jsonWriter.name("properties");
                propertiesAdapter.write(jsonWriter, object.getProperties());
            }
            jsonWriter.endObject();
        }

        @Override
        public PropertiesList read(JsonReader jsonReader) throws IOException {
            jsonReader.beginObject();
            List<Property> properties = null;
            while (jsonReader.hasNext()) {
                String _name = jsonReader.nextName();
                // "properties":null is skipped and yields a null list, the same result as a
                // missing key.
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.skipValue();
                    continue;
                }
                switch (_name) {
                    case "properties":
                        properties = propertiesAdapter.read(jsonReader);
                        break;
                    default:
                        // Every other key is skipped together with its value, however deeply
                        // nested.
                        jsonReader.skipValue();
                }
            }
            jsonReader.endObject();
            return new AutoValue_PropertiesList(properties);
        }
    }
}
