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
import java.time.ZoneId;
import java.time.ZonedDateTime;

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

    /** Each test's application gets its own preferences: the app keeps the first ones in a static field. */
    @Before
    public void freshPreferences() throws ReflectiveOperationException {
        Field instance = AppPreferences.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        AppPreferences.getInstance();
    }

    /** A device has an Android id, which the app sends with each request; Robolectric's has none. */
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

    /** The server's time, in São Paulo, on Monday 13 May 2024: its clock is run that far from now (until the test ends). */
    protected static void serverTime(int hour, int minute) {
        ZoneId saoPaulo = ZoneId.of("America/Sao_Paulo");
        server.setClockAhead(Duration.between(ZonedDateTime.now(saoPaulo), ZonedDateTime.of(2024, 5, 13, hour, minute, 0, 0, saoPaulo)));
    }

    /** Runs what waits on the main looper. */
    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The text of every shown TextView of the activity's window, one per line. */
    protected static String visibleText(Activity activity) {
        return visibleText(activity.getWindow().getDecorView());
    }

    /** The text of every shown TextView below the view (a dialog's decor view, say), one per line. */
    protected static String visibleText(View root) {
        StringBuilder text = new StringBuilder();
        collectText(root, text);
        return text.toString();
    }

    /** The shown TextView whose text is exactly the given one, or null. */
    protected static TextView findText(View view, String text) {
        if (!view.isShown()) {
            return null;
        }
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    protected static TextView findText(Activity activity, String text) {
        return findText(activity.getWindow().getDecorView(), text);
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
