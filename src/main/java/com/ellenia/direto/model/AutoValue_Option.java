/*
 * Makes Option parcelable: nine values are written in constructor order and read back in the same
 * order through CREATOR. The write order, the read order and the constructor parameters must stay
 * aligned, because a mismatch among same-typed values moves data without an error.
 */
package com.ellenia.direto.model;

import android.os.Parcel;
import android.os.Parcelable;

@SuppressWarnings("unchecked")
final class AutoValue_Option extends $AutoValue_Option {

    public static final Parcelable.Creator<AutoValue_Option> CREATOR = new Parcelable.Creator<AutoValue_Option>() {
        @Override
        public AutoValue_Option createFromParcel(Parcel in) {
            ClassLoader cl = Option.class.getClassLoader();
            // id, name and description are Strings, followed by the Double price and the String
            // status. minimum, maximum and step are three Integers in a row, and groupId is the
            // final Long.
            return new AutoValue_Option((String) in.readValue(cl), (String) in.readValue(cl), (String) in.readValue(cl), (Double) in.readValue(cl), (String) in.readValue(cl), (Integer) in.readValue(cl), (Integer) in.readValue(cl), (Integer) in.readValue(cl), (Long) in.readValue(cl));
        }

        @Override
        public AutoValue_Option[] newArray(int size) {
            return new AutoValue_Option[size];
        }
    };

    AutoValue_Option(String id, String name, String description, Double price, String status, Integer minimum, Integer maximum, Integer step, Long groupId) {
        super(id, name, description, price, status, minimum, maximum, step, groupId);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(id);
        dest.writeValue(name);
        dest.writeValue(description);
        dest.writeValue(price);
        dest.writeValue(status);
        dest.writeValue(minimum);
        dest.writeValue(maximum);
        dest.writeValue(step);
        // A null groupId is written and restored as null.
        dest.writeValue(groupId);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
