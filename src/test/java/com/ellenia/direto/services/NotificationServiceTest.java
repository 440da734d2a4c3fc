/*
 * Drives the app's Firebase messaging service with data messages built the way Firebase delivers
 * them. It then checks the order history, the notifications posted and what tapping them opens,
 * and it also checks the token refresh service. Each message goes to a newly created service,
 * followed by idle so that posted work runs. Order messages update the stored status and post on
 * the order-status channel, while web-view messages post on the other channel with a two-activity
 * back stack. A tap is simulated by starting an activity from the intent saved in the
 * notification's PendingIntent.
 */
package com.ellenia.direto.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;

import com.ellenia.direto.ShopCustomer;
import com.ellenia.direto.ShopTestCase;
import com.ellenia.direto.activities.MainActivity;
import com.ellenia.direto.base.AppPreferences;
import com.ellenia.direto.base.DeliveryActivity;
import com.ellenia.direto.base.DeliveryApplication;
import com.ellenia.direto.model.io.PurchaseHistoryModel;
import com.ellenia.lugs.R;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.JsonObject;

import io.realm.Realm;

import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Push messages as Firebase hands them to the app's messaging service, and the token refresh. */
@RunWith(RobolectricTestRunner.class)
public class NotificationServiceTest extends ShopTestCase {

    private NotificationManager manager;
    private long storeId;

    @Before
    public void setUp() {
        // The id of the store visited here is stored with each order and is expected in the token
        // registration.
        storeId = ShopCustomer.visitStore("lugs-centro").getId();
        manager = (NotificationManager) DeliveryApplication.getInstance().getSystemService(Context.NOTIFICATION_SERVICE);
    }

    /** The order that checkout left in the history. */
    private void orderInHistory(long orderId, String status) {
        PurchaseHistoryModel order = new PurchaseHistoryModel();
        order.setOrderId(orderId);
        order.setStoreId(storeId);
        order.setDate(System.currentTimeMillis());
        order.setStatus(status);
        order.saveInTransaction(Realm.getDefaultInstance());
    }

    private static String statusOf(long orderId) {
        return PurchaseHistoryModel.findById(Realm.getDefaultInstance(), orderId).getStatus();
    }

    /** Delivers a data message to the service as the host does: the service is created, then told of the message. */
    private static void deliver(String... data) {
        Bundle extras = new Bundle();
        extras.putString("google.sent_time", "1");
        extras.putString("from", "/topics/store-10");
        // Data comes as key, value pairs, so an odd count throws on data[i + 1]. The two fixed
        // extras are ones Firebase itself adds, and the tap test checks that google.sent_time does
        // not reach the opened activity.
        for (int i = 0; i < data.length; i += 2) {
            extras.putString(data[i], data[i + 1]);
        }
        Robolectric.buildService(NotificationService.class).create().get().onMessageReceived(new RemoteMessage(extras));
        idle();
    }

    @Test
    public void anOrderChangedMessageUpdatesTheOrderAndItsNotificationOpensTheAppWithTheData() {
        orderInHistory(7101L, "WAITING");

        // two messages in a row: the notification and its tap are the second one's
        deliver("type", "order_changed", "order_id", "7101", "order_status", "APPROVED",
                "title", "Seu pedido", "body", "foi aprovado");
        deliver("type", "order_changed", "order_id", "7101", "order_status", "IN_TRANSIT",
                "title", "Seu pedido", "body", "saiu para entrega");

        // Only one notification remains, so the second message for the same order replaces the
        // first instead of adding another.
        assertEquals("IN_TRANSIT", statusOf(7101L));
        List<Notification> shown = shadowOf(manager).getAllNotifications();
        assertEquals(1, shown.size());
        Notification notification = shown.get(0);
        assertEquals(NotificationService.ORDER_STATUS_CHANNEL_ID, notification.getChannelId());
        assertEquals("Seu pedido", notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("saiu para entrega", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());

        Intent tap = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(MainActivity.class.getName(), tap.getComponent().getClassName());
        assertFalse(tap.hasExtra("google.sent_time"));
        // Opening MainActivity reports the push open to the server. Reading the entry at the
        // earlier size picks the first one added by this tap.
        int opensBefore = server.pushOpens().size();
        Robolectric.buildActivity(MainActivity.class, tap).setup();
        idle();
        Map<String, String> open = server.pushOpens().get(opensBefore);
        assertEquals("7101", open.get("order_id"));
        assertEquals("IN_TRANSIT", open.get("order_status"));
    }

    @Test
    public void aWebviewMessageShowsANotificationThatOpensThePageOverTheApp() {
        String url = server.rootUrl() + "lugs/lugs-centro/loyalty";

        deliver("type", "webview", "webview_url", server.rootUrl() + "lugs/lugs-centro/account", "webview_title", "Conta",
                "title", "Seus dados", "body", "Confira seus dados");
        deliver("type", "webview", "webview_url", url, "webview_title", "Clube Lugs",
                "title", "Novidade", "body", "Conheça o Clube Lugs");

        // Again there is one notification after two messages, because the second replaced the
        // first.
        List<Notification> shown = shadowOf(manager).getAllNotifications();
        assertEquals(1, shown.size());
        Notification notification = shown.get(0);
        assertEquals(NotificationService.OTHER_CHANNEL_ID, notification.getChannelId());
        assertEquals("Novidade", notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        // The PendingIntent holds a stack, with MainActivity in a new task underneath and the page
        // activity on top, so going back from the page lands in the app.
        Intent[] stack = shadowOf(notification.contentIntent).getSavedIntents();
        assertEquals(2, stack.length);
        assertEquals(MainActivity.class.getName(), stack[0].getComponent().getClassName());
        assertTrue((stack[0].getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);

        // Starting the top intent on its own shows that it carries the URL the page loads.
        DeliveryActivity page = Robolectric.buildActivity(DeliveryActivity.class, stack[1]).setup().get();
        idle();
        WebView webView = page.findViewById(R.id.webview);
        assertEquals(url, shadowOf(webView).getLastLoadedUrl());
    }

    @Test
    public void aNonNumericOrderIdIsDroppedWithoutANotification() {
        orderInHistory(7102L, "WAITING");

        // The id has a letter O where a zero would be, so it is not numeric.
        deliver("type", "order_changed", "order_id", "71O2", "order_status", "DONE",
                "title", "Seu pedido", "body", "foi entregue");

        assertEquals(0, shadowOf(manager).getAllNotifications().size());
        assertEquals("WAITING", statusOf(7102L));
    }

    @Test
    public void aRefreshedTokenIsSavedAndRegisteredForTheStore() {
        Robolectric.buildService(InstanceIDService.class).create().startCommand(0, 1);
        idle();

        String token = FirebaseInstanceId.a().d();
        // The refreshed token must land both in preferences under pushToken and in the server's
        // registry with the brand, store and device.
        assertEquals(token, AppPreferences.getInstance().getString("pushToken", ""));
        boolean registered = false;
        // Any one entry that matches all four fields is enough.
        for (JsonObject entry : registeredPushTokens()) {
            registered |= entry.get("token").getAsString().equals(token) && entry.get("brand").getAsString().equals("lugs")
                    && entry.get("store_id").getAsString().equals(String.valueOf(storeId))
                    && entry.get("device").getAsString().equals("0123456789abcdef");
        }
        assertTrue(registeredPushTokens().toString(), registered);
    }

    /** The tokens the stand-in server holds (brand, store_id, token, device), read from its registry. */
    @SuppressWarnings("unchecked")
    private static java.util.Collection<JsonObject> registeredPushTokens() {
        try {
            // Reads the server's private pushTokens map by reflection and copies its values, so
            // the caller iterates a snapshot. A missing field fails the test as an AssertionError.
            java.lang.reflect.Field tokens = server.getClass().getDeclaredField("pushTokens");
            tokens.setAccessible(true);
            return new java.util.ArrayList<>(((Map<String, JsonObject>) tokens.get(server)).values());
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}
