/*
 * Makes Category parcelable: id, name, description and the item list are written in constructor
 * order, and CREATOR reads them back in the same order.
 */
package com.ellenia.direto.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;
@SuppressWarnings("unchecked")
final class AutoValue_Category extends $AutoValue_Category {

    public static final Parcelable.Creator<AutoValue_Category> CREATOR = new Parcelable.Creator<AutoValue_Category>() {
        @Override
        public AutoValue_Category createFromParcel(Parcel in) {
            ClassLoader cl = Category.class.getClassLoader();
            // name and description are both Strings at positions two and three. The items list is
            // cast without checking its element type.
            return new AutoValue_Category((Long) in.readValue(cl), (String) in.readValue(cl), (String) in.readValue(cl), (List<Item>) in.readValue(cl));
        }

        @Override
        public AutoValue_Category[] newArray(int size) {
            return new AutoValue_Category[size];
        }
    };

    AutoValue_Category(Long id, String name, String description, List<Item> items) {
        super(id, name, description, items);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(id);
        dest.writeValue(name);
        dest.writeValue(description);
        // Each item in the list is written as a nested parcelable object.
        dest.writeValue(items);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
