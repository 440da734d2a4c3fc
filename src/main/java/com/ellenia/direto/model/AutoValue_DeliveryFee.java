/*
 * Makes DeliveryFee parcelable by writing its eleven values with writeValue and reading them back
 * in the same order through CREATOR. Most of the values are Doubles or Strings. The write order,
 * the read order and the constructor parameters must stay aligned, or amounts and coordinates move
 * into the wrong fields without any error.
 */
package com.ellenia.direto.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.ellenia.direto.model.io.DeliveryFeeModel;
@SuppressWarnings("unchecked")
final class AutoValue_DeliveryFee extends $AutoValue_DeliveryFee {

    public static final Parcelable.Creator<AutoValue_DeliveryFee> CREATOR = new Parcelable.Creator<AutoValue_DeliveryFee>() {
        @Override
        public AutoValue_DeliveryFee createFromParcel(Parcel in) {
            ClassLoader cl = DeliveryFee.class.getClassLoader();
            // The Doubles at positions four to seven are price, pricePercent, minPrice and
            // maxPrice, and those at nine and ten are lat and lng. formattedPrice sits between the
            // two groups at position eight, and polygon comes last.
            return new AutoValue_DeliveryFee((Long) in.readValue(cl), (String) in.readValue(cl), (String) in.readValue(cl), (Double) in.readValue(cl), (Double) in.readValue(cl), (Double) in.readValue(cl), (Double) in.readValue(cl), (String) in.readValue(cl), (Double) in.readValue(cl), (Double) in.readValue(cl), (String) in.readValue(cl));
        }

        @Override
        public AutoValue_DeliveryFee[] newArray(int size) {
            return new AutoValue_DeliveryFee[size];
        }
    };

    AutoValue_DeliveryFee(Long id, String name, String priceType, Double price, Double pricePercent, Double minPrice, Double maxPrice, String formattedPrice, Double lat, Double lng, String polygon) {
        super(id, name, priceType, price, pricePercent, minPrice, maxPrice, formattedPrice, lat, lng, polygon);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(id);
        dest.writeValue(name);
        dest.writeValue(priceType);
        dest.writeValue(price);
        dest.writeValue(pricePercent);
        dest.writeValue(minPrice);
        dest.writeValue(maxPrice);
        dest.writeValue(formattedPrice);
        dest.writeValue(lat);
        dest.writeValue(lng);
        // polygon is written as a plain String like the other text fields.
        dest.writeValue(polygon);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
