// Stand-in for Firebase's FirebaseRemoteConfigSettings.
package com.google.firebase.remoteconfig;

public final class FirebaseRemoteConfigSettings {
    public static final class Builder {
        /** developer mode */
        public boolean a;
    }

    /** developer mode */
    public final boolean a;

    public FirebaseRemoteConfigSettings(Builder builder, byte unused) {
        a = builder.a;
    }
}
