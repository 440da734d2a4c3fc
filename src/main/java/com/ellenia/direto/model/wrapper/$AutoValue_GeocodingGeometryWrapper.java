/*
 * Wraps a single GeocodingLocation and maps it to and from a JSON object with one key, location.
 * Equality, hashing and the text form come from that one field. The nested GsonTypeAdapter reads
 * the location through the adapter Gson resolves for GeocodingLocation, then builds
 * AutoValue_GeocodingGeometryWrapper.
 */
package com.ellenia.direto.model.wrapper;

import java.util.Objects;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

abstract class $AutoValue_GeocodingGeometryWrapper extends GeocodingGeometryWrapper {

    /**
     * Nullable, because the constructor does not check it.
     */
    final GeocodingLocation location;

    $AutoValue_GeocodingGeometryWrapper(GeocodingLocation location) {
        this.location = location;
    }

    @Override
    public final GeocodingLocation getLocation() {
        return location;
    }

    @Override
    public String toString() {
        return "GeocodingGeometryWrapper{" + "location=" + location + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof $AutoValue_GeocodingGeometryWrapper)) {
            return false;
        }
        $AutoValue_GeocodingGeometryWrapper that = ($AutoValue_GeocodingGeometryWrapper) o;
        return Objects.equals(location, that.location);
    }

    @Override
    public int hashCode() {
        // Objects.hash puts the one field in an array, so a null location hashes to 31 rather than
        // 0.
        return Objects.hash(location);
    }

    public static final class GsonTypeAdapter extends TypeAdapter<GeocodingGeometryWrapper> {
        private final TypeAdapter<GeocodingLocation> locationAdapter;

        public GsonTypeAdapter(Gson gson) {
            this.locationAdapter = gson.getAdapter(GeocodingLocation.class);
        }

        @Override
        public void write(JsonWriter jsonWriter, GeocodingGeometryWrapper object) throws IOException {
            jsonWriter.beginObject();
            // A null location writes an empty object {} rather than {"location":null}.
            if (object.getLocation() != null) {
                jsonWriter.name("location");
                locationAdapter.write(jsonWriter, object.getLocation());
            }
            jsonWriter.endObject();
        }

        @Override
        public GeocodingGeometryWrapper read(JsonReader jsonReader) throws IOException {
            jsonReader.beginObject();
            GeocodingLocation location = null;
            while (jsonReader.hasNext()) {
                String _name = jsonReader.nextName();
                // A JSON null location is skipped, so {"location":null} and {} both read as a
                // wrapper whose location is null.
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.skipValue();
                    continue;
                }
                switch (_name) {
                    case "location":
                        location = locationAdapter.read(jsonReader);
                        break;
                    default:
                        jsonReader.skipValue();
                }
            }
            jsonReader.endObject();
            return new AutoValue_GeocodingGeometryWrapper(location);
        }
    }
}
