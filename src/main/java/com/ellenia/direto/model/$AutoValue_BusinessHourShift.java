/*
 * Holds one shift as three nullable values (start, end and an open flag) and converts it to and
 * from a JSON object through Gson. The constructor sets the values once, and the getter pairs
 * getStart/getStartTime and getEnd/getEndTime each return the same field. The nested adapter
 * writes the values under the keys start, end and is_open, reads those keys back in any order into
 * locals that start as null, and builds an AutoValue_BusinessHourShift from them.
 */
package com.ellenia.direto.model;

import java.util.Objects;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

abstract class $AutoValue_BusinessHourShift extends BusinessHourShift {

    final String start;
    final String end;
    final Boolean isOpen;

    /**
     * The values are stored as received, with no checks, so any of them may be null; every
     * accessor and the adapter below must allow for that.
     */
    $AutoValue_BusinessHourShift(String start, String end, Boolean isOpen) {
        this.start = start;
        this.end = end;
        this.isOpen = isOpen;
    }

    @Override
    public final String getStart() {
        return start;
    }

    @Override
    public final String getStartTime() {
        return start;
    }

    @Override
    public final String getEnd() {
        return end;
    }

    @Override
    public final String getEndTime() {
        return end;
    }

    @Override
    public final Boolean isOpen() {
        return isOpen;
    }

    @Override
    public String toString() {
        return "BusinessHourShift{" + "start=" + start + ", " + "end=" + end + ", " + "is_open=" + isOpen + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // A null argument fails this instanceof test and gives false, and any subclass instance
        // holding the same three values compares equal.
        if (!(o instanceof $AutoValue_BusinessHourShift)) {
            return false;
        }
        $AutoValue_BusinessHourShift that = ($AutoValue_BusinessHourShift) o;
        return Objects.equals(start, that.start)
                && Objects.equals(end, that.end)
                && Objects.equals(isOpen, that.isOpen);
    }

    @Override
    public int hashCode() {
        return Objects.hash(start, end, isOpen);
    }

    public static final class GsonTypeAdapter extends TypeAdapter<BusinessHourShift> {
        private final TypeAdapter<String> startAdapter;
        private final TypeAdapter<String> endAdapter;
        private final TypeAdapter<Boolean> isOpenAdapter;

        public GsonTypeAdapter(Gson gson) {
            this.startAdapter = gson.getAdapter(String.class);
            this.endAdapter = gson.getAdapter(String.class);
            this.isOpenAdapter = gson.getAdapter(Boolean.class);
        }

        @Override
        public void write(JsonWriter jsonWriter, BusinessHourShift object) throws IOException {
            jsonWriter.beginObject();
            // Only non-null values are written, so a null start produces an object with no start
            // key rather than a JSON null.
            if (object.getStart() != null) {
                jsonWriter.name("start");
                startAdapter.write(jsonWriter, object.getStart());
            }
            if (object.getEnd() != null) {
                jsonWriter.name("end");
                endAdapter.write(jsonWriter, object.getEnd());
            }
            if (object.isOpen() != null) {
                jsonWriter.name("is_open");
                isOpenAdapter.write(jsonWriter, object.isOpen());
            }
            jsonWriter.endObject();
        }

        @Override
        public BusinessHourShift read(JsonReader jsonReader) throws IOException {
            jsonReader.beginObject();
            String start = null;
            String end = null;
            Boolean isOpen = null;
            while (jsonReader.hasNext()) {
                String _name = jsonReader.nextName();
                // An explicit JSON null is consumed and skipped, which leaves the local at null,
                // the same result as an absent key.
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.skipValue();
                    continue;
                }
                switch (_name) {
                    case "start":
                        start = startAdapter.read(jsonReader);
                        break;
                    case "end":
                        end = endAdapter.read(jsonReader);
                        break;
                    case "is_open":
                        isOpen = isOpenAdapter.read(jsonReader);
                        break;
                    // An unrecognised key has its whole value skipped, nested objects included, so
                    // extra fields do not break parsing; a repeated known key keeps the last value
                    // read.
                    default:
                        jsonReader.skipValue();
                }
            }
            jsonReader.endObject();
            return new AutoValue_BusinessHourShift(start, end, isOpen);
        }
    }
}
