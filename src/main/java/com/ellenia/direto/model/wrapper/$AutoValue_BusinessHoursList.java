/*
 * Wraps a list of BusinessHour values and converts it to and from a JSON object with one "hours"
 * key through the nested Gson adapter. read collects the list and hands it to
 * AutoValue_BusinessHoursList. write emits the key only for a non-null list, so a null list is
 * written as {} and reads back as null. Equality and hashing depend on the list alone.
 */
package com.ellenia.direto.model.wrapper;

import com.ellenia.direto.model.BusinessHour;
import java.util.List;
import java.util.Objects;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

abstract class $AutoValue_BusinessHoursList extends BusinessHoursList {

    /**
     * Nullable: the constructor accepts null, and read leaves it null when "hours" is missing or
     * is JSON null.
     */
    final List<BusinessHour> hours;

    $AutoValue_BusinessHoursList(List<BusinessHour> hours) {
        this.hours = hours;
    }

    @Override
    public final List<BusinessHour> getHours() {
        return hours;
    }

    @Override
    public String toString() {
        return "BusinessHoursList{" + "hours=" + hours + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Testing against this abstract class lets an instance of any subclass compare equal when
        // the lists are equal, which matches hashCode below.
        if (!(o instanceof $AutoValue_BusinessHoursList)) {
            return false;
        }
        $AutoValue_BusinessHoursList that = ($AutoValue_BusinessHoursList) o;
        return Objects.equals(hours, that.hours);
    }

    @Override
    public int hashCode() {
        return Objects.hash(hours);
    }

    public static final class GsonTypeAdapter extends TypeAdapter<BusinessHoursList> {
        private final TypeAdapter<List<BusinessHour>> hoursAdapter;

        public GsonTypeAdapter(Gson gson) {
            // The anonymous TypeToken keeps the element type, so Gson resolves a list adapter that
            // builds BusinessHour elements.
            this.hoursAdapter = gson.getAdapter(new TypeToken<List<BusinessHour>>() {});
        }

        @Override
        public void write(JsonWriter jsonWriter, BusinessHoursList object) throws IOException {
            jsonWriter.beginObject();
            if (object.getHours() != null) {
                jsonWriter.name("hours");
                hoursAdapter.write(jsonWriter, object.getHours());
            }
            jsonWriter.endObject();
        }

        @Override
        public BusinessHoursList read(JsonReader jsonReader) throws IOException {
            jsonReader.beginObject();
            List<BusinessHour> hours = null;
            while (jsonReader.hasNext()) {
                String _name = jsonReader.nextName();
                // A JSON null is consumed and ignored, so {"hours":null} gives the same null list
                // as {}.
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.skipValue();
                    continue;
                }
                switch (_name) {
                    case "hours":
                        hours = hoursAdapter.read(jsonReader);
                        break;
                    default:
                        jsonReader.skipValue();
                }
            }
            jsonReader.endObject();
            return new AutoValue_BusinessHoursList(hours);
        }
    }
}
