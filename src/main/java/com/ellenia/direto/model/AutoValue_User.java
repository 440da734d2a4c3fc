/*
 * Makes User parcelable by writing id and six String fields with writeValue and reading them back
 * in the same order through CREATOR. The six Strings share one type, so only the matching sequence
 * keeps values such as email, telephone and document in the right fields.
 */
package com.ellenia.direto.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.ellenia.direto.model.io.UserModel;
import io.realm.Realm;
@SuppressWarnings("unchecked")
final class AutoValue_User extends $AutoValue_User {

    public static final Parcelable.Creator<AutoValue_User> CREATOR = new Parcelable.Creator<AutoValue_User>() {
        @Override
        public AutoValue_User createFromParcel(Parcel in) {
            ClassLoader cl = User.class.getClassLoader();
            // After the Long id come identifier, name, email, telephone, document and birthday,
            // all cast as Strings.
            return new AutoValue_User((Long) in.readValue(cl), (String) in.readValue(cl), (String) in.readValue(cl), (String) in.readValue(cl), (String) in.readValue(cl), (String) in.readValue(cl), (String) in.readValue(cl));
        }

        @Override
        public AutoValue_User[] newArray(int size) {
            return new AutoValue_User[size];
        }
    };

    /**
     * The arguments pass to $AutoValue_User in the order writeToParcel writes them.
     */
    AutoValue_User(Long id, String identifier, String name, String email, String telephone, String document, String birthday) {
        super(id, identifier, name, email, telephone, document, birthday);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(id);
        dest.writeValue(identifier);
        dest.writeValue(name);
        dest.writeValue(email);
        dest.writeValue(telephone);
        dest.writeValue(document);
        // birthday is written as a String, not as a date object.
        dest.writeValue(birthday);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
