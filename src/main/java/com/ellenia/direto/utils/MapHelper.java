package com.ellenia.direto.utils;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.View;

import com.ellenia.lugs.R;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.OnMapReadyCallback;

/**
 * Gets the map of a screen whose layout holds the map fragment at R.id.map.
 */
public class MapHelper {

    /**
     * Asks the map of the fragment at R.id.map for the callback. The map is the fragment's view
     * when that is a MapView; otherwise a MapView on the fragment's context supplies it.
     */
    public static void loadMap(FragmentManager fragmentManager, OnMapReadyCallback callback) {
        Fragment mapFragment = fragmentManager.findFragmentById(R.id.map);
        View view = mapFragment.getView();
        MapView mapView = view instanceof MapView ? (MapView) view : new MapView(mapFragment.getContext());
        mapView.getMapAsync(callback);
    }
}
