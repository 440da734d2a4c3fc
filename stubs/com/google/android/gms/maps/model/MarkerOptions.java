// Stand-in for Google Maps' MarkerOptions.
package com.google.android.gms.maps.model;

public final class MarkerOptions {
    /** position */
    public LatLng a;
    /** title */
    public String b;
    /** draggable */
    public boolean c;
}
