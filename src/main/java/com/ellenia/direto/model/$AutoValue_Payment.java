/*
 * Holds a Payment's id, name, type and requiredChange as immutable fields, with equals, hashCode
 * and toString over all four. The nested Gson adapter writes each non-null getter value under
 * "id", "name", "type" or "required_change" and reads those keys back into an AutoValue_Payment,
 * so a null field is omitted on write and returns as null on read.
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
 * Abstract base for AutoValue_Payment; each final getter returns its field unchanged, and any
 * field may be null.
 */
abstract class $AutoValue_Payment extends Payment {

    final String id;
    final String name;
    final String type;
    final Double requiredChange;

    $AutoValue_Payment(String id, String name, String type, Double requiredChange) {
        this.id = id;
        this.name = name;
        this.type = type;
        this.requiredChange = requiredChange;
    }

    @Override
    public final String getId() {
        return id;
    }

    @Override
    public final String getName() {
        return name;
    }

    @Override
    public final String getType() {
        return type;
    }

    /**
     * Numeric value from the "required_change" key, stored as a Double without range checks.
     */
    @Override
    public final Double getRequiredChange() {
        return requiredChange;
    }

    @Override
    public String toString() {
        // Labels use the JSON key names, e.g. requiredChange prints as "required_change=".
        return "Payment{" + "id=" + id + ", " + "name=" + name + ", " + "type=" + type + ", " + "required_change=" + requiredChange + "}";
    }

    /**
     * Any instance of this class with the same four values is equal; Double values compare through
     * Double.equals, so NaN equals NaN while 0.0 and -0.0 differ.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof $AutoValue_Payment)) {
            return false;
        }
        $AutoValue_Payment that = ($AutoValue_Payment) o;
        return Objects.equals(id, that.id)
                && Objects.equals(name, that.name)
                && Objects.equals(type, that.type)
                && Objects.equals(requiredChange, that.requiredChange);
    }

    @Override
    public int hashCode() {
        // Hashes the same four fields that equals compares, so equal payments hash alike.
        return Objects.hash(id, name, type, requiredChange);
    }

    /**
     * Gson adapter for Payment whose delegates are resolved once from the Gson passed to the
     * constructor.
     */
    public static final class GsonTypeAdapter extends TypeAdapter<Payment> {
        private final TypeAdapter<String> idAdapter;
        private final TypeAdapter<String> nameAdapter;
        private final TypeAdapter<String> typeAdapter;
        private final TypeAdapter<Double> requiredChangeAdapter;

        public GsonTypeAdapter(Gson gson) {
            this.idAdapter = gson.getAdapter(String.class);
            this.nameAdapter = gson.getAdapter(String.class);
            this.typeAdapter = gson.getAdapter(String.class);
            this.requiredChangeAdapter = gson.getAdapter(Double.class);
        }

        /**
         * The object must not be null, because the first getter call would throw
         * NullPointerException.
         */
        @Override
        public void write(JsonWriter jsonWriter, Payment object) throws IOException {
            jsonWriter.beginObject();
            if (object.getId() != null) {
                jsonWriter.name("id");
                idAdapter.write(jsonWriter, object.getId());
            }
            if (object.getName() != null) {
                jsonWriter.name("name");
                nameAdapter.write(jsonWriter, object.getName());
            }
            if (object.getType() != null) {
                jsonWriter.name("type");
                typeAdapter.write(jsonWriter, object.getType());
            }
            // A null change amount writes no key at all instead of a JSON null.
            if (object.getRequiredChange() != null) {
                jsonWriter.name("required_change");
                requiredChangeAdapter.write(jsonWriter, object.getRequiredChange());
            }
            jsonWriter.endObject();
        }

        @Override
        public Payment read(JsonReader jsonReader) throws IOException {
            jsonReader.beginObject();
            String id = null;
            String name = null;
            String type = null;
            Double requiredChange = null;
            while (jsonReader.hasNext()) {
                String _name = jsonReader.nextName();
                // JSON null is skipped, leaving that local null.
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
                    case "type":
                        type = typeAdapter.read(jsonReader);
                        break;
                    case "required_change":
                        requiredChange = requiredChangeAdapter.read(jsonReader);
                        break;
                    // Unknown keys are consumed so the reader moves on to the next name.
                    default:
                        jsonReader.skipValue();
                }
            }
            jsonReader.endObject();
            // Missing keys give null fields in the returned Payment.
            return new AutoValue_Payment(id, name, type, requiredChange);
        }
    }
}
