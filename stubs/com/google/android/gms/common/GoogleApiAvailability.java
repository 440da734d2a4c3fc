// Stand-in for Google Play services' GoogleApiAvailability: the stand-in services are always present.
package com.google.android.gms.common;

import android.content.Context;

public class GoogleApiAvailability {
    private static final GoogleApiAvailability INSTANCE = new GoogleApiAvailability();

    /** getInstance() */
    public static GoogleApiAvailability a() {
        return INSTANCE;
    }

    /** isGooglePlayServicesAvailable(Context): SUCCESS when a context is given. */
    public int a(Context context) {
        return context != null ? ConnectionResult.SUCCESS : 1;
    }
}
