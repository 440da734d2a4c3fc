/*
 * Holds eight nullable card values, including a nested billing Address, and converts them to and
 * from a JSON object through Gson. The constructor fixes every value once, and each getter returns
 * its field unchanged. The nested adapter writes the values under snake_case keys such as
 * holder_name, exp_month and billing_address. It reads them back in any order into locals that
 * start as null, then passes them in constructor order to AutoValue_Card. Equality and hashing use
 * all eight values.
 */
package com.ellenia.direto.model;

import java.util.Objects;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

abstract class $AutoValue_Card extends Card {

    final String id;
    final String holderName;
    final String number;
    final String brand;
    final Integer expMonth;
    final Integer expYear;
    final String cvc;
    final Address billingAddress;

    /**
     * Values are assigned as received, without validation; for example, an expMonth of 13 or a
     * null number is stored unchanged.
     */
    $AutoValue_Card(String id, String holderName, String number, String brand, Integer expMonth, Integer expYear, String cvc, Address billingAddress) {
        this.id = id;
        this.holderName = holderName;
        this.number = number;
        this.brand = brand;
        this.expMonth = expMonth;
        this.expYear = expYear;
        this.cvc = cvc;
        this.billingAddress = billingAddress;
    }

    @Override
    public final String getId() {
        return id;
    }

    @Override
    public final String getHolderName() {
        return holderName;
    }

    @Override
    public final String getNumber() {
        return number;
    }

    @Override
    public final String getBrand() {
        return brand;
    }

    @Override
    public final Integer getExpMonth() {
        return expMonth;
    }

    @Override
    public final Integer getExpYear() {
        return expYear;
    }

    @Override
    public final String getCvc() {
        return cvc;
    }

    @Override
    public final Address getBillingAddress() {
        return billingAddress;
    }

    @Override
    public String toString() {
        // Each value appears under its JSON key name rather than its field name, and null values
        // print as the text null.
        return "Card{" + "id=" + id + ", " + "holder_name=" + holderName + ", " + "number=" + number + ", " + "brand=" + brand + ", " + "exp_month=" + expMonth + ", " + "exp_year=" + expYear + ", " + "cvc=" + cvc + ", " + "billing_address=" + billingAddress + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof $AutoValue_Card)) {
            return false;
        }
        $AutoValue_Card that = ($AutoValue_Card) o;
        // Values are compared with Objects.equals, so two nulls count as equal; billingAddress
        // equality depends on Address.equals.
        return Objects.equals(id, that.id)
                && Objects.equals(holderName, that.holderName)
                && Objects.equals(number, that.number)
                && Objects.equals(brand, that.brand)
                && Objects.equals(expMonth, that.expMonth)
                && Objects.equals(expYear, that.expYear)
                && Objects.equals(cvc, that.cvc)
                && Objects.equals(billingAddress, that.billingAddress);
    }

    @Override
    public int hashCode() {
        // Objects.hash takes the values in the same order that equals compares them, so equal
        // cards give equal hash codes; a card whose values are all null always hashes to the same
        // fixed number.
        return Objects.hash(id, holderName, number, brand, expMonth, expYear, cvc, billingAddress);
    }

    public static final class GsonTypeAdapter extends TypeAdapter<Card> {
        private final TypeAdapter<String> idAdapter;
        private final TypeAdapter<String> holderNameAdapter;
        private final TypeAdapter<String> numberAdapter;
        private final TypeAdapter<String> brandAdapter;
        private final TypeAdapter<Integer> expMonthAdapter;
        private final TypeAdapter<Integer> expYearAdapter;
        private final TypeAdapter<String> cvcAdapter;
        private final TypeAdapter<Address> billingAddressAdapter;

        /**
         * Each delegate adapter is fetched once from the given Gson, so any custom adapters
         * registered there for String, Integer or Address decide how those values are encoded.
         */
        public GsonTypeAdapter(Gson gson) {
            this.idAdapter = gson.getAdapter(String.class);
            this.holderNameAdapter = gson.getAdapter(String.class);
            this.numberAdapter = gson.getAdapter(String.class);
            this.brandAdapter = gson.getAdapter(String.class);
            this.expMonthAdapter = gson.getAdapter(Integer.class);
            this.expYearAdapter = gson.getAdapter(Integer.class);
            this.cvcAdapter = gson.getAdapter(String.class);
            // The Address adapter reads and writes the nested object on the same stream as this
            // adapter.
            this.billingAddressAdapter = gson.getAdapter(Address.class);
        }

        @Override
        public void write(JsonWriter jsonWriter, Card object) throws IOException {
            jsonWriter.beginObject();
            // Null values are left out entirely, so a card whose only non-null value is the brand
            // is written as a one-key object.
            if (object.getId() != null) {
                jsonWriter.name("id");
                idAdapter.write(jsonWriter, object.getId());
            }
            if (object.getHolderName() != null) {
                jsonWriter.name("holder_name");
                holderNameAdapter.write(jsonWriter, object.getHolderName());
            }
            if (object.getNumber() != null) {
                jsonWriter.name("number");
                numberAdapter.write(jsonWriter, object.getNumber());
            }
            if (object.getBrand() != null) {
                jsonWriter.name("brand");
                brandAdapter.write(jsonWriter, object.getBrand());
            }
            if (object.getExpMonth() != null) {
                jsonWriter.name("exp_month");
                expMonthAdapter.write(jsonWriter, object.getExpMonth());
            }
            if (object.getExpYear() != null) {
                jsonWriter.name("exp_year");
                expYearAdapter.write(jsonWriter, object.getExpYear());
            }
            if (object.getCvc() != null) {
                jsonWriter.name("cvc");
                cvcAdapter.write(jsonWriter, object.getCvc());
            }
            if (object.getBillingAddress() != null) {
                jsonWriter.name("billing_address");
                billingAddressAdapter.write(jsonWriter, object.getBillingAddress());
            }
            jsonWriter.endObject();
        }

        @Override
        public Card read(JsonReader jsonReader) throws IOException {
            jsonReader.beginObject();
            String id = null;
            String holderName = null;
            String number = null;
            String brand = null;
            Integer expMonth = null;
            Integer expYear = null;
            String cvc = null;
            Address billingAddress = null;
            while (jsonReader.hasNext()) {
                String _name = jsonReader.nextName();
                // The peek happens before the key is dispatched, so a JSON null under any key,
                // known or not, is consumed here and that value stays null.
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.skipValue();
                    continue;
                }
                switch (_name) {
                    case "id":
                        id = idAdapter.read(jsonReader);
                        break;
                    case "holder_name":
                        holderName = holderNameAdapter.read(jsonReader);
                        break;
                    case "number":
                        number = numberAdapter.read(jsonReader);
                        break;
                    case "brand":
                        brand = brandAdapter.read(jsonReader);
                        break;
                    // exp_month and exp_year go through Gson's Integer adapter, so a value it
                    // cannot read as an int, such as 12.5, fails the whole read.
                    case "exp_month":
                        expMonth = expMonthAdapter.read(jsonReader);
                        break;
                    case "exp_year":
                        expYear = expYearAdapter.read(jsonReader);
                        break;
                    case "cvc":
                        cvc = cvcAdapter.read(jsonReader);
                        break;
                    case "billing_address":
                        billingAddress = billingAddressAdapter.read(jsonReader);
                        break;
                    // Any other key is skipped together with its full value; if a key repeats, the
                    // later value overwrites the earlier one.
                    default:
                        jsonReader.skipValue();
                }
            }
            jsonReader.endObject();
            // The arguments must follow the constructor order id, holderName, number, brand,
            // expMonth, expYear, cvc, billingAddress; swapping two String positions would still
            // compile.
            return new AutoValue_Card(id, holderName, number, brand, expMonth, expYear, cvc, billingAddress);
        }
    }
}
