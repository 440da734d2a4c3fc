/*
 * Drives AddressActivity under Robolectric through its tabs: zip code, street search, the user's
 * saved addresses and current location, plus the map screen that the zip code tab starts. Each
 * test builds the picker, reaches a tab's views through the fragment that shows them, taps, and
 * calls idle() so that answers and posted work land before the assertions. A picked address is
 * read back through result(). Screens the picker starts, such as the map or the login, are only
 * caught as intents; their answers are handed back with receiveResult, as onActivityResult would
 * receive them.
 */
package com.ellenia.direto.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.DialogInterface;
import android.support.design.widget.TextInputLayout;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.ellenia.direto.base.IntentsFactory;
import com.ellenia.direto.fragments.AddressMapFragment;
import com.ellenia.direto.fragments.MyAddressesFragment;
import com.ellenia.direto.fragments.MyLocationFragment;
import com.ellenia.direto.fragments.MyStreetFragment;
import com.ellenia.direto.fragments.ZipCodeFragment;
import com.ellenia.direto.model.Address;
import com.ellenia.direto.model.io.AddressModel;
import com.ellenia.lugs.R;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.model.LatLng;

import io.realm.Realm;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Picking an address, tab by tab, from AddressActivity as the store opens it. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "pt-rBR")
public class AddressActivityTest extends AccountAndAddressTestCase {

    /** The picker as the store opens it for a delivery address. */
    private AddressActivity open() {
        // A plain Activity is only the context the factory needs; the picker is then built from
        // that intent, so it gets the same extras as when a caller starts it.
        Activity store = Robolectric.buildActivity(Activity.class).create().get();
        Intent intent = IntentsFactory.createAddressPickerIntent(store, false);
        // setup() creates, starts and resumes the activity and makes its window visible, so
        // visibleText and isShown see the tab views.
        AddressActivity activity = Robolectric.buildActivity(AddressActivity.class, intent).setup().get();
        idle();
        return activity;
    }

    /**
     * The tab indexes used below are 0 zip code, 1 street, 2 saved addresses, 3 current location;
     * idle() lets the new page settle before its views are looked up.
     */
    private static void showTab(AddressActivity activity, int index) {
        ((ViewPager) activity.findViewById(R.id.viewpager)).setCurrentItem(index);
        idle();
    }

    /**
     * The lookup stays inside ZipCodeFragment's view because ids such as number and
     * confirm_address_button also exist in other tabs; the activity's findViewById could return
     * another tab's copy.
     */
    private static View zipView(AddressActivity activity, int id) {
        return fragment(activity, ZipCodeFragment.class).getView().findViewById(id);
    }

    /**
     * Fails unless the picker both set RESULT_OK and is finishing, then returns the Address
     * parcelled under "resultAddress".
     */
    private static Address result(AddressActivity activity) {
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertTrue(activity.isFinishing());
        return shadowOf(activity).getResultIntent().getParcelableExtra("resultAddress");
    }

    /**
     * Taps the search button after typing, so the lookup runs on the typed text; idle() lets its
     * answer reach the views before the caller reads them.
     */
    private static void searchZip(AddressActivity activity, String zip) {
        ((TextView) zipView(activity, R.id.zip_code)).setText(zip);
        zipView(activity, R.id.zip_code_button).performClick();
        idle();
    }

    @Test
    public void aValidZipCodeFindsTheAddressWhichTheStoreSavesWithItsFee() {
        // the store's "calculate the fee" opens the picker
        Intent storeIntent = new Intent(app, StoreActivity.class).putExtra("active_store", storeId);
        StoreActivity store = Robolectric.buildActivity(StoreActivity.class, storeIntent).setup().get();
        idle();
        // The info dialog's calculate button starts the picker; the started intent is caught, not
        // launched, and the picker is built from it so that it carries the store's own extras.
        shadowOf(store).clickMenuItem(R.id.more_info);
        idle();
        Dialog info = ShadowDialog.getLatestDialog();
        info.findViewById(R.id.calculate).performClick();
        idle();
        Intent picker = shadowOf(store).getNextStartedActivity();
        assertEquals(AddressActivity.class.getName(), picker.getComponent().getClassName());

        AddressActivity activity = Robolectric.buildActivity(AddressActivity.class, picker).setup().get();
        idle();
        String text = visibleText(activity);
        assertTrue(text, text.contains(activity.getString(R.string.tab_zip_code).toUpperCase()));

        // This CEP comes back with its street, so the screen moves to the second step and the
        // first step's container is hidden.
        searchZip(activity, "01310100");
        text = visibleText(activity);
        assertTrue(text, text.contains("Avenida Paulista"));
        assertTrue(!zipView(activity, R.id.first_step_container).isShown());

        ((TextView) zipView(activity, R.id.number)).setText("1578");
        ((TextView) zipView(activity, R.id.complement)).setText("ap 12");
        zipView(activity, R.id.confirm_address_button).performClick();
        idle();

        Address address = result(activity);
        assertEquals("Avenida Paulista", address.getStreet());
        assertEquals("1578", address.getNumber());
        assertEquals("ap 12", address.getComplement());
        assertNotNull(address.getLocationId());

        // The store gets the picker's answer as onActivityResult would; only then does it save the
        // address for storeId, with the fee whose name is checked below.
        shadowOf(store).receiveResult(picker, Activity.RESULT_OK, shadowOf(activity).getResultIntent());
        idle();
        List<AddressModel> saved = AddressModel.findByStore(Realm.getDefaultInstance(), storeId);
        // Exactly one row for the store: a second save of the same pick would fail here.
        assertEquals(1, saved.size());
        assertEquals("1578", saved.get(0).getNumber());
        assertEquals("Região expandida", saved.get(0).getDeliveryFee().getNameOrEmpty());
    }

    @Test
    public void anInvalidOrUnknownOrOutOfReachZipCodeShowsItsMessage() {
        AddressActivity activity = open();

        // Four digits, short of a CEP's eight; the error is expected on the field's wrapper and no
        // lookup result.
        searchZip(activity, "0131");
        assertEquals(activity.getString(R.string.invalid_zip),
                ((TextInputLayout) zipView(activity, R.id.zip_wrapper)).getError());

        // The right length clears the wrapper's error; the server knows no such CEP, so its
        // message is shown in the screen's text instead.
        searchZip(activity, "99999999");
        assertNull(((TextInputLayout) zipView(activity, R.id.zip_wrapper)).getError());
        String text = visibleText(activity);
        assertTrue(text, text.contains("CEP não encontrado."));

        // Neither failure closes the picker.
        assertTrue(!activity.isFinishing());
    }

    @Test
    public void theSecondStepAsksForTheNumberAndTheStreet() {
        AddressActivity activity = open();
        searchZip(activity, "01310100");
        // a CEP with its street: only number and complement are asked for
        assertTrue(!zipView(activity, R.id.street_wrapper).isShown());
        // Confirming with the number still empty sets invalid_number on its wrapper and keeps the
        // picker open.
        zipView(activity, R.id.confirm_address_button).performClick();
        idle();
        assertEquals(activity.getString(R.string.invalid_number),
                ((TextInputLayout) zipView(activity, R.id.number_wrapper)).getError());
        assertTrue(!activity.isFinishing());

        // "change" goes back to the zip code; the out-of-reach CEP comes back to be completed, street included
        zipView(activity, R.id.change_zip_button).performClick();
        idle();
        assertTrue(zipView(activity, R.id.first_step_container).isShown());
        searchZip(activity, "20040020");
        assertTrue(zipView(activity, R.id.street_wrapper).isShown());
        ((TextView) zipView(activity, R.id.street)).setText("  ");
        // A street of spaces counts as blank: one confirm sets both the street and the number
        // error.
        zipView(activity, R.id.confirm_address_button).performClick();
        idle();
        assertEquals(activity.getString(R.string.invalid_street),
                ((TextInputLayout) zipView(activity, R.id.street_wrapper)).getError());
        assertEquals(activity.getString(R.string.invalid_number),
                ((TextInputLayout) zipView(activity, R.id.number_wrapper)).getError());
        // Nothing was started, so the invalid form stopped before the map step.
        assertNull(shadowOf(activity).getNextStartedActivity());

        ((TextView) zipView(activity, R.id.street)).setText("Avenida Rio Branco");
        ((TextView) zipView(activity, R.id.number)).setText("156");
        // Filled street and number clear both errors; the map step that follows is covered by
        // confirmOutOfReachZipCode.
        zipView(activity, R.id.confirm_address_button).performClick();
        idle();
        assertNull(((TextInputLayout) zipView(activity, R.id.street_wrapper)).getError());
        assertNull(((TextInputLayout) zipView(activity, R.id.number_wrapper)).getError());
    }

    /** Finds an out-of-reach CEP (the server sends its address to complete), types the number and confirms. */
    private Intent confirmOutOfReachZipCode(AddressActivity activity) {
        searchZip(activity, "20040020");
        String text = visibleText(activity);
        assertTrue(text, text.contains("Avenida Rio Branco"));
        ((TextView) zipView(activity, R.id.number)).setText("156");
        zipView(activity, R.id.confirm_address_button).performClick();
        idle();
        // the Places stand-in finds nothing for the street, so the map opens at the CEP's position
        Intent map = shadowOf(activity).getNextStartedActivity();
        // The map is another AddressActivity that shows the fragment named in "fragment_name",
        // which is why openMap builds AddressActivity from this intent.
        assertEquals(AddressMapFragment.class.getName(), map.getStringExtra("fragment_name"));
        // The caller opens the returned intent with openMap and later passes it to receiveResult
        // as the request the map answers.
        return map;
    }

    private AddressActivity openMap(Intent map) {
        AddressActivity activity = Robolectric.buildActivity(AddressActivity.class, map).setup().get();
        idle();
        return activity;
    }

    /** The map as the user drags it: the pin stays in the centre while the camera moves. */
    private static void dragMapTo(AddressActivity mapActivity, LatLng target) {
        // The map fragment sits in AddressMapFragment's child fragment manager under R.id.map, not
        // in the activity's own manager.
        Fragment mapFragment = fragment(mapActivity, AddressMapFragment.class).getChildFragmentManager()
                .findFragmentById(R.id.map);
        GoogleMap map = ((MapView) mapFragment.getView()).a.a;
        map.a(CameraUpdateFactory.a(target));
        // idle() runs what the move posted on the main looper before the caller taps the finish
        // button.
        idle();
    }

    @Test
    public void anOutOfReachAddressIsRefusedAfterTheMapWithItsMessage() {
        AddressActivity activity = open();
        AddressActivity mapActivity = openMap(confirmOutOfReachZipCode(activity));

        // confirming without touching the map asks first; "back" keeps the map open
        mapActivity.findViewById(R.id.finish_button).performClick();
        idle();
        // The warning is the latest dialog shown; its message view holds
        // you_havent_touched_the_map.
        AlertDialog warning = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(mapActivity.getString(R.string.you_havent_touched_the_map),
                ((TextView) warning.findViewById(android.R.id.message)).getText().toString());
        // The negative button only closes the dialog, so the second tap on finish below asks
        // again.
        warning.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        assertTrue(!mapActivity.isFinishing());

        mapActivity.findViewById(R.id.finish_button).performClick();
        idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        // Accepting answers with the position the map opened at, the CEP's own, which is out of
        // reach.
        assertEquals(Activity.RESULT_OK, shadowOf(mapActivity).getResultCode());
        Address pinned = shadowOf(mapActivity).getResultIntent().getParcelableExtra("address");
        assertEquals("-22.9035", pinned.latitude());

        Intent mapIntent = mapActivity.getIntent();
        // The map's own intent is passed as the request so the picker matches the answer to it;
        // the pinned place is then checked and refused.
        shadowOf(activity).receiveResult(mapIntent, Activity.RESULT_OK, shadowOf(mapActivity).getResultIntent());
        idle();
        String text = visibleText(activity);
        assertTrue(text, text.contains(activity.getString(R.string.out_of_reach)));
        assertTrue(!activity.isFinishing());
    }

    @Test
    public void thePinPickedOnTheMapPlacesTheAddress() {
        AddressActivity activity = open();
        AddressActivity mapActivity = openMap(confirmOutOfReachZipCode(activity));

        // the user drags the pin into the store's area (Praça da Sé)
        dragMapTo(mapActivity, new LatLng(-23.5505, -46.6340));
        mapActivity.findViewById(R.id.finish_button).performClick();
        idle();
        // After a drag no warning is shown: the first tap on finish already sets RESULT_OK.
        assertEquals(Activity.RESULT_OK, shadowOf(mapActivity).getResultCode());
        Address pinned = shadowOf(mapActivity).getResultIntent().getParcelableExtra("address");
        assertEquals("-23.5505", pinned.latitude());
        // The longitude text drops the trailing zero of -46.6340.
        assertEquals("-46.634", pinned.longitude());

        shadowOf(activity).receiveResult(mapActivity.getIntent(), Activity.RESULT_OK,
                shadowOf(mapActivity).getResultIntent());
        idle();
        // The picker finishes with the CEP's street and the typed number, but the pin's latitude.
        Address address = result(activity);
        assertEquals("Avenida Rio Branco", address.getStreet());
        assertEquals("156", address.getNumber());
        assertEquals("-23.5505", address.latitude());
        assertNotNull(address.getLocationId());
        // the fee of the pin's position, which the CEP's own position did not have
        assertEquals("Centro", address.getDeliveryFee().getName());
    }

    private static View streetView(AddressActivity activity, int id) {
        return fragment(activity, MyStreetFragment.class).getView().findViewById(id);
    }

    private static void searchStreet(AddressActivity activity, String street) {
        ((TextView) streetView(activity, R.id.address)).setText(street);
        streetView(activity, R.id.address_button).performClick();
        idle();
    }

    /** Lays the list's rows out, as the next frame would. */
    private static RecyclerView laidOut(View view) {
        // RecyclerView binds its rows only during layout; without measure and layout,
        // findViewHolderForAdapterPosition returns null. measure(0, 0) passes unspecified specs
        // and layout then fixes a 480 by 800 box.
        RecyclerView list = (RecyclerView) view;
        list.measure(0, 0);
        list.layout(0, 0, 480, 800);
        return list;
    }

    /** Taps the first prediction of the list. */
    private static void pickFirstPrediction(AddressActivity activity) {
        // Adapter position 0 is the first prediction row; its click picks that place.
        laidOut(streetView(activity, R.id.recyclerView)).findViewHolderForAdapterPosition(0).itemView.performClick();
        idle();
    }

    @Test
    public void aStreetIsAutocompletedThenItsPlaceIsCheckedForDelivery() {
        AddressActivity activity = open();
        showTab(activity, 1);

        // The lower-case query still finds the avenue; the prediction reads street, neighbourhood,
        // city and state.
        searchStreet(activity, "paulista");
        String text = visibleText(activity);
        assertTrue(text, text.contains("Avenida Paulista, Bela Vista, São Paulo - SP"));

        // The pick fills the street; only the number is typed before confirming.
        pickFirstPrediction(activity);
        text = visibleText(activity);
        assertTrue(text, text.contains("Avenida Paulista"));
        ((TextView) streetView(activity, R.id.number)).setText("900");
        streetView(activity, R.id.confirm_address_button).performClick();
        idle();

        Address address = result(activity);
        assertEquals("Avenida Paulista", address.getStreet());
        assertEquals("900", address.getNumber());
        // The zip code is never typed on this tab: it comes with the picked place, already in the
        // "01310-100" form.
        assertEquals("01310-100", address.getZipcode());
        assertNotNull(address.getDeliveryFee());
    }

    @Test
    public void aBlankUnknownOrOutOfReachStreetShowsItsMessage() {
        AddressActivity activity = open();
        showTab(activity, 1);

        // A query of spaces is blank: invalid_street is set on the wrapper and no search result is
        // expected.
        searchStreet(activity, "   ");
        assertEquals(activity.getString(R.string.invalid_street),
                ((TextInputLayout) streetView(activity, R.id.address_wrapper)).getError());

        // A well-formed but unknown street clears the error and shows no_address_found in the
        // screen's text.
        searchStreet(activity, "Rua que não existe");
        assertNull(((TextInputLayout) streetView(activity, R.id.address_wrapper)).getError());
        String text = visibleText(activity);
        assertTrue(text, text.contains(activity.getString(R.string.no_address_found)));

        // This street is found, but its place is outside the store's area: out_of_reach is shown
        // and the picker stays open.
        searchStreet(activity, "rio branco");
        pickFirstPrediction(activity);
        text = visibleText(activity);
        assertTrue(text, text.contains(activity.getString(R.string.out_of_reach)));
        assertTrue(!activity.isFinishing());
    }

    private static View myAddressesView(AddressActivity activity, int id) {
        return fragment(activity, MyAddressesFragment.class).getView().findViewById(id);
    }

    /** An address the user saved earlier (as the second step sends it), kept by the server. */
    private void savedAddress(String zipcode, String street, String neighborhood, String city, String number) {
        // The keys use the "address[...]" form field names that the second step sends.
        Map<String, String> fields = new HashMap<>();
        fields.put("address[zipcode]", zipcode);
        fields.put("address[street]", street);
        fields.put("address[neighborhood]", neighborhood);
        fields.put("address[city]", city);
        fields.put("address[number]", number);
        app.getWebservices().setAddress("lugs", "lugs-centro", "", fields).toBlocking().first();
    }

    @Test
    public void aSavedAddressIsPickedFromTheLoggedInUsersListAndSavedForTheStore() {
        int n = next();
        loggedInUser("Lia Costa", "lia" + n + "@example.com", cpf(n), "segredo1");
        // Both addresses are kept under the logged-in user; the tab receives both and filters
        // them.
        savedAddress("01310100", "Avenida Paulista", "Bela Vista", "São Paulo", "1000");
        savedAddress("20040020", "Avenida Rio Branco", "Centro", "Rio de Janeiro", "5");
        AddressActivity activity = open();
        showTab(activity, 2);
        RecyclerView list = laidOut(myAddressesView(activity, R.id.my_addresses_recyclerView));

        String text = visibleText(activity);
        // only the addresses the store delivers to are offered
        assertTrue(text, text.contains("Avenida Paulista"));
        assertTrue(text, !text.contains("Avenida Rio Branco"));
        assertTrue(!myAddressesView(activity, R.id.not_logged_container).isShown());

        // The row at adapter position 1 is expected to hold the Paulista address, number 1000, as
        // the checks after it confirm.
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        idle();

        Address address = result(activity);
        assertEquals("1000", address.getNumber());
        assertNotNull(address.getDeliveryFee());
        // Picking from the list also saves the address for the store in Realm with its fee: one
        // row, number 1000.
        List<AddressModel> saved = AddressModel.findByStore(Realm.getDefaultInstance(), storeId);
        assertEquals(1, saved.size());
        assertEquals("1000", saved.get(0).getNumber());
        assertNotNull(saved.get(0).getDeliveryFee());
    }

    @Test
    public void loggedOutTheTabOffersTheLoginAndThenShowsTheEmptyList() {
        AddressActivity activity = open();
        showTab(activity, 2);
        // Logged out, the tab shows the not_logged_container prompt instead of the list.
        assertTrue(myAddressesView(activity, R.id.not_logged_container).isShown());

        myAddressesView(activity, R.id.login_button).performClick();
        idle();
        // The login button starts LoginActivity; the screen is not run, but its RESULT_OK answer
        // is given back after a user is logged in directly.
        Intent login = shadowOf(activity).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());

        // the user signs in on the login screen, which answers RESULT_OK
        int n = next();
        loggedInUser("Caio Reis", "caio" + n + "@example.com", cpf(n), "segredo1");
        // Only RESULT_OK and the intent are passed; after it the login prompt is hidden and the
        // empty-list message is expected, as the new user has no addresses.
        shadowOf(activity).receiveResult(login, Activity.RESULT_OK, new Intent("broadcast_login"));
        idle();

        assertTrue(!myAddressesView(activity, R.id.not_logged_container).isShown());
        String text = visibleText(activity);
        assertTrue(text, text.contains(activity.getString(R.string.no_registered_addresses)));
    }

    private static View locationView(AddressActivity activity, int id) {
        return fragment(activity, MyLocationFragment.class).getView().findViewById(id);
    }

    /** A GPS fix, as the device's location manager reports it. */
    private static void gpsFix(double latitude, double longitude) {
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        location.setAccuracy(15f);
        location.setTime(System.currentTimeMillis());
        LocationManager manager = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        // simulateLocation hands the fix to the location manager's listeners; idle() runs what
        // they post on the main looper.
        shadowOf(manager).simulateLocation(location);
        idle();
    }

    @Test
    public void aLocationPermissionRefusedBeforeIsAskedForAgain() {
        // The rationale flag marks the permission as refused earlier; a tap on enable_gps must
        // still request it, and the prompt stays while it is not granted.
        shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.ACCESS_FINE_LOCATION, true);
        AddressActivity activity = open();
        showTab(activity, 3);

        locationView(activity, R.id.enable_gps).performClick();
        idle();

        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(Manifest.permission.ACCESS_FINE_LOCATION, request.requestedPermissions[0]);
        assertTrue("no GPS step without the permission", locationView(activity, R.id.enable_gps).isShown());
    }

    @Test
    public void theCurrentLocationOffersTheNearbyAddresses() {
        LocationManager manager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        AddressActivity activity = open();
        ViewPager pager = (ViewPager) activity.findViewById(R.id.viewpager);

        // without the location permission the tab offers to turn the GPS on
        showTab(activity, 3);
        assertTrue(locationView(activity, R.id.enable_gps).isShown());
        locationView(activity, R.id.enable_gps).performClick();
        idle();
        // the user allows the location in the system's permission dialog
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(Manifest.permission.ACCESS_FINE_LOCATION, request.requestedPermissions[0]);
        // Robolectric shows no system dialog, so the grant takes two steps: the shadow app holds
        // the permission for later checks, and onRequestPermissionsResult delivers the answer by
        // hand.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED});
        idle();
        assertTrue(!locationView(activity, R.id.enable_gps).isShown());

        // far from every known street: nothing found, and the screen moves on to the first tab
        gpsFix(-3.1190, -60.0217);
        // Nothing found near the fix is reported by a toast, and the pager returns to the first
        // tab.
        assertEquals(activity.getString(R.string.no_address_found), ShadowToast.getTextOfLatestToast());
        assertEquals(0, pager.getCurrentItem());

        // back on the tab, with the permission held, the position is asked for at once
        showTab(activity, 3);
        gpsFix(-23.5615, -46.6560);
        // The list is laid out so that its row holders exist for the text and the click below.
        RecyclerView list = laidOut(locationView(activity, R.id.my_location_recyclerView));
        String text = visibleText(activity);
        assertTrue(text, text.contains("Avenida Paulista"));

        // Position 1 again; the number is typed after the row is picked, then the address is
        // confirmed.
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        idle();
        ((TextView) locationView(activity, R.id.number)).setText("2000");
        locationView(activity, R.id.confirm_address_button).performClick();
        idle();

        Address address = result(activity);
        assertEquals("Avenida Paulista", address.getStreet());
        assertEquals("2000", address.getNumber());
        // the geocoder's position of the street found near the fix
        assertEquals("-23.5614", address.latitude());
        // A fee is present, so the place near the fix is inside the store's area.
        assertNotNull(address.getDeliveryFee());
    }
}
