/*
 * Holds an invoice's type code, document string and store id, and converts them to and from a JSON
 * object through Gson. Two getters are named differently from the fields they return: getStatus
 * returns type and getLabel returns document, while the JSON keys stay type, document and
 * store_id. The nested adapter writes only non-null values and reads the keys in any order into an
 * AutoValue_Invoice.
 */
package com.ellenia.direto.model;

import java.util.Objects;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

abstract class $AutoValue_Invoice extends Invoice {

    final Integer type;
    final String document;
    final Long storeId;

    /**
     * No checks are made here, so type may be any Integer or null.
     */
    $AutoValue_Invoice(Integer type, String document, Long storeId) {
        this.type = type;
        this.document = document;
        this.storeId = storeId;
    }

    @Override
    public final Integer getStatus() {
        return type;
    }

    @Override
    public final String getLabel() {
        return document;
    }

    @Override
    public final Long getStoreId() {
        return storeId;
    }

    @Override
    public String toString() {
        // toString labels the values by field and JSON key name, not by the getter names getStatus
        // and getLabel.
        return "Invoice{" + "type=" + type + ", " + "document=" + document + ", " + "store_id=" + storeId + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof $AutoValue_Invoice)) {
            return false;
        }
        $AutoValue_Invoice that = ($AutoValue_Invoice) o;
        return Objects.equals(type, that.type)
                && Objects.equals(document, that.document)
                && Objects.equals(storeId, that.storeId);
    }

    @Override
    public int hashCode() {
        return Objects.hash(type, document, storeId);
    }

    public static final class GsonTypeAdapter extends TypeAdapter<Invoice> {
        private final TypeAdapter<Integer> typeAdapter;
        private final TypeAdapter<String> documentAdapter;
        private final TypeAdapter<Long> storeIdAdapter;

        public GsonTypeAdapter(Gson gson) {
            this.typeAdapter = gson.getAdapter(Integer.class);
            this.documentAdapter = gson.getAdapter(String.class);
            this.storeIdAdapter = gson.getAdapter(Long.class);
        }

        @Override
        public void write(JsonWriter jsonWriter, Invoice object) throws IOException {
            jsonWriter.beginObject();
            // The type key is filled from getStatus and the document key from getLabel, so
            // renaming either getter means changing this writer as well.
            if (object.getStatus() != null) {
                jsonWriter.name("type");
                typeAdapter.write(jsonWriter, object.getStatus());
            }
            if (object.getLabel() != null) {
                jsonWriter.name("document");
                documentAdapter.write(jsonWriter, object.getLabel());
            }
            if (object.getStoreId() != null) {
                jsonWriter.name("store_id");
                storeIdAdapter.write(jsonWriter, object.getStoreId());
            }
            jsonWriter.endObject();
        }

        @Override
        public Invoice read(JsonReader jsonReader) throws IOException {
            jsonReader.beginObject();
            Integer type = null;
            String document = null;
            Long storeId = null;
            while (jsonReader.hasNext()) {
                String _name = jsonReader.nextName();
                // A JSON null is skipped, so its value stays null exactly as if the key were
                // absent.
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.skipValue();
                    continue;
                }
                switch (_name) {
                    case "type":
                        // type goes through Gson's Integer adapter and store_id through its Long
                        // adapter, so a fractional number such as 2.5 fails either read.
                        type = typeAdapter.read(jsonReader);
                        break;
                    case "document":
                        document = documentAdapter.read(jsonReader);
                        break;
                    case "store_id":
                        storeId = storeIdAdapter.read(jsonReader);
                        break;
                    default:
                        // Other keys are skipped together with their whole value, and a repeated
                        // key keeps its last value.
                        jsonReader.skipValue();
                }
            }
            jsonReader.endObject();
            // The argument order must match the constructor: type, document, storeId.
            return new AutoValue_Invoice(type, document, storeId);
        }
    }
}
