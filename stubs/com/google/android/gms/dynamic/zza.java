// Stand-in for Google Play services' dynamic helper that fills a frame with a
// "Google Play services unavailable" message when no map delegate could be created.
package com.google.android.gms.dynamic;

import android.widget.FrameLayout;
import android.widget.TextView;

public final class zza {
    private zza() {
    }

    public static void a(FrameLayout frame) {
        TextView message = new TextView(frame.getContext());
        message.setText("Google Play services unavailable");
        frame.addView(message);
    }
}
