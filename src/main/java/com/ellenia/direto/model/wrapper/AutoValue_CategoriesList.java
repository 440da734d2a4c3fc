/*
 * Converts a CategoriesList to and from a JSON object with the keys featured_items and categories.
 * GsonTypeAdapter gets its delegate adapters from a Gson instance once. write sends each value
 * through its delegate. read walks the object's members into locals and then builds a new
 * AutoValue_CategoriesList. A key that is absent or null leaves its value null.
 */
package com.ellenia.direto.model.wrapper;

import com.ellenia.direto.model.Category;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.List;

final class AutoValue_CategoriesList extends $AutoValue_CategoriesList {

    /**
     * read calls this with whatever the JSON held, which can be null for either value.
     */
    AutoValue_CategoriesList(
        FeaturedItems featuredItems,
        List<Category> categories) {
        super(featuredItems, categories);
    }

    @SuppressWarnings("unchecked")
    public static final class GsonTypeAdapter extends TypeAdapter<CategoriesList> {
        private final TypeAdapter<FeaturedItems> featuredItemsAdapter;
        private final TypeAdapter<List<Category>> categoriesAdapter;

        public GsonTypeAdapter(Gson gson) {
            this.featuredItemsAdapter = gson.getAdapter(FeaturedItems.class);
            // The anonymous TypeToken subclass keeps the List<Category> element type at runtime,
            // so Gson can return an adapter that builds Category elements instead of generic maps.
            this.categoriesAdapter = gson.getAdapter(new TypeToken<List<Category>>() {});
        }

        @Override
        public void write(JsonWriter jsonWriter, CategoriesList object) throws IOException {
            jsonWriter.beginObject();
            // featured_items
            if (object.getFeaturedItems() != null) {
                jsonWriter.name("featured_items");
                featuredItemsAdapter.write(jsonWriter, object.getFeaturedItems());
            }
            // categories
            jsonWriter.name("categories");
            // Unlike featured_items, categories is written even when null, so the list adapter
            // decides what a null list produces.
            categoriesAdapter.write(jsonWriter, object.getCategories());

            jsonWriter.endObject();
        }

        @Override
        public CategoriesList read(JsonReader jsonReader) throws IOException {
            jsonReader.beginObject();
            FeaturedItems featuredItems = null;
            List<Category> categories = null;
            while (jsonReader.hasNext()) {
                String _name = jsonReader.nextName();
                // Peeking after the name lets an explicit null be consumed and ignored, so
                // {"categories": null} reads the same as a missing key.
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.skipValue();
                    continue;
                }

                switch (_name) {
                    case "featured_items":
                        featuredItems = featuredItemsAdapter.read(jsonReader);
                        break;
                    case "categories":
                        categories = categoriesAdapter.read(jsonReader);
                        break;
                    default:
                        jsonReader.skipValue();
                        break;
                }
            }
            jsonReader.endObject();
            return new AutoValue_CategoriesList(featuredItems, categories);
        }

    }
}
