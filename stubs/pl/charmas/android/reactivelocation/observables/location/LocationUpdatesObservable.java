// Stand-in for android-reactive-location's LocationUpdatesObservable (RxJava 1): connects a
// GoogleApiClient to the fused location stand-in and emits each update until unsubscribed.
package pl.charmas.android.reactivelocation.observables.location;

import android.location.Location;
import android.os.Bundle;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;

import pl.charmas.android.reactivelocation.observables.GoogleAPIConnectionException;
import pl.charmas.android.reactivelocation.observables.ObservableContext;
import rx.Observable;
import rx.subscriptions.Subscriptions;

public final class LocationUpdatesObservable {
    private LocationUpdatesObservable() {
    }

    /** createObservable(ObservableContext, LocationRequest) */
    public static Observable<Location> a(final ObservableContext ctx, final LocationRequest request) {
        return Observable.create(subscriber -> {
            final LocationListener listener = subscriber::onNext;
            final GoogleApiClient[] client = new GoogleApiClient[1];
            // Unlike the library, this stub sets no connection-failed callback, so a failed
            // connect never reaches the subscriber.
            client[0] = new GoogleApiClient.Builder(ctx.context)
                    .a(LocationServices.API)
                    .a(new GoogleApiClient.ConnectionCallbacks() {
                        @Override public void a(Bundle hint) {
                            if (subscriber.isUnsubscribed()) return;
                            try {
                                LocationServices.FusedLocationApi.requestLocationUpdates(client[0], request, listener, null);
                            } catch (SecurityException e) {
                                subscriber.onError(e);
                            }
                        }

                        @Override public void a(int cause) {
                            // The library signals suspension with
                            // GoogleAPIConnectionSuspendedException; this stub wraps the cause in
                            // a GoogleAPIConnectionException instead.
                            subscriber.onError(new GoogleAPIConnectionException("Connection suspended",
                                    new ConnectionResult(cause)));
                        }
                    })
                    .a();
            subscriber.add(Subscriptions.create(() -> {
                if (client[0].j()) LocationServices.FusedLocationApi.removeLocationUpdates(client[0], listener);
                client[0].g();
            }));
            client[0].e();
        });
    }
}
