// Stand-in for Google Maps' MapView: a FrameLayout whose lifecycle delegate creates an in-memory
// GoogleMap on create.
package com.google.android.gms.maps;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class MapView extends FrameLayout {
    /** Lifecycle delegate; its field a is the map once created. */
    public static final class Delegate {
        public GoogleMap a;
        public boolean resumed;

        /** onCreate(Bundle) */
        public void a(Bundle savedInstanceState) {
            if (a == null) a = new GoogleMap();
        }

        /** onResume() */
        public void c() {
            resumed = true;
        }

        /** onPause() */
        public void d() {
            resumed = false;
        }
    }

    public final Delegate a = new Delegate();

    public MapView(Context context) {
        super(context);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void getMapAsync(final OnMapReadyCallback callback) {
        a.a((Bundle) null);
        new Handler(Looper.getMainLooper()).post(() -> callback.onMapReady(a.a));
    }
}
