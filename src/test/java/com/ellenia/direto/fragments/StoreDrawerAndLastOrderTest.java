/*
 * Tests the store screen's last-order display and its side drawer. Each test starts from a visited
 * lugs-centro store. It either writes a PurchaseHistoryModel straight into Realm with
 * orderInHistory or signs a customer up against the test server, then opens StoreActivity with the
 * saved store id. An order in progress fills a bottom-sheet footer, a finished one becomes a menu
 * row with a repeat button, and an order still pending after three hours is expected to be marked
 * DONE when the screen opens. Drawer tests follow the started intents into the next screens and
 * feed results back with receiveResult.
 */
package com.ellenia.direto.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.NavigationView;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.ellenia.direto.ShopCustomer;
import com.ellenia.direto.ShopTestCase;
import com.ellenia.direto.activities.BrandActivity;
import com.ellenia.direto.activities.StoreActivity;
import com.ellenia.direto.base.AppPreferences;
import com.ellenia.direto.base.DeliveryActivity;
import android.support.design.widget.BottomSheetBehavior;
import com.ellenia.direto.model.Store;
import com.ellenia.direto.model.io.AddressModel;
import com.ellenia.direto.model.io.CartItemModel;
import com.ellenia.direto.model.io.CartModel;
import com.ellenia.direto.model.io.ItemModel;
import com.ellenia.direto.model.io.PurchaseHistoryModel;
import com.ellenia.direto.model.io.UserModel;
import com.ellenia.lugs.R;

import io.realm.Realm;
import io.realm.RealmList;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowActivity;

/**
 * The store screen's last order and its drawer: switching store and logging out.
 */
@RunWith(RobolectricTestRunner.class)
public class StoreDrawerAndLastOrderTest extends ShopTestCase {

    /**
     * One hour in milliseconds. The 1000L makes the product long, so 26 * HOUR (93,600,000 ms) is
     * computed in long arithmetic.
     */
    private static final long HOUR = 60 * 60 * 1000L;

    /**
     * Reset before each test. The loyalty test reassigns it so that openStore opens another store.
     */
    private Store store;

    @Before
    public void setUp() {
        // Every test starts with lugs-centro visited and saved.
        store = ShopCustomer.visitStore("lugs-centro");
    }

    /** The store as a user opens it again: its saved id, as the launcher passes it. */
    private StoreActivity openStore() {
        // A launcher-style intent that carries only the store id under active_store, not a Store
        // parcel, as when the store is reopened.
        Intent intent = new Intent(Intent.ACTION_MAIN).setClass(org.robolectric.RuntimeEnvironment.getApplication(), StoreActivity.class)
                .putExtra("active_store", store.getId().longValue());
        StoreActivity activity = Robolectric.buildActivity(StoreActivity.class, intent).setup().get();
        idle();
        return activity;
    }

    /** An order as checkout saves it in the history: two cans, paid on delivery, to a street address. */
    private void orderInHistory(long orderId, String status, long placedAt) {
        ItemModel can = new ItemModel();
        can.setItemId(301L);
        can.setName("Refrigerante lata");
        can.setPrice(6.0);
        CartItemModel line = new CartItemModel();
        // The line id is derived from the order id (8101 gives 81010), so the lines of different
        // saved orders do not share ids.
        line.setLocalId(orderId * 10);
        line.setItem(can);
        line.setAmount(2);
        line.setPrice(6.0);
        // An empty property list, as a line without options has.
        line.setProperties(new RealmList<>());
        RealmList<CartItemModel> items = new RealmList<>();
        items.add(line);
        AddressModel address = new AddressModel();
        // The address id reuses the order id, keeping each saved order's address distinct.
        address.setId(orderId);
        address.setTakeout(false);
        address.setStreet("Rua Direita");
        address.setNumber("50");
        address.setNeighborhood("Sé");
        address.setCity("São Paulo");
        address.setState("SP");
        address.setStoreId(store.getId());

        PurchaseHistoryModel order = new PurchaseHistoryModel();
        order.setOrderId(orderId);
        order.setStoreId(store.getId());
        order.setDate(placedAt);
        order.setStatus(status);
        order.setScheduled(false);
        order.setPaymentMethod("Dinheiro");
        order.setTotal("R$ 12,00");
        order.setAddress(address);
        order.setItems(items);
        // Called before openStore in every test that uses it, so the order is stored when the
        // screen starts.
        order.saveInTransaction(Realm.getDefaultInstance());
    }

    /**
     * Returns the laid-out menu row that holds a repeat button, or null when there is none. The
     * tests use null to mean that no finished-order row shows.
     */
    private static View lastOrderRow(StoreActivity activity) {
        RecyclerView menu = activity.findViewById(R.id.recyclerView);
        for (int i = 0; i < menu.getChildCount(); i++) {
            if (menu.getChildAt(i).findViewById(R.id.repeat_order_button) != null) {
                return menu.getChildAt(i);
            }
        }
        return null;
    }

    /** Lets the sheet's slide run to its end. */
    private static void settle() {
        // Moves the main looper's clock on by one second, so the sheet's posted animation frames
        // run to the end.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
    }

    private static void chooseInDrawer(StoreActivity activity, int item) {
        NavigationView drawer = activity.findViewById(R.id.side_menu_navigation_view);
        // Fails early if the entry is hidden, since a user could not choose it.
        assertTrue(drawer.getMenu().findItem(item).isVisible());
        drawer.getMenu().performIdentifierAction(item, 0);
        idle();
    }

    @Test
    public void anOrderInProgressFillsTheFooterWhichATapExpandsAndCollapses() {
        // APPROVED and placed 20 minutes ago: an order in progress, so it belongs in the footer
        // rather than in a row.
        orderInHistory(8101L, "APPROVED", System.currentTimeMillis() - 20 * 60 * 1000L);

        StoreActivity activity = openStore();

        View footer = activity.findViewById(R.id.last_order_footer);
        assertEquals(View.VISIBLE, footer.getVisibility());
        String text = visibleText(activity);
        // Statuses are shown in upper case, so the expected strings are upper-cased as well.
        assertTrue(text, text.contains(activity.getString(R.string.status_approved).toUpperCase()));
        assertTrue(text, text.contains("R$ 12,00"));
        assertTrue(text, text.contains("Dinheiro"));
        assertTrue(text, text.contains("Rua Direita"));
        assertNull(lastOrderRow(activity));

        BottomSheetBehavior<?> sheet = BottomSheetBehavior.from(footer);
        // The state is read before the first tap, after it, and after the second tap. This shows
        // that one tap expands the sheet and the next collapses it.
        int before = sheet.getState();
        activity.findViewById(R.id.last_order_footer_content).performClick();
        settle();
        int after = sheet.getState();
        activity.findViewById(R.id.last_order_footer_content).performClick();
        settle();
        assertTrue(before != BottomSheetBehavior.STATE_EXPANDED);
        assertEquals(BottomSheetBehavior.STATE_EXPANDED, after);
        assertEquals(BottomSheetBehavior.STATE_COLLAPSED, sheet.getState());
    }

    @Test
    public void anOrderChangedPushUpdatesTheFooterOfTheOpenStore() {
        // A WAITING order whose id matches the order_id the push carries below.
        orderInHistory(8107L, "WAITING", System.currentTimeMillis() - 5 * 60 * 1000L);
        StoreActivity activity = openStore();
        assertTrue(visibleText(activity), visibleText(activity).contains(activity.getString(R.string.status_waiting).toUpperCase()));

        android.os.Bundle push = new android.os.Bundle();
        push.putString("type", "order_changed");
        push.putString("order_id", "8107");
        push.putString("order_status", "IN_TRANSIT");
        // A RemoteMessage is built from the bundle and handed straight to the service's handler
        // while the store screen is still open.
        Robolectric.buildService(com.ellenia.direto.services.NotificationService.class).create().get()
                .onMessageReceived(new com.google.firebase.messaging.RemoteMessage(push));
        idle();

        String text = visibleText(activity);
        // IN_TRANSIT is shown with the on-the-way text, and the waiting text is gone.
        assertTrue(text, text.contains(activity.getString(R.string.status_on_the_way).toUpperCase()));
        assertFalse(text, text.contains(activity.getString(R.string.status_waiting).toUpperCase()));
    }

    @Test
    public void aFinishedOrderIsARowWhoseRepeatButtonRefillsTheCartAndOpensIt() {
        orderInHistory(8102L, "DONE", System.currentTimeMillis() - 30 * 60 * 1000L);

        StoreActivity activity = openStore();

        // A DONE order leaves the footer hidden and appears as a menu row instead.
        assertEquals(View.GONE, activity.findViewById(R.id.last_order_footer).getVisibility());
        View row = lastOrderRow(activity);
        String text = visibleText(activity);
        assertTrue(text, text.contains(activity.getString(R.string.status_finished).toUpperCase()));

        // Repeat is expected to copy the order's one line (name and amount 2 from orderInHistory)
        // into the store's cart, record order 8102 as the one repeated, and start the review
        // screen.
        row.findViewById(R.id.repeat_order_button).performClick();
        idle();

        CartModel cart = CartModel.findFirstById(Realm.getDefaultInstance(), store.getId());
        assertEquals(1, cart.getItems().size());
        assertEquals("Refrigerante lata", cart.getItems().get(0).getItem().getName());
        assertEquals(Integer.valueOf(2), cart.getItems().get(0).getAmount());
        assertEquals(Long.valueOf(8102L), cart.getRepeatingOrderId());
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(DeliveryActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(ReviewOrderFragment.class.getName(), opened.getStringExtra("fragment_name"));
    }

    @Test
    public void anOrderStillPendingAfterThreeHoursShowsAsDone() {
        // Placed 3 hours and 1 minute ago, just past the three-hour mark, while still IN_TRANSIT.
        orderInHistory(8103L, "IN_TRANSIT", System.currentTimeMillis() - 3 * HOUR - 60_000L);

        StoreActivity activity = openStore();

        // The stored status itself is rewritten to DONE, not just the text shown.
        assertEquals("DONE", PurchaseHistoryModel.findById(Realm.getDefaultInstance(), 8103L).getStatus());
        assertEquals(View.GONE, activity.findViewById(R.id.last_order_footer).getVisibility());
        assertTrue(visibleText(activity), visibleText(activity).contains(activity.getString(R.string.status_finished).toUpperCase()));
    }

    @Test
    public void aRecentOrderStaysInProgressBesideAnOldFinishedOne() {
        // A finished order from 26 hours ago beside a WAITING one from 10 minutes ago. The recent
        // one must keep its status and fill the footer.
        orderInHistory(8105L, "DONE", System.currentTimeMillis() - 26 * HOUR);
        orderInHistory(8106L, "WAITING", System.currentTimeMillis() - 10 * 60 * 1000L);

        StoreActivity activity = openStore();

        assertEquals("WAITING", PurchaseHistoryModel.findById(Realm.getDefaultInstance(), 8106L).getStatus());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.last_order_footer).getVisibility());
        assertTrue(visibleText(activity), visibleText(activity).contains(activity.getString(R.string.status_waiting).toUpperCase()));
    }

    @Test
    public void anOrderRepeatedFromMyOrdersIsOpenedInTheCart() {
        ShopCustomer customer = ShopCustomer.signUp("lugs-centro");
        // The order of five is placed through the server, so My orders has an entry to tap. The
        // amount 5 sets it apart from the two cans of orderInHistory.
        customer.placeScheduledOrder("lugs-centro", 5);
        StoreActivity activity = openStore();

        chooseInDrawer(activity, R.id.item_my_orders);
        ShadowActivity.IntentForResult myOrders = shadowOf(activity).getNextStartedActivityForResult();
        // The captured intent is built into a real activity so that its list can be tapped.
        DeliveryActivity list = Robolectric.buildActivity(DeliveryActivity.class, myOrders.intent).setup().get();
        idle();
        ((RecyclerView) list.findViewById(R.id.recyclerView)).getChildAt(0).performClick();
        idle();
        assertEquals(Activity.RESULT_OK, shadowOf(list).getResultCode());
        shadowOf(activity).receiveResult(myOrders.intent, Activity.RESULT_OK, null);
        idle();

        Intent cart = shadowOf(activity).getNextStartedActivity();
        assertEquals(ReviewOrderFragment.class.getName(), cart.getStringExtra("fragment_name"));
        // The cart holds the repeated order's amount of 5.
        assertEquals(Integer.valueOf(5), CartModel.findFirstById(Realm.getDefaultInstance(), store.getId()).getItems().get(0).getAmount());
    }

    @Test
    public void switchingStoreOpensTheStoreListAndThePickedStore() {
        StoreActivity activity = openStore();

        chooseInDrawer(activity, R.id.item_other_store);

        ShadowActivity.IntentForResult list = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(BrandActivity.class.getName(), list.intent.getComponent().getClassName());
        BrandActivity brand = Robolectric.buildActivity(BrandActivity.class, list.intent).setup().get();
        idle();
        RecyclerView stores = brand.findViewById(R.id.recyclerView);
        View pinheiros = null;
        // Checks the text of each laid-out store row for Lugs Pinheiros; if several match, the
        // last one is kept.
        for (int i = 0; i < stores.getChildCount(); i++) {
            if (visibleTextOf(stores.getChildAt(i)).contains("Lugs Pinheiros")) {
                pinheiros = stores.getChildAt(i);
            }
        }
        pinheiros.performClick();
        idle();
        Intent picked = shadowOf(brand).getNextStartedActivity();
        assertEquals(StoreActivity.class.getName(), picked.getComponent().getClassName());
        // The picked store goes to StoreActivity as a Store parcel, identified here by its encoded
        // name.
        assertEquals("lugs-pinheiros", ((Store) picked.getParcelableExtra("store")).getEncodedName());
    }

    @Test
    public void leavingTheStoreListWithoutAPickKeepsTheCurrentStore() {
        StoreActivity activity = openStore();
        chooseInDrawer(activity, R.id.item_other_store);
        ShadowActivity.IntentForResult list = shadowOf(activity).getNextStartedActivityForResult();
        // The store list starts afresh: it forgets the saved store.
        ActivityController<BrandActivity> brand = Robolectric.buildActivity(BrandActivity.class, list.intent).setup();
        idle();
        // store_id read with a default of 0 gives 0 while the list is open, so the saved store has
        // been cleared.
        assertEquals(Long.valueOf(0L), AppPreferences.getInstance().getLong("store_id", 0L));

        // The list is torn down and RESULT_CANCELED delivered, as when the user backs out without
        // picking.
        brand.pause().stop().destroy();
        shadowOf(activity).receiveResult(list.intent, Activity.RESULT_CANCELED, null);
        idle();

        // After the cancelled result, both the id and the encoded name of lugs-centro are back in
        // the preferences.
        assertEquals(store.getId(), AppPreferences.getInstance().getLong("store_id", 0L));
        assertEquals("lugs-centro", AppPreferences.getInstance().getString("store_encoded", ""));
    }

    /** What the server answers at the URL, read past the app's HTTP cache. */
    private static String fetch(String url) throws java.io.IOException {
        // Opens a plain java.net.URL stream and reads the whole body as UTF-8. Try-with-resources
        // closes the stream even if reading fails.
        try (java.io.InputStream in = new java.net.URL(url).openStream()) {
            return new String(in.readAllBytes(), java.nio.charset.StandardCharsets.UTF_8);
        }
    }

    @Test
    public void theLoyaltyEntryShowsForACustomerWhereTheProgrammeIsActive() {
        ShopCustomer.signUp("lugs-centro");
        StoreActivity activity = openStore();

        chooseInDrawer(activity, R.id.item_loyalty_program);
        // For the signed-up customer at lugs-centro the entry is shown and opens the web view
        // screen.
        assertEquals(GenericWebViewFragment.class.getName(),
                shadowOf(activity).getNextStartedActivity().getStringExtra("fragment_name"));

        // Lugs Pinheiros' programme is inactive
        store = ShopCustomer.visitStore("lugs-pinheiros");
        // Opening the screen again, now with the pinheiros store in the field, gives a drawer
        // without the loyalty entry.
        NavigationView drawer = openStore().findViewById(R.id.side_menu_navigation_view);
        assertFalse(drawer.getMenu().findItem(R.id.item_loyalty_program).isVisible());
    }

    @Test
    public void theDrawerOpensTheCustomersChangeDetailsPageFromTheWebBase() throws java.io.IOException {
        ShopCustomer customer = ShopCustomer.signUp("lugs-centro");
        StoreActivity activity = openStore();

        chooseInDrawer(activity, R.id.item_change_info);

        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(GenericWebViewFragment.class.getName(), opened.getStringExtra("fragment_name"));
        DeliveryActivity page = Robolectric.buildActivity(DeliveryActivity.class, opened).setup().get();
        idle();
        // The web view's last loaded URL must be the account page under the server root, with the
        // customer's token as its query.
        String url = shadowOf((android.webkit.WebView) page.findViewById(R.id.webview)).getLastLoadedUrl();
        assertEquals(server.rootUrl() + "lugs/lugs-centro/account?token=" + customer.token, url);
        // Fetching that URL directly shows the page is this customer's, by name and email.
        String html = fetch(url);
        assertTrue(html, html.contains(customer.name) && html.contains(customer.email));
    }

    @Test
    public void loggingOutEndsTheSessionAndShowsTheGuestDrawer() throws java.io.IOException {
        ShopCustomer customer = ShopCustomer.signUp("lugs-centro");
        orderInHistory(8104L, "DONE", System.currentTimeMillis() - 30 * 60 * 1000L);
        StoreActivity activity = openStore();
        // Before logging out: a finished order row shows, the header names the customer, and the
        // token is stored.
        assertTrue(lastOrderRow(activity) != null);
        String header = visibleTextOf(((NavigationView) activity.findViewById(R.id.side_menu_navigation_view)).getHeaderView(0));
        assertTrue(header, header.contains(customer.name) && header.contains(customer.email));
        assertEquals(customer.token, UserModel.getToken());

        chooseInDrawer(activity, R.id.item_logout);
        // Logout asks for confirmation, and the positive button confirms it.
        android.app.Dialog dialog = ShadowAlertDialog.getLatestDialog();
        ((android.support.v7.app.AlertDialog) dialog).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        idle();

        assertFalse(UserModel.isLoggedIn());
        // After logout the server answers the user call for this token with status fail, so the
        // session has ended on the server too.
        assertTrue(fetch(server.baseUrl() + "lugs/lugs-centro/user?token=" + customer.token).contains("\"status\":\"fail\""));
        NavigationView drawer = activity.findViewById(R.id.side_menu_navigation_view);
        assertTrue(drawer.getMenu().findItem(R.id.item_login).isVisible());
        assertFalse(drawer.getMenu().findItem(R.id.item_logout).isVisible());
        // The finished order row disappears once the user is logged out.
        assertNull(lastOrderRow(activity));
        assertTrue(visibleText(activity), visibleText(activity).contains(activity.getString(R.string.logout_success)));
    }

    /**
     * Depth-first walk that gathers the text of each TextView under the view, one per line. A view
     * that is both a TextView and a ViewGroup gives its own text before its children's.
     */
    private static String visibleTextOf(View view) {
        StringBuilder text = new StringBuilder();
        if (view instanceof android.widget.TextView) {
            text.append(((android.widget.TextView) view).getText()).append('\n');
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                text.append(visibleTextOf(((android.view.ViewGroup) view).getChildAt(i)));
            }
        }
        return text.toString();
    }
}
