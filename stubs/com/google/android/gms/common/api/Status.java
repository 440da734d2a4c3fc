// Stand-in for Google Play services' Status: a status code with an optional resolution.
package com.google.android.gms.common.api;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.IntentSender;

public final class Status implements Result {
    public static final int SUCCESS = 0;
    public static final int SIGN_IN_REQUIRED = 4;
    public static final int NETWORK_ERROR = 7;

    public final int code;
    public final PendingIntent resolution;

    public Status(int code) {
        this(code, null);
    }

    public Status(int code, PendingIntent resolution) {
        this.code = code;
        this.resolution = resolution;
    }

    /** hasResolution() */
    public boolean a() {
        return resolution != null;
    }

    /** getStatus(): a Status is its own status. */
    public Status b() {
        return this;
    }

    /** isSuccess() */
    public boolean c() {
        return code <= SUCCESS;
    }

    /** startResolutionForResult(Activity, int) */
    public void a(Activity activity, int requestCode) throws IntentSender.SendIntentException {
        if (a()) {
            activity.startIntentSenderForResult(resolution.getIntentSender(), requestCode, null, 0, 0, 0);
        }
    }
}
