// Stand-in for Google Maps' internal wrapper of a GoogleMap.OnCameraIdleListener.
package com.google.android.gms.maps;

public final class zzx {
    final GoogleMap.OnCameraIdleListener listener;

    public zzx(GoogleMap.OnCameraIdleListener listener) {
        this.listener = listener;
    }
}
