// Stand-in for Google Maps' internal wrapper of a GoogleMap.OnCameraMoveListener.
package com.google.android.gms.maps;

public final class zzv {
    final GoogleMap.OnCameraMoveListener listener;

    public zzv(GoogleMap.OnCameraMoveListener listener) {
        this.listener = listener;
    }
}
