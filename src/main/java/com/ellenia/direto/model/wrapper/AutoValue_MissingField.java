/*
 * Reads and writes a MissingField as a JSON object with one optional string key, name.
 * GsonTypeAdapter uses Gson's String adapter. write leaves the key out when the name is null. read
 * skips null or unknown members and wraps the result in AutoValue_MissingField.
 */
package com.ellenia.direto.model.wrapper;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_MissingField extends $AutoValue_MissingField {

    AutoValue_MissingField(
        String name) {
        super(name);
    }

    @SuppressWarnings("unchecked")
    public static final class GsonTypeAdapter extends TypeAdapter<MissingField> {
        private final TypeAdapter<String> nameAdapter;

        public GsonTypeAdapter(Gson gson) {
            this.nameAdapter = gson.getAdapter(String.class);
        }

        @Override
        public void write(JsonWriter jsonWriter, MissingField object) throws IOException {
            jsonWriter.beginObject();
            // name
            if (object.getName() != null) {
                jsonWriter.name("name");
                nameAdapter.write(jsonWriter, object.getName());
            }

            jsonWriter.endObject();
        }

        @Override
        public MissingField read(JsonReader jsonReader) throws IOException {
            jsonReader.beginObject();
            String name = null;
            while (jsonReader.hasNext()) {
                String _name = jsonReader.nextName();
                // Example: {"name":"email","code":3} yields a MissingField named email, and code
                // is skipped.
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.skipValue();
                    continue;
                }

                switch (_name) {
                    case "name":
                        // Gson's String adapter also accepts a JSON number or boolean here and
                        // returns its text.
                        name = nameAdapter.read(jsonReader);
                        break;
                    default:
                        jsonReader.skipValue();
                        break;
                }
            }
            jsonReader.endObject();
            // Even {} produces an instance, with a null name.
            return new AutoValue_MissingField(name);
        }

    }
}
