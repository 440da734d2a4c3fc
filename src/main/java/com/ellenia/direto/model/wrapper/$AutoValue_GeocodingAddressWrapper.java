/*
 * Holds one geocoding result and converts it to and from a JSON object with keys
 * address_components, geometry and formatted_address. A result is its address components, a
 * geometry wrapper and a formatted address string. The nested GsonTypeAdapter passes each nested
 * value to an adapter fetched from the same Gson. So the component list and geometry are encoded
 * by whatever adapters that Gson resolves for GeocodingAddressComponent and
 * GeocodingGeometryWrapper. Reading fills three locals from matching keys, skips nulls and unknown
 * keys, and builds AutoValue_GeocodingAddressWrapper from them.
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

abstract class $AutoValue_GeocodingAddressWrapper extends GeocodingAddressWrapper {

    /**
     * Stored as given, with no null check. List equality compares elements in order, so two
     * results with the same components in a different order are not equal.
     */
    final List<GeocodingAddressComponent> addressComponents;
    final GeocodingGeometryWrapper geometry;
    final String formattedAddress;

    $AutoValue_GeocodingAddressWrapper(List<GeocodingAddressComponent> addressComponents, GeocodingGeometryWrapper geometry, String formattedAddress) {
        this.addressComponents = addressComponents;
        this.geometry = geometry;
        this.formattedAddress = formattedAddress;
    }

    @Override
    public final List<GeocodingAddressComponent> getAddressComponents() {
        return addressComponents;
    }

    @Override
    public final GeocodingGeometryWrapper getGeometry() {
        return geometry;
    }

    @Override
    public final String getFormattedAddress() {
        return formattedAddress;
    }

    @Override
    public String toString() {
        return "GeocodingAddressWrapper{" + "address_components=" + addressComponents + ", " + "geometry=" + geometry + ", " + "formatted_address=" + formattedAddress + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof $AutoValue_GeocodingAddressWrapper)) {
            return false;
        }
        $AutoValue_GeocodingAddressWrapper that = ($AutoValue_GeocodingAddressWrapper) o;
        // Geometry equality is delegated to GeocodingGeometryWrapper.equals, which in turn
        // compares the nested location.
        return Objects.equals(addressComponents, that.addressComponents)
                && Objects.equals(geometry, that.geometry)
                && Objects.equals(formattedAddress, that.formattedAddress);
    }

    @Override
    public int hashCode() {
        return Objects.hash(addressComponents, geometry, formattedAddress);
    }

    public static final class GsonTypeAdapter extends TypeAdapter<GeocodingAddressWrapper> {
        private final TypeAdapter<List<GeocodingAddressComponent>> addressComponentsAdapter;
        private final TypeAdapter<GeocodingGeometryWrapper> geometryAdapter;
        private final TypeAdapter<String> formattedAddressAdapter;

        public GsonTypeAdapter(Gson gson) {
            // Fetched once per adapter instance. The TypeToken carries the element type, so every
            // list entry is read and written by the GeocodingAddressComponent adapter.
            this.addressComponentsAdapter = gson.getAdapter(new TypeToken<List<GeocodingAddressComponent>>() {});
            this.geometryAdapter = gson.getAdapter(GeocodingGeometryWrapper.class);
            this.formattedAddressAdapter = gson.getAdapter(String.class);
        }

        @Override
        public void write(JsonWriter jsonWriter, GeocodingAddressWrapper object) throws IOException {
            jsonWriter.beginObject();
            // Null fields are omitted, so a result without geometry writes only address_components
            // and formatted_address.
            if (object.getAddressComponents() != null) {
                jsonWriter.name("address_components");
                addressComponentsAdapter.write(jsonWriter, object.getAddressComponents());
            }
            if (object.getGeometry() != null) {
                jsonWriter.name("geometry");
                geometryAdapter.write(jsonWriter, object.getGeometry());
            }
            if (object.getFormattedAddress() != null) {
                jsonWriter.name("formatted_address");
                formattedAddressAdapter.write(jsonWriter, object.getFormattedAddress());
            }
            jsonWriter.endObject();
        }

        @Override
        public GeocodingAddressWrapper read(JsonReader jsonReader) throws IOException {
            jsonReader.beginObject();
            List<GeocodingAddressComponent> addressComponents = null;
            GeocodingGeometryWrapper geometry = null;
            String formattedAddress = null;
            while (jsonReader.hasNext()) {
                String _name = jsonReader.nextName();
                // Skipping JSON null here means a null geometry or list in the input leaves the
                // field null. The nested adapter is never called on a null token.
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.skipValue();
                    continue;
                }
                switch (_name) {
                    case "address_components":
                        addressComponents = addressComponentsAdapter.read(jsonReader);
                        break;
                    case "geometry":
                        geometry = geometryAdapter.read(jsonReader);
                        break;
                    case "formatted_address":
                        formattedAddress = formattedAddressAdapter.read(jsonReader);
                        break;
                    default:
                        // Any other key is skipped, nested value included, so fields the model
                        // does not define are ignored.
                        jsonReader.skipValue();
                }
            }
            jsonReader.endObject();
            // All three values may be null, since the constructor performs no checks.
            return new AutoValue_GeocodingAddressWrapper(addressComponents, geometry, formattedAddress);
        }
    }
}
