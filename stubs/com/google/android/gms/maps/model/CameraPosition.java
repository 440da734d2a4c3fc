// Stand-in for Google Maps' CameraPosition.
package com.google.android.gms.maps.model;

public final class CameraPosition {
    /** target */
    public final LatLng a;

    public CameraPosition(LatLng target) {
        this.a = target;
    }
}
