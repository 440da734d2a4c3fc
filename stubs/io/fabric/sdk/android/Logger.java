// Stand-in for Fabric's Logger: writes to the Android log.
package io.fabric.sdk.android;

import android.util.Log;

public class Logger {
    /** e(tag, message, throwable) */
    public void c(String tag, String message, Throwable t) {
        Log.e(tag, message, t);
    }

    /** w(tag, message) */
    public void d(String tag, String message) {
        Log.w(tag, message);
    }
}
