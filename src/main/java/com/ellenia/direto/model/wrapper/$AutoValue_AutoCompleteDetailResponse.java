/*
 * Carries a status string and an AutoCompleteDetailWrapper result as one value, compares and
 * hashes it by both fields, and maps it to and from a JSON object with Gson. GsonTypeAdapter asks
 * the Gson it is given for one delegate adapter per field. When writing, it emits each non-null
 * field under its key. When reading, it gathers keys in any order into locals, then builds the
 * value through the AutoValue_AutoCompleteDetailResponse constructor. A JSON null and a missing
 * key both end up as a null field.
 */
package com.ellenia.direto.model.wrapper;

import java.util.Objects;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

abstract class $AutoValue_AutoCompleteDetailResponse extends AutoCompleteDetailResponse {

    final String status;
    final AutoCompleteDetailWrapper result;

    /**
     * Neither argument is checked, so either field may be null; the reader relies on this when a
     * key is absent.
     */
    $AutoValue_AutoCompleteDetailResponse(String status, AutoCompleteDetailWrapper result) {
        this.status = status;
        this.result = result;
    }

    @Override
    public final String getStatus() {
        return status;
    }

    @Override
    public final AutoCompleteDetailWrapper getResult() {
        return result;
    }

    @Override
    public String toString() {
        return "AutoCompleteDetailResponse{" + "status=" + status + ", " + "result=" + result + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // The check is against this abstract type rather than the runtime class, so instances of
        // two different subclasses are equal when their status and result match.
        if (!(o instanceof $AutoValue_AutoCompleteDetailResponse)) {
            return false;
        }
        $AutoValue_AutoCompleteDetailResponse that = ($AutoValue_AutoCompleteDetailResponse) o;
        return Objects.equals(status, that.status)
                && Objects.equals(result, that.result);
    }

    @Override
    public int hashCode() {
        return Objects.hash(status, result);
    }

    public static final class GsonTypeAdapter extends TypeAdapter<AutoCompleteDetailResponse> {
        private final TypeAdapter<String> statusAdapter;
        private final TypeAdapter<AutoCompleteDetailWrapper> resultAdapter;

        /**
         * Delegate adapters are resolved once here, so every later read or write reuses them
         * instead of asking Gson again.
         */
        public GsonTypeAdapter(Gson gson) {
            this.statusAdapter = gson.getAdapter(String.class);
            this.resultAdapter = gson.getAdapter(AutoCompleteDetailWrapper.class);
        }

        /**
         * object must not be null, because its getters are called directly; a null field is left
         * out rather than written as JSON null.
         */
        @Override
        public void write(JsonWriter jsonWriter, AutoCompleteDetailResponse object) throws IOException {
            jsonWriter.beginObject();
            if (object.getStatus() != null) {
                jsonWriter.name("status");
                statusAdapter.write(jsonWriter, object.getStatus());
            }
            if (object.getResult() != null) {
                jsonWriter.name("result");
                resultAdapter.write(jsonWriter, object.getResult());
            }
            jsonWriter.endObject();
        }

        @Override
        public AutoCompleteDetailResponse read(JsonReader jsonReader) throws IOException {
            jsonReader.beginObject();
            String status = null;
            AutoCompleteDetailWrapper result = null;
            while (jsonReader.hasNext()) {
                String _name = jsonReader.nextName();
                // A JSON null is consumed and dropped before the switch, so the local keeps its
                // null default and the delegate adapters never see a null token.
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.skipValue();
                    continue;
                }
                switch (_name) {
                    case "status":
                        status = statusAdapter.read(jsonReader);
                        break;
                    case "result":
                        result = resultAdapter.read(jsonReader);
                        break;
                    // Unknown keys are skipped whole, nested objects included, so extra fields in
                    // the payload do not stop parsing.
                    default:
                        jsonReader.skipValue();
                }
            }
            jsonReader.endObject();
            return new AutoValue_AutoCompleteDetailResponse(status, result);
        }
    }
}
