// Stand-in for Google Maps' Polygon: a polygon kept in memory by the GoogleMap stand-in.
package com.google.android.gms.maps.model;

public final class Polygon {
    public final PolygonOptions options;

    public Polygon(PolygonOptions options) {
        this.options = options;
    }
}
