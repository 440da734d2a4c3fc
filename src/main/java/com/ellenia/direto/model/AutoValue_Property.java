/*
 * Makes Property parcelable by writing seven Strings and then the option list, and reading them
 * back in the same order through CREATOR. Because the first seven values share one type, any
 * mismatch between the write and read sequences silently exchanges fields.
 */
package com.ellenia.direto.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.ellenia.direto.model.io.PropertyModel;
import java.util.List;
@SuppressWarnings("unchecked")
final class AutoValue_Property extends $AutoValue_Property {

    public static final Parcelable.Creator<AutoValue_Property> CREATOR = new Parcelable.Creator<AutoValue_Property>() {
        @Override
        public AutoValue_Property createFromParcel(Parcel in) {
            ClassLoader cl = Property.class.getClassLoader();
            // comboMinChoices and comboMaxChoices arrive as Strings, not numbers. The options list
            // cast does not verify its element type.
            return new AutoValue_Property((String) in.readValue(cl), (String) in.readValue(cl), (String) in.readValue(cl), (String) in.readValue(cl), (String) in.readValue(cl), (String) in.readValue(cl), (String) in.readValue(cl), (List<Option>) in.readValue(cl));
        }

        @Override
        public AutoValue_Property[] newArray(int size) {
            return new AutoValue_Property[size];
        }
    };

    AutoValue_Property(String id, String name, String description, String choice, String comboMinChoices, String comboMaxChoices, String priceCalculationType, List<Option> options) {
        super(id, name, description, choice, comboMinChoices, comboMaxChoices, priceCalculationType, options);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(id);
        dest.writeValue(name);
        dest.writeValue(description);
        dest.writeValue(choice);
        dest.writeValue(comboMinChoices);
        dest.writeValue(comboMaxChoices);
        dest.writeValue(priceCalculationType);
        // Each option is written as a nested parcelable object.
        dest.writeValue(options);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
