// Stand-in for Google Maps' GoogleMap: keeps the camera, markers, polygons and listeners in memory.
// Moving the camera calls the move-started, move and idle listeners in turn.
package com.google.android.gms.maps;

import android.os.RemoteException;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.Polygon;
import com.google.android.gms.maps.model.PolygonOptions;

import java.util.ArrayList;
import java.util.List;

public final class GoogleMap {
    /**
     * onCameraMoveStarted takes no argument here, whereas in the Maps SDK it receives the reason
     * for the move.
     */
    public interface OnCameraMoveStartedListener {
        void onCameraMoveStarted();
    }

    public interface OnCameraMoveListener {
        void onCameraMove();
    }

    public interface OnCameraIdleListener {
        void onCameraIdle();
    }

    /** The map delegate: content description and camera listeners. */
    public static final class Delegate {
        public String contentDescription;
        zzu moveStarted;
        zzv move;
        zzx idle;

        /** setContentDescription(String) */
        public void a(String description) throws RemoteException {
            contentDescription = description;
        }

        public void a(zzu listener) throws RemoteException {
            moveStarted = listener;
        }

        public void a(zzv listener) throws RemoteException {
            move = listener;
        }

        public void a(zzx listener) throws RemoteException {
            idle = listener;
        }
    }

    public final Delegate a = new Delegate();
    public final List<Marker> markers = new ArrayList<>();
    public final List<Polygon> polygons = new ArrayList<>();
    public boolean myLocationEnabled;
    private CameraPosition camera = new CameraPosition(new LatLng(0, 0));
    private final UiSettings uiSettings = new UiSettings();

    /** moveCamera(CameraUpdate) */
    public void a(CameraUpdate update) {
        if (a.moveStarted != null) a.moveStarted.listener.onCameraMoveStarted();
        // Only the target is kept, and the update's bounds, zoom, tilt and bearing are dropped, so
        // a bounds update only recentres the camera.
        camera = new CameraPosition(update.target);
        if (a.move != null) a.move.listener.onCameraMove();
        if (a.idle != null) a.idle.listener.onCameraIdle();
    }

    /** getCameraPosition() */
    public CameraPosition a() {
        return camera;
    }

    /** getUiSettings() */
    public UiSettings b() {
        return uiSettings;
    }

    /** setMyLocationEnabled(boolean) */
    public void a(boolean enabled) {
        myLocationEnabled = enabled;
    }

    /** addMarker(MarkerOptions) */
    public Marker a(MarkerOptions options) {
        Marker marker = new Marker(options);
        markers.add(marker);
        return marker;
    }

    /** addPolygon(PolygonOptions) */
    public Polygon a(PolygonOptions options) {
        Polygon polygon = new Polygon(options);
        polygons.add(polygon);
        return polygon;
    }
}
