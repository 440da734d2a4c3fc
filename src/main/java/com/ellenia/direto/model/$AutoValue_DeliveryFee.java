/*
 * Holds a delivery fee's eleven nullable values (identity, pricing, a display string and location
 * data) and converts them to and from a JSON object through Gson. Several getters are named
 * differently from the field and JSON key they map to, and two getters share one field. The nested
 * adapter writes through those getters under snake_case keys and reads the same keys back, in any
 * order, into an AutoValue_DeliveryFee. Equality and hashing cover all eleven values.
 */
package com.ellenia.direto.model;

import com.ellenia.direto.model.io.DeliveryFeeModel;
import java.util.Objects;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

abstract class $AutoValue_DeliveryFee extends DeliveryFee {

    final Long id;
    final String name;
    final String priceType;
    final Double price;
    final Double pricePercent;
    final Double minPrice;
    final Double maxPrice;
    final String formattedPrice;
    final Double lat;
    final Double lng;
    final String polygon;

    /**
     * Values are stored exactly as passed, including nulls, with no range or consistency checks
     * between them.
     */
    $AutoValue_DeliveryFee(Long id, String name, String priceType, Double price, Double pricePercent, Double minPrice, Double maxPrice, String formattedPrice, Double lat, Double lng, String polygon) {
        this.id = id;
        this.name = name;
        this.priceType = priceType;
        this.price = price;
        this.pricePercent = pricePercent;
        this.minPrice = minPrice;
        this.maxPrice = maxPrice;
        this.formattedPrice = formattedPrice;
        this.lat = lat;
        this.lng = lng;
        this.polygon = polygon;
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
     * getType and getPriceType both return priceType, and the adapter writes the price_type key
     * from getType.
     */
    @Override
    public final String getType() {
        return priceType;
    }

    @Override
    public final String getPriceType() {
        return priceType;
    }

    /**
     * getValue returns the price field, which is written and read under the key price.
     */
    @Override
    public final Double getValue() {
        return price;
    }

    @Override
    public final Double getPercentage() {
        return pricePercent;
    }

    /**
     * getMinimumValue and getMaxDeliveryFee return minPrice and maxPrice, which map to min_price
     * and max_price in JSON.
     */
    @Override
    public final Double getMinimumValue() {
        return minPrice;
    }

    @Override
    public final Double getMaxDeliveryFee() {
        return maxPrice;
    }

    @Override
    public final String getFormattedPrice() {
        return formattedPrice;
    }

    /**
     * getLatitude and getLongitude return lat and lng, which are kept as separate Doubles, while
     * polygon is held as an unparsed String.
     */
    @Override
    public final Double getLatitude() {
        return lat;
    }

    @Override
    public final Double getLongitude() {
        return lng;
    }

    @Override
    public final String getPolygon() {
        return polygon;
    }

    @Override
    public String toString() {
        // Each value is printed under its JSON key, such as price_type or min_price, and null
        // values show as the text null.
        return "DeliveryFee{" + "id=" + id + ", " + "name=" + name + ", " + "price_type=" + priceType + ", " + "price=" + price + ", " + "price_percent=" + pricePercent + ", " + "min_price=" + minPrice + ", " + "max_price=" + maxPrice + ", " + "formatted_price=" + formattedPrice + ", " + "lat=" + lat + ", " + "lng=" + lng + ", " + "polygon=" + polygon + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof $AutoValue_DeliveryFee)) {
            return false;
        }
        $AutoValue_DeliveryFee that = ($AutoValue_DeliveryFee) o;
        // Doubles are compared with Double.equals, so NaN matches NaN, while 0.0 and -0.0 count as
        // different.
        return Objects.equals(id, that.id)
                && Objects.equals(name, that.name)
                && Objects.equals(priceType, that.priceType)
                && Objects.equals(price, that.price)
                && Objects.equals(pricePercent, that.pricePercent)
                && Objects.equals(minPrice, that.minPrice)
                && Objects.equals(maxPrice, that.maxPrice)
                && Objects.equals(formattedPrice, that.formattedPrice)
                && Objects.equals(lat, that.lat)
                && Objects.equals(lng, that.lng)
                && Objects.equals(polygon, that.polygon);
    }

    @Override
    public int hashCode() {
        // Objects.hash lists the values in the same order as equals, so equal fees hash alike;
        // changing one list of fields means changing the other.
        return Objects.hash(id, name, priceType, price, pricePercent, minPrice, maxPrice, formattedPrice, lat, lng, polygon);
    }

    public static final class GsonTypeAdapter extends TypeAdapter<DeliveryFee> {
        private final TypeAdapter<Long> idAdapter;
        private final TypeAdapter<String> nameAdapter;
        private final TypeAdapter<String> priceTypeAdapter;
        private final TypeAdapter<Double> priceAdapter;
        private final TypeAdapter<Double> pricePercentAdapter;
        private final TypeAdapter<Double> minPriceAdapter;
        private final TypeAdapter<Double> maxPriceAdapter;
        private final TypeAdapter<String> formattedPriceAdapter;
        private final TypeAdapter<Double> latAdapter;
        private final TypeAdapter<Double> lngAdapter;
        private final TypeAdapter<String> polygonAdapter;

        /**
         * Six of the eleven values use the Double adapter and four use the String adapter; each is
         * fetched separately from the same Gson, whose configuration decides how NaN or infinite
         * doubles are handled on write.
         */
        public GsonTypeAdapter(Gson gson) {
            this.idAdapter = gson.getAdapter(Long.class);
            this.nameAdapter = gson.getAdapter(String.class);
            this.priceTypeAdapter = gson.getAdapter(String.class);
            this.priceAdapter = gson.getAdapter(Double.class);
            this.pricePercentAdapter = gson.getAdapter(Double.class);
            this.minPriceAdapter = gson.getAdapter(Double.class);
            this.maxPriceAdapter = gson.getAdapter(Double.class);
            this.formattedPriceAdapter = gson.getAdapter(String.class);
            this.latAdapter = gson.getAdapter(Double.class);
            this.lngAdapter = gson.getAdapter(Double.class);
            this.polygonAdapter = gson.getAdapter(String.class);
        }

        @Override
        public void write(JsonWriter jsonWriter, DeliveryFee object) throws IOException {
            jsonWriter.beginObject();
            if (object.getId() != null) {
                jsonWriter.name("id");
                idAdapter.write(jsonWriter, object.getId());
            }
            if (object.getName() != null) {
                jsonWriter.name("name");
                nameAdapter.write(jsonWriter, object.getName());
            }
            // Keys are written in field order, and a null value drops its key; for example, a fee
            // with only priceType "fixed" and price 5.0 becomes
            // {"price_type":"fixed","price":5.0}.
            if (object.getType() != null) {
                jsonWriter.name("price_type");
                priceTypeAdapter.write(jsonWriter, object.getType());
            }
            if (object.getValue() != null) {
                jsonWriter.name("price");
                priceAdapter.write(jsonWriter, object.getValue());
            }
            if (object.getPercentage() != null) {
                jsonWriter.name("price_percent");
                pricePercentAdapter.write(jsonWriter, object.getPercentage());
            }
            if (object.getMinimumValue() != null) {
                jsonWriter.name("min_price");
                minPriceAdapter.write(jsonWriter, object.getMinimumValue());
            }
            if (object.getMaxDeliveryFee() != null) {
                jsonWriter.name("max_price");
                maxPriceAdapter.write(jsonWriter, object.getMaxDeliveryFee());
            }
            if (object.getFormattedPrice() != null) {
                jsonWriter.name("formatted_price");
                formattedPriceAdapter.write(jsonWriter, object.getFormattedPrice());
            }
            if (object.getLatitude() != null) {
                jsonWriter.name("lat");
                latAdapter.write(jsonWriter, object.getLatitude());
            }
            if (object.getLongitude() != null) {
                jsonWriter.name("lng");
                lngAdapter.write(jsonWriter, object.getLongitude());
            }
            if (object.getPolygon() != null) {
                jsonWriter.name("polygon");
                polygonAdapter.write(jsonWriter, object.getPolygon());
            }
            jsonWriter.endObject();
        }

        @Override
        public DeliveryFee read(JsonReader jsonReader) throws IOException {
            jsonReader.beginObject();
            Long id = null;
            String name = null;
            String priceType = null;
            Double price = null;
            Double pricePercent = null;
            Double minPrice = null;
            Double maxPrice = null;
            String formattedPrice = null;
            Double lat = null;
            Double lng = null;
            String polygon = null;
            while (jsonReader.hasNext()) {
                String _name = jsonReader.nextName();
                // A JSON null under any key is consumed here and leaves that value null, the same
                // as if the key were missing.
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.skipValue();
                    continue;
                }
                switch (_name) {
                    case "id":
                        // id goes through Gson's Long adapter, so a number too large for a long
                        // fails the whole read.
                        id = idAdapter.read(jsonReader);
                        break;
                    case "name":
                        name = nameAdapter.read(jsonReader);
                        break;
                    case "price_type":
                        priceType = priceTypeAdapter.read(jsonReader);
                        break;
                    // price and the other Double keys accept any JSON number; an integer such as 5
                    // is read as 5.0.
                    case "price":
                        price = priceAdapter.read(jsonReader);
                        break;
                    case "price_percent":
                        pricePercent = pricePercentAdapter.read(jsonReader);
                        break;
                    case "min_price":
                        minPrice = minPriceAdapter.read(jsonReader);
                        break;
                    case "max_price":
                        maxPrice = maxPriceAdapter.read(jsonReader);
                        break;
                    case "formatted_price":
                        formattedPrice = formattedPriceAdapter.read(jsonReader);
                        break;
                    case "lat":
                        lat = latAdapter.read(jsonReader);
                        break;
                    case "lng":
                        lng = lngAdapter.read(jsonReader);
                        break;
                    // polygon is read as a single string value; a JSON array or object here would
                    // fail in the String adapter rather than be parsed.
                    case "polygon":
                        polygon = polygonAdapter.read(jsonReader);
                        break;
                    // Unknown keys are skipped together with their full value, and for a repeated
                    // key the last value read wins.
                    default:
                        jsonReader.skipValue();
                }
            }
            jsonReader.endObject();
            // The arguments follow the constructor order; several are adjacent Doubles, so
            // swapping two of them, such as minPrice and maxPrice, would still compile.
            return new AutoValue_DeliveryFee(id, name, priceType, price, pricePercent, minPrice, maxPrice, formattedPrice, lat, lng, polygon);
        }
    }
}
