/*
 * Pairs two strings, value and token, and maps them to and from a JSON object with keys of the
 * same names through the nested Gson adapter. equals, hashCode and toString use both fields.
 */
package com.ellenia.direto.model;

import java.util.Objects;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

abstract class $AutoValue_Token extends Token {

    final String value;
    final String token;

    /**
     * Either argument may be null. read passes null for any key that is missing from the JSON or
     * set to null.
     */
    $AutoValue_Token(String value, String token) {
        this.value = value;
        this.token = token;
    }

    @Override
    public final String getValue() {
        return value;
    }

    @Override
    public final String getToken() {
        return token;
    }

    @Override
    public String toString() {
        return "Token{" + "value=" + value + ", " + "token=" + token + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Any subclass of this class passes the instanceof test. A null argument fails it and
        // returns false.
        if (!(o instanceof $AutoValue_Token)) {
            return false;
        }
        $AutoValue_Token that = ($AutoValue_Token) o;
        return Objects.equals(value, that.value)
                && Objects.equals(token, that.token);
    }

    @Override
    public int hashCode() {
        return Objects.hash(value, token);
    }

    public static final class GsonTypeAdapter extends TypeAdapter<Token> {
        private final TypeAdapter<String> valueAdapter;
        private final TypeAdapter<String> tokenAdapter;

        public GsonTypeAdapter(Gson gson) {
            this.valueAdapter = gson.getAdapter(String.class);
            this.tokenAdapter = gson.getAdapter(String.class);
        }

        @Override
        public void write(JsonWriter jsonWriter, Token object) throws IOException {
            // Only non-null fields are written, so a Token with just value set produces
            // {"value":...} with no token key.
            jsonWriter.beginObject();
            if (object.getValue() != null) {
                jsonWriter.name("value");
                valueAdapter.write(jsonWriter, object.getValue());
            }
            if (object.getToken() != null) {
                jsonWriter.name("token");
                tokenAdapter.write(jsonWriter, object.getToken());
            }
            jsonWriter.endObject();
        }

        @Override
        public Token read(JsonReader jsonReader) throws IOException {
            jsonReader.beginObject();
            String value = null;
            String token = null;
            while (jsonReader.hasNext()) {
                String _name = jsonReader.nextName();
                // A JSON null is consumed and skipped, leaving that field null.
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.skipValue();
                    continue;
                }
                switch (_name) {
                    case "value":
                        value = valueAdapter.read(jsonReader);
                        break;
                    case "token":
                        token = tokenAdapter.read(jsonReader);
                        break;
                    // Unknown keys are skipped with their whole value, so extra fields in the
                    // input are ignored.
                    default:
                        jsonReader.skipValue();
                }
            }
            jsonReader.endObject();
            // For example, {"token":"abc","ttl":60} gives value null and token "abc", and ttl is
            // dropped.
            return new AutoValue_Token(value, token);
        }
    }
}
