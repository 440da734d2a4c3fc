// Stand-in for Fabric: keeps the kits it was started with; its logger writes to the Android log.
package io.fabric.sdk.android;

import android.content.Context;
import android.util.Log;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class Fabric {
    private static final Logger LOGGER = new Logger();
    public static final List<Kit> kits = new ArrayList<>();

    private Fabric() {
    }

    public static synchronized void with(Context context, Kit... started) {
        kits.addAll(Arrays.asList(started));
        Log.i("Fabric", "Initialized with " + started.length + " kit(s)");
    }

    /** getLogger() */
    public static Logger a() {
        return LOGGER;
    }
}
