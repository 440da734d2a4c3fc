/*
 * Holds a status, an optional error message and a list of AutoCompletePrediction values as one
 * value, with equality and hashing over all three. A Gson TypeAdapter maps them to the keys
 * status, error_message and predictions. The adapter's list delegate comes from a TypeToken, so
 * each array element is read by the adapter Gson holds for AutoCompletePrediction. Missing and
 * null keys become null fields, and null fields are left out when writing.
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

abstract class $AutoValue_AutoCompleteResponse extends AutoCompleteResponse {

    final String status;
    final String errorMessage;
    final List<AutoCompletePrediction> predictions;

    /**
     * The predictions list is stored as the same reference that was passed in, and no argument is
     * checked for null.
     */
    $AutoValue_AutoCompleteResponse(String status, String errorMessage, List<AutoCompletePrediction> predictions) {
        this.status = status;
        this.errorMessage = errorMessage;
        this.predictions = predictions;
    }

    @Override
    public final String getStatus() {
        return status;
    }

    @Override
    public final String getErrorMessage() {
        return errorMessage;
    }

    @Override
    public final List<AutoCompletePrediction> getPredictions() {
        return predictions;
    }

    @Override
    public String toString() {
        return "AutoCompleteResponse{" + "status=" + status + ", " + "error_message=" + errorMessage + ", " + "predictions=" + predictions + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Equality is decided against this abstract type, not the runtime class, so matching
        // fields in two different subclasses compare equal.
        if (!(o instanceof $AutoValue_AutoCompleteResponse)) {
            return false;
        }
        $AutoValue_AutoCompleteResponse that = ($AutoValue_AutoCompleteResponse) o;
        return Objects.equals(status, that.status)
                && Objects.equals(errorMessage, that.errorMessage)
                && Objects.equals(predictions, that.predictions);
    }

    @Override
    public int hashCode() {
        // Objects.hash combines the three values in order, which keeps it consistent with equals;
        // a null field contributes 0.
        return Objects.hash(status, errorMessage, predictions);
    }

    public static final class GsonTypeAdapter extends TypeAdapter<AutoCompleteResponse> {
        private final TypeAdapter<String> statusAdapter;
        private final TypeAdapter<String> errorMessageAdapter;
        private final TypeAdapter<List<AutoCompletePrediction>> predictionsAdapter;

        public GsonTypeAdapter(Gson gson) {
            this.statusAdapter = gson.getAdapter(String.class);
            this.errorMessageAdapter = gson.getAdapter(String.class);
            // The TypeToken subclass carries the element type List<AutoCompletePrediction>, which
            // a plain class literal could not express.
            this.predictionsAdapter = gson.getAdapter(new TypeToken<List<AutoCompletePrediction>>() {});
        }

        @Override
        public void write(JsonWriter jsonWriter, AutoCompleteResponse object) throws IOException {
            // A response with a status and predictions but no error message writes
            // {"status":...,"predictions":[...]} with no error_message key.
            jsonWriter.beginObject();
            if (object.getStatus() != null) {
                jsonWriter.name("status");
                statusAdapter.write(jsonWriter, object.getStatus());
            }
            if (object.getErrorMessage() != null) {
                jsonWriter.name("error_message");
                errorMessageAdapter.write(jsonWriter, object.getErrorMessage());
            }
            if (object.getPredictions() != null) {
                jsonWriter.name("predictions");
                predictionsAdapter.write(jsonWriter, object.getPredictions());
            }
            jsonWriter.endObject();
        }

        @Override
        public AutoCompleteResponse read(JsonReader jsonReader) throws IOException {
            jsonReader.beginObject();
            String status = null;
            String errorMessage = null;
            List<AutoCompletePrediction> predictions = null;
            while (jsonReader.hasNext()) {
                String _name = jsonReader.nextName();
                // A JSON null is dropped here, so "error_message":null leaves errorMessage null,
                // the same as when the key is omitted.
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.skipValue();
                    continue;
                }
                switch (_name) {
                    case "status":
                        status = statusAdapter.read(jsonReader);
                        break;
                    case "error_message":
                        errorMessage = errorMessageAdapter.read(jsonReader);
                        break;
                    case "predictions":
                        // An empty array yields an empty list, while a missing key leaves
                        // predictions null, so the two cases stay distinguishable.
                        predictions = predictionsAdapter.read(jsonReader);
                        break;
                    default:
                        // Unknown keys are skipped with their full value.
                        jsonReader.skipValue();
                }
            }
            jsonReader.endObject();
            return new AutoValue_AutoCompleteResponse(status, errorMessage, predictions);
        }
    }
}
