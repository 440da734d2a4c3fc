/*
 * Holds an immutable pair of a date and a list of hour strings, and maps it to and from a two-key
 * JSON object with the nested Gson adapter. equals and hashCode use both fields. read builds an
 * AutoValue_AvailableDay from whichever keys it finds, leaving absent or null ones as null.
 */
package com.ellenia.direto.model;

import java.util.Date;
import java.util.List;
import java.util.Objects;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

abstract class $AutoValue_AvailableDay extends AvailableDay {

    final Date date;
    /**
     * Stored as passed in, so if that list is later changed, this value's equals and hashCode
     * results change with it.
     */
    final List<String> hours;

    $AutoValue_AvailableDay(Date date, List<String> hours) {
        this.date = date;
        this.hours = hours;
    }

    @Override
    public final Date getDate() {
        return date;
    }

    @Override
    public final List<String> getHours() {
        return hours;
    }

    @Override
    public String toString() {
        return "AvailableDay{" + "date=" + date + ", " + "hours=" + hours + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof $AutoValue_AvailableDay)) {
            return false;
        }
        $AutoValue_AvailableDay that = ($AutoValue_AvailableDay) o;
        return Objects.equals(date, that.date)
                && Objects.equals(hours, that.hours);
    }

    @Override
    public int hashCode() {
        return Objects.hash(date, hours);
    }

    public static final class GsonTypeAdapter extends TypeAdapter<AvailableDay> {
        private final TypeAdapter<Date> dateAdapter;
        private final TypeAdapter<List<String>> hoursAdapter;

        public GsonTypeAdapter(Gson gson) {
            // The JSON text form of the date is whatever this Gson instance's Date adapter
            // produces and accepts.
            this.dateAdapter = gson.getAdapter(Date.class);
            // The TypeToken keeps the String element type, which a plain List.class lookup would
            // lose.
            this.hoursAdapter = gson.getAdapter(new TypeToken<List<String>>() {});
        }

        @Override
        public void write(JsonWriter jsonWriter, AvailableDay object) throws IOException {
            jsonWriter.beginObject();
            if (object.getDate() != null) {
                jsonWriter.name("date");
                dateAdapter.write(jsonWriter, object.getDate());
            }
            // A null list is omitted, while an empty list is written as []; read gives back null
            // and an empty list respectively.
            if (object.getHours() != null) {
                jsonWriter.name("hours");
                hoursAdapter.write(jsonWriter, object.getHours());
            }
            jsonWriter.endObject();
        }

        @Override
        public AvailableDay read(JsonReader jsonReader) throws IOException {
            jsonReader.beginObject();
            Date date = null;
            List<String> hours = null;
            while (jsonReader.hasNext()) {
                String _name = jsonReader.nextName();
                // Null values are skipped and unknown keys discarded. For example,
                // {"date":null,"hours":["09:00"],"x":1} gives a null date and a one-element list.
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.skipValue();
                    continue;
                }
                switch (_name) {
                    case "date":
                        date = dateAdapter.read(jsonReader);
                        break;
                    case "hours":
                        hours = hoursAdapter.read(jsonReader);
                        break;
                    default:
                        jsonReader.skipValue();
                }
            }
            jsonReader.endObject();
            // The date goes first and the hours second, matching the constructor order.
            return new AutoValue_AvailableDay(date, hours);
        }
    }
}
