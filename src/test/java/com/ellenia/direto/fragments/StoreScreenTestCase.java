package com.ellenia.direto.fragments;

import android.app.Activity;
import android.content.Intent;

import com.ellenia.direto.ShopTestCase;
import com.ellenia.direto.activities.StoreActivity;

import java.util.SimpleTimeZone;
import java.util.TimeZone;

import org.junit.After;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;

import rx.plugins.RxJavaHooks;
import rx.schedulers.Schedulers;
import rx.schedulers.TestScheduler;

/**
 * The store screen and the screens it opens, on a screen tall enough for the whole menu. Where a
 * test needs the store open or closed, it sets the server's clock and the device's time of day.
 */
@Config(qualifiers = "w400dp-h3000dp")
abstract class StoreScreenTestCase extends ShopTestCase {

    private final TimeZone deviceZone = TimeZone.getDefault();

    @After
    public void deviceClock() {
        TimeZone.setDefault(deviceZone);
    }

    /**
     * The device's time of day, set through its time zone: the app reads the time of day off the
     * device's clock.
     */
    protected static void deviceTime(int hour, int minute) {
        long day = 24 * 60 * 60 * 1000L;
        long offset = Math.floorMod((hour * 60 + minute) * 60 * 1000L - System.currentTimeMillis(), day);
        TimeZone.setDefault(new SimpleTimeZone((int) (offset > day / 2 ? offset - day : offset), "device"));
    }

    /** A screen of the app to build intents from, as the store list or the launcher does. */
    protected static Activity caller() {
        return Robolectric.buildActivity(Activity.class).setup().get();
    }

    /**
     * Opens the store screen. Its first answers arrive once the screen shows, as they do over a
     * phone's network; after that, background work runs in place again.
     */
    protected static StoreActivity openStore(Intent intent) {
        TestScheduler network = new TestScheduler();
        RxJavaHooks.setOnIOScheduler(scheduler -> network);
        StoreActivity activity = Robolectric.buildActivity(StoreActivity.class, intent).setup().get();
        RxJavaHooks.setOnIOScheduler(scheduler -> Schedulers.immediate());
        network.triggerActions();
        idle();
        return activity;
    }

}
