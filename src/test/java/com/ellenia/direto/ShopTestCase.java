package com.ellenia.direto;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ellenia.direto.base.AppPreferences;

import java.lang.reflect.Field;
import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.robolectric.RuntimeEnvironment;

import rx.plugins.RxJavaHooks;
import rx.schedulers.Schedulers;
import shopserver.ShopServer;

/**
 * Runs the app under Robolectric against the backend stand-in: one server per test JVM on a loopback port, the app
 * pointed at it through its settings, and background work run in place so that a test sees each answer after
 * {@link #idle()}.
 */
public abstract class ShopTestCase {

    protected static ShopServer server;

    @BeforeClass
    public static void startServer() {
        if (server == null) {
            server = ShopServer.start(0);
        }
        System.setProperty("api.base.url", server.baseUrl());
        System.setProperty("web.base.url", server.rootUrl());
        System.setProperty("loggly.base.url", server.rootUrl());
    }

    @Before
    public void runBackgroundWorkInPlace() {
        RxJavaHooks.setOnIOScheduler(scheduler -> Schedulers.immediate());
    }

    /** A device has an Android id, which the app sends with each request; Robolectric's has none. */
    /** Each test's application gets its own preferences: the app keeps the first ones in a static field. */
    @Before
    public void freshPreferences() throws ReflectiveOperationException {
        Field instance = AppPreferences.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        AppPreferences.getInstance();
    }

    @Before
    public void giveTheDeviceAnId() {
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(),
                Settings.Secure.ANDROID_ID, "0123456789abcdef");
    }

    @After
    public void resetSchedulers() {
        RxJavaHooks.reset();
        server.setClockAhead(Duration.ZERO);
    }

    /** Runs what waits on the main looper. */
    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The text of every shown TextView of the activity's window, one per line. */
    protected static String visibleText(Activity activity) {
        StringBuilder text = new StringBuilder();
        collectText(activity.getWindow().getDecorView(), text);
        return text.toString();
    }

    private static void collectText(View view, StringBuilder text) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            text.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectText(((ViewGroup) view).getChildAt(i), text);
            }
        }
    }
}
