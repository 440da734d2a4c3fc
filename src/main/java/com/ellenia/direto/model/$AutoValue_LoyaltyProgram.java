/*
 * Holds a LoyaltyProgram's id, name and status as immutable fields, with equals, hashCode and
 * toString over all three, and a nested Gson adapter that writes non-null values under the keys
 * "id", "name" and "status" and reads them back to build an AutoValue_LoyaltyProgram.
 */
package com.ellenia.direto.model;

import java.util.Objects;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * Abstract holder whose final getters return the fields unchanged; any of the three may be null.
 */
abstract class $AutoValue_LoyaltyProgram extends LoyaltyProgram {

    final Long id;
    final String name;
    final String status;

    $AutoValue_LoyaltyProgram(Long id, String name, String status) {
        this.id = id;
        this.name = name;
        this.status = status;
    }

    @Override
    public final Long getId() {
        return id;
    }

    @Override
    public final String getName() {
        return name;
    }

    @Override
    public final String getStatus() {
        return status;
    }

    @Override
    public String toString() {
        return "LoyaltyProgram{" + "id=" + id + ", " + "name=" + name + ", " + "status=" + status + "}";
    }

    /**
     * Any instance of this class with equal id, name and status is equal, with two nulls counting
     * as equal.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof $AutoValue_LoyaltyProgram)) {
            return false;
        }
        $AutoValue_LoyaltyProgram that = ($AutoValue_LoyaltyProgram) o;
        return Objects.equals(id, that.id)
                && Objects.equals(name, that.name)
                && Objects.equals(status, that.status);
    }

    @Override
    public int hashCode() {
        return Objects.hash(id, name, status);
    }

    public static final class GsonTypeAdapter extends TypeAdapter<LoyaltyProgram> {
        private final TypeAdapter<Long> idAdapter;
        private final TypeAdapter<String> nameAdapter;
        private final TypeAdapter<String> statusAdapter;

        public GsonTypeAdapter(Gson gson) {
            this.idAdapter = gson.getAdapter(Long.class);
            this.nameAdapter = gson.getAdapter(String.class);
            this.statusAdapter = gson.getAdapter(String.class);
        }

        @Override
        public void write(JsonWriter jsonWriter, LoyaltyProgram object) throws IOException {
            jsonWriter.beginObject();
            if (object.getId() != null) {
                jsonWriter.name("id");
                idAdapter.write(jsonWriter, object.getId());
            }
            if (object.getName() != null) {
                jsonWriter.name("name");
                nameAdapter.write(jsonWriter, object.getName());
            }
            if (object.getStatus() != null) {
                jsonWriter.name("status");
                statusAdapter.write(jsonWriter, object.getStatus());
            }
            jsonWriter.endObject();
        }

        @Override
        public LoyaltyProgram read(JsonReader jsonReader) throws IOException {
            jsonReader.beginObject();
            Long id = null;
            String name = null;
            String status = null;
            while (jsonReader.hasNext()) {
                String _name = jsonReader.nextName();
                // JSON null is skipped and leaves the local null.
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.skipValue();
                    continue;
                }
                switch (_name) {
                    case "id":
                        id = idAdapter.read(jsonReader);
                        break;
                    case "name":
                        name = nameAdapter.read(jsonReader);
                        break;
                    case "status":
                        status = statusAdapter.read(jsonReader);
                        break;
                    // Unknown keys are consumed so the loop can continue with the next name.
                    default:
                        jsonReader.skipValue();
                }
            }
            jsonReader.endObject();
            // Missing keys give null fields in the returned object.
            return new AutoValue_LoyaltyProgram(id, name, status);
        }
    }
}
