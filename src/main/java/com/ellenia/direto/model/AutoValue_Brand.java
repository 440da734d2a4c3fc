/*
 * Makes Brand parcelable. writeToParcel writes id, name, encoded, encodedName and stores in that
 * order, and CREATOR reads them back in the same order into the constructor. Because three
 * adjacent values are Strings, a reorder on one side alone would swap names without an error.
 */
package com.ellenia.direto.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;
@SuppressWarnings("unchecked")
final class AutoValue_Brand extends $AutoValue_Brand {

    public static final Parcelable.Creator<AutoValue_Brand> CREATOR = new Parcelable.Creator<AutoValue_Brand>() {
        @Override
        public AutoValue_Brand createFromParcel(Parcel in) {
            ClassLoader cl = Brand.class.getClassLoader();
            // The stores list comes back as a raw List, and the unchecked cast does not verify
            // that its elements are Store objects; the class-level warning suppression covers this
            // cast.
            return new AutoValue_Brand((Long) in.readValue(cl), (String) in.readValue(cl), (String) in.readValue(cl), (String) in.readValue(cl), (List<Store>) in.readValue(cl));
        }

        @Override
        public AutoValue_Brand[] newArray(int size) {
            return new AutoValue_Brand[size];
        }
    };

    AutoValue_Brand(Long id, String name, String encoded, String encodedName, List<Store> stores) {
        super(id, name, encoded, encodedName, stores);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(id);
        dest.writeValue(name);
        dest.writeValue(encoded);
        dest.writeValue(encodedName);
        dest.writeValue(stores);
    }

    @Override
    public int describeContents() {
        // Nothing written here is a file descriptor.
        return 0;
    }
}
