// Stand-in for Firebase Remote Config's internal record of an applied defaults resource.
package com.google.android.gms.internal;

public final class zzevq {
    /** resource id */
    public final int a;
    /** config creation stamp the resource was applied under */
    public final long b;

    public zzevq(int resourceId, long stamp) {
        a = resourceId;
        b = stamp;
    }
}
