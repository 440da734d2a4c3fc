/*
 * Makes Card parcelable by writing its eight values in constructor order and reading them back in
 * the same order through CREATOR. The four leading Strings and the two Integers for month and year
 * share types, so any mismatch between the write and read sequences moves data silently instead of
 * failing.
 */
package com.ellenia.direto.model;

import android.os.Parcel;
import android.os.Parcelable;

@SuppressWarnings("unchecked")
final class AutoValue_Card extends $AutoValue_Card {

    public static final Parcelable.Creator<AutoValue_Card> CREATOR = new Parcelable.Creator<AutoValue_Card>() {
        @Override
        public AutoValue_Card createFromParcel(Parcel in) {
            ClassLoader cl = Card.class.getClassLoader();
            // billingAddress is last and is restored through AutoValue_Address's own CREATOR,
            // found with the class loader of Card. expMonth and expYear sit at positions five and
            // six.
            return new AutoValue_Card((String) in.readValue(cl), (String) in.readValue(cl), (String) in.readValue(cl), (String) in.readValue(cl), (Integer) in.readValue(cl), (Integer) in.readValue(cl), (String) in.readValue(cl), (Address) in.readValue(cl));
        }

        @Override
        public AutoValue_Card[] newArray(int size) {
            return new AutoValue_Card[size];
        }
    };

    AutoValue_Card(String id, String holderName, String number, String brand, Integer expMonth, Integer expYear, String cvc, Address billingAddress) {
        super(id, holderName, number, brand, expMonth, expYear, cvc, billingAddress);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(id);
        dest.writeValue(holderName);
        dest.writeValue(number);
        dest.writeValue(brand);
        dest.writeValue(expMonth);
        dest.writeValue(expYear);
        dest.writeValue(cvc);
        // A null billing address is written as null and read back as null.
        dest.writeValue(billingAddress);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
