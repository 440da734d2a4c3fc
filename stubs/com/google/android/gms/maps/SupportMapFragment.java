// Stand-in for Google Maps' SupportMapFragment, which layouts name in a <fragment> tag: a support
// Fragment whose view is a MapView, so the map (camera, markers, polygons) lives in memory in the
// view's delegate, where MapHelper finds it.
package com.google.android.gms.maps;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class SupportMapFragment extends Fragment {
    private MapView mapView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mapView = new MapView(inflater.getContext());
        mapView.a.a(savedInstanceState);
        return mapView;
    }

    @Override
    public void onResume() {
        super.onResume();
        mapView.a.c();
    }

    @Override
    public void onPause() {
        mapView.a.d();
        super.onPause();
    }
}
