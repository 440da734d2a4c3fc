/*
 * Converts a one-field code object to and from JSON with Gson. write emits code only when it is
 * non-null, and read picks code out of the object while skipping everything else.
 */
package com.ellenia.direto.model;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_MemberGetMemberCode extends $AutoValue_MemberGetMemberCode {

    AutoValue_MemberGetMemberCode(
            final String code) {
        super(code);
    }

    public static final class GsonTypeAdapter extends TypeAdapter<MemberGetMemberCode> {
        private final TypeAdapter<String> codeAdapter;
        public GsonTypeAdapter(Gson gson) {
            this.codeAdapter = gson.getAdapter(String.class);
        }

        @Override
        @SuppressWarnings("unchecked")
        public final void write(JsonWriter jsonWriter, MemberGetMemberCode object) throws IOException {
            jsonWriter.beginObject();
            // A null code yields an empty object {} rather than a code key.
            if (object.getCode() != null) {
                jsonWriter.name("code");
                codeAdapter.write(jsonWriter, object.getCode());
            }
            jsonWriter.endObject();
        }

        @Override
        @SuppressWarnings("unchecked")
        public final MemberGetMemberCode read(JsonReader jsonReader) throws IOException {
            jsonReader.beginObject();
            String code = null;
            while (jsonReader.hasNext()) {
                String name = jsonReader.nextName();
                // A JSON null and a missing code key both give a result whose code is null; if
                // code appears twice, the last value wins.
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.skipValue();
                    continue;
                }
                switch (name) {
                    case "code":
                        code = codeAdapter.read(jsonReader);
                        break;
                    // Any other key is skipped with its value, so {"code": "X", "extra": 1} reads
                    // as code X.
                    default:
                        jsonReader.skipValue();
                }
            }
            jsonReader.endObject();
            return new AutoValue_MemberGetMemberCode(code);
        }
    }
}
