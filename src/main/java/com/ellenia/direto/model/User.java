/*
 * Parcelable user profile with id, identifier, name, email, telephone, document and birthday, read
 * by $AutoValue_User.GsonTypeAdapter. toModel copies it into a UserModel for Realm, and
 * toUserModel is another name for toModel.
 */
package com.ellenia.direto.model;

import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.ellenia.direto.model.io.UserModel;
import io.realm.Realm;

public abstract class User implements Parcelable {

    public static TypeAdapter<User> typeAdapter(Gson gson) {
        return new $AutoValue_User.GsonTypeAdapter(gson);
    }

    public abstract Long getId();

    public abstract String getIdentifier();

    public abstract String getName();

    public abstract String getEmail();

    public abstract String getTelephone();

    public abstract String getDocument();

    public abstract String getBirthday();

    /**
     * An unmanaged UserModel; callers save it themselves.
     */
    public final UserModel toModel(Realm realm) {
        // Identifier and birthday are not copied; the name is stored as fullName and the telephone
        // as phone.
        UserModel model = new UserModel();
        model.setId(getId());
        model.setFullName(getName());
        model.setEmail(getEmail());
        model.setPhone(getTelephone());
        model.setDocument(getDocument());
        return model;
    }

    public final UserModel toUserModel(Realm realm) {
        return toModel(realm);
    }
}
