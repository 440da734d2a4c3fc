/*
 * Stores one Item's seventeen values as immutable fields and converts Item objects to and from
 * JSON with Gson. The outer abstract class exposes the fields through the Item getters, where
 * several getters return the same field, and bases equals, hashCode and toString on all seventeen
 * fields. The nested GsonTypeAdapter writes each non-null getter value under a fixed snake_case
 * key and reads those keys back into locals, which it passes to the AutoValue_Item constructor in
 * field order. For an instance of this class, each key written is read back into the field it came
 * from, and a null field is omitted on write and comes back null on read.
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

/**
 * Abstract base that holds the values; the concrete AutoValue_Item built in read extends it, and
 * every getter here is final, so subclasses cannot change what they return.
 */
abstract class $AutoValue_Item extends Item {

    /**
     * Every field may be null: read leaves a field null when its key is missing or holds JSON
     * null.
     */
    final Long id;
    final String name;
    final String description;
    final Double numericPrice;
    final String price;
    final String priceType;
    final String status;
    final String unavailableMessage;
    final String coverPhoto;
    final String type;
    final String encodedName;
    final Integer amount;
    final Double total;
    final Integer stock;
    final String color;
    final String comments;
    final List<Property> properties;

    /**
     * Assigns each argument without checks, and stores the properties list reference without
     * copying it here.
     */
    $AutoValue_Item(Long id, String name, String description, Double numericPrice, String price, String priceType, String status, String unavailableMessage, String coverPhoto, String type, String encodedName, Integer amount, Double total, Integer stock, String color, String comments, List<Property> properties) {
        this.id = id;
        this.name = name;
        this.description = description;
        this.numericPrice = numericPrice;
        this.price = price;
        this.priceType = priceType;
        this.status = status;
        this.unavailableMessage = unavailableMessage;
        this.coverPhoto = coverPhoto;
        this.type = type;
        this.encodedName = encodedName;
        this.amount = amount;
        this.total = total;
        this.stock = stock;
        this.color = color;
        this.comments = comments;
        this.properties = properties;
    }

    @Override
    public final Long getId() {
        return id;
    }

    @Override
    public final String getName() {
        return name;
    }

    /**
     * Returns the name field, so getBarcode and getName always give the same value.
     */
    @Override
    public final String getBarcode() {
        return name;
    }

    @Override
    public final Double getPrice() {
        return numericPrice;
    }

    @Override
    public final String getDescription() {
        return description;
    }

    /**
     * Returns the description field, the same value as getDescription.
     */
    @Override
    public final String getCategory() {
        return description;
    }

    /**
     * Returns the value read from the "type" key.
     */
    @Override
    public final String getUnit() {
        return type;
    }

    /**
     * Returns the unavailableMessage field, filled from the "unavailable_message" key.
     */
    @Override
    public final String getSku() {
        return unavailableMessage;
    }

    /**
     * Returns the amount field, filled from the "amount" key.
     */
    @Override
    public final Integer getMaxQuantity() {
        return amount;
    }

    /**
     * Returns the status field, so getNote and getStatus always agree.
     */
    @Override
    public final String getNote() {
        return status;
    }

    @Override
    public final String getStatus() {
        return status;
    }

    @Override
    public final String getColor() {
        return color;
    }

    /**
     * String value from the "price" key, kept apart from the Double that getPrice returns from
     * "numeric_price".
     */
    @Override
    public final String getFormattedPrice() {
        return price;
    }

    /**
     * getSize and getImageUrl both return coverPhoto, filled from the "cover_photo" key.
     */
    @Override
    public final String getSize() {
        return coverPhoto;
    }

    @Override
    public final String getImageUrl() {
        return coverPhoto;
    }

    /**
     * Returns the total field, filled from the "total" key.
     */
    @Override
    public final Double getWeight() {
        return total;
    }

    /**
     * Returns the encodedName field, filled from the "encoded_name" key.
     */
    @Override
    public final String getBrandName() {
        return encodedName;
    }

    @Override
    public final Integer getStock() {
        return stock;
    }

    /**
     * Returns the comments field, filled from the "comments" key.
     */
    @Override
    public final String getCode() {
        return comments;
    }

    @Override
    public final List<Property> getProperties() {
        return properties;
    }

    /**
     * Returns the same list reference as getProperties.
     */
    @Override
    public final List<Property> getOptions() {
        return properties;
    }

    @Override
    public final String getPriceType() {
        return priceType;
    }

    /**
     * Labels use the JSON key names, so an item with only id 5 set prints "Item{id=5, name=null,
     * description=null, ...}" with every field shown, nulls included.
     */
    @Override
    public String toString() {
        return "Item{" + "id=" + id + ", " + "name=" + name + ", " + "description=" + description + ", " + "numeric_price=" + numericPrice + ", " + "price=" + price + ", " + "price_type=" + priceType + ", " + "status=" + status + ", " + "unavailable_message=" + unavailableMessage + ", " + "cover_photo=" + coverPhoto + ", " + "type=" + type + ", " + "encoded_name=" + encodedName + ", " + "amount=" + amount + ", " + "total=" + total + ", " + "stock=" + stock + ", " + "color=" + color + ", " + "comments=" + comments + ", " + "properties=" + properties + "}";
    }

    /**
     * Field-by-field equality; Objects.equals treats two nulls as equal, and the list comparison
     * goes through List.equals, so element order matters.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Accepts any subclass of this class, so two AutoValue_Item instances with equal fields
        // compare equal.
        if (!(o instanceof $AutoValue_Item)) {
            return false;
        }
        $AutoValue_Item that = ($AutoValue_Item) o;
        return Objects.equals(id, that.id)
                && Objects.equals(name, that.name)
                && Objects.equals(description, that.description)
                && Objects.equals(numericPrice, that.numericPrice)
                && Objects.equals(price, that.price)
                && Objects.equals(priceType, that.priceType)
                && Objects.equals(status, that.status)
                && Objects.equals(unavailableMessage, that.unavailableMessage)
                && Objects.equals(coverPhoto, that.coverPhoto)
                && Objects.equals(type, that.type)
                && Objects.equals(encodedName, that.encodedName)
                && Objects.equals(amount, that.amount)
                && Objects.equals(total, that.total)
                && Objects.equals(stock, that.stock)
                && Objects.equals(color, that.color)
                && Objects.equals(comments, that.comments)
                && Objects.equals(properties, that.properties);
    }

    /**
     * Hashes the same seventeen fields that equals compares, so equal items have equal hash codes;
     * null fields hash as 0.
     */
    @Override
    public int hashCode() {
        return Objects.hash(id, name, description, numericPrice, price, priceType, status, unavailableMessage, coverPhoto, type, encodedName, amount, total, stock, color, comments, properties);
    }

    /**
     * Gson adapter for Item, holding one delegate adapter per field; it keeps no state between
     * calls beyond these delegates.
     */
    public static final class GsonTypeAdapter extends TypeAdapter<Item> {
        private final TypeAdapter<Long> idAdapter;
        private final TypeAdapter<String> nameAdapter;
        private final TypeAdapter<String> descriptionAdapter;
        private final TypeAdapter<Double> numericPriceAdapter;
        private final TypeAdapter<String> priceAdapter;
        private final TypeAdapter<String> priceTypeAdapter;
        private final TypeAdapter<String> statusAdapter;
        private final TypeAdapter<String> unavailableMessageAdapter;
        private final TypeAdapter<String> coverPhotoAdapter;
        private final TypeAdapter<String> typeAdapter;
        private final TypeAdapter<String> encodedNameAdapter;
        private final TypeAdapter<Integer> amountAdapter;
        private final TypeAdapter<Double> totalAdapter;
        private final TypeAdapter<Integer> stockAdapter;
        private final TypeAdapter<String> colorAdapter;
        private final TypeAdapter<String> commentsAdapter;
        private final TypeAdapter<List<Property>> propertiesAdapter;

        /**
         * Looks up all delegates once from the given Gson, so read and write reuse them instead of
         * resolving types per call.
         */
        public GsonTypeAdapter(Gson gson) {
            this.idAdapter = gson.getAdapter(Long.class);
            this.nameAdapter = gson.getAdapter(String.class);
            this.descriptionAdapter = gson.getAdapter(String.class);
            this.numericPriceAdapter = gson.getAdapter(Double.class);
            this.priceAdapter = gson.getAdapter(String.class);
            this.priceTypeAdapter = gson.getAdapter(String.class);
            this.statusAdapter = gson.getAdapter(String.class);
            this.unavailableMessageAdapter = gson.getAdapter(String.class);
            this.coverPhotoAdapter = gson.getAdapter(String.class);
            this.typeAdapter = gson.getAdapter(String.class);
            this.encodedNameAdapter = gson.getAdapter(String.class);
            this.amountAdapter = gson.getAdapter(Integer.class);
            this.totalAdapter = gson.getAdapter(Double.class);
            this.stockAdapter = gson.getAdapter(Integer.class);
            this.colorAdapter = gson.getAdapter(String.class);
            this.commentsAdapter = gson.getAdapter(String.class);
            // An anonymous TypeToken subclass keeps the generic List<Property> type, which a Class
            // literal cannot express.
            this.propertiesAdapter = gson.getAdapter(new TypeToken<List<Property>>() {});
        }

        /**
         * Reads values through the Item getters, so the getter chosen for each key decides the
         * output; object must not be null, because the first getter call would throw
         * NullPointerException.
         */
        @Override
        public void write(JsonWriter jsonWriter, Item object) throws IOException {
            jsonWriter.beginObject();
            // A null value writes no key at all rather than a JSON null.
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
            // getPrice feeds "numeric_price" and getFormattedPrice feeds "price", matching the
            // fields each getter returns.
            if (object.getPrice() != null) {
                jsonWriter.name("numeric_price");
                numericPriceAdapter.write(jsonWriter, object.getPrice());
            }
            if (object.getFormattedPrice() != null) {
                jsonWriter.name("price");
                priceAdapter.write(jsonWriter, object.getFormattedPrice());
            }
            if (object.getPriceType() != null) {
                jsonWriter.name("price_type");
                priceTypeAdapter.write(jsonWriter, object.getPriceType());
            }
            // The "status" key is written from getNote, which returns the status field.
            if (object.getNote() != null) {
                jsonWriter.name("status");
                statusAdapter.write(jsonWriter, object.getNote());
            }
            // The keys from "unavailable_message" through "comments" are each written from the
            // getter that returns the field read back from that key, e.g. getSize for
            // "cover_photo".
            if (object.getSku() != null) {
                jsonWriter.name("unavailable_message");
                unavailableMessageAdapter.write(jsonWriter, object.getSku());
            }
            if (object.getSize() != null) {
                jsonWriter.name("cover_photo");
                coverPhotoAdapter.write(jsonWriter, object.getSize());
            }
            if (object.getUnit() != null) {
                jsonWriter.name("type");
                typeAdapter.write(jsonWriter, object.getUnit());
            }
            if (object.getBrandName() != null) {
                jsonWriter.name("encoded_name");
                encodedNameAdapter.write(jsonWriter, object.getBrandName());
            }
            if (object.getMaxQuantity() != null) {
                jsonWriter.name("amount");
                amountAdapter.write(jsonWriter, object.getMaxQuantity());
            }
            if (object.getWeight() != null) {
                jsonWriter.name("total");
                totalAdapter.write(jsonWriter, object.getWeight());
            }
            if (object.getStock() != null) {
                jsonWriter.name("stock");
                stockAdapter.write(jsonWriter, object.getStock());
            }
            if (object.getColor() != null) {
                jsonWriter.name("color");
                colorAdapter.write(jsonWriter, object.getColor());
            }
            if (object.getCode() != null) {
                jsonWriter.name("comments");
                commentsAdapter.write(jsonWriter, object.getCode());
            }
            if (object.getProperties() != null) {
                jsonWriter.name("properties");
                propertiesAdapter.write(jsonWriter, object.getProperties());
            }
            jsonWriter.endObject();
        }

        /**
         * Builds an Item from one JSON object; keys may come in any order, and any key not in the
         * switch is skipped.
         */
        @Override
        public Item read(JsonReader jsonReader) throws IOException {
            // Fails if the next token is not the start of an object, so a top-level array or
            // primitive is rejected.
            jsonReader.beginObject();
            Long id = null;
            String name = null;
            String description = null;
            Double numericPrice = null;
            String price = null;
            String priceType = null;
            String status = null;
            String unavailableMessage = null;
            String coverPhoto = null;
            String type = null;
            String encodedName = null;
            Integer amount = null;
            Double total = null;
            Integer stock = null;
            String color = null;
            String comments = null;
            List<Property> properties = null;
            // Loops over every key of this object only; nested values are consumed whole by the
            // delegate adapters.
            while (jsonReader.hasNext()) {
                String _name = jsonReader.nextName();
                // A JSON null is skipped, so the local stays null, exactly as if the key were
                // absent.
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.skipValue();
                    continue;
                }
                // If a key appears twice, the later value overwrites the earlier one.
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
                    case "numeric_price":
                        numericPrice = numericPriceAdapter.read(jsonReader);
                        break;
                    case "price":
                        price = priceAdapter.read(jsonReader);
                        break;
                    case "price_type":
                        priceType = priceTypeAdapter.read(jsonReader);
                        break;
                    case "status":
                        status = statusAdapter.read(jsonReader);
                        break;
                    case "unavailable_message":
                        unavailableMessage = unavailableMessageAdapter.read(jsonReader);
                        break;
                    case "cover_photo":
                        coverPhoto = coverPhotoAdapter.read(jsonReader);
                        break;
                    case "type":
                        type = typeAdapter.read(jsonReader);
                        break;
                    case "encoded_name":
                        encodedName = encodedNameAdapter.read(jsonReader);
                        break;
                    case "amount":
                        amount = amountAdapter.read(jsonReader);
                        break;
                    case "total":
                        total = totalAdapter.read(jsonReader);
                        break;
                    case "stock":
                        stock = stockAdapter.read(jsonReader);
                        break;
                    case "color":
                        color = colorAdapter.read(jsonReader);
                        break;
                    case "comments":
                        comments = commentsAdapter.read(jsonReader);
                        break;
                    case "properties":
                        properties = propertiesAdapter.read(jsonReader);
                        break;
                    // Unknown keys are consumed and ignored so the reader stays positioned on the
                    // next name.
                    default:
                        jsonReader.skipValue();
                }
            }
            jsonReader.endObject();
            // Passes the collected values in constructor order; any key that was missing gives a
            // null field.
            return new AutoValue_Item(id, name, description, numericPrice, price, priceType, status, unavailableMessage, coverPhoto, type, encodedName, amount, total, stock, color, comments, properties);
        }
    }
}
