/*
 * Makes Invoice parcelable: type, document and storeId are written in that order and read back in
 * the same order into the constructor.
 */
package com.ellenia.direto.model;

import android.os.Parcel;
import android.os.Parcelable;

@SuppressWarnings("unchecked")
final class AutoValue_Invoice extends $AutoValue_Invoice {

    public static final Parcelable.Creator<AutoValue_Invoice> CREATOR = new Parcelable.Creator<AutoValue_Invoice>() {
        @Override
        public AutoValue_Invoice createFromParcel(Parcel in) {
            ClassLoader cl = Invoice.class.getClassLoader();
            // The casts must follow the write order of Integer, String, then Long; a mismatch
            // throws ClassCastException.
            return new AutoValue_Invoice((Integer) in.readValue(cl), (String) in.readValue(cl), (Long) in.readValue(cl));
        }

        @Override
        public AutoValue_Invoice[] newArray(int size) {
            return new AutoValue_Invoice[size];
        }
    };

    /**
     * The arguments pass straight to $AutoValue_Invoice in the same order used by writeToParcel.
     */
    AutoValue_Invoice(Integer type, String document, Long storeId) {
        super(type, document, storeId);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(type);
        dest.writeValue(document);
        dest.writeValue(storeId);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
