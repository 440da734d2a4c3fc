/*
 * Holds an immutable address of twenty-one nullable fields and converts it to and from a JSON
 * object through the nested Gson adapter. The constructor stores each argument as given, and the
 * getters return those fields. Several pairs of getters read the same field, so two names always
 * report one stored value. equals and hashCode both cover all twenty-one fields, so equal
 * addresses hash alike. GsonTypeAdapter.write emits only non-null properties under snake_case
 * keys, and read gathers keys in any order and passes them to AutoValue_Address in constructor
 * order.
 */
package com.ellenia.direto.model;

import com.ellenia.direto.model.io.AddressModel;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * Abstract, so instances exist only through subclasses; the adapter's read method builds them as
 * AutoValue_Address.
 */
abstract class $AutoValue_Address extends Address {

    /**
     * Every field is final and may be null; the constructor assigns each argument directly, with
     * no checks.
     */
    final Long id;
    final String street;
    final String number;
    final String complement;
    final String neighborhood;
    final String city;
    final String state;
    final String zipcode;
    final String postalCode;
    /**
     * lat/lng and latitude/longitude are two separately stored pairs with their own JSON keys. lat
     * and lng back getLatitude, latitude(), getLongitude and longitude(). latitude and longitude
     * back only the fallback getters.
     */
    final String lat;
    final String lng;
    final String latitude;
    final String longitude;
    final String reference;
    /**
     * Boxed, so an absent or JSON-null value leaves them null rather than zero.
     */
    final Integer isTakeout;
    final Integer type;
    final DeliveryFee deliveryFee;
    final Long locationId;
    /**
     * Returned by getFullAddress, and carried under the JSON key formatted_address.
     */
    final String formattedAddress;
    final String firstLine;
    final String secondLine;

    /**
     * The parameter order must match the argument order used in read. Swapping two adjacent String
     * parameters would still compile but would silently move values between fields.
     */
    $AutoValue_Address(Long id, String street, String number, String complement, String neighborhood, String city, String state, String zipcode, String postalCode, String lat, String lng, String latitude, String longitude, String reference, Integer isTakeout, Integer type, DeliveryFee deliveryFee, Long locationId, String formattedAddress, String firstLine, String secondLine) {
        this.id = id;
        this.street = street;
        this.number = number;
        this.complement = complement;
        this.neighborhood = neighborhood;
        this.city = city;
        this.state = state;
        this.zipcode = zipcode;
        this.postalCode = postalCode;
        this.lat = lat;
        this.lng = lng;
        this.latitude = latitude;
        this.longitude = longitude;
        this.reference = reference;
        this.isTakeout = isTakeout;
        this.type = type;
        this.deliveryFee = deliveryFee;
        this.locationId = locationId;
        this.formattedAddress = formattedAddress;
        this.firstLine = firstLine;
        this.secondLine = secondLine;
    }

    @Override
    public final Long getId() {
        return id;
    }

    @Override
    public final String getStreet() {
        return street;
    }

    @Override
    public final String getNumber() {
        return number;
    }

    @Override
    public final String getComplement() {
        return complement;
    }

    @Override
    public final String getNeighborhood() {
        return neighborhood;
    }

    /**
     * Returns the same neighborhood field as getNeighborhood, so the two names can never disagree.
     */
    @Override
    public final String getDistrict() {
        return neighborhood;
    }

    @Override
    public final String getCity() {
        return city;
    }

    @Override
    public final String getState() {
        return state;
    }

    @Override
    public final String getZipcode() {
        return zipcode;
    }

    /**
     * Reads the same zipcode field as getZipcode; the separate postalCode field is not involved.
     */
    @Override
    public final String getZipCode() {
        return zipcode;
    }

    @Override
    public final String getPostalCode() {
        return postalCode;
    }

    /**
     * Reads lat, not the field named latitude; that field is reached only through
     * getLatitudeFallback and fallbackLatitude.
     */
    @Override
    public final String getLatitude() {
        return lat;
    }

    @Override
    public final String latitude() {
        return lat;
    }

    @Override
    public final String getLongitude() {
        return lng;
    }

    @Override
    public final String longitude() {
        return lng;
    }

    /**
     * Returns the field filled from the JSON key latitude, which is independent of lat.
     */
    @Override
    public final String getLatitudeFallback() {
        return latitude;
    }

    @Override
    public final String fallbackLatitude() {
        return latitude;
    }

    @Override
    public final String getLongitudeFallback() {
        return longitude;
    }

    @Override
    public final String fallbackLongitude() {
        return longitude;
    }

    @Override
    public final String getReference() {
        return reference;
    }

    @Override
    public final Integer getIsTakeout() {
        return isTakeout;
    }

    @Override
    public final Integer getType() {
        return type;
    }

    @Override
    public final DeliveryFee getDeliveryFee() {
        return deliveryFee;
    }

    @Override
    public final Long getLocationId() {
        return locationId;
    }

    /**
     * Returns formattedAddress, so this value travels under the JSON key formatted_address.
     */
    @Override
    public final String getFullAddress() {
        return formattedAddress;
    }

    @Override
    public final String getFirstLine() {
        return firstLine;
    }

    @Override
    public final String getSecondLine() {
        return secondLine;
    }

    @Override
    public String toString() {
        // Labels each field with its JSON key name; null fields print as the text null.
        return "Address{" + "id=" + id + ", " + "street=" + street + ", " + "number=" + number + ", " + "complement=" + complement + ", " + "neighborhood=" + neighborhood + ", " + "city=" + city + ", " + "state=" + state + ", " + "zipcode=" + zipcode + ", " + "postal_code=" + postalCode + ", " + "lat=" + lat + ", " + "lng=" + lng + ", " + "latitude=" + latitude + ", " + "longitude=" + longitude + ", " + "reference=" + reference + ", " + "is_takeout=" + isTakeout + ", " + "type=" + type + ", " + "delivery_fee=" + deliveryFee + ", " + "location_id=" + locationId + ", " + "formatted_address=" + formattedAddress + ", " + "first_line=" + firstLine + ", " + "second_line=" + secondLine + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Only objects whose class extends this one can match. Any other Address implementation is
        // unequal here even when every value is the same.
        if (!(o instanceof $AutoValue_Address)) {
            return false;
        }
        $AutoValue_Address that = ($AutoValue_Address) o;
        // Objects.equals treats two nulls as equal, so two addresses with every field null compare
        // equal.
        return Objects.equals(id, that.id)
                && Objects.equals(street, that.street)
                && Objects.equals(number, that.number)
                && Objects.equals(complement, that.complement)
                && Objects.equals(neighborhood, that.neighborhood)
                && Objects.equals(city, that.city)
                && Objects.equals(state, that.state)
                && Objects.equals(zipcode, that.zipcode)
                && Objects.equals(postalCode, that.postalCode)
                && Objects.equals(lat, that.lat)
                && Objects.equals(lng, that.lng)
                && Objects.equals(latitude, that.latitude)
                && Objects.equals(longitude, that.longitude)
                && Objects.equals(reference, that.reference)
                && Objects.equals(isTakeout, that.isTakeout)
                && Objects.equals(type, that.type)
                && Objects.equals(deliveryFee, that.deliveryFee)
                && Objects.equals(locationId, that.locationId)
                && Objects.equals(formattedAddress, that.formattedAddress)
                && Objects.equals(firstLine, that.firstLine)
                && Objects.equals(secondLine, that.secondLine);
    }

    @Override
    public int hashCode() {
        // Hashes exactly the fields equals compares, keeping the equals/hashCode contract; a null
        // field adds a fixed hash of zero.
        return Objects.hash(id, street, number, complement, neighborhood, city, state, zipcode, postalCode, lat, lng, latitude, longitude, reference, isTakeout, type, deliveryFee, locationId, formattedAddress, firstLine, secondLine);
    }

    /**
     * Maps an Address to a flat JSON object whose only nested value is delivery_fee. That value is
     * handled by whatever adapter this Gson holds for DeliveryFee.
     */
    public static final class GsonTypeAdapter extends TypeAdapter<Address> {
        private final TypeAdapter<Long> idAdapter;
        private final TypeAdapter<String> streetAdapter;
        private final TypeAdapter<String> numberAdapter;
        private final TypeAdapter<String> complementAdapter;
        private final TypeAdapter<String> neighborhoodAdapter;
        private final TypeAdapter<String> cityAdapter;
        private final TypeAdapter<String> stateAdapter;
        private final TypeAdapter<String> zipcodeAdapter;
        private final TypeAdapter<String> postalCodeAdapter;
        private final TypeAdapter<String> latAdapter;
        private final TypeAdapter<String> lngAdapter;
        private final TypeAdapter<String> latitudeAdapter;
        private final TypeAdapter<String> longitudeAdapter;
        private final TypeAdapter<String> referenceAdapter;
        private final TypeAdapter<Integer> isTakeoutAdapter;
        private final TypeAdapter<Integer> typeAdapter;
        private final TypeAdapter<DeliveryFee> deliveryFeeAdapter;
        private final TypeAdapter<Long> locationIdAdapter;
        private final TypeAdapter<String> formattedAddressAdapter;
        private final TypeAdapter<String> firstLineAdapter;
        private final TypeAdapter<String> secondLineAdapter;

        /**
         * Resolves every delegate adapter once, here, so read and write do no per-call lookups.
         * Each String adapter serves exactly one field.
         */
        public GsonTypeAdapter(Gson gson) {
            this.idAdapter = gson.getAdapter(Long.class);
            this.streetAdapter = gson.getAdapter(String.class);
            this.numberAdapter = gson.getAdapter(String.class);
            this.complementAdapter = gson.getAdapter(String.class);
            this.neighborhoodAdapter = gson.getAdapter(String.class);
            this.cityAdapter = gson.getAdapter(String.class);
            this.stateAdapter = gson.getAdapter(String.class);
            this.zipcodeAdapter = gson.getAdapter(String.class);
            this.postalCodeAdapter = gson.getAdapter(String.class);
            this.latAdapter = gson.getAdapter(String.class);
            this.lngAdapter = gson.getAdapter(String.class);
            this.latitudeAdapter = gson.getAdapter(String.class);
            this.longitudeAdapter = gson.getAdapter(String.class);
            this.referenceAdapter = gson.getAdapter(String.class);
            this.isTakeoutAdapter = gson.getAdapter(Integer.class);
            this.typeAdapter = gson.getAdapter(Integer.class);
            this.deliveryFeeAdapter = gson.getAdapter(DeliveryFee.class);
            this.locationIdAdapter = gson.getAdapter(Long.class);
            this.formattedAddressAdapter = gson.getAdapter(String.class);
            this.firstLineAdapter = gson.getAdapter(String.class);
            this.secondLineAdapter = gson.getAdapter(String.class);
        }

        @Override
        public void write(JsonWriter jsonWriter, Address object) throws IOException {
            jsonWriter.beginObject();
            // Null fields are left out entirely instead of being written as JSON null. read treats
            // a missing key like a null one, so a round trip keeps those fields null.
            if (object.getId() != null) {
                jsonWriter.name("id");
                idAdapter.write(jsonWriter, object.getId());
            }
            if (object.getStreet() != null) {
                jsonWriter.name("street");
                streetAdapter.write(jsonWriter, object.getStreet());
            }
            if (object.getNumber() != null) {
                jsonWriter.name("number");
                numberAdapter.write(jsonWriter, object.getNumber());
            }
            if (object.getComplement() != null) {
                jsonWriter.name("complement");
                complementAdapter.write(jsonWriter, object.getComplement());
            }
            if (object.getNeighborhood() != null) {
                jsonWriter.name("neighborhood");
                neighborhoodAdapter.write(jsonWriter, object.getNeighborhood());
            }
            if (object.getCity() != null) {
                jsonWriter.name("city");
                cityAdapter.write(jsonWriter, object.getCity());
            }
            if (object.getState() != null) {
                jsonWriter.name("state");
                stateAdapter.write(jsonWriter, object.getState());
            }
            if (object.getZipcode() != null) {
                jsonWriter.name("zipcode");
                zipcodeAdapter.write(jsonWriter, object.getZipcode());
            }
            if (object.getPostalCode() != null) {
                jsonWriter.name("postal_code");
                postalCodeAdapter.write(jsonWriter, object.getPostalCode());
            }
            // getLatitude returns lat, so that value goes out under lat; the latitude key is
            // written later from the fallback getter.
            if (object.getLatitude() != null) {
                jsonWriter.name("lat");
                latAdapter.write(jsonWriter, object.getLatitude());
            }
            if (object.getLongitude() != null) {
                jsonWriter.name("lng");
                lngAdapter.write(jsonWriter, object.getLongitude());
            }
            if (object.getLatitudeFallback() != null) {
                jsonWriter.name("latitude");
                latitudeAdapter.write(jsonWriter, object.getLatitudeFallback());
            }
            if (object.getLongitudeFallback() != null) {
                jsonWriter.name("longitude");
                longitudeAdapter.write(jsonWriter, object.getLongitudeFallback());
            }
            if (object.getReference() != null) {
                jsonWriter.name("reference");
                referenceAdapter.write(jsonWriter, object.getReference());
            }
            if (object.getIsTakeout() != null) {
                jsonWriter.name("is_takeout");
                isTakeoutAdapter.write(jsonWriter, object.getIsTakeout());
            }
            if (object.getType() != null) {
                jsonWriter.name("type");
                typeAdapter.write(jsonWriter, object.getType());
            }
            // The nested object's inner shape is decided entirely by the DeliveryFee adapter.
            if (object.getDeliveryFee() != null) {
                jsonWriter.name("delivery_fee");
                deliveryFeeAdapter.write(jsonWriter, object.getDeliveryFee());
            }
            if (object.getLocationId() != null) {
                jsonWriter.name("location_id");
                locationIdAdapter.write(jsonWriter, object.getLocationId());
            }
            if (object.getFullAddress() != null) {
                jsonWriter.name("formatted_address");
                formattedAddressAdapter.write(jsonWriter, object.getFullAddress());
            }
            if (object.getFirstLine() != null) {
                jsonWriter.name("first_line");
                firstLineAdapter.write(jsonWriter, object.getFirstLine());
            }
            if (object.getSecondLine() != null) {
                jsonWriter.name("second_line");
                secondLineAdapter.write(jsonWriter, object.getSecondLine());
            }
            jsonWriter.endObject();
        }

        @Override
        public Address read(JsonReader jsonReader) throws IOException {
            jsonReader.beginObject();
            // Every local starts null, so a key that is absent, null or unrecognized leaves its
            // field null in the result.
            Long id = null;
            String street = null;
            String number = null;
            String complement = null;
            String neighborhood = null;
            String city = null;
            String state = null;
            String zipcode = null;
            String postalCode = null;
            String lat = null;
            String lng = null;
            String latitude = null;
            String longitude = null;
            String reference = null;
            Integer isTakeout = null;
            Integer type = null;
            DeliveryFee deliveryFee = null;
            Long locationId = null;
            String formattedAddress = null;
            String firstLine = null;
            String secondLine = null;
            // Keys may arrive in any order, and a repeated key overwrites the earlier value. For
            // example, {"city":"A","city":"B"} ends with city B.
            while (jsonReader.hasNext()) {
                String _name = jsonReader.nextName();
                // JSON nulls are consumed here, before the switch, so no delegate adapter ever
                // reads a null. For example, {"lat":"-23.5","latitude":null} gives lat "-23.5" and
                // latitude null.
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.skipValue();
                    continue;
                }
                switch (_name) {
                    case "id":
                        id = idAdapter.read(jsonReader);
                        break;
                    case "street":
                        street = streetAdapter.read(jsonReader);
                        break;
                    case "number":
                        number = numberAdapter.read(jsonReader);
                        break;
                    case "complement":
                        complement = complementAdapter.read(jsonReader);
                        break;
                    case "neighborhood":
                        neighborhood = neighborhoodAdapter.read(jsonReader);
                        break;
                    case "city":
                        city = cityAdapter.read(jsonReader);
                        break;
                    case "state":
                        state = stateAdapter.read(jsonReader);
                        break;
                    case "zipcode":
                        zipcode = zipcodeAdapter.read(jsonReader);
                        break;
                    case "postal_code":
                        postalCode = postalCodeAdapter.read(jsonReader);
                        break;
                    case "lat":
                        lat = latAdapter.read(jsonReader);
                        break;
                    case "lng":
                        lng = lngAdapter.read(jsonReader);
                        break;
                    case "latitude":
                        latitude = latitudeAdapter.read(jsonReader);
                        break;
                    case "longitude":
                        longitude = longitudeAdapter.read(jsonReader);
                        break;
                    case "reference":
                        reference = referenceAdapter.read(jsonReader);
                        break;
                    case "is_takeout":
                        isTakeout = isTakeoutAdapter.read(jsonReader);
                        break;
                    case "type":
                        type = typeAdapter.read(jsonReader);
                        break;
                    case "delivery_fee":
                        deliveryFee = deliveryFeeAdapter.read(jsonReader);
                        break;
                    case "location_id":
                        locationId = locationIdAdapter.read(jsonReader);
                        break;
                    case "formatted_address":
                        formattedAddress = formattedAddressAdapter.read(jsonReader);
                        break;
                    case "first_line":
                        firstLine = firstLineAdapter.read(jsonReader);
                        break;
                    case "second_line":
                        secondLine = secondLineAdapter.read(jsonReader);
                        break;
                    // Unlisted keys are skipped whole, nested objects and arrays included, so
                    // extra properties never stop parsing.
                    default:
                        jsonReader.skipValue();
                }
            }
            jsonReader.endObject();
            // Arguments follow the constructor order exactly: lat is the tenth argument and
            // latitude the twelfth, matching their slots.
            return new AutoValue_Address(id, street, number, complement, neighborhood, city, state, zipcode, postalCode, lat, lng, latitude, longitude, reference, isTakeout, type, deliveryFee, locationId, formattedAddress, firstLine, secondLine);
        }
    }
}
