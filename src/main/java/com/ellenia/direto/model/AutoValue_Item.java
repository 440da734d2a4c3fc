/*
 * Makes Item parcelable by writing its seventeen values with writeValue and reading them back in
 * the same order through CREATOR. Seven consecutive Strings and two Integers separated by a Double
 * make the order easy to break unnoticed. A change to the write order, the read order or the
 * constructor parameters must be made in all three places. properties, the last value, holds
 * nested Property objects.
 */
package com.ellenia.direto.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;
@SuppressWarnings("unchecked")
final class AutoValue_Item extends $AutoValue_Item {

    public static final Parcelable.Creator<AutoValue_Item> CREATOR = new Parcelable.Creator<AutoValue_Item>() {
        @Override
        public AutoValue_Item createFromParcel(Parcel in) {
            ClassLoader cl = Item.class.getClassLoader();
            // numericPrice, a Double, is fourth and price, a String, is fifth. Positions five to
            // eleven are Strings, from price through encodedName. amount, total and stock follow
            // as Integer, Double and Integer.
            return new AutoValue_Item((Long) in.readValue(cl), (String) in.readValue(cl), (String) in.readValue(cl), (Double) in.readValue(cl), (String) in.readValue(cl), (String) in.readValue(cl), (String) in.readValue(cl), (String) in.readValue(cl), (String) in.readValue(cl), (String) in.readValue(cl), (String) in.readValue(cl), (Integer) in.readValue(cl), (Double) in.readValue(cl), (Integer) in.readValue(cl), (String) in.readValue(cl), (String) in.readValue(cl), (List<Property>) in.readValue(cl));
        }

        @Override
        public AutoValue_Item[] newArray(int size) {
            return new AutoValue_Item[size];
        }
    };

    AutoValue_Item(Long id, String name, String description, Double numericPrice, String price, String priceType, String status, String unavailableMessage, String coverPhoto, String type, String encodedName, Integer amount, Double total, Integer stock, String color, String comments, List<Property> properties) {
        super(id, name, description, numericPrice, price, priceType, status, unavailableMessage, coverPhoto, type, encodedName, amount, total, stock, color, comments, properties);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(id);
        dest.writeValue(name);
        dest.writeValue(description);
        dest.writeValue(numericPrice);
        dest.writeValue(price);
        dest.writeValue(priceType);
        dest.writeValue(status);
        dest.writeValue(unavailableMessage);
        dest.writeValue(coverPhoto);
        dest.writeValue(type);
        dest.writeValue(encodedName);
        dest.writeValue(amount);
        dest.writeValue(total);
        dest.writeValue(stock);
        dest.writeValue(color);
        dest.writeValue(comments);
        // The property list is written as nested objects, and its cast on read is unchecked.
        dest.writeValue(properties);
    }

    @Override
    public int describeContents() {
        // No file descriptors are written.
        return 0;
    }
}
