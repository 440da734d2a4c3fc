// Stand-in for android-reactive-location's GoogleAPIConnectionException.
package pl.charmas.android.reactivelocation.observables;

import com.google.android.gms.common.ConnectionResult;

public class GoogleAPIConnectionException extends RuntimeException {
    /** connection result */
    public final ConnectionResult a;

    public GoogleAPIConnectionException(String message, ConnectionResult connectionResult) {
        super(message);
        a = connectionResult;
    }
}
