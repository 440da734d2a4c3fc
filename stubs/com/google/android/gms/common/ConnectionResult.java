// Stand-in for Google Play services' ConnectionResult (com.google.android.gms.common): the result code of a connection.
package com.google.android.gms.common;

public class ConnectionResult {
    public static final int SUCCESS = 0;
    /** The error code (getErrorCode()). */
    public final int b;

    public ConnectionResult(int errorCode) {
        this.b = errorCode;
    }
}
