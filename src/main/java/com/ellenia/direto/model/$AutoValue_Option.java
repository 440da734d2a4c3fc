/*
 * Stores one Option's nine values as immutable fields and converts Option objects to and from JSON
 * with Gson. The outer class returns each field through a final getter, two of them under getter
 * names that differ from the field, and bases equals, hashCode and toString on all nine. The
 * nested adapter writes each non-null getter value under a snake_case key and reads those keys
 * back into locals passed to the AutoValue_Option constructor. For an instance of this class,
 * every key written is read back into the field it came from.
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
 * Abstract base for AutoValue_Option; all fields may be null and none is validated.
 */
abstract class $AutoValue_Option extends Option {

    final String id;
    final String name;
    final String description;
    final Double price;
    final String status;
    final Integer minimum;
    final Integer maximum;
    final Integer step;
    final Long groupId;

    $AutoValue_Option(String id, String name, String description, Double price, String status, Integer minimum, Integer maximum, Integer step, Long groupId) {
        this.id = id;
        this.name = name;
        this.description = description;
        this.price = price;
        this.status = status;
        this.minimum = minimum;
        this.maximum = maximum;
        this.step = step;
        this.groupId = groupId;
    }

    @Override
    public final String getId() {
        return id;
    }

    @Override
    public final String getName() {
        return name;
    }

    /**
     * Returns the description field, filled from the "description" key.
     */
    @Override
    public final String getNote() {
        return description;
    }

    @Override
    public final Double getPrice() {
        return price;
    }

    /**
     * Returns the status field, filled from the "status" key.
     */
    @Override
    public final String getImageUrl() {
        return status;
    }

    /**
     * minimum, maximum and step are stored as given, with no check that minimum is at most maximum
     * or that step is positive.
     */
    @Override
    public final Integer getMinimum() {
        return minimum;
    }

    @Override
    public final Integer getMaximum() {
        return maximum;
    }

    @Override
    public final Integer getStep() {
        return step;
    }

    @Override
    public final Long getGroupId() {
        return groupId;
    }

    @Override
    public String toString() {
        // Labels follow the JSON keys, e.g. groupId prints as "group_id=".
        return "Option{" + "id=" + id + ", " + "name=" + name + ", " + "description=" + description + ", " + "price=" + price + ", " + "status=" + status + ", " + "minimum=" + minimum + ", " + "maximum=" + maximum + ", " + "step=" + step + ", " + "group_id=" + groupId + "}";
    }

    /**
     * Compares all nine fields with Objects.equals, so null equals null, and any subclass instance
     * with the same values is equal.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof $AutoValue_Option)) {
            return false;
        }
        $AutoValue_Option that = ($AutoValue_Option) o;
        return Objects.equals(id, that.id)
                && Objects.equals(name, that.name)
                && Objects.equals(description, that.description)
                && Objects.equals(price, that.price)
                && Objects.equals(status, that.status)
                && Objects.equals(minimum, that.minimum)
                && Objects.equals(maximum, that.maximum)
                && Objects.equals(step, that.step)
                && Objects.equals(groupId, that.groupId);
    }

    @Override
    public int hashCode() {
        // Hashes the same nine fields that equals compares.
        return Objects.hash(id, name, description, price, status, minimum, maximum, step, groupId);
    }

    /**
     * Gson adapter for Option with one delegate per field, fetched once in the constructor.
     */
    public static final class GsonTypeAdapter extends TypeAdapter<Option> {
        private final TypeAdapter<String> idAdapter;
        private final TypeAdapter<String> nameAdapter;
        private final TypeAdapter<String> descriptionAdapter;
        private final TypeAdapter<Double> priceAdapter;
        private final TypeAdapter<String> statusAdapter;
        private final TypeAdapter<Integer> minimumAdapter;
        private final TypeAdapter<Integer> maximumAdapter;
        private final TypeAdapter<Integer> stepAdapter;
        private final TypeAdapter<Long> groupIdAdapter;

        public GsonTypeAdapter(Gson gson) {
            // The id is handled as a String, so a numeric JSON id is read through Gson's String
            // adapter rather than a number adapter.
            this.idAdapter = gson.getAdapter(String.class);
            this.nameAdapter = gson.getAdapter(String.class);
            this.descriptionAdapter = gson.getAdapter(String.class);
            this.priceAdapter = gson.getAdapter(Double.class);
            this.statusAdapter = gson.getAdapter(String.class);
            this.minimumAdapter = gson.getAdapter(Integer.class);
            this.maximumAdapter = gson.getAdapter(Integer.class);
            this.stepAdapter = gson.getAdapter(Integer.class);
            this.groupIdAdapter = gson.getAdapter(Long.class);
        }

        @Override
        public void write(JsonWriter jsonWriter, Option object) throws IOException {
            jsonWriter.beginObject();
            if (object.getId() != null) {
                jsonWriter.name("id");
                idAdapter.write(jsonWriter, object.getId());
            }
            if (object.getName() != null) {
                jsonWriter.name("name");
                nameAdapter.write(jsonWriter, object.getName());
            }
            // The "description" key is written from getNote, which returns the description field.
            if (object.getNote() != null) {
                jsonWriter.name("description");
                descriptionAdapter.write(jsonWriter, object.getNote());
            }
            if (object.getPrice() != null) {
                jsonWriter.name("price");
                priceAdapter.write(jsonWriter, object.getPrice());
            }
            // The "status" key is written from getImageUrl, which returns the status field, so a
            // write then read puts the value back into status.
            if (object.getImageUrl() != null) {
                jsonWriter.name("status");
                statusAdapter.write(jsonWriter, object.getImageUrl());
            }
            if (object.getMinimum() != null) {
                jsonWriter.name("minimum");
                minimumAdapter.write(jsonWriter, object.getMinimum());
            }
            if (object.getMaximum() != null) {
                jsonWriter.name("maximum");
                maximumAdapter.write(jsonWriter, object.getMaximum());
            }
            if (object.getStep() != null) {
                jsonWriter.name("step");
                stepAdapter.write(jsonWriter, object.getStep());
            }
            // Null values, group_id included, are left out of the output rather than written as
            // JSON null.
            if (object.getGroupId() != null) {
                jsonWriter.name("group_id");
                groupIdAdapter.write(jsonWriter, object.getGroupId());
            }
            jsonWriter.endObject();
        }

        @Override
        public Option read(JsonReader jsonReader) throws IOException {
            jsonReader.beginObject();
            String id = null;
            String name = null;
            String description = null;
            Double price = null;
            String status = null;
            Integer minimum = null;
            Integer maximum = null;
            Integer step = null;
            Long groupId = null;
            while (jsonReader.hasNext()) {
                String _name = jsonReader.nextName();
                // JSON null leaves the local null, the same as a missing key.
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
                    case "description":
                        description = descriptionAdapter.read(jsonReader);
                        break;
                    case "price":
                        price = priceAdapter.read(jsonReader);
                        break;
                    case "status":
                        status = statusAdapter.read(jsonReader);
                        break;
                    case "minimum":
                        minimum = minimumAdapter.read(jsonReader);
                        break;
                    case "maximum":
                        maximum = maximumAdapter.read(jsonReader);
                        break;
                    case "step":
                        step = stepAdapter.read(jsonReader);
                        break;
                    case "group_id":
                        groupId = groupIdAdapter.read(jsonReader);
                        break;
                    // Unknown keys are consumed and ignored.
                    default:
                        jsonReader.skipValue();
                }
            }
            jsonReader.endObject();
            // Arguments follow the constructor order; missing keys become null fields.
            return new AutoValue_Option(id, name, description, price, status, minimum, maximum, step, groupId);
        }
    }
}
