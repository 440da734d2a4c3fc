// Stand-in for Google Maps' CameraUpdateFactory.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

public final class CameraUpdateFactory {
    private CameraUpdateFactory() {
    }

    /** newLatLng(LatLng) */
    public static CameraUpdate a(LatLng latLng) {
        return new CameraUpdate(latLng, null);
    }

    /** newLatLngBounds(LatLngBounds, padding): the camera centres on the bounds. */
    public static CameraUpdate a(LatLngBounds bounds) {
        return new CameraUpdate(bounds.getCenter(), bounds);
    }
}
