// Stand-in for Firebase's RemoteMessage: the raw extras, the data map built from them, and the
// notification part ("gcm.notification.*" keys).
package com.google.firebase.messaging;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.Map;

public final class RemoteMessage implements Parcelable {
    public static final class Notification {
        /** body */
        public final String a;

        Notification(String body) {
            a = body;
        }
    }

    /** the raw extras */
    public final Bundle a;
    /** the data map, built on first use */
    public Map<String, String> b;

    public RemoteMessage(Bundle extras) {
        a = extras;
    }

    /** getNotification(): null for a data-only message. */
    public Notification a() {
        if (!a.containsKey("gcm.notification.body") && !a.containsKey("gcm.notification.title")) return null;
        return new Notification(a.getString("gcm.notification.body"));
    }

    @Override public int describeContents() {
        return 0;
    }

    @Override public void writeToParcel(Parcel dest, int flags) {
        dest.writeBundle(a);
    }

    public static final Creator<RemoteMessage> CREATOR = new Creator<RemoteMessage>() {
        @Override public RemoteMessage createFromParcel(Parcel in) {
            return new RemoteMessage(in.readBundle(RemoteMessage.class.getClassLoader()));
        }

        @Override public RemoteMessage[] newArray(int size) {
            return new RemoteMessage[size];
        }
    };
}
