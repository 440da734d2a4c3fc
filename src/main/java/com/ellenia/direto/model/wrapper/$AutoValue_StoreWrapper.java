/*
 * Wraps a single optional Store under the JSON key "store", giving it value equality and a Gson
 * TypeAdapter. Unlike the response envelopes, it accepts null in its constructor, so reading an
 * empty JSON object {} gives a wrapper whose store is null. Writing such a wrapper gives back {}.
 */
package com.ellenia.direto.model.wrapper;

import com.ellenia.direto.model.Store;
import java.util.Objects;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

abstract class $AutoValue_StoreWrapper extends StoreWrapper {

    final Store store;

    /**
     * Has no null check, so a null store is accepted and later simply left out on write.
     */
    $AutoValue_StoreWrapper(Store store) {
        this.store = store;
    }

    @Override
    public final Store getStore() {
        return store;
    }

    @Override
    public String toString() {
        return "StoreWrapper{" + "store=" + store + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Any instance of this abstract type with an equal store, compared null-safely, counts as
        // equal.
        if (!(o instanceof $AutoValue_StoreWrapper)) {
            return false;
        }
        $AutoValue_StoreWrapper that = ($AutoValue_StoreWrapper) o;
        return Objects.equals(store, that.store);
    }

    @Override
    public int hashCode() {
        // Hashes the one field that equals compares, keeping the two consistent.
        return Objects.hash(store);
    }

    public static final class GsonTypeAdapter extends TypeAdapter<StoreWrapper> {
        private final TypeAdapter<Store> storeAdapter;

        public GsonTypeAdapter(Gson gson) {
            // Resolves the Store adapter once from the supplied Gson, so a custom Store adapter
            // registered there is used.
            this.storeAdapter = gson.getAdapter(Store.class);
        }

        @Override
        public void write(JsonWriter jsonWriter, StoreWrapper object) throws IOException {
            jsonWriter.beginObject();
            // A null store writes an empty object {} instead of a "store": null entry.
            if (object.getStore() != null) {
                jsonWriter.name("store");
                storeAdapter.write(jsonWriter, object.getStore());
            }
            jsonWriter.endObject();
        }

        @Override
        public StoreWrapper read(JsonReader jsonReader) throws IOException {
            jsonReader.beginObject();
            Store store = null;
            while (jsonReader.hasNext()) {
                String _name = jsonReader.nextName();
                // An explicit "store": null is skipped, which leaves store at its null default.
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.skipValue();
                    continue;
                }
                switch (_name) {
                    case "store":
                        store = storeAdapter.read(jsonReader);
                        break;
                    // Skips the value of any other key whole, nested content included.
                    default:
                        jsonReader.skipValue();
                }
            }
            jsonReader.endObject();
            // store is null here when the key was absent or null.
            return new AutoValue_StoreWrapper(store);
        }
    }
}
