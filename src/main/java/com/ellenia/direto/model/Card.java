/*
 * Parcelable payment card with holder, number, brand, expiry, CVC and billing Address, read as
 * JSON by $AutoValue_Card.GsonTypeAdapter. Cards are made or edited through the nested Builder:
 * builder() starts empty, builderFrom copies every field of an existing card, the setters chain,
 * and build() passes all eight fields to AutoValue_Card.
 */
package com.ellenia.direto.model;

import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

public abstract class Card implements Parcelable {

    public static TypeAdapter<Card> typeAdapter(Gson gson) {
        return new $AutoValue_Card.GsonTypeAdapter(gson);
    }

    public abstract String getId();

    public abstract String getHolderName();

    public abstract String getNumber();

    public abstract String getBrand();

    public abstract Integer getExpMonth();

    public abstract Integer getExpYear();

    public abstract String getCvc();

    public abstract Address getBillingAddress();

    public static Builder builder() {
        return new Builder();
    }

    public static Builder builderFrom(Card source) {
        return new Builder(source);
    }

    public static final class Builder {
        /**
         * Unset fields stay null and reach AutoValue_Card as null.
         */
        private String id;
        private String holderName;
        private String number;
        private String brand;
        private Integer expMonth;
        private Integer expYear;
        private String cvc;
        private Address billingAddress;

        Builder() {
        }

        /**
         * Reads the source's fields directly, so source must be a $AutoValue_Card or the cast
         * throws ClassCastException; a null source gives an empty builder.
         */
        Builder(Card source) {
            if (source != null) {
                $AutoValue_Card s = ($AutoValue_Card) source;
                this.id = s.id;
                this.holderName = s.holderName;
                this.number = s.number;
                this.brand = s.brand;
                this.expMonth = s.expMonth;
                this.expYear = s.expYear;
                this.cvc = s.cvc;
                this.billingAddress = s.billingAddress;
            }
        }

        public Builder expireMonth(Integer value) {
            this.expMonth = value;
            return this;
        }

        public Builder expireYear(Integer value) {
            this.expYear = value;
            return this;
        }

        public Builder holderName(String value) {
            this.holderName = value;
            return this;
        }

        /**
         * Stores the security code in the field that build() passes as the card's cvc.
         */
        public Builder cvv(String value) {
            this.cvc = value;
            return this;
        }

        public Builder number(String value) {
            this.number = value;
            return this;
        }

        public Builder address(Address value) {
            this.billingAddress = value;
            return this;
        }

        /**
         * Argument order must match AutoValue_Card's constructor; each call returns a new card, so
         * one builder can build several.
         */
        public Card build() {
            return new AutoValue_Card(id, holderName, number, brand, expMonth, expYear, cvc, billingAddress);
        }
    }

    @Override
    public String toString() {
        // A Card shown as text appears as its number.
        return getNumber();
    }
}
