/*
 * Pairs a description with a place_id string as one value, with equality and hashing over both
 * fields. A Gson TypeAdapter maps them to the JSON keys description and place_id. Reading accepts
 * keys in any order, skips unknown ones, and leaves missing or null keys as null fields; writing
 * leaves null fields out.
 */
package com.ellenia.direto.model.wrapper;

import java.util.Objects;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

abstract class $AutoValue_AutoCompletePrediction extends AutoCompletePrediction {

    final String description;
    final String placeId;

    /**
     * No null check is made, so either string may be null after reading a partial object.
     */
    $AutoValue_AutoCompletePrediction(String description, String placeId) {
        this.description = description;
        this.placeId = placeId;
    }

    @Override
    public final String getDescription() {
        return description;
    }

    @Override
    public final String getPlaceId() {
        return placeId;
    }

    @Override
    public String toString() {
        // The label place_id matches the JSON key rather than the field name placeId.
        return "AutoCompletePrediction{" + "description=" + description + ", " + "place_id=" + placeId + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // instanceof against this abstract type lets instances of different subclasses compare
        // equal when both strings match.
        if (!(o instanceof $AutoValue_AutoCompletePrediction)) {
            return false;
        }
        $AutoValue_AutoCompletePrediction that = ($AutoValue_AutoCompletePrediction) o;
        return Objects.equals(description, that.description)
                && Objects.equals(placeId, that.placeId);
    }

    @Override
    public int hashCode() {
        return Objects.hash(description, placeId);
    }

    public static final class GsonTypeAdapter extends TypeAdapter<AutoCompletePrediction> {
        private final TypeAdapter<String> descriptionAdapter;
        private final TypeAdapter<String> placeIdAdapter;

        public GsonTypeAdapter(Gson gson) {
            this.descriptionAdapter = gson.getAdapter(String.class);
            this.placeIdAdapter = gson.getAdapter(String.class);
        }

        /**
         * With description "Main St" and a null placeId, this writes {"description":"Main St"};
         * the place_id key is absent rather than set to null.
         */
        @Override
        public void write(JsonWriter jsonWriter, AutoCompletePrediction object) throws IOException {
            jsonWriter.beginObject();
            if (object.getDescription() != null) {
                jsonWriter.name("description");
                descriptionAdapter.write(jsonWriter, object.getDescription());
            }
            if (object.getPlaceId() != null) {
                jsonWriter.name("place_id");
                placeIdAdapter.write(jsonWriter, object.getPlaceId());
            }
            jsonWriter.endObject();
        }

        @Override
        public AutoCompletePrediction read(JsonReader jsonReader) throws IOException {
            jsonReader.beginObject();
            String description = null;
            String placeId = null;
            while (jsonReader.hasNext()) {
                String _name = jsonReader.nextName();
                // A null value is skipped before dispatch, so the String delegate is never asked
                // to read a null token and the field stays null.
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.skipValue();
                    continue;
                }
                switch (_name) {
                    case "description":
                        description = descriptionAdapter.read(jsonReader);
                        break;
                    case "place_id":
                        // If place_id appears twice, the later value replaces the earlier one,
                        // because each case simply reassigns the local.
                        placeId = placeIdAdapter.read(jsonReader);
                        break;
                    default:
                        // Keys other than the two known ones are skipped with their entire value.
                        jsonReader.skipValue();
                }
            }
            jsonReader.endObject();
            return new AutoValue_AutoCompletePrediction(description, placeId);
        }
    }
}
