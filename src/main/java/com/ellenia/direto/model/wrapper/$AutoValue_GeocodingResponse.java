/*
 * Models a geocoding reply, made of a status string and a list of GeocodingAddressWrapper results,
 * and maps it to and from a JSON object with keys status and results. Unlike DeliveryFeesResponse,
 * the constructor accepts a null status. The nested GsonTypeAdapter reads the result list through
 * Gson's adapter for List<GeocodingAddressWrapper>, which decodes each entry's components and
 * geometry in turn. It then builds AutoValue_GeocodingResponse.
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

abstract class $AutoValue_GeocodingResponse extends GeocodingResponse {

    final String status;
    final List<GeocodingAddressWrapper> results;

    $AutoValue_GeocodingResponse(String status, List<GeocodingAddressWrapper> results) {
        // There is no null check on status, so a reply without a status key still yields an
        // object, with a null status.
        this.status = status;
        this.results = results;
    }

    @Override
    public final String getStatus() {
        return status;
    }

    @Override
    public final List<GeocodingAddressWrapper> getResults() {
        return results;
    }

    @Override
    public String toString() {
        return "GeocodingResponse{" + "status=" + status + ", " + "results=" + results + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof $AutoValue_GeocodingResponse)) {
            return false;
        }
        $AutoValue_GeocodingResponse that = ($AutoValue_GeocodingResponse) o;
        return Objects.equals(status, that.status)
                && Objects.equals(results, that.results);
    }

    @Override
    public int hashCode() {
        return Objects.hash(status, results);
    }

    public static final class GsonTypeAdapter extends TypeAdapter<GeocodingResponse> {
        private final TypeAdapter<String> statusAdapter;
        private final TypeAdapter<List<GeocodingAddressWrapper>> resultsAdapter;

        public GsonTypeAdapter(Gson gson) {
            this.statusAdapter = gson.getAdapter(String.class);
            // The TypeToken preserves the element type, so each array entry is decoded as a
            // GeocodingAddressWrapper.
            this.resultsAdapter = gson.getAdapter(new TypeToken<List<GeocodingAddressWrapper>>() {});
        }

        @Override
        public void write(JsonWriter jsonWriter, GeocodingResponse object) throws IOException {
            jsonWriter.beginObject();
            // A null status or null results are left out of the output entirely.
            if (object.getStatus() != null) {
                jsonWriter.name("status");
                statusAdapter.write(jsonWriter, object.getStatus());
            }
            if (object.getResults() != null) {
                jsonWriter.name("results");
                resultsAdapter.write(jsonWriter, object.getResults());
            }
            jsonWriter.endObject();
        }

        @Override
        public GeocodingResponse read(JsonReader jsonReader) throws IOException {
            jsonReader.beginObject();
            String status = null;
            List<GeocodingAddressWrapper> results = null;
            while (jsonReader.hasNext()) {
                String _name = jsonReader.nextName();
                // JSON null values are skipped, so {"status":"OK","results":null} reads with
                // results null, not an empty list.
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.skipValue();
                    continue;
                }
                switch (_name) {
                    case "status":
                        status = statusAdapter.read(jsonReader);
                        break;
                    case "results":
                        results = resultsAdapter.read(jsonReader);
                        break;
                    default:
                        jsonReader.skipValue();
                }
            }
            jsonReader.endObject();
            // Key order in the input does not matter, because values collect in locals and the
            // object is built only after endObject.
            return new AutoValue_GeocodingResponse(status, results);
        }
    }
}
