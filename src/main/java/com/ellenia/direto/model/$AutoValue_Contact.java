/*
 * Holds a single nullable name and converts it to and from a JSON object through Gson. The nested
 * adapter writes the name key only when the name is non-null. It reads the name back into a new
 * AutoValue_Contact and ignores any other keys.
 */
package com.ellenia.direto.model;

import java.util.Objects;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

abstract class $AutoValue_Contact extends Contact {

    final String name;

    $AutoValue_Contact(String name) {
        this.name = name;
    }

    @Override
    public final String getName() {
        return name;
    }

    @Override
    public String toString() {
        return "Contact{" + "name=" + name + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof $AutoValue_Contact)) {
            return false;
        }
        $AutoValue_Contact that = ($AutoValue_Contact) o;
        // Two contacts whose names are both null are equal, because Objects.equals treats two
        // nulls as equal.
        return Objects.equals(name, that.name);
    }

    @Override
    public int hashCode() {
        return Objects.hash(name);
    }

    public static final class GsonTypeAdapter extends TypeAdapter<Contact> {
        private final TypeAdapter<String> nameAdapter;

        public GsonTypeAdapter(Gson gson) {
            this.nameAdapter = gson.getAdapter(String.class);
        }

        @Override
        public void write(JsonWriter jsonWriter, Contact object) throws IOException {
            jsonWriter.beginObject();
            // A null name yields the empty object {}, which read turns back into a contact with a
            // null name.
            if (object.getName() != null) {
                jsonWriter.name("name");
                nameAdapter.write(jsonWriter, object.getName());
            }
            jsonWriter.endObject();
        }

        @Override
        public Contact read(JsonReader jsonReader) throws IOException {
            jsonReader.beginObject();
            String name = null;
            while (jsonReader.hasNext()) {
                String _name = jsonReader.nextName();
                // A JSON null is skipped, so {"name":null} and {} both give a null name.
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.skipValue();
                    continue;
                }
                switch (_name) {
                    case "name":
                        name = nameAdapter.read(jsonReader);
                        break;
                    default:
                        // Any key other than name is skipped together with its entire value.
                        jsonReader.skipValue();
                }
            }
            jsonReader.endObject();
            return new AutoValue_Contact(name);
        }
    }
}
