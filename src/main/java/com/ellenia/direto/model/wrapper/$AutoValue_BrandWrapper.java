/*
 * Wraps a single Brand under the JSON key brand, with equality and hashing over that one field. A
 * Gson TypeAdapter reads and writes the wrapping object. The Brand itself is handled by whatever
 * adapter Gson supplies for Brand. A missing or null brand key gives a null field, and a null
 * brand writes {}.
 */
package com.ellenia.direto.model.wrapper;

import com.ellenia.direto.model.Brand;
import java.util.Objects;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

abstract class $AutoValue_BrandWrapper extends BrandWrapper {

    final Brand brand;

    /**
     * brand is not checked, so a wrapper with a null brand is valid and is what reading {}
     * produces.
     */
    $AutoValue_BrandWrapper(Brand brand) {
        this.brand = brand;
    }

    @Override
    public final Brand getBrand() {
        return brand;
    }

    @Override
    public String toString() {
        return "BrandWrapper{" + "brand=" + brand + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // instanceof against the abstract type lets any subclass with an equal brand compare
        // equal.
        if (!(o instanceof $AutoValue_BrandWrapper)) {
            return false;
        }
        $AutoValue_BrandWrapper that = ($AutoValue_BrandWrapper) o;
        return Objects.equals(brand, that.brand);
    }

    @Override
    public int hashCode() {
        return Objects.hash(brand);
    }

    public static final class GsonTypeAdapter extends TypeAdapter<BrandWrapper> {
        private final TypeAdapter<Brand> brandAdapter;

        public GsonTypeAdapter(Gson gson) {
            // The Brand adapter is looked up once here and reused for every read and write.
            this.brandAdapter = gson.getAdapter(Brand.class);
        }

        @Override
        public void write(JsonWriter jsonWriter, BrandWrapper object) throws IOException {
            jsonWriter.beginObject();
            if (object.getBrand() != null) {
                jsonWriter.name("brand");
                brandAdapter.write(jsonWriter, object.getBrand());
            }
            jsonWriter.endObject();
        }

        @Override
        public BrandWrapper read(JsonReader jsonReader) throws IOException {
            jsonReader.beginObject();
            Brand brand = null;
            while (jsonReader.hasNext()) {
                String _name = jsonReader.nextName();
                // A null token is consumed before dispatch, so {"brand":null} leaves brand null
                // and the Brand delegate never reads a null.
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.skipValue();
                    continue;
                }
                switch (_name) {
                    case "brand":
                        // A repeated brand key replaces the earlier value, so the last one in the
                        // object wins.
                        brand = brandAdapter.read(jsonReader);
                        break;
                    default:
                        // Any other key is skipped with its full value, so extra fields do not
                        // stop parsing.
                        jsonReader.skipValue();
                }
            }
            jsonReader.endObject();
            return new AutoValue_BrandWrapper(brand);
        }
    }
}
