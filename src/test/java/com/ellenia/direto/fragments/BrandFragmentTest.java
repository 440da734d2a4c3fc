/*
 * Opens BrandActivity against the test server and checks the store list, a tap on a row, and the
 * nearest-store flow. findNearestStoreAnswering taps the nearest-store row, checks that a
 * fine-location request was made, optionally grants the permission in the shadow application, and
 * delivers the answer to the activity. gpsFix then feeds a location through the shadow
 * LocationManager. Each test asserts either the StoreActivity intent with the chosen store or the
 * message shown.
 */
package com.ellenia.direto.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.SystemClock;
import android.provider.Settings;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.ellenia.direto.ShopTestCase;
import com.ellenia.direto.activities.BrandActivity;
import com.ellenia.direto.activities.StoreActivity;
import com.ellenia.direto.base.AppPreferences;
import com.ellenia.direto.model.Store;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

/** The brand's store list, a tap on a store, and the nearest store by GPS. */
@RunWith(RobolectricTestRunner.class)
public class BrandFragmentTest extends ShopTestCase {

    private static final String FINE_LOCATION = Manifest.permission.ACCESS_FINE_LOCATION;

    /**
     * Set by openTheStoreList, which every test calls first; all helpers below read it.
     */
    private BrandActivity activity;

    private void openTheStoreList() {
        activity = Robolectric.buildActivity(BrandActivity.class, new Intent()).setup().get();
        idle();
    }

    /** Taps the list row that shows the text. */
    private void tapRow(String text) {
        View view = findText(activity, text);
        // The text must sit inside a RecyclerView row; the walk stops at the ancestor whose parent
        // is the RecyclerView, and that row is what gets clicked.
        while (!(view.getParent() instanceof RecyclerView)) {
            view = (View) view.getParent();
        }
        view.performClick();
        idle();
    }

    /** Taps "find the nearest store" and answers the permission request. */
    private void findNearestStoreAnswering(int grantResult) {
        tapRow("Encontrar a loja mais próxima");
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(FINE_LOCATION, request.requestedPermissions[0]);
        // The system's permission dialog
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", shadowOf(activity).getNextStartedActivity().getAction());
        // Granting in the shadow application before the callback makes later permission checks
        // agree with the answer passed in; a denial leaves the permission ungranted.
        if (grantResult == PackageManager.PERMISSION_GRANTED) {
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(FINE_LOCATION);
        }
        // The request code and permissions are echoed from the recorded request, so the activity
        // receives the same code it asked with.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{grantResult});
        idle();
    }

    private LocationManager locationManager() {
        return (LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);
    }

    private void gpsFix(double lat, double lng, float accuracy) {
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(lat);
        location.setLongitude(lng);
        location.setAccuracy(accuracy);
        // Both the wall-clock and the elapsed-realtime stamps are set to now, so the fix reads as
        // fresh.
        location.setTime(System.currentTimeMillis());
        location.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        shadowOf(locationManager()).simulateLocation(location);
        idle();
    }

    private void assertShown(String text) {
        String shown = visibleText(activity);
        assertTrue(shown, shown.contains(text));
    }

    @Test
    public void theListShowsTheBrandsStoresAndATapOpensThatStore() {
        openTheStoreList();
        assertShown("Lugs Burger");
        assertShown("Encontrar a loja mais próxima");
        // Each row's name and address come out on separate lines, so they are matched together
        // across the newline.
        assertShown("Lugs Centro\nPraça da Sé, 100 - Sé, São Paulo - SP");
        assertShown("Lugs Pinheiros\nRua dos Pinheiros, 900 - Loja 2 - Pinheiros, São Paulo - SP");
        assertEquals("lugs", AppPreferences.getBrand(activity));

        tapRow("Lugs Pinheiros");

        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals(StoreActivity.class.getName(), store.getComponent().getClassName());
        assertEquals("lugs-pinheiros", ((Store) store.getParcelableExtra("store")).getEncodedName());
        // Masking with both flags checks that both are set and ignores any extra flags.
        int newTaskClearTop = Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP;
        assertEquals(newTaskClearTop, store.getFlags() & newTaskClearTop);
    }

    @Test
    public void theNearestStoreToTheGpsFixIsOpened() {
        openTheStoreList();
        findNearestStoreAnswering(PackageManager.PERMISSION_GRANTED);

        // A fix at -23.566, -46.690 with 20 m accuracy is expected to pick lugs-pinheiros.
        gpsFix(-23.566, -46.690, 20f);

        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals(StoreActivity.class.getName(), store.getComponent().getClassName());
        assertEquals("lugs-pinheiros", ((Store) store.getParcelableExtra("store")).getEncodedName());
    }

    @Test
    public void aDeniedPermissionIsToldAndNoStoreOpens() {
        openTheStoreList();
        findNearestStoreAnswering(PackageManager.PERMISSION_DENIED);

        assertShown("Você negou o acesso à localização");
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void aPermissionRefusedBeforeIsAskedForAgain() {
        openTheStoreList();
        // The rationale flag puts the activity on the path for a permission refused before; the
        // request must still be made, and the flow must go on once it is granted.
        shadowOf(activity.getPackageManager()).setShouldShowRequestPermissionRationale(FINE_LOCATION, true);

        findNearestStoreAnswering(PackageManager.PERMISSION_GRANTED);
        // A fix at -23.550, -46.634 picks lugs-centro instead, so the choice follows the position.
        gpsFix(-23.550, -46.634, 20f);

        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals("lugs-centro", ((Store) store.getParcelableExtra("store")).getEncodedName());
    }

    @Test
    public void aFixWhereNoStoreDeliversSaysSo() {
        openTheStoreList();
        findNearestStoreAnswering(PackageManager.PERMISSION_GRANTED);

        // This fix lies where no listed store delivers, so a message is shown and nothing is
        // started.
        gpsFix(-22.9068, -43.1729, 20f);

        assertShown("Nenhuma loja perto de você");
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void withoutAPreciseFixInThirtySecondsTheUserIsTold() {
        openTheStoreList();
        findNearestStoreAnswering(PackageManager.PERMISSION_GRANTED);

        // 300 m is not precise enough, so this fix is passed over.
        gpsFix(-23.566, -46.690, 300f);
        // Advancing the main looper 31 s passes the 30 s wait, so the timeout message appears
        // without any accepted fix.
        ShadowLooper.idleMainLooper(31, TimeUnit.SECONDS);

        assertShown("Não foi possível obter sua localização precisa");
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void withLocationOffTheSettingsAreOfferedAndRefusingThemIsTold() {
        openTheStoreList();
        // With location off, granting the permission leads to an offer to change the location
        // settings rather than a wait for a fix.
        shadowOf(locationManager()).setLocationEnabled(false);

        findNearestStoreAnswering(PackageManager.PERMISSION_GRANTED);

        assertNotNull(shadowOf(activity).getLastIntentSenderRequest());
        // The settings request shows up both as an IntentSender request and as a settings intent
        // started for a result; answering RESULT_CANCELED plays the user refusing.
        ShadowActivity.IntentForResult settings = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, settings.intent.getAction());
        shadowOf(activity).receiveResult(settings.intent, Activity.RESULT_CANCELED, null);
        idle();

        assertShown("Ative o GPS para continuar");
    }

    @Test
    public void whenTheServerCannotBeReachedTheConnectionIssueIsShownInsteadOfTheList() {
        String api = System.getProperty("api.base.url");
        // Port 1 on loopback refuses connections, so the list load fails; the finally block puts
        // the old value back so later tests reach the server again.
        System.setProperty("api.base.url", "http://127.0.0.1:1/ws/");
        try {
            openTheStoreList();
        } finally {
            System.setProperty("api.base.url", api);
        }

        assertShown("Delivery\nSem conexão. Verifique sua internet.\nTentar novamente");
        String shown = visibleText(activity);
        // Neither a store row nor the nearest-store row may appear alongside the error.
        assertTrue(shown, !shown.contains("Lugs Centro") && !shown.contains("Encontrar a loja mais próxima"));
    }
}
