// Stand-in for Google Play services' LocationRequest: priority, interval and expiry time.
package com.google.android.gms.location;

public final class LocationRequest {
    public static final int PRIORITY_HIGH_ACCURACY = 100;

    public int priority = 102;
    public long interval = 3600000L;
    /** expiration time (elapsed realtime millis) */
    public long c = Long.MAX_VALUE;

    public static LocationRequest create() {
        return new LocationRequest();
    }

    /** setPriority(int) */
    public LocationRequest a(int priority) {
        this.priority = priority;
        return this;
    }

    /** setInterval(long) */
    public LocationRequest a(long millis) {
        this.interval = millis;
        return this;
    }
}
