/*
 * Wraps the app's default SharedPreferences for string and long values, and reads the brand and
 * store values with fallbacks taken from resources. The static helpers use the static preferences
 * field, which only the private constructor sets, so getInstance must run once before any of them.
 */
package com.ellenia.direto.base;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.ellenia.lugs.R;

public class AppPreferences {

    private static AppPreferences instance;
    /**
     * Static, yet assigned only in the constructor; it is null until the first getInstance call.
     */
    private static SharedPreferences preferences;

    private AppPreferences() {
        preferences = PreferenceManager.getDefaultSharedPreferences( DeliveryApplication.getInstance());
    }

    public static AppPreferences getInstance() {
        if (instance == null) {
            instance = new AppPreferences();
        }
        return instance;
    }

    /**
     * putLong takes a primitive, so a null value throws on unboxing; apply updates the in-memory
     * values at once and writes to disk in the background.
     */
    public static void saveLong(String key, Long value) {
        SharedPreferences.Editor prefsEditor = preferences.edit();
        prefsEditor.putLong(key, value);
        prefsEditor.apply();
    }

    public static void saveString(String key, String value) {
        SharedPreferences.Editor prefsEditor = preferences.edit();
        prefsEditor.putString(key, value);
        prefsEditor.apply();
    }


    public static String getString(String key, String defaultValue) {
        return preferences.getString(key, defaultValue);
    }


    /**
     * The same unboxing applies to defaultValue, so a null default throws.
     */
    public static Long getLong(String key, Long defaultValue) {
        return preferences.getLong(key, defaultValue);
    }

    public static String getBrand(Context context) {
        return AppPreferences.getString("brand_encoded", context.getString(R.string.BRAND));
    }

    public static String getStore(Context context) {
        boolean isMultiStore = context.getResources().getBoolean(R.bool.isMultiStore);
        // Multi-store builds fall back to an empty string; other builds fall back to the STORE
        // resource formatted with an empty argument.
        return AppPreferences.getString("store_encoded", isMultiStore ? "" : context.getString(R.string.STORE, ""));
    }
}
