/*
 * Holds a property record as seven string fields plus a list of Option values, and maps it to and
 * from a JSON object through the nested Gson adapter. Several accessors are named differently from
 * their JSON keys: getType reads "choice", getMinAmount and getMaxAmount read "combo_min_choices"
 * and "combo_max_choices", and getPriceCalculation reads "price_calculation_type". read builds an
 * AutoValue_Property from whatever keys are present, and write emits only non-null values through
 * the accessors. equals, hashCode and toString cover the same eight fields.
 */
package com.ellenia.direto.model;

import com.ellenia.direto.model.io.PropertyModel;
import java.util.List;
import java.util.Objects;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

abstract class $AutoValue_Property extends Property {

    final String id;
    final String name;
    final String description;
    final String choice;
    /**
     * The minimum and maximum counts are kept as strings, so any numeric check must parse them
     * first. Null means the key was absent or JSON null.
     */
    final String comboMinChoices;
    final String comboMaxChoices;
    final String priceCalculationType;
    final List<Option> options;

    $AutoValue_Property(String id, String name, String description, String choice, String comboMinChoices, String comboMaxChoices, String priceCalculationType, List<Option> options) {
        this.id = id;
        this.name = name;
        this.description = description;
        this.choice = choice;
        this.comboMinChoices = comboMinChoices;
        this.comboMaxChoices = comboMaxChoices;
        this.priceCalculationType = priceCalculationType;
        this.options = options;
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
    public final String getDescription() {
        return description;
    }

    /**
     * getType returns the choice field, and write uses this accessor to fill the "choice" key, so
     * both names refer to the same value.
     */
    @Override
    public final String getType() {
        return choice;
    }

    /**
     * getMinAmount maps to combo_min_choices and getMaxAmount maps to combo_max_choices. Keep this
     * pairing the same in write and read when editing either one.
     */
    @Override
    public final String getMinAmount() {
        return comboMinChoices;
    }

    @Override
    public final String getMaxAmount() {
        return comboMaxChoices;
    }

    @Override
    public final String getPriceCalculation() {
        return priceCalculationType;
    }

    @Override
    public final List<Option> getOptions() {
        return options;
    }

    @Override
    public String toString() {
        // toString labels the last four fields with their JSON key names rather than their
        // accessor names, so log output matches the wire format.
        return "Property{" + "id=" + id + ", " + "name=" + name + ", " + "description=" + description + ", " + "choice=" + choice + ", " + "combo_min_choices=" + comboMinChoices + ", " + "combo_max_choices=" + comboMaxChoices + ", " + "price_calculation_type=" + priceCalculationType + ", " + "options=" + options + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Any subclass of this class passes the instanceof test. A null argument fails it and
        // returns false.
        if (!(o instanceof $AutoValue_Property)) {
            return false;
        }
        $AutoValue_Property that = ($AutoValue_Property) o;
        // Objects.equals on options delegates to the list's own equals, so two properties with
        // equal option lists in the same order compare equal.
        return Objects.equals(id, that.id)
                && Objects.equals(name, that.name)
                && Objects.equals(description, that.description)
                && Objects.equals(choice, that.choice)
                && Objects.equals(comboMinChoices, that.comboMinChoices)
                && Objects.equals(comboMaxChoices, that.comboMaxChoices)
                && Objects.equals(priceCalculationType, that.priceCalculationType)
                && Objects.equals(options, that.options);
    }

    @Override
    public int hashCode() {
        // Hashes the same eight fields that equals compares, in the same order, which keeps
        // hashing consistent with equality.
        return Objects.hash(id, name, description, choice, comboMinChoices, comboMaxChoices, priceCalculationType, options);
    }

    public static final class GsonTypeAdapter extends TypeAdapter<Property> {
        private final TypeAdapter<String> idAdapter;
        private final TypeAdapter<String> nameAdapter;
        private final TypeAdapter<String> descriptionAdapter;
        private final TypeAdapter<String> choiceAdapter;
        private final TypeAdapter<String> comboMinChoicesAdapter;
        private final TypeAdapter<String> comboMaxChoicesAdapter;
        private final TypeAdapter<String> priceCalculationTypeAdapter;
        private final TypeAdapter<List<Option>> optionsAdapter;

        public GsonTypeAdapter(Gson gson) {
            this.idAdapter = gson.getAdapter(String.class);
            this.nameAdapter = gson.getAdapter(String.class);
            this.descriptionAdapter = gson.getAdapter(String.class);
            this.choiceAdapter = gson.getAdapter(String.class);
            this.comboMinChoicesAdapter = gson.getAdapter(String.class);
            this.comboMaxChoicesAdapter = gson.getAdapter(String.class);
            this.priceCalculationTypeAdapter = gson.getAdapter(String.class);
            // The anonymous TypeToken subclass keeps the List<Option> type argument, which erasure
            // would drop from List.class. This lets Gson resolve an adapter that reads each
            // element as an Option.
            this.optionsAdapter = gson.getAdapter(new TypeToken<List<Option>>() {});
        }

        @Override
        public void write(JsonWriter jsonWriter, Property object) throws IOException {
            // Null fields are left out instead of written as JSON null. Keys that are written
            // always follow this fixed order.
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
            if (object.getType() != null) {
                jsonWriter.name("choice");
                choiceAdapter.write(jsonWriter, object.getType());
            }
            if (object.getMinAmount() != null) {
                jsonWriter.name("combo_min_choices");
                comboMinChoicesAdapter.write(jsonWriter, object.getMinAmount());
            }
            if (object.getMaxAmount() != null) {
                jsonWriter.name("combo_max_choices");
                comboMaxChoicesAdapter.write(jsonWriter, object.getMaxAmount());
            }
            if (object.getPriceCalculation() != null) {
                jsonWriter.name("price_calculation_type");
                priceCalculationTypeAdapter.write(jsonWriter, object.getPriceCalculation());
            }
            if (object.getOptions() != null) {
                jsonWriter.name("options");
                // The list adapter writes a JSON array and passes each element to the adapter that
                // Gson supplies for Option.
                optionsAdapter.write(jsonWriter, object.getOptions());
            }
            jsonWriter.endObject();
        }

        @Override
        public Property read(JsonReader jsonReader) throws IOException {
            jsonReader.beginObject();
            String id = null;
            String name = null;
            String description = null;
            String choice = null;
            String comboMinChoices = null;
            String comboMaxChoices = null;
            String priceCalculationType = null;
            List<Option> options = null;
            while (jsonReader.hasNext()) {
                String _name = jsonReader.nextName();
                // A JSON null is consumed here and the field stays null, so none of the typed
                // adapters below receives a NULL token.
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
                    case "choice":
                        choice = choiceAdapter.read(jsonReader);
                        break;
                    // A JSON number such as 3 under this key is still accepted, because Gson's
                    // String adapter reads it as the text "3".
                    case "combo_min_choices":
                        comboMinChoices = comboMinChoicesAdapter.read(jsonReader);
                        break;
                    case "combo_max_choices":
                        comboMaxChoices = comboMaxChoicesAdapter.read(jsonReader);
                        break;
                    case "price_calculation_type":
                        priceCalculationType = priceCalculationTypeAdapter.read(jsonReader);
                        break;
                    case "options":
                        options = optionsAdapter.read(jsonReader);
                        break;
                    // Unknown keys have their entire value skipped, nested structures included. A
                    // repeated known key simply overwrites the earlier value.
                    default:
                        jsonReader.skipValue();
                }
            }
            jsonReader.endObject();
            // An empty array yields an empty list, while an absent "options" key yields null. For
            // example, {"name":"Size","options":[]} gives name "Size", an empty options list, and
            // the other six fields null.
            return new AutoValue_Property(id, name, description, choice, comboMinChoices, comboMaxChoices, priceCalculationType, options);
        }
    }
}
