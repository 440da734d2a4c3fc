// Stand-in for Google Maps' PolygonOptions.
package com.google.android.gms.maps.model;

import java.util.ArrayList;
import java.util.List;

public final class PolygonOptions {
    /** points */
    public final List<LatLng> a = new ArrayList<>();
    /** stroke width */
    public float b = 10f;
    /** stroke colour */
    public int c = 0xff000000;
    /** fill colour */
    public int d;
    /** geodesic */
    public boolean e;
}
