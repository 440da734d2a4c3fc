/*
 * Represents one named part of a geocoded address: a long name, a short name and a list of type
 * strings. It maps that part to and from a JSON object keyed long_name, short_name and types. The
 * nested GsonTypeAdapter writes non-null fields, and reads by collecting keys into locals and then
 * constructing AutoValue_GeocodingAddressComponent. No field is required, so an empty JSON object
 * reads as a component with all three values null.
 */
package com.ellenia.direto.model.wrapper;

import java.util.List;
import java.util.Objects;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

abstract class $AutoValue_GeocodingAddressComponent extends GeocodingAddressComponent {

    final String longName;
    final String shortName;
    final List<String> types;

    $AutoValue_GeocodingAddressComponent(String longName, String shortName, List<String> types) {
        this.longName = longName;
        this.shortName = shortName;
        this.types = types;
    }

    /**
     * getName returns the longName field, and the adapter writes and reads that same value under
     * the long_name key.
     */
    @Override
    public final String getName() {
        return longName;
    }

    @Override
    public final String getShortName() {
        return shortName;
    }

    @Override
    public final List<String> getTypes() {
        return types;
    }

    @Override
    public String toString() {
        // Labels use the JSON key names, so the value returned by getName appears as long_name.
        return "GeocodingAddressComponent{" + "long_name=" + longName + ", " + "short_name=" + shortName + ", " + "types=" + types + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof $AutoValue_GeocodingAddressComponent)) {
            return false;
        }
        $AutoValue_GeocodingAddressComponent that = ($AutoValue_GeocodingAddressComponent) o;
        return Objects.equals(longName, that.longName)
                && Objects.equals(shortName, that.shortName)
                && Objects.equals(types, that.types);
    }

    @Override
    public int hashCode() {
        return Objects.hash(longName, shortName, types);
    }

    public static final class GsonTypeAdapter extends TypeAdapter<GeocodingAddressComponent> {
        private final TypeAdapter<String> longNameAdapter;
        private final TypeAdapter<String> shortNameAdapter;
        private final TypeAdapter<List<String>> typesAdapter;

        public GsonTypeAdapter(Gson gson) {
            this.longNameAdapter = gson.getAdapter(String.class);
            this.shortNameAdapter = gson.getAdapter(String.class);
            // The TypeToken keeps the List<String> element type, so each entry of the types array
            // is decoded as a string.
            this.typesAdapter = gson.getAdapter(new TypeToken<List<String>>() {});
        }

        @Override
        public void write(JsonWriter jsonWriter, GeocodingAddressComponent object) throws IOException {
            jsonWriter.beginObject();
            // Each field is written only when non-null, so a component with only a long name
            // serializes as a single-key object.
            if (object.getName() != null) {
                jsonWriter.name("long_name");
                longNameAdapter.write(jsonWriter, object.getName());
            }
            if (object.getShortName() != null) {
                jsonWriter.name("short_name");
                shortNameAdapter.write(jsonWriter, object.getShortName());
            }
            if (object.getTypes() != null) {
                jsonWriter.name("types");
                typesAdapter.write(jsonWriter, object.getTypes());
            }
            jsonWriter.endObject();
        }

        @Override
        public GeocodingAddressComponent read(JsonReader jsonReader) throws IOException {
            jsonReader.beginObject();
            String longName = null;
            String shortName = null;
            List<String> types = null;
            while (jsonReader.hasNext()) {
                String _name = jsonReader.nextName();
                // A JSON null for any key is consumed here and leaves that field null, the same
                // result as an absent key.
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.skipValue();
                    continue;
                }
                switch (_name) {
                    case "long_name":
                        longName = longNameAdapter.read(jsonReader);
                        break;
                    case "short_name":
                        shortName = shortNameAdapter.read(jsonReader);
                        break;
                    case "types":
                        types = typesAdapter.read(jsonReader);
                        break;
                    default:
                        // Unknown keys are skipped with their whole value, so an unrecognised
                        // nested object does not leave the reader misaligned.
                        jsonReader.skipValue();
                }
            }
            jsonReader.endObject();
            // A repeated key keeps its last value, since each case simply reassigns the local.
            return new AutoValue_GeocodingAddressComponent(longName, shortName, types);
        }
    }
}
