/*
 * Checks that a log line written while a web-view page opens stays in the buffer and reaches the
 * bulk endpoint only after the flush delay passes on the main looper. The page URL carries a
 * nanoTime token, so this test's lines can be told apart from earlier ones. The received helper
 * polls the log-line list because the batch may be posted after the looper step returns.
 */
package com.ellenia.direto.loggly;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.ellenia.direto.ShopTestCase;
import com.ellenia.direto.base.DeliveryActivity;
import com.ellenia.direto.base.IntentsFactory;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Logging: what the app logs through Timber reaches the Loggly bulk endpoint in batches. */
@RunWith(RobolectricTestRunner.class)
public class BufferedLogglyTreeTest extends ShopTestCase {

    /** The lines the bulk endpoint received that contain the text; waits for the batch's HTTP call (at most 10 s). */
    private static List<JsonObject> received(String text) throws InterruptedException {
        List<JsonObject> found = new ArrayList<>();
        // The loop stops at the first pass that finds a match. After 500 empty passes of 20 ms,
        // about 10 s, it returns the empty list, and the caller's assertion then fails with the
        // whole log listing.
        for (int i = 0; i < 500 && found.isEmpty(); i++) {
            synchronized (server.logLines()) {
                for (String line : server.logLines()) {
                    if (line.contains(text)) {
                        found.add(JsonParser.parseString(line).getAsJsonObject());
                    }
                }
            }
            if (found.isEmpty()) {
                Thread.sleep(20);
            }
        }
        return found;
    }

    @Test
    public void whatTheAppLogsIsPostedToTheBulkEndpointOnTheNextFlush() throws InterruptedException {
        String url = server.rootUrl() + "lugs/lugs-centro/loyalty?token=log-" + System.nanoTime();
        Activity store = Robolectric.buildActivity(Activity.class).create().get();
        Robolectric.buildActivity(DeliveryActivity.class, IntentsFactory.createWebViewIntent(store, url, "Clube")).setup();
        idle();
        // The activity's startup work has run by now, but no received line may hold the URL yet,
        // because the log must still sit in the buffer.
        synchronized (server.logLines()) {
            for (String line : server.logLines()) {
                assertTrue("sent before the flush: " + line, !line.contains(url));
            }
        }

        // This runs the output's delayed flush, which is posted to the main looper.
        // OutputConfiguration's default interval is two minutes, so the tree must configure 60 s
        // or less for the batch to go out here.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));

        List<JsonObject> lines = received(url);
        assertTrue(server.logLines().toString(), !lines.isEmpty());
        JsonObject line = lines.get(0);
        assertEquals("DEBUG", line.get("level").getAsString());
        assertEquals("Webview URL - " + url, line.get("message").getAsString());
    }
}
