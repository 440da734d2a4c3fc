package com.ellenia.direto.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.google.firebase.messaging.RemoteMessage;

import io.realm.Realm;
import io.realm.RealmConfiguration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class NotificationServiceTest {

    private NotificationManager manager;

    @Before
    public void setUp() {
        Realm.a(RuntimeEnvironment.getApplication());
        Realm.b(new RealmConfiguration.Builder().a());
        manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
    }

    private static RemoteMessage orderChanged(String orderId) {
        Bundle data = new Bundle();
        data.putString("type", "order_changed");
        data.putString("order_id", orderId);
        data.putString("order_status", "delivering");
        data.putString("title", "Your order");
        data.putString("body", "is on its way");
        data.putString("google.sent_time", "1");
        return new RemoteMessage(data);
    }

    @Test
    public void anOrderChangedMessageShowsItsTitleAndBodyAndOpensMainActivityWithTheData() {
        Robolectric.buildService(NotificationService.class).create().get().onMessageReceived(orderChanged("12"));

        assertEquals(1, shadowOf(manager).getAllNotifications().size());
        Notification notification = shadowOf(manager).getAllNotifications().get(0);
        assertEquals("Your order", notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("is on its way", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        Intent click = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals("com.ellenia.direto.activities.MainActivity", click.getComponent().getClassName());
        assertEquals("12", click.getStringExtra("order_id"));
        assertEquals("delivering", click.getStringExtra("order_status"));
        assertTrue(!click.hasExtra("google.sent_time"));
    }

    @Test
    public void aNonNumericOrderIdShowsNoNotification() {
        Robolectric.buildService(NotificationService.class).create().get().onMessageReceived(orderChanged("abc"));

        assertEquals(0, shadowOf(manager).getAllNotifications().size());
    }
}
