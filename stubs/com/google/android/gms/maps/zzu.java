// Stand-in for Google Maps' internal wrapper of a GoogleMap.OnCameraMoveStartedListener.
package com.google.android.gms.maps;

public final class zzu {
    final GoogleMap.OnCameraMoveStartedListener listener;

    public zzu(GoogleMap.OnCameraMoveStartedListener listener) {
        this.listener = listener;
    }
}
