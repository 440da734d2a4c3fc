// Stand-in for Google Play services' Credential (Smart Lock): id, name and password, parcelable.
package com.google.android.gms.auth.api.credentials;

import android.os.Parcel;
import android.os.Parcelable;

public class Credential implements Parcelable {
    public static final class Builder {
        private final String id;
        /** name */
        public String a;
        /** password */
        public String b;

        public Builder(String id) {
            this.id = id;
        }

        public Credential build() {
            return new Credential(id, a, b);
        }
    }

    /** id (the e-mail) */
    public final String a;
    /** name */
    public final String b;
    /** password */
    public final String c;

    public Credential(String id, String name, String password) {
        a = id;
        b = name;
        c = password;
    }

    @Override public int describeContents() {
        return 0;
    }

    /**
     * Only id, name and password are written, whereas the Play services Credential also parcels
     * account type, profile picture and ID tokens.
     */
    @Override public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(a);
        dest.writeString(b);
        dest.writeString(c);
    }

    public static final Creator<Credential> CREATOR = new Creator<Credential>() {
        @Override public Credential createFromParcel(Parcel in) {
            return new Credential(in.readString(), in.readString(), in.readString());
        }

        @Override public Credential[] newArray(int size) {
            return new Credential[size];
        }
    };
}
