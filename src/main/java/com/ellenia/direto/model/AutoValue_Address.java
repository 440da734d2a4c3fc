/*
 * Concrete Address that adds Parcel support to the fields stored in $AutoValue_Address.
 * writeToParcel writes the twenty-one fields in sequence, and CREATOR reads them back in the same
 * sequence into the constructor. The write order, the read order and the constructor's parameter
 * order must therefore stay aligned; a field out of place shifts every later value.
 * Address.Builder.build also reaches this constructor.
 */
package com.ellenia.direto.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.ellenia.direto.model.io.AddressModel;
import java.util.HashMap;
import java.util.Map;
@SuppressWarnings("unchecked")
final class AutoValue_Address extends $AutoValue_Address {

    /**
     * Android finds this static field by name to rebuild instances from a Parcel.
     */
    public static final Parcelable.Creator<AutoValue_Address> CREATOR = new Parcelable.Creator<AutoValue_Address>() {
        @Override
        public AutoValue_Address createFromParcel(Parcel in) {
            // Using the class loader of Address lets readValue resolve app classes in the stream,
            // such as the nested DeliveryFee. Each cast throws ClassCastException if the value at
            // that position has a different type.
            ClassLoader cl = Address.class.getClassLoader();
            return new AutoValue_Address((Long) in.readValue(cl), (String) in.readValue(cl), (String) in.readValue(cl), (String) in.readValue(cl), (String) in.readValue(cl), (String) in.readValue(cl), (String) in.readValue(cl), (String) in.readValue(cl), (String) in.readValue(cl), (String) in.readValue(cl), (String) in.readValue(cl), (String) in.readValue(cl), (String) in.readValue(cl), (String) in.readValue(cl), (Integer) in.readValue(cl), (Integer) in.readValue(cl), (DeliveryFee) in.readValue(cl), (Long) in.readValue(cl), (String) in.readValue(cl), (String) in.readValue(cl), (String) in.readValue(cl));
        }

        @Override
        public AutoValue_Address[] newArray(int size) {
            return new AutoValue_Address[size];
        }
    };

    AutoValue_Address(Long id, String street, String number, String complement, String neighborhood, String city, String state, String zipcode, String postalCode, String lat, String lng, String latitude, String longitude, String reference, Integer isTakeout, Integer type, DeliveryFee deliveryFee, Long locationId, String formattedAddress, String firstLine, String secondLine) {
        super(id, street, number, complement, neighborhood, city, state, zipcode, postalCode, lat, lng, latitude, longitude, reference, isTakeout, type, deliveryFee, locationId, formattedAddress, firstLine, secondLine);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue tags each value with its type and accepts null, so absent fields come back as
        // null.
        dest.writeValue(id);
        dest.writeValue(street);
        dest.writeValue(number);
        dest.writeValue(complement);
        dest.writeValue(neighborhood);
        dest.writeValue(city);
        dest.writeValue(state);
        dest.writeValue(zipcode);
        dest.writeValue(postalCode);
        dest.writeValue(lat);
        dest.writeValue(lng);
        dest.writeValue(latitude);
        dest.writeValue(longitude);
        dest.writeValue(reference);
        dest.writeValue(isTakeout);
        dest.writeValue(type);
        // The fee is written as a nested object and is restored on read through the class loader
        // chosen in createFromParcel.
        dest.writeValue(deliveryFee);
        dest.writeValue(locationId);
        dest.writeValue(formattedAddress);
        dest.writeValue(firstLine);
        dest.writeValue(secondLine);
    }

    @Override
    public int describeContents() {
        // No file descriptors are among the written values.
        return 0;
    }
}
