/*
 * Holds one list of Item values as an immutable value object and maps it to and from a JSON object
 * with a single "items" key. The nested Gson adapter's read method collects the list from the
 * stream and passes it to the constructor, while write reads it back through getItems. Equality
 * and hashing follow the list's contents, and a null list is allowed.
 */
package com.ellenia.direto.model.wrapper;

import com.ellenia.direto.model.Item;
import java.util.List;
import java.util.Objects;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

abstract class $AutoValue_ItemsList extends ItemsList {

    /**
     * May be null. The constructor stores the reference as passed, so changes later made through
     * the caller's list show up in getItems, equals and hashCode.
     */
    final List<Item> items;

    $AutoValue_ItemsList(List<Item> items) {
        this.items = items;
    }

    @Override
    public final List<Item> getItems() {
        return items;
    }

    @Override
    public String toString() {
        return "ItemsList{" + "items=" + items + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof $AutoValue_ItemsList)) {
            return false;
        }
        $AutoValue_ItemsList that = ($AutoValue_ItemsList) o;
        return Objects.equals(items, that.items);
    }

    @Override
    public int hashCode() {
        // Objects.hash wraps the value in a one-element array, so a null list hashes to 31 and a
        // non-null list to 31 plus the list's own hash.
        return Objects.hash(items);
    }

    public static final class GsonTypeAdapter extends TypeAdapter<ItemsList> {
        private final TypeAdapter<List<Item>> itemsAdapter;

        public GsonTypeAdapter(Gson gson) {
            this.itemsAdapter = gson.getAdapter(new TypeToken<List<Item>>() {});
        }

        @Override
        public void write(JsonWriter jsonWriter, ItemsList object) throws IOException {
            jsonWriter.beginObject();
            // A null list is left out, so it writes {} rather than {"items":null}.
            if (object.getItems() != null) {
                jsonWriter.name("items");
                itemsAdapter.write(jsonWriter, object.getItems());
            }
            jsonWriter.endObject();
        }

        @Override
        public ItemsList read(JsonReader jsonReader) throws IOException {
            jsonReader.beginObject();
            List<Item> items = null;
            while (jsonReader.hasNext()) {
                String _name = jsonReader.nextName();
                // A JSON null is consumed and treated like an absent key, so {"items":null} and {}
                // both read back with a null list.
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.skipValue();
                    continue;
                }
                switch (_name) {
                    case "items":
                        items = itemsAdapter.read(jsonReader);
                        break;
                    default:
                        // Unknown keys have their values skipped, because otherwise the next
                        // nextName call would meet an unread value and fail. If "items" appears
                        // twice, the last one wins.
                        jsonReader.skipValue();
                }
            }
            jsonReader.endObject();
            return new AutoValue_ItemsList(items);
        }
    }
}
