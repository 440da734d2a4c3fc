/*
 * Holds a category's id, name, description and list of Item values, and converts them to and from
 * a JSON object through Gson. The nested adapter writes the non-null values under keys with the
 * same names. It reads them back in any order and builds an AutoValue_Category from them. The list
 * is parsed element by element with whatever adapter Gson supplies for Item.
 */
package com.ellenia.direto.model;

import java.util.List;
import java.util.Objects;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

abstract class $AutoValue_Category extends Category {

    final Long id;
    final String name;
    final String description;
    final List<Item> items;

    /**
     * The constructor keeps the list reference it receives, and getItems returns that same
     * reference, so a caller that changes the list also changes this object's equality and hash.
     */
    $AutoValue_Category(Long id, String name, String description, List<Item> items) {
        this.id = id;
        this.name = name;
        this.description = description;
        this.items = items;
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
    public final String getDescription() {
        return description;
    }

    @Override
    public final List<Item> getItems() {
        return items;
    }

    @Override
    public String toString() {
        return "Category{" + "id=" + id + ", " + "name=" + name + ", " + "description=" + description + ", " + "items=" + items + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof $AutoValue_Category)) {
            return false;
        }
        $AutoValue_Category that = ($AutoValue_Category) o;
        // items is compared with the list's own equals, which for standard lists means the same
        // size and equal elements in the same order.
        return Objects.equals(id, that.id)
                && Objects.equals(name, that.name)
                && Objects.equals(description, that.description)
                && Objects.equals(items, that.items);
    }

    @Override
    public int hashCode() {
        return Objects.hash(id, name, description, items);
    }

    public static final class GsonTypeAdapter extends TypeAdapter<Category> {
        private final TypeAdapter<Long> idAdapter;
        private final TypeAdapter<String> nameAdapter;
        private final TypeAdapter<String> descriptionAdapter;
        private final TypeAdapter<List<Item>> itemsAdapter;

        public GsonTypeAdapter(Gson gson) {
            this.idAdapter = gson.getAdapter(Long.class);
            this.nameAdapter = gson.getAdapter(String.class);
            this.descriptionAdapter = gson.getAdapter(String.class);
            // An anonymous TypeToken subclass keeps the element type Item, which a plain
            // List.class lookup would lose, so each element is read with the Item adapter.
            this.itemsAdapter = gson.getAdapter(new TypeToken<List<Item>>() {});
        }

        @Override
        public void write(JsonWriter jsonWriter, Category object) throws IOException {
            jsonWriter.beginObject();
            if (object.getId() != null) {
                jsonWriter.name("id");
                idAdapter.write(jsonWriter, object.getId());
            }
            if (object.getName() != null) {
                jsonWriter.name("name");
                nameAdapter.write(jsonWriter, object.getName());
            }
            if (object.getDescription() != null) {
                jsonWriter.name("description");
                descriptionAdapter.write(jsonWriter, object.getDescription());
            }
            // Only a null list is left out; an empty list is still written, as [].
            if (object.getItems() != null) {
                jsonWriter.name("items");
                itemsAdapter.write(jsonWriter, object.getItems());
            }
            jsonWriter.endObject();
        }

        @Override
        public Category read(JsonReader jsonReader) throws IOException {
            jsonReader.beginObject();
            Long id = null;
            String name = null;
            String description = null;
            List<Item> items = null;
            while (jsonReader.hasNext()) {
                String _name = jsonReader.nextName();
                // An explicit null for items leaves the list null, not empty, so callers of
                // getItems must handle null.
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.skipValue();
                    continue;
                }
                switch (_name) {
                    case "id":
                        // id goes through Gson's Long adapter, so a JSON number outside the long
                        // range, or one with a fraction, fails the read.
                        id = idAdapter.read(jsonReader);
                        break;
                    case "name":
                        name = nameAdapter.read(jsonReader);
                        break;
                    case "description":
                        description = descriptionAdapter.read(jsonReader);
                        break;
                    case "items":
                        items = itemsAdapter.read(jsonReader);
                        break;
                    // Unknown keys are skipped together with their whole value, and a repeated key
                    // keeps its last value.
                    default:
                        jsonReader.skipValue();
                }
            }
            jsonReader.endObject();
            return new AutoValue_Category(id, name, description, items);
        }
    }
}
