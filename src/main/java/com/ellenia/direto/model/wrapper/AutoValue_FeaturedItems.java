/*
 * Lets a FeaturedItems value travel in an Android Parcel. writeToParcel stores each field as an
 * int flag, followed by the value when it is present. CREATOR reads them back in the same order to
 * build a new instance.
 */
package com.ellenia.direto.model.wrapper;

import android.os.Parcel;
import android.os.Parcelable;

import com.ellenia.direto.model.Item;

import java.util.List;

final class AutoValue_FeaturedItems extends $AutoValue_FeaturedItems {
    public static final Parcelable.Creator<AutoValue_FeaturedItems> CREATOR = new Parcelable.Creator<AutoValue_FeaturedItems>() {
          @Override
          public AutoValue_FeaturedItems createFromParcel(Parcel in) {
            String title;
            // Flag 0 means a string follows and 1 means null. These reads must stay in the order
            // writeToParcel writes the name field and then items.
            title = (in.readInt() == 0) ? in.readString() : null;
            List<Item> items;
            // The Item class loader is passed so the list's elements can be rebuilt from the
            // parcel.
            items = (in.readInt() == 0) ? in.readArrayList(Item.class.getClassLoader()) : null;
            return new AutoValue_FeaturedItems(title, items);
          }

          @Override
          public AutoValue_FeaturedItems[] newArray(int size) {
            return new AutoValue_FeaturedItems[size];
          }
        };

    AutoValue_FeaturedItems(
        String title,
        List<Item> items) {
        super(title, items);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        if (name == null) {
          dest.writeInt(1);
        } else {
          dest.writeInt(0);
          dest.writeString(name);
        }
        if (items == null) {
          dest.writeInt(1);
        } else {
          dest.writeInt(0);
          dest.writeList(items);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

}
