/*
 * Converts vouchers between Java objects and JSON with Gson through the nested type adapter, while
 * the constructor only forwards nine values to the superclass. The JSON keys are named differently
 * from the getters that feed them: description pairs with getTitle, value_text with
 * getDescription, is_fixed with isActive, is_percent with isSingleUse, is_custom with isExpired,
 * and type with getExpiryDate. read fills its locals using the same pairing. Only code is named on
 * every write; each other key is omitted when its getter returns null.
 */
package com.ellenia.direto.model;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

abstract class $AutoValue_Voucher extends com.ellenia.direto.model.$$AutoValue_Voucher {

    $AutoValue_Voucher(
            final String code,
            final Long id,
            final String description,
            final Double value,
            final String valueText,
            final Boolean isFixed,
            final Boolean isPercent,
            final Boolean isCustom,
            final String type) {
        super(code, id, description, value, valueText, isFixed, isPercent, isCustom, type);
    }

    /**
     * Each delegate field is named after the JSON key it handles, not after the getter it is
     * paired with.
     */
    public static final class GsonTypeAdapter extends TypeAdapter<Voucher> {
        private final TypeAdapter<String> codeAdapter;
        private final TypeAdapter<Long> idAdapter;
        private final TypeAdapter<String> descriptionAdapter;
        private final TypeAdapter<Double> valueAdapter;
        private final TypeAdapter<String> valueTextAdapter;
        private final TypeAdapter<Boolean> isFixedAdapter;
        private final TypeAdapter<Boolean> isPercentAdapter;
        private final TypeAdapter<Boolean> isCustomAdapter;
        private final TypeAdapter<String> typeAdapter;
        /**
         * id is resolved as a Long and value as a Double, so JSON numbers for those keys are
         * parsed at those widths by whatever adapters this Gson supplies.
         */
        public GsonTypeAdapter(Gson gson) {
            this.codeAdapter = gson.getAdapter(String.class);
            this.idAdapter = gson.getAdapter(Long.class);
            this.descriptionAdapter = gson.getAdapter(String.class);
            this.valueAdapter = gson.getAdapter(Double.class);
            this.valueTextAdapter = gson.getAdapter(String.class);
            this.isFixedAdapter = gson.getAdapter(Boolean.class);
            this.isPercentAdapter = gson.getAdapter(Boolean.class);
            this.isCustomAdapter = gson.getAdapter(Boolean.class);
            this.typeAdapter = gson.getAdapter(String.class);
        }

        @Override
        @SuppressWarnings("unchecked")
        public final void write(JsonWriter jsonWriter, Voucher object) throws IOException {
            jsonWriter.beginObject();
            // code is written even when it is null, unlike every other key, so the code name
            // always appears in the output.
            jsonWriter.name("code");
            codeAdapter.write(jsonWriter, object.getCode());
            // From here on each key is guarded by a null check, so a voucher whose other eight
            // getters all return null writes only the code key.
            if (object.getId() != null) {
                jsonWriter.name("id");
                idAdapter.write(jsonWriter, object.getId());
            }
            if (object.getTitle() != null) {
                jsonWriter.name("description");
                descriptionAdapter.write(jsonWriter, object.getTitle());
            }
            if (object.getValue() != null) {
                jsonWriter.name("value");
                valueAdapter.write(jsonWriter, object.getValue());
            }
            if (object.getDescription() != null) {
                jsonWriter.name("value_text");
                valueTextAdapter.write(jsonWriter, object.getDescription());
            }
            if (object.isActive() != null) {
                jsonWriter.name("is_fixed");
                isFixedAdapter.write(jsonWriter, object.isActive());
            }
            if (object.isSingleUse() != null) {
                jsonWriter.name("is_percent");
                isPercentAdapter.write(jsonWriter, object.isSingleUse());
            }
            if (object.isExpired() != null) {
                jsonWriter.name("is_custom");
                isCustomAdapter.write(jsonWriter, object.isExpired());
            }
            if (object.getExpiryDate() != null) {
                jsonWriter.name("type");
                typeAdapter.write(jsonWriter, object.getExpiryDate());
            }
            jsonWriter.endObject();
        }

        @Override
        @SuppressWarnings("unchecked")
        public final Voucher read(JsonReader jsonReader) throws IOException {
            // The locals carry the getter names, and each case below stores a key's value into the
            // local paired with that key in write.
            jsonReader.beginObject();
            String code = null;
            Long id = null;
            String title = null;
            Double value = null;
            String description = null;
            Boolean isActive = null;
            Boolean isSingleUse = null;
            Boolean isExpired = null;
            String expiryDate = null;
            while (jsonReader.hasNext()) {
                String name = jsonReader.nextName();
                // A JSON null is skipped, so a null value and an absent key both leave the local
                // null.
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.skipValue();
                    continue;
                }
                switch (name) {
                    case "code":
                        code = codeAdapter.read(jsonReader);
                        break;
                    case "id":
                        id = idAdapter.read(jsonReader);
                        break;
                    case "description":
                        title = descriptionAdapter.read(jsonReader);
                        break;
                    case "value":
                        value = valueAdapter.read(jsonReader);
                        break;
                    case "value_text":
                        description = valueTextAdapter.read(jsonReader);
                        break;
                    case "is_fixed":
                        isActive = isFixedAdapter.read(jsonReader);
                        break;
                    case "is_percent":
                        isSingleUse = isPercentAdapter.read(jsonReader);
                        break;
                    case "is_custom":
                        isExpired = isCustomAdapter.read(jsonReader);
                        break;
                    case "type":
                        expiryDate = typeAdapter.read(jsonReader);
                        break;
                    // An unrecognized key is skipped together with its full value.
                    default:
                        jsonReader.skipValue();
                }
            }
            jsonReader.endObject();
            // The local names differ from the constructor's parameter names, so position alone
            // decides which property receives each value; for example, the third argument, title,
            // fills the parameter named description.
            return new AutoValue_Voucher(code, id, title, value, description, isActive, isSingleUse,
            isExpired, expiryDate);
        }
    }
}
