/*
 * Wraps one list of AvailableDay values under the JSON key available_days, with equality and
 * hashing over that list. A Gson TypeAdapter reads and writes the wrapping object. A missing or
 * null key reads back as a null list, and a null list writes as {}.
 */
package com.ellenia.direto.model.wrapper;

import com.ellenia.direto.model.AvailableDay;
import java.util.List;
import java.util.Objects;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

abstract class $AutoValue_AvailableDaysWrapper extends AvailableDaysWrapper {

    final List<AvailableDay> availableDays;

    /**
     * The list reference is stored exactly as passed, without a null check, so changes made to it
     * later are visible through this value.
     */
    $AutoValue_AvailableDaysWrapper(List<AvailableDay> availableDays) {
        this.availableDays = availableDays;
    }

    @Override
    public final List<AvailableDay> getAvailableDays() {
        return availableDays;
    }

    @Override
    public String toString() {
        return "AvailableDaysWrapper{" + "available_days=" + availableDays + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // instanceof against the abstract type means any subclass holding an equal list compares
        // equal.
        if (!(o instanceof $AutoValue_AvailableDaysWrapper)) {
            return false;
        }
        $AutoValue_AvailableDaysWrapper that = ($AutoValue_AvailableDaysWrapper) o;
        return Objects.equals(availableDays, that.availableDays);
    }

    @Override
    public int hashCode() {
        return Objects.hash(availableDays);
    }

    public static final class GsonTypeAdapter extends TypeAdapter<AvailableDaysWrapper> {
        private final TypeAdapter<List<AvailableDay>> availableDaysAdapter;

        public GsonTypeAdapter(Gson gson) {
            // The TypeToken keeps the element type, so each array entry is read and written with
            // the adapter Gson has for AvailableDay.
            this.availableDaysAdapter = gson.getAdapter(new TypeToken<List<AvailableDay>>() {});
        }

        @Override
        public void write(JsonWriter jsonWriter, AvailableDaysWrapper object) throws IOException {
            jsonWriter.beginObject();
            if (object.getAvailableDays() != null) {
                jsonWriter.name("available_days");
                availableDaysAdapter.write(jsonWriter, object.getAvailableDays());
            }
            jsonWriter.endObject();
        }

        @Override
        public AvailableDaysWrapper read(JsonReader jsonReader) throws IOException {
            jsonReader.beginObject();
            List<AvailableDay> availableDays = null;
            while (jsonReader.hasNext()) {
                String _name = jsonReader.nextName();
                // A null token is consumed and ignored, so {"available_days":null} reads as a
                // wrapper with a null list.
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.skipValue();
                    continue;
                }
                switch (_name) {
                    case "available_days":
                        // An empty JSON array produces an empty list, which is distinct from the
                        // null list left by a missing key.
                        availableDays = availableDaysAdapter.read(jsonReader);
                        break;
                    default:
                        // Any other key is skipped with its whole value.
                        jsonReader.skipValue();
                }
            }
            jsonReader.endObject();
            return new AutoValue_AvailableDaysWrapper(availableDays);
        }
    }
}
