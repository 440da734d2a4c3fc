/*
 * Holds a loyalty setting as a Boolean enabled flag plus type, value and description strings, and
 * maps it to and from a JSON object with keys of those names through the nested Gson adapter. read
 * builds an AutoValue_UserLoyalty from the keys present, and write emits only non-null values, so
 * null fields round-trip as absent keys. equals, hashCode and toString all use the four fields.
 */
package com.ellenia.direto.model;

import java.util.Objects;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

abstract class $AutoValue_UserLoyalty extends UserLoyalty {

    /**
     * enabled has three states: true, false, and null when the key was absent or JSON null.
     */
    final Boolean enabled;
    final String type;
    /**
     * value is a string even when it holds a number, so any arithmetic must parse it first.
     */
    final String value;
    final String description;

    $AutoValue_UserLoyalty(Boolean enabled, String type, String value, String description) {
        this.enabled = enabled;
        this.type = type;
        this.value = value;
        this.description = description;
    }

    /**
     * isEnabled returns the boxed field, so using its result directly as an if condition throws
     * NullPointerException when the flag is null.
     */
    @Override
    public final Boolean isEnabled() {
        return enabled;
    }

    @Override
    public final String getType() {
        return type;
    }

    @Override
    public final String getValue() {
        return value;
    }

    @Override
    public final String getDescription() {
        return description;
    }

    @Override
    public String toString() {
        return "UserLoyalty{" + "enabled=" + enabled + ", " + "type=" + type + ", " + "value=" + value + ", " + "description=" + description + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Any subclass of this class passes the instanceof test. A null argument fails it and
        // returns false.
        if (!(o instanceof $AutoValue_UserLoyalty)) {
            return false;
        }
        $AutoValue_UserLoyalty that = ($AutoValue_UserLoyalty) o;
        return Objects.equals(enabled, that.enabled)
                && Objects.equals(type, that.type)
                && Objects.equals(value, that.value)
                && Objects.equals(description, that.description);
    }

    @Override
    public int hashCode() {
        // Hashes the same four fields that equals compares, so equal instances share a hash code.
        return Objects.hash(enabled, type, value, description);
    }

    public static final class GsonTypeAdapter extends TypeAdapter<UserLoyalty> {
        private final TypeAdapter<Boolean> enabledAdapter;
        private final TypeAdapter<String> typeAdapter;
        private final TypeAdapter<String> valueAdapter;
        private final TypeAdapter<String> descriptionAdapter;

        public GsonTypeAdapter(Gson gson) {
            this.enabledAdapter = gson.getAdapter(Boolean.class);
            this.typeAdapter = gson.getAdapter(String.class);
            this.valueAdapter = gson.getAdapter(String.class);
            this.descriptionAdapter = gson.getAdapter(String.class);
        }

        @Override
        public void write(JsonWriter jsonWriter, UserLoyalty object) throws IOException {
            jsonWriter.beginObject();
            // A false flag is still written as "enabled": false; only null is left out.
            if (object.isEnabled() != null) {
                jsonWriter.name("enabled");
                enabledAdapter.write(jsonWriter, object.isEnabled());
            }
            if (object.getType() != null) {
                jsonWriter.name("type");
                typeAdapter.write(jsonWriter, object.getType());
            }
            if (object.getValue() != null) {
                jsonWriter.name("value");
                valueAdapter.write(jsonWriter, object.getValue());
            }
            if (object.getDescription() != null) {
                jsonWriter.name("description");
                descriptionAdapter.write(jsonWriter, object.getDescription());
            }
            jsonWriter.endObject();
        }

        @Override
        public UserLoyalty read(JsonReader jsonReader) throws IOException {
            jsonReader.beginObject();
            Boolean enabled = null;
            String type = null;
            String value = null;
            String description = null;
            while (jsonReader.hasNext()) {
                String _name = jsonReader.nextName();
                // A JSON null is consumed and skipped, so enabled stays null rather than becoming
                // false.
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.skipValue();
                    continue;
                }
                switch (_name) {
                    case "enabled":
                        enabled = enabledAdapter.read(jsonReader);
                        break;
                    case "type":
                        type = typeAdapter.read(jsonReader);
                        break;
                    case "value":
                        value = valueAdapter.read(jsonReader);
                        break;
                    case "description":
                        description = descriptionAdapter.read(jsonReader);
                        break;
                    // Unknown keys are skipped with their whole value. A repeated known key
                    // overwrites the earlier value.
                    default:
                        jsonReader.skipValue();
                }
            }
            jsonReader.endObject();
            // For example, {"enabled":true,"type":"points"} gives enabled true, type "points", and
            // null value and description.
            return new AutoValue_UserLoyalty(enabled, type, value, description);
        }
    }
}
