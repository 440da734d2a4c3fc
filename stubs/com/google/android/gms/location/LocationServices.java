// Stand-in for Google Play services' LocationServices: the fused provider hands on to Android's
// LocationManager (GPS for high accuracy, else network).
package com.google.android.gms.location;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;

import java.util.HashMap;
import java.util.Map;

public final class LocationServices {
    public static final Api API = new Api("LocationServices.API");
    public static final FusedLocationProviderApi FusedLocationApi = new FusedLocationProviderApi();

    private LocationServices() {
    }

    @SuppressLint("MissingPermission")
    public static final class FusedLocationProviderApi {
        private final Map<LocationListener, android.location.LocationListener> active = new HashMap<>();

        private static LocationManager manager(GoogleApiClient client) {
            return (LocationManager) client.context.getSystemService(Context.LOCATION_SERVICE);
        }

        public Location getLastLocation(GoogleApiClient client) {
            LocationManager lm = manager(client);
            Location gps = lm.getLastKnownLocation(LocationManager.GPS_PROVIDER);
            // GPS's last fix is taken over the network's whatever their age or accuracy, and the
            // providers are not fused.
            return gps != null ? gps : lm.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
        }

        /**
         * This returns nothing, whereas Play services returns a PendingResult carrying the status.
         */
        public void requestLocationUpdates(GoogleApiClient client, LocationRequest request,
                                           final LocationListener listener, Looper looper) {
            // Every priority other than high accuracy maps to the network provider, and the
            // request's expiry time c is ignored.
            String provider = request.priority == LocationRequest.PRIORITY_HIGH_ACCURACY
                    ? LocationManager.GPS_PROVIDER : LocationManager.NETWORK_PROVIDER;
            android.location.LocationListener forward = new android.location.LocationListener() {
                @Override public void onLocationChanged(Location location) {
                    listener.onLocationChanged(location);
                }

                @Override public void onStatusChanged(String p, int status, Bundle extras) {
                }

                @Override public void onProviderEnabled(String p) {
                }

                @Override public void onProviderDisabled(String p) {
                }
            };
            removeLocationUpdates(client, listener);
            active.put(listener, forward);
            manager(client).requestLocationUpdates(provider, request.interval, 0f, forward,
                    looper != null ? looper : Looper.getMainLooper());
        }

        public void removeLocationUpdates(GoogleApiClient client, LocationListener listener) {
            android.location.LocationListener forward = active.remove(listener);
            if (forward != null) manager(client).removeUpdates(forward);
        }
    }
}
