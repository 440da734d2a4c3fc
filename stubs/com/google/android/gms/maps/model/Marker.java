// Stand-in for Google Maps' Marker: a marker kept in memory by the GoogleMap stand-in.
package com.google.android.gms.maps.model;

public final class Marker {
    public final MarkerOptions options;

    public Marker(MarkerOptions options) {
        this.options = options;
    }
}
