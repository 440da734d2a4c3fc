/*
 * Holds a latitude and longitude as boxed Double values and converts them to and from a JSON
 * object with keys lat and lng. Either coordinate may be null. The nested GsonTypeAdapter writes
 * only non-null coordinates and reads them with Gson's Double adapter. It then builds
 * AutoValue_GeocodingLocation from whichever keys were present.
 */
package com.ellenia.direto.model.wrapper;

import java.util.Objects;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

abstract class $AutoValue_GeocodingLocation extends GeocodingLocation {

    /**
     * Boxed, so a coordinate missing from the JSON stays null instead of becoming 0.0.
     */
    final Double lat;
    final Double lng;

    $AutoValue_GeocodingLocation(Double lat, Double lng) {
        this.lat = lat;
        this.lng = lng;
    }

    @Override
    public final Double getLat() {
        return lat;
    }

    @Override
    public final Double getLng() {
        return lng;
    }

    @Override
    public String toString() {
        return "GeocodingLocation{" + "lat=" + lat + ", " + "lng=" + lng + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof $AutoValue_GeocodingLocation)) {
            return false;
        }
        $AutoValue_GeocodingLocation that = ($AutoValue_GeocodingLocation) o;
        // Objects.equals on Double uses Double.equals, which compares bit patterns. So 0.0 and
        // -0.0 are not equal, while two NaN values are.
        return Objects.equals(lat, that.lat)
                && Objects.equals(lng, that.lng);
    }

    @Override
    public int hashCode() {
        // Consistent with equals, since Double.hashCode also works from the bit pattern.
        return Objects.hash(lat, lng);
    }

    public static final class GsonTypeAdapter extends TypeAdapter<GeocodingLocation> {
        private final TypeAdapter<Double> latAdapter;
        private final TypeAdapter<Double> lngAdapter;

        public GsonTypeAdapter(Gson gson) {
            this.latAdapter = gson.getAdapter(Double.class);
            this.lngAdapter = gson.getAdapter(Double.class);
        }

        @Override
        public void write(JsonWriter jsonWriter, GeocodingLocation object) throws IOException {
            jsonWriter.beginObject();
            // Example: a location with lat 1.5 and a null lng writes {"lat":1.5}.
            if (object.getLat() != null) {
                jsonWriter.name("lat");
                latAdapter.write(jsonWriter, object.getLat());
            }
            if (object.getLng() != null) {
                jsonWriter.name("lng");
                lngAdapter.write(jsonWriter, object.getLng());
            }
            jsonWriter.endObject();
        }

        @Override
        public GeocodingLocation read(JsonReader jsonReader) throws IOException {
            jsonReader.beginObject();
            Double lat = null;
            Double lng = null;
            while (jsonReader.hasNext()) {
                String _name = jsonReader.nextName();
                // Null coordinates are skipped and unknown keys go to the default branch, so
                // {"lat":1.5,"alt":3} reads as lat 1.5 and lng null.
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.skipValue();
                    continue;
                }
                switch (_name) {
                    case "lat":
                        lat = latAdapter.read(jsonReader);
                        break;
                    case "lng":
                        lng = lngAdapter.read(jsonReader);
                        break;
                    default:
                        jsonReader.skipValue();
                }
            }
            jsonReader.endObject();
            return new AutoValue_GeocodingLocation(lat, lng);
        }
    }
}
