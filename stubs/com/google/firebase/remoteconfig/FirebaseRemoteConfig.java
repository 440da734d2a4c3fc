// Stand-in for Firebase Remote Config: there is no remote server, so a fetch brings no values and
// the config serves the defaults that the app sets.
package com.google.firebase.remoteconfig;

import android.app.ActivityThread;
import android.content.Context;

import com.google.android.gms.internal.zzevq;
import com.google.android.gms.tasks.Task;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public class FirebaseRemoteConfig {
    /** Config metadata. */
    public static final class Info {
        /** creation stamp */
        public final long b = System.currentTimeMillis();
        /** applied default resources, by namespace */
        public final Map<String, zzevq> c = new HashMap<>();
        /** developer mode */
        public boolean d;
    }

    private static FirebaseRemoteConfig instance;

    public final Info c = new Info();
    /** the application context */
    public final Context d;
    /** guards c */
    public final ReentrantReadWriteLock e = new ReentrantReadWriteLock();
    private final Map<String, Map<String, String>> defaults = new HashMap<>();
    private final Map<String, Map<String, String>> active = new HashMap<>();
    private Map<String, Map<String, String>> fetched;
    private long lastFetchMillis;

    FirebaseRemoteConfig(Context context) {
        d = context;
    }

    public static synchronized FirebaseRemoteConfig getInstance() {
        if (instance == null) instance = new FirebaseRemoteConfig(ActivityThread.currentApplication());
        return instance;
    }

    /** Developer mode changed: the next fetch ignores the cache. */
    public void c() {
        lastFetchMillis = 0L;
    }

    /** setDefaults(Map, namespace) */
    public void a(Map<String, Object> values, String namespace) {
        Map<String, String> strings = new HashMap<>();
        for (Map.Entry<String, Object> entry : values.entrySet()) {
            strings.put(entry.getKey(), String.valueOf(entry.getValue()));
        }
        synchronized (defaults) {
            defaults.put(namespace, strings);
        }
    }

    /** fetch(cacheExpirationSeconds): no server, so a fetch younger than the expiry is reused, else an empty one is made. */
    public Task<Void> fetch(Long cacheExpirationSeconds) {
        long now = System.currentTimeMillis();
        if (fetched == null || now - lastFetchMillis > cacheExpirationSeconds * 1000L) {
            fetched = new HashMap<>();
            lastFetchMillis = now;
        }
        return new Task<>(null);
    }

    /** activateFetched(): true when fetched values were made active. */
    public boolean b() {
        if (fetched == null) return false;
        synchronized (active) {
            active.clear();
            active.putAll(fetched);
        }
        fetched = null;
        return true;
    }

    public String getString(String key, String namespace) {
        synchronized (active) {
            Map<String, String> values = active.get(namespace);
            if (values != null && values.containsKey(key)) return values.get(key);
        }
        synchronized (defaults) {
            Map<String, String> values = defaults.get(namespace);
            return values != null && values.containsKey(key) ? values.get(key) : "";
        }
    }
}
