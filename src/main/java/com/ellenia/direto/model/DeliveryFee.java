/*
 * Parcelable delivery fee rule with a price type, fixed value or percentage, minimum and maximum,
 * formatted price, coordinates and polygon, read by $AutoValue_DeliveryFee.GsonTypeAdapter. The
 * nested Builder assembles an AutoValue_DeliveryFee from the values it is given, and toModel
 * copies the pricing fields into a DeliveryFeeModel from the io package.
 */
package com.ellenia.direto.model;

import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.ellenia.direto.model.io.DeliveryFeeModel;

public abstract class DeliveryFee implements Parcelable {

    public static TypeAdapter<DeliveryFee> typeAdapter(Gson gson) {
        return new $AutoValue_DeliveryFee.GsonTypeAdapter(gson);
    }

    public abstract Long getId();

    public abstract String getName();

    public abstract String getType();

    public abstract String getPriceType();

    public abstract Double getValue();

    public abstract Double getPercentage();

    public abstract Double getMinimumValue();

    public abstract Double getMaxDeliveryFee();

    public abstract String getFormattedPrice();

    public abstract Double getLatitude();

    public abstract Double getLongitude();

    public abstract String getPolygon();

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Only id, name, priceType, price, percent, minPrice and maxPrice have setters;
     * formattedPrice, lat, lng and polygon stay null unless the package-private copy constructor
     * took them from a source.
     */
    public static final class Builder {
        private Long id;
        private String name;
        private String priceType;
        private Double price;
        private Double pricePercent;
        private Double minPrice;
        private Double maxPrice;
        private String formattedPrice;
        private Double lat;
        private Double lng;
        private String polygon;

        Builder() {
        }

        /**
         * source must be a $AutoValue_DeliveryFee or the cast throws ClassCastException; a null
         * source leaves every field null.
         */
        Builder(DeliveryFee source) {
            if (source != null) {
                $AutoValue_DeliveryFee s = ($AutoValue_DeliveryFee) source;
                this.id = s.id;
                this.name = s.name;
                this.priceType = s.priceType;
                this.price = s.price;
                this.pricePercent = s.pricePercent;
                this.minPrice = s.minPrice;
                this.maxPrice = s.maxPrice;
                this.formattedPrice = s.formattedPrice;
                this.lat = s.lat;
                this.lng = s.lng;
                this.polygon = s.polygon;
            }
        }

        public Builder id(Long value) {
            this.id = value;
            return this;
        }

        public Builder price(Double value) {
            this.price = value;
            return this;
        }

        public Builder percent(Double value) {
            this.pricePercent = value;
            return this;
        }

        public Builder priceType(String value) {
            this.priceType = value;
            return this;
        }

        public Builder minPrice(Double value) {
            this.minPrice = value;
            return this;
        }

        public Builder maxPrice(Double value) {
            this.maxPrice = value;
            return this;
        }

        public Builder name(String value) {
            this.name = value;
            return this;
        }

        /**
         * Passes eleven values in the order AutoValue_DeliveryFee's constructor expects; each call
         * returns a new fee.
         */
        public DeliveryFee build() {
            return new AutoValue_DeliveryFee(id, name, priceType, price, pricePercent, minPrice, maxPrice, formattedPrice, lat, lng, polygon);
        }
    }

    /**
     * Copies only id, name, price type and the four amounts; type, formatted price, coordinates
     * and polygon are not carried over. A new DeliveryFeeModel is made on every call.
     */
    public final DeliveryFeeModel toModel() {
        DeliveryFeeModel model = new DeliveryFeeModel();
        // The JSON id goes into the model's remote id field.
        model.setRemoteId(getId());
        model.setName(getName());
        model.setPriceType(getPriceType());
        model.setPrice(getValue());
        model.setPercent(getPercentage());
        model.setMinPrice(getMinimumValue());
        model.setMaxPrice(getMaxDeliveryFee());
        return model;
    }
}
