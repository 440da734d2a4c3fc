/*
 * Holds a delivery address as an abstract value that can be read from JSON through a Gson adapter
 * and passed between Android components as a Parcelable. It can also be converted into an
 * AddressModel or into request form fields. Builder collects up to twenty-one values and passes
 * them by position to the AutoValue_Address constructor. Its copy constructor lifts the raw fields
 * out of an existing instance, so starting from one address and calling a few setters gives an
 * edited copy. toModel and toMap read only through the abstract getters.
 */
package com.ellenia.direto.model;

import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.ellenia.direto.model.io.AddressModel;
import java.util.HashMap;
import java.util.Map;

public abstract class Address implements Parcelable {

    /**
     * Returns the JSON adapter held by $AutoValue_Address, built with the caller's Gson instance.
     */
    public static TypeAdapter<Address> typeAdapter(Gson gson) {
        return new $AutoValue_Address.GsonTypeAdapter(gson);
    }

    public abstract Long getId();

    public abstract String getStreet();

    public abstract String getNumber();

    public abstract String getComplement();

    public abstract String getNeighborhood();

    public abstract String getDistrict();

    public abstract String getCity();

    public abstract String getState();

    public abstract String getZipcode();

    public abstract String getZipCode();

    public abstract String getPostalCode();

    public abstract String getLatitude();

    public abstract String latitude();

    public abstract String getLongitude();

    public abstract String longitude();

    public abstract String getLatitudeFallback();

    public abstract String fallbackLatitude();

    public abstract String getLongitudeFallback();

    public abstract String fallbackLongitude();

    public abstract String getReference();

    public abstract Integer getIsTakeout();

    public abstract Integer getType();

    public abstract DeliveryFee getDeliveryFee();

    public abstract Long getLocationId();

    public abstract String getFullAddress();

    public abstract String getFirstLine();

    public abstract String getSecondLine();

    public static Builder builder() {
        return new Builder();
    }

    /**
     * builder(source), builderFrom and toBuilder all do the same thing: they return a Builder
     * preloaded from source, or an empty Builder when source is null.
     */
    public static Builder builder(Address source) {
        return new Builder(source);
    }

    public static Builder builderFrom(Address source) {
        return new Builder(source);
    }

    public static Builder toBuilder(Address source) {
        return new Builder(source);
    }

    /**
     * Each setter stores one value and returns this for chaining. build copies the current values
     * into a new object, so one Builder can produce several addresses. postalCode, latitude,
     * longitude, formattedAddress, firstLine and secondLine have no setter here and only get a
     * value when copied from a source address.
     */
    public static final class Builder {
        private Long id;
        private String street;
        private String number;
        private String complement;
        private String neighborhood;
        private String city;
        private String state;
        private String zipcode;
        private String postalCode;
        private String lat;
        private String lng;
        private String latitude;
        private String longitude;
        private String reference;
        private Integer isTakeout;
        private Integer type;
        private DeliveryFee deliveryFee;
        private Long locationId;
        private String formattedAddress;
        private String firstLine;
        private String secondLine;

        Builder() {
        }

        /**
         * The cast requires source to be a $AutoValue_Address such as AutoValue_Address; any other
         * Address subclass throws ClassCastException. A null source leaves every field null, like
         * the no-argument constructor. Fields are read directly rather than through getters, so
         * each builder field takes the stored value as is.
         */
        Builder(Address source) {
            if (source != null) {
                $AutoValue_Address s = ($AutoValue_Address) source;
                this.id = s.id;
                this.street = s.street;
                this.number = s.number;
                this.complement = s.complement;
                this.neighborhood = s.neighborhood;
                this.city = s.city;
                this.state = s.state;
                this.zipcode = s.zipcode;
                this.postalCode = s.postalCode;
                this.lat = s.lat;
                this.lng = s.lng;
                this.latitude = s.latitude;
                this.longitude = s.longitude;
                this.reference = s.reference;
                this.isTakeout = s.isTakeout;
                this.type = s.type;
                this.deliveryFee = s.deliveryFee;
                this.locationId = s.locationId;
                this.formattedAddress = s.formattedAddress;
                this.firstLine = s.firstLine;
                this.secondLine = s.secondLine;
            }
        }

        public Builder id(Long value) {
            this.id = value;
            return this;
        }

        public Builder type(Integer value) {
            this.type = value;
            return this;
        }

        /**
         * Writes the same type field as type(Integer); a value of 1 makes toModel mark the address
         * as takeout.
         */
        public Builder deliveryType(Integer value) {
            this.type = value;
            return this;
        }

        /**
         * Stores into lat, not into the latitude field. lat is the tenth constructor argument and
         * latitude the twelfth, so the two stay separate in the built object.
         */
        public Builder latitude(String value) {
            this.lat = value;
            return this;
        }

        /**
         * Stores into lng, the eleventh constructor argument, leaving the longitude field
         * untouched.
         */
        public Builder longitude(String value) {
            this.lng = value;
            return this;
        }

        public Builder street(String value) {
            this.street = value;
            return this;
        }

        public Builder number(String value) {
            this.number = value;
            return this;
        }

        public Builder complement(String value) {
            this.complement = value;
            return this;
        }

        public Builder neighborhood(String value) {
            this.neighborhood = value;
            return this;
        }

        public Builder city(String value) {
            this.city = value;
            return this;
        }

        public Builder state(String value) {
            this.state = value;
            return this;
        }

        public Builder zipcode(String value) {
            this.zipcode = value;
            return this;
        }

        public Builder reference(String value) {
            this.reference = value;
            return this;
        }

        /**
         * Only the value 1 marks takeout in toModel; null or any other number does not, unless
         * type is 1.
         */
        public Builder isTakeout(Integer value) {
            this.isTakeout = value;
            return this;
        }

        public Builder deliveryFee(DeliveryFee value) {
            this.deliveryFee = value;
            return this;
        }

        /**
         * Same effect as deliveryFee(DeliveryFee).
         */
        public Builder setDeliveryFee(DeliveryFee value) {
            this.deliveryFee = value;
            return this;
        }

        /**
         * Sets locationId, the eighteenth constructor argument.
         */
        public Builder setLocation(Long value) {
            this.locationId = value;
            return this;
        }

        /**
         * The argument order must match the AutoValue_Address constructor exactly. Most neighbours
         * share the String type, so a swap still compiles and silently moves values between
         * fields.
         */
        public Address build() {
            return new AutoValue_Address(id, street, number, complement, neighborhood, city, state, zipcode, postalCode, lat, lng, latitude, longitude, reference, isTakeout, type, deliveryFee, locationId, formattedAddress, firstLine, secondLine);
        }
    }

    /**
     * Takeout is is_takeout 1 or type 1 (the takeout placeholder built with type(1)).
     */
    public final AddressModel toModel() {
        AddressModel model = new AddressModel();
        model.setId(getId());
        model.setStreet(getStreet());
        model.setNumber(getNumber());
        model.setComplement(getComplement());
        model.setNeighborhood(getNeighborhood());
        model.setCity(getCity());
        model.setState(getState());
        // A null zipcode falls back to postalCode; if both are null the model receives null.
        model.setZipcode(getZipcode() != null ? getZipcode() : getPostalCode());
        model.setReference(getReference());
        model.setLatitude(getLatitude());
        model.setLongitude(getLongitude());
        // Integer.valueOf(1).equals(null) is false, so a missing value counts as not takeout. For
        // example, isTakeout null with type 1 gives true, and isTakeout 0 with type 2 gives false.
        model.setTakeout(Integer.valueOf(1).equals(getIsTakeout()) || Integer.valueOf(1).equals(getType()));
        // setDeliveryFee is skipped entirely when there is no fee, rather than being called with
        // null.
        if (getDeliveryFee() != null) {
            model.setDeliveryFee(getDeliveryFee().toModel());
        }
        return model;
    }

    /**
     * Same result as toModel.
     */
    public final AddressModel toAddressModel() {
        return toModel();
    }

    /**
     * Form fields of setAddress: with a prefix "address" the keys read address[street], without
     * one they are plain. Missing values are sent as "".
     */
    public final Map<String, String> toMap(String prefix) {
        // The map always holds exactly the ten keys below, each with a non-null string value.
        // HashMap gives them no particular iteration order.
        Map<String, String> map = new HashMap<>();
        // Same zipcode-then-postalCode fallback as toModel.
        put(map, prefix, "zipcode", getZipcode() != null ? getZipcode() : getPostalCode());
        put(map, prefix, "street", getStreet());
        put(map, prefix, "number", getNumber());
        put(map, prefix, "neighborhood", getNeighborhood());
        put(map, prefix, "city", getCity());
        put(map, prefix, "state", getState());
        put(map, prefix, "complement", getComplement());
        put(map, prefix, "lat", getLatitude());
        put(map, prefix, "lng", getLongitude());
        // A present fee is sent as its toString text via String.valueOf; an absent fee becomes an
        // empty string before put is reached.
        put(map, prefix, "delivery_fee", getDeliveryFee() == null ? "" : String.valueOf(getDeliveryFee()));
        return map;
    }

    /**
     * Same result as toMap.
     */
    public final Map<String, String> toRequestField(String prefix) {
        return toMap(prefix);
    }

    /**
     * For example, prefix "shipping" with key "lat" gives "shipping[lat]", and a null prefix gives
     * "lat". An empty prefix is not treated like null and yields "[lat]". Putting the same key
     * twice keeps the later value.
     */
    private static void put(Map<String, String> map, String prefix, String key, String value) {
        map.put(prefix == null ? key : prefix + "[" + key + "]", value == null ? "" : value);
    }
}
