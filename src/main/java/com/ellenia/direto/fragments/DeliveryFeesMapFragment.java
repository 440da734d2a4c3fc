/*
 * Draws a store's delivery areas on a Google Map. setUpViews prepares the toolbar and has
 * MapHelper load the map into a child fragment, with this fragment as the callback. onMapReady
 * keeps the GoogleMap, sets its accessibility description and runs any pendingMapAction queued
 * before the map existed. showDeliveryFees tints the toolbar and status bar with the store's
 * primary color, optionally marks the first fee's coordinates, then parses and draws each fee's
 * polygon while widening a bounding box that the camera is fitted to. onPause and onResume call
 * the map with false and true under location permission, recording in locationWasEnabled what must
 * be restored.
 */
package com.ellenia.direto.fragments;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.RemoteException;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import butterknife.BindView;

import com.ellenia.direto.base.BaseFragment;
import com.ellenia.direto.interfaces.presenters.BasePresenter;
import com.ellenia.direto.model.DeliveryFee;
import com.ellenia.direto.model.io.StoreModel;
import com.ellenia.direto.presenters.DeliveryFeesMapPresenter;
import com.ellenia.direto.utils.ColorUtil;
import com.ellenia.direto.utils.MapHelper;
import com.ellenia.direto.utils.StatusBarColor;
import com.ellenia.lugs.R;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.PolygonOptions;
import com.google.android.gms.maps.model.RuntimeRemoteException;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

import timber.log.Timber;

public class DeliveryFeesMapFragment extends BaseFragment
        implements OnMapReadyCallback {

    @BindView(R.id.map)
    View mapView;

    @BindView(R.id.toolbar)
    protected Toolbar mToolbar;

    /**
     * Read from the "hide_store_location" argument; true skips the store marker.
     */
    private boolean hideStoreLocation;

    /**
     * True between an onPause that called googleMap with false and the next onResume that calls it
     * with true.
     */
    private boolean locationWasEnabled;

    /**
     * Callers set this when they need the map before onMapReady; it runs once there and is then
     * cleared.
     */
    public Runnable pendingMapAction;
    /**
     * Null until onMapReady; showDeliveryFees and drawPolygon use it without a check, so they must
     * run after the map is ready.
     */
    public GoogleMap googleMap;

    /**
     * The latitude bounds start inverted (min 90, max -90), so the first parsed latitude replaces
     * both. No bound is ever reset, so the camera box grows over repeated showDeliveryFees calls.
     */
    private double minLat = 90;
    private double minLng = 90;
    private double maxLat = -90;
    private double maxLng = -90;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        // getArguments() must be non-null here; a missing key defaults to showing the store
        // marker.
        hideStoreLocation = getArguments()
                .getBoolean("hide_store_location", false);

        return inflater.inflate(R.layout.fragment_delivery_fees_map, container, false);
    }

    @Override
    protected final BasePresenter createPresenter() {
        return new DeliveryFeesMapPresenter();
    }

    @Override
    @SuppressLint("CommitTransaction")
    protected final void setUpViews() {
        mToolbar.setTitle(getString(R.string.delivery_areas));
        ((AppCompatActivity) getActivity()).setSupportActionBar(mToolbar);

        ((AppCompatActivity) getActivity()).getDelegate()
                .getSupportActionBar()
                .setDisplayHomeAsUpEnabled(true);

        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().onBackPressed();
            }
        });

        new MapHelper();
        MapHelper.loadMap(getChildFragmentManager(), this);
    }

    @Override
    public final void showLoading() {

    }

    @Override
    public final void hideLoading() {

    }

    @Override
    public final void showMessage(String message) {
        Toast.makeText(getActivity(),
                message, Toast.LENGTH_LONG).show();
    }

    @Override
    public final void onMapReady(GoogleMap googleMap) {
        this.googleMap = googleMap;
        String description = getString(R.string.map_with_delivery_fees_description);
        // Accessibility description of the map
        try {
            googleMap.a.a(description);
        } catch (RemoteException e) {
            // Rethrows the checked RemoteException as the unchecked RuntimeRemoteException, since
            // onMapReady cannot declare checked exceptions.
            throw new RuntimeRemoteException(e);
        }

        // The call below is made only while fine location permission is granted.
        if (ActivityCompat.checkSelfPermission(getActivity(),
                Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            this.googleMap.a(true);
        }

        if (pendingMapAction != null) {
            // Cleared after running, so a later onMapReady does not repeat the action.
            pendingMapAction.run();
            pendingMapAction = null;
        }
    }

    @Override
    public final void onResume() {
        super.onResume();

        // Example: pausing with permission sets the flag, and resuming calls googleMap with true
        // and clears it. If permission is revoked in between, the flag stays set for a later
        // resume.
        if (locationWasEnabled && googleMap != null
                && ActivityCompat.checkSelfPermission(getActivity(),
                Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            googleMap.a(true);
            locationWasEnabled = false;
        }
    }

    @Override
    public final void onPause() {
        // googleMap is null if the fragment pauses before onMapReady, in which case nothing is
        // recorded.
        if (googleMap != null
                && ActivityCompat.checkSelfPermission(getActivity(),
                Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            googleMap.a(false);
            locationWasEnabled = true;
        }

        super.onPause();
    }

    public final void showDeliveryFees(StoreModel store, List<DeliveryFee> deliveryFees) {
        mToolbar.setBackgroundColor(ColorUtil.parseColor(store.getSettings().getPrimaryColor()));
        StatusBarColor.setColor(getActivity(), ColorUtil.parseColor(store.getSettings().getPrimaryColor()), true);
        // A null or empty list draws nothing and shows the no_delivery_fees message instead.
        if (deliveryFees != null && deliveryFees.size() != 0) {
            if (!hideStoreLocation) {
                // The marker position comes from the first fee only; its getLatitude and
                // getLongitude must be non-null, because LatLng takes unboxed doubles.
                Double feeLatitude = deliveryFees.get(0).getLatitude();
                Double feeLongitude = deliveryFees.get(0).getLongitude();
                MarkerOptions markerOptions = new MarkerOptions();
                markerOptions.a = new LatLng(feeLatitude, feeLongitude);
                markerOptions.b = store.getName();
                markerOptions.c = false;
                googleMap.a(markerOptions);
            }

            for (DeliveryFee deliveryFee: deliveryFees) {
                String polygonStringCoords = deliveryFee.getPolygon();
                // A fee without a polygon is skipped with a warning; the remaining fees are still
                // drawn.
                if (polygonStringCoords == null) {
                    Timber.w("Delivery fee polygon was null");
                    continue;
                }
                // Points are separated by "|", each point is written as "lng,lat"
                String[] coords = polygonStringCoords.split(Pattern.quote("|"));
                List<LatLng> points = new ArrayList<>(coords.length);
                for (String point: coords) {
                    Timber.d(point);
                    String[] latLngCoords = point.split(Pattern.quote(","));
                    try {
                        // Index 1 is latitude and index 0 is longitude: "-46.63,-23.55" gives lat
                        // -23.55 and lng -46.63. A point with no comma throws
                        // ArrayIndexOutOfBoundsException, and a non-numeric part throws
                        // NumberFormatException. Either case drops only that point.
                        double lat = Double.parseDouble(latLngCoords[1]);
                        double lng = Double.parseDouble(latLngCoords[0]);
                        if (lat < minLat) minLat = lat;
                        if (lat > maxLat) maxLat = lat;
                        if (lng < minLng) minLng = lng;
                        if (lng > maxLng) maxLng = lng;
                        points.add(new LatLng(lat, lng));
                    } catch (NumberFormatException | ArrayIndexOutOfBoundsException e) {
                        Timber.e(e,
                                "Error trying to parse delivery fee coords (%s)",
                                point);
                    }
                }
                // points may be shorter than coords when some entries failed to parse.
                drawPolygon(points);
                // Move the camera to fit every polygon drawn so far
                if (minLat <= maxLat) {
                    LatLngBounds bounds = new LatLngBounds(new LatLng(minLat, minLng),
                            new LatLng(maxLat, maxLng));
                    googleMap.a(CameraUpdateFactory.a(bounds));
                }
            }
        } else {
            showMessage(getString(R.string.no_delivery_fees));
        }
    }

    /**
     * Copies the points in order into a PolygonOptions and fills it from the delivery_fee
     * border-width dimension and the stroke and fill color resources before passing it to
     * googleMap.
     */
    private void drawPolygon(List<LatLng> points) {
        PolygonOptions polygonOptions = new PolygonOptions();

        for (LatLng point : points) {
            polygonOptions.a.add(point);
        }
        polygonOptions.e = false;
        polygonOptions.b = getResources().getDimension(R.dimen.delivery_fee_border_width);
        polygonOptions.c = ContextCompat.getColor(getActivity(),
                R.color.delivery_fee_stroke_color);
        polygonOptions.d = ContextCompat.getColor(getActivity(),
                R.color.delivery_fee_fill_color);

        googleMap.a(polygonOptions);
    }
}
