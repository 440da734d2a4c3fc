/*
 * Adds Gson serialization to the FeaturedItems value class it extends. GsonTypeAdapter writes a
 * JSON object with the keys name and items, and reads such an object back into an
 * AutoValue_FeaturedItems. It takes its String and List<Item> adapters from the Gson instance
 * once, at construction.
 */
package com.ellenia.direto.model.wrapper;

import com.ellenia.direto.model.Item;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.List;

abstract class $AutoValue_FeaturedItems extends $$AutoValue_FeaturedItems {

    $AutoValue_FeaturedItems(
            String name,
            List<Item> items) {
        super(name, items);
    }


    public static final class GsonTypeAdapter extends TypeAdapter<FeaturedItems> {

        private final TypeAdapter<String> stringAdapter;
        private final TypeAdapter<List<Item>> itemListAdapter;

        public GsonTypeAdapter(Gson gson) {
            stringAdapter = gson.getAdapter(String.class);
            // The anonymous TypeToken subclass keeps the List<Item> element type, so the list
            // adapter builds Item objects rather than untyped maps.
            itemListAdapter = gson.getAdapter(new TypeToken<List<Item>>() {});
        }

        @Override
        public final void write(JsonWriter jsonWriter, FeaturedItems object) throws IOException {
            // A FeaturedItems with both fields null is written as {}.
            jsonWriter.beginObject();
            // Only non-null properties are written
            if (object.getTitle() != null) {
                jsonWriter.name("name");
                stringAdapter.write(jsonWriter,object.getTitle());
            }
            if (object.getItems() != null) {
                jsonWriter.name("items");
                itemListAdapter.write(jsonWriter,object.getItems());
            }
            jsonWriter.endObject();
        }

        @Override
        public final FeaturedItems read(JsonReader jsonReader) throws IOException {
            jsonReader.beginObject();
            String name = null;
            List<Item> items = null;
            while (jsonReader.hasNext()) {
                String _name = jsonReader.nextName();
                // A JSON null is consumed and ignored, so {"name":null} leaves name null, just as
                // an absent key does.
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.skipValue();
                    continue;
                }
                switch (_name) {
                    case "name":
                        name = stringAdapter.read(jsonReader);
                        break;
                    case "items":
                        items = itemListAdapter.read(jsonReader);
                        break;
                    // Unknown keys are skipped, so {"name":"Top","extra":1} reads as name "Top"
                    // with items null.
                    default:
                        jsonReader.skipValue();
                }
            }
            jsonReader.endObject();
            // The constructor rejects no nulls, so a missing name or items gives a null field
            // rather than an exception.
            return new AutoValue_FeaturedItems(name, items);
        }

    }

}
