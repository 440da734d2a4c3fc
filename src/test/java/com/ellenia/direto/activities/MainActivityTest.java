/*
 * Drives MainActivity under Robolectric, starting from the preferences that saveStore writes, and
 * checks where it routes. With a saved id and encoded name, it starts StoreActivity with new-task
 * and clear-top flags and finishes. With an empty encoded name, it stays on the store list and
 * resets the id. A subclass that forces R.bool.isMultiStore to false covers the single-store path.
 * Push extras in the launch intent must reach the test server as a push-open record.
 */
package com.ellenia.direto.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.res.Resources;

import com.ellenia.direto.ShopTestCase;
import com.ellenia.direto.base.AppPreferences;
import com.ellenia.lugs.R;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The launcher routes to the saved store or to the store list, and tracks push opens. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest extends ShopTestCase {

    /**
     * Masking the started intent's flags with this pair checks that both flags are set, while
     * ignoring any other flags the activity adds.
     */
    private static final int NEW_TASK_CLEAR_TOP = Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP;

    /**
     * Writes the two keys the launcher reads; the tests pass an empty encoded name to mean that no
     * store is saved.
     */
    private static void saveStore(long id, String encoded) {
        AppPreferences.getInstance();
        AppPreferences.saveLong("store_id", id);
        AppPreferences.saveString("store_encoded", encoded);
    }

    @Test
    public void aSavedStoreIsOpenedAndTheLauncherCloses() {
        saveStore(20L, "lugs-pinheiros");

        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Runs pending work before the assertions read which activity was started.
        idle();

        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals(StoreActivity.class.getName(), store.getComponent().getClassName());
        assertEquals(20L, store.getLongExtra("active_store", 0L));
        assertEquals(NEW_TASK_CLEAR_TOP, store.getFlags() & NEW_TASK_CLEAR_TOP);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void withoutASavedStoreTheLauncherShowsTheStoreListAndForgetsTheStoreId() {
        // An id without its encoded store is not enough to skip the list.
        saveStore(20L, "");

        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();

        assertNull(shadowOf(activity).getNextStartedActivity());
        assertFalse(activity.isFinishing());
        String text = visibleText(activity);
        assertTrue(text, text.contains("Lugs Centro"));
        assertTrue(text, text.contains("Lugs Pinheiros"));
        // The id that was saved as 20 reads back as 0, not as the -1 default, so the key is
        // rewritten to 0 rather than removed.
        assertEquals(Long.valueOf(0L), AppPreferences.getLong("store_id", -1L));
    }

    /** MainActivity in a single-store build (R.bool.isMultiStore false). */
    public static class SingleStoreMainActivity extends MainActivity {
        /**
         * Built once on first use and then reused, so every later call returns the same overriding
         * Resources.
         */
        private Resources resources;

        @Override
        public Resources getResources() {
            if (resources == null) {
                Resources base = super.getResources();
                resources = new Resources(base.getAssets(), base.getDisplayMetrics(), base.getConfiguration()) {
                    @Override
                    public boolean getBoolean(int id) {
                        // Only isMultiStore is forced to false, without consulting the real
                        // resource; every other boolean falls through to its real value.
                        return id != R.bool.isMultiStore && super.getBoolean(id);
                    }
                };
            }
            return resources;
        }
    }

    @Test
    public void aSingleStoreBuildOpensItsStoreWithTheSavedId() {
        saveStore(10L, "lugs-centro");

        MainActivity activity = Robolectric.buildActivity(SingleStoreMainActivity.class).setup().get();
        idle();

        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals(StoreActivity.class.getName(), store.getComponent().getClassName());
        // Unlike the multi-store case, this path must also pass the encoded name to StoreActivity.
        assertEquals("lugs-centro", store.getStringExtra("store_encoded"));
        assertEquals(10L, store.getLongExtra("active_store", 0L));
        assertEquals(NEW_TASK_CLEAR_TOP, store.getFlags() & NEW_TASK_CLEAR_TOP);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void theExtrasOfAnOpenedPushAreSentToTheServer() {
        // The same empty-store setup as the list test, so the launcher does not route to a store.
        saveStore(0L, "");
        Intent push = new Intent(Intent.ACTION_MAIN)
                .putExtra("type", "order_changed")
                .putExtra("order_id", "4711")
                .putExtra("google.sent_time", 1234L)
                .putExtra("empty", (String) null);

        Robolectric.buildActivity(MainActivity.class, push).setup();
        idle();

        Map<String, String> opened = null;
        // The server can hold opens from other tests, so the record is chosen by its order id; if
        // several match, the last one wins.
        for (Map<String, String> extras : server.pushOpens()) {
            if ("4711".equals(extras.get("order_id"))) {
                opened = extras;
            }
        }
        assertEquals("order_changed", opened.get("type"));
        // The long sent time 1234L arrives as the string "1234".
        assertEquals("1234", opened.get("google.sent_time"));
        assertFalse(opened.containsKey("empty"));
    }
}
