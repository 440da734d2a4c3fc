/*
 * Opens a store screen, taps its address to get the intent for DeliveryFeesMapFragment, and builds
 * a DeliveryActivity host from that intent. It then checks what the fragment drew on its
 * GoogleMap: polygons from the server's delivery areas, a single marker for the store, the centre
 * point, and my-location left off. The second test calls showDeliveryFees directly with an empty
 * list and checks that the map is left as it was and a toast is shown.
 */
package com.ellenia.direto.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.Toolbar;

import com.ellenia.direto.activities.StoreActivity;
import com.ellenia.direto.base.DeliveryActivity;
import com.ellenia.direto.base.IntentsFactory;
import com.ellenia.direto.model.io.StoreModel;
import com.ellenia.lugs.R;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.PolygonOptions;

import io.realm.Realm;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The store's delivery areas on the map, opened from the store's address. */
@RunWith(RobolectricTestRunner.class)
public class DeliveryFeesMapFragmentTest extends StoreScreenTestCase {

    private static DeliveryActivity openMapFrom(String storeEncoded) {
        StoreActivity store = openStore(IntentsFactory.createStoreIntent(caller(), storeEncoded));
        store.findViewById(R.id.store_address).performClick();
        Intent map = shadowOf(store).getNextStartedActivity();
        // The store screen opens the map through the generic DeliveryActivity host, which names
        // the fragment to show in the fragment_name extra.
        assertEquals(DeliveryFeesMapFragment.class.getName(), map.getStringExtra("fragment_name"));

        DeliveryActivity activity = Robolectric.buildActivity(DeliveryActivity.class, map).setup().get();
        idle();
        return activity;
    }

    private static DeliveryFeesMapFragment fragment(DeliveryActivity activity) {
        // The host adds its fragment under the tag mainFragment; the cast fails if another
        // fragment is shown.
        return (DeliveryFeesMapFragment) activity.getSupportFragmentManager().findFragmentByTag("mainFragment");
    }

    @Test
    public void theStoresDeliveryAreasAreDrawnFromTheServersPolygonsWithTheStoreMarked() {
        DeliveryActivity activity = openMapFrom("lugs-centro");

        assertEquals("Áreas de entrega", ((Toolbar) activity.findViewById(R.id.toolbar)).getTitle().toString());
        GoogleMap map = fragment(activity).googleMap;
        // lugs-centro has two delivery areas; the first has four corners, checked from its first
        // point.
        assertEquals(2, map.polygons.size());
        PolygonOptions centro = map.polygons.get(0).options;
        assertEquals(4, centro.a.size());
        assertEquals(-23.535, centro.a.get(0).latitude, 1e-9);
        assertEquals(-46.650, centro.a.get(0).longitude, 1e-9);
        assertEquals(-23.580, map.polygons.get(1).options.a.get(2).latitude, 1e-9);
        assertEquals(1, map.markers.size());
        assertEquals("Lugs Centro", map.markers.get(0).options.b);
        assertEquals(-23.5503, map.markers.get(0).options.a.latitude, 1e-9);
        LatLng camera = map.a().a;
        // The expected values are midpoints: latitudes -23.520 and -23.580 give -23.55, and
        // longitudes -46.670 and -46.600 give -46.635.
        assertEquals((-23.520 - 23.580) / 2, camera.latitude, 1e-6);
        assertEquals((-46.670 - 46.600) / 2, camera.longitude, 1e-6);
        assertFalse(map.myLocationEnabled);
    }

    /** The stand-in's stores all have delivery areas, so the empty list is handed to the screen as the presenter does. */
    @Test
    public void anEmptyListOfDeliveryAreasDrawsNothingAndSaysSo() {
        DeliveryFeesMapFragment fragment = fragment(openMapFrom("lugs-pinheiros"));
        // lugs-pinheiros starts with one drawn area, so any redraw from the empty list would
        // change this count.
        assertEquals(1, fragment.googleMap.polygons.size());

        // Passes id 20, the store just opened, so only the list of areas is empty.
        fragment.showDeliveryFees(StoreModel.findByIdAsync(Realm.getDefaultInstance(), 20L), Collections.emptyList());

        assertEquals("Nenhuma área de entrega cadastrada", ShadowToast.getTextOfLatestToast());
        // The earlier polygon and marker remain, so an empty list leaves the map as it was instead
        // of clearing it.
        assertEquals(1, fragment.googleMap.polygons.size());
        assertEquals(1, fragment.googleMap.markers.size());
    }
}
