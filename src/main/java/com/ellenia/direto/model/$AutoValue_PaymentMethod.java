/*
 * Holds one payment method as six nullable fields and converts it to and from a JSON object
 * through the nested Gson adapter. read collects the fields from the JSON keys in any order and
 * builds an AutoValue_PaymentMethod through this class's constructor. write reads the values back
 * only through the public accessors, so it accepts any PaymentMethod instance. equals, hashCode
 * and toString all work from the same six fields.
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
 * Equality is by field values, not identity: two instances are equal when all six fields match,
 * with two nulls counting as a match.
 */
abstract class $AutoValue_PaymentMethod extends PaymentMethod {

    /**
     * Every field may be null. The constructor stores its arguments without checks, and read
     * passes null for any key that is missing or set to JSON null.
     */
    final String id;
    final String code;
    final String name;
    final String description;
    final Boolean isOnline;
    final Boolean requiresChange;

    $AutoValue_PaymentMethod(String id, String code, String name, String description, Boolean isOnline, Boolean requiresChange) {
        this.id = id;
        this.code = code;
        this.name = name;
        this.description = description;
        this.isOnline = isOnline;
        this.requiresChange = requiresChange;
    }

    @Override
    public final String getId() {
        return id;
    }

    @Override
    public final String code() {
        return code;
    }

    /**
     * label and detail return the name and description fields. The JSON keys stay "name" and
     * "description", so renaming an accessor does not change the wire format.
     */
    @Override
    public final String label() {
        return name;
    }

    @Override
    public final String detail() {
        return description;
    }

    @Override
    public final Boolean isOnline() {
        return isOnline;
    }

    @Override
    public final Boolean getRequiresChange() {
        return requiresChange;
    }

    @Override
    public String toString() {
        return "PaymentMethod{" + "id=" + id + ", " + "code=" + code + ", " + "name=" + name + ", " + "description=" + description + ", " + "is_online=" + isOnline + ", " + "requires_change=" + requiresChange + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // The instanceof test accepts any subclass of this class, so the concrete subclass on
        // either side does not affect the result. A null argument fails the test and returns
        // false.
        if (!(o instanceof $AutoValue_PaymentMethod)) {
            return false;
        }
        $AutoValue_PaymentMethod that = ($AutoValue_PaymentMethod) o;
        // Objects.equals treats two nulls as equal, so an instance read from {} equals any other
        // instance read from {}.
        return Objects.equals(id, that.id)
                && Objects.equals(code, that.code)
                && Objects.equals(name, that.name)
                && Objects.equals(description, that.description)
                && Objects.equals(isOnline, that.isOnline)
                && Objects.equals(requiresChange, that.requiresChange);
    }

    @Override
    public int hashCode() {
        // Hashes the same six fields that equals compares, so equal objects always get the same
        // hash code.
        return Objects.hash(id, code, name, description, isOnline, requiresChange);
    }

    public static final class GsonTypeAdapter extends TypeAdapter<PaymentMethod> {
        private final TypeAdapter<String> idAdapter;
        private final TypeAdapter<String> codeAdapter;
        private final TypeAdapter<String> nameAdapter;
        private final TypeAdapter<String> descriptionAdapter;
        private final TypeAdapter<Boolean> isOnlineAdapter;
        private final TypeAdapter<Boolean> requiresChangeAdapter;

        /**
         * Resolves each field's adapter once from the given Gson instance. Later read and write
         * calls only delegate to these adapters and do no lookups.
         */
        public GsonTypeAdapter(Gson gson) {
            this.idAdapter = gson.getAdapter(String.class);
            this.codeAdapter = gson.getAdapter(String.class);
            this.nameAdapter = gson.getAdapter(String.class);
            this.descriptionAdapter = gson.getAdapter(String.class);
            this.isOnlineAdapter = gson.getAdapter(Boolean.class);
            this.requiresChangeAdapter = gson.getAdapter(Boolean.class);
        }

        @Override
        public void write(JsonWriter jsonWriter, PaymentMethod object) throws IOException {
            // Each field is written only when it is non-null, so a null field produces no key at
            // all rather than a JSON null. Keys that are written always appear in this fixed
            // order.
            jsonWriter.beginObject();
            if (object.getId() != null) {
                jsonWriter.name("id");
                idAdapter.write(jsonWriter, object.getId());
            }
            if (object.code() != null) {
                jsonWriter.name("code");
                codeAdapter.write(jsonWriter, object.code());
            }
            if (object.label() != null) {
                jsonWriter.name("name");
                nameAdapter.write(jsonWriter, object.label());
            }
            if (object.detail() != null) {
                jsonWriter.name("description");
                descriptionAdapter.write(jsonWriter, object.detail());
            }
            if (object.isOnline() != null) {
                jsonWriter.name("is_online");
                isOnlineAdapter.write(jsonWriter, object.isOnline());
            }
            if (object.getRequiresChange() != null) {
                jsonWriter.name("requires_change");
                requiresChangeAdapter.write(jsonWriter, object.getRequiresChange());
            }
            jsonWriter.endObject();
        }

        @Override
        public PaymentMethod read(JsonReader jsonReader) throws IOException {
            jsonReader.beginObject();
            String id = null;
            String code = null;
            String name = null;
            String description = null;
            Boolean isOnline = null;
            Boolean requiresChange = null;
            while (jsonReader.hasNext()) {
                String _name = jsonReader.nextName();
                // A JSON null is consumed and skipped, so the field keeps its null default and the
                // Boolean and String adapters never see a NULL token.
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.skipValue();
                    continue;
                }
                // Keys may arrive in any order. A repeated key overwrites the earlier value, so
                // {"code":"a","code":"b"} yields code "b".
                switch (_name) {
                    case "id":
                        id = idAdapter.read(jsonReader);
                        break;
                    case "code":
                        code = codeAdapter.read(jsonReader);
                        break;
                    case "name":
                        name = nameAdapter.read(jsonReader);
                        break;
                    case "description":
                        description = descriptionAdapter.read(jsonReader);
                        break;
                    case "is_online":
                        isOnline = isOnlineAdapter.read(jsonReader);
                        break;
                    case "requires_change":
                        requiresChange = requiresChangeAdapter.read(jsonReader);
                        break;
                    // For an unknown key, the whole value is skipped, including any nested object
                    // or array, so extra fields in the input do not break parsing.
                    default:
                        jsonReader.skipValue();
                }
            }
            jsonReader.endObject();
            // Missing keys stay null. For example, {"code":"cash","is_online":true} gives code
            // "cash", isOnline true and the other four fields null.
            return new AutoValue_PaymentMethod(id, code, name, description, isOnline, requiresChange);
        }
    }
}
