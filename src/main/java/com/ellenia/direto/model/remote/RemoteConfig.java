/*
 * Builds a cached stream of the FirebaseRemoteConfig instance and prepares that instance when it
 * is first emitted. Under the write lock, it copies the a value of a fresh settings object into
 * remoteConfig.c.d and calls c() only when that value changed. Next, it loads key/value defaults
 * from the remote_config_defaults XML resource unless a stored marker already matches. It then
 * calls fetch with a 300-second expiry and calls activateConfig from the callback given to a(...).
 * The emission and this setup run on an io scheduler thread, once per RemoteConfig construction.
 */
package com.ellenia.direto.model.remote;

import android.content.res.XmlResourceParser;
import android.util.Log;

import com.ellenia.lugs.R;
import com.google.android.gms.internal.zzevq;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;
import rx.schedulers.Schedulers;

import timber.log.Timber;

public class RemoteConfig {

    public final Observable<FirebaseRemoteConfig> configObservable;

    /**
     * Passed to fetch as the cache expiration in seconds, so values fetched within the last 300
     * seconds (5 minutes) may be used without a new request.
     */
    public static final Long cacheExpirationSeconds = 300L;

    public RemoteConfig(){
        configObservable = Observable.fromCallable(()-> {
            FirebaseRemoteConfig remoteConfig = FirebaseRemoteConfig.getInstance();
            return remoteConfig;
        }).subscribeOn(Schedulers.io()).cache();
        configObservable.subscribe(remoteConfig -> {
            // Apply settings with the flag turned off; refresh when the stored flag changes
            FirebaseRemoteConfigSettings.Builder builder = new FirebaseRemoteConfigSettings.Builder();
            builder.a = false;
            FirebaseRemoteConfigSettings settings = new FirebaseRemoteConfigSettings(builder, (byte) 0);
            // Readers that take the read lock below cannot see c.d while it is being changed. c()
            // runs only when the value actually differs, so constructing again with the same
            // setting skips it.
            remoteConfig.e.writeLock().lock();
            try {
                boolean previousFlag = remoteConfig.c.d;
                boolean newFlag = settings.a;
                remoteConfig.c.d = newFlag;
                if (previousFlag != newFlag) {
                    remoteConfig.c();
                }
            } finally {
                remoteConfig.e.writeLock().unlock();
            }

            // Skip the XML defaults when this resource was already applied
            boolean defaultsApplied;
            remoteConfig.e.readLock().lock();
            try {
                // A null c or a null c.c leaves appliedDefaults null, which forces the XML to be
                // parsed below.
                zzevq appliedDefaults = remoteConfig.c == null || remoteConfig.c.c == null
                        ? null
                        : remoteConfig.c.c.get("configns:firebase");
                // Defaults count as applied only when the stored marker matches both the current
                // resource id and the current remoteConfig.c.b. A change in either one causes the
                // resource to be parsed again.
                defaultsApplied = appliedDefaults != null
                        && R.xml.remote_config_defaults == appliedDefaults.a
                        && remoteConfig.c.b == appliedDefaults.b;
                if (defaultsApplied && Log.isLoggable("FirebaseRemoteConfig", 3)) {
                    Log.d("FirebaseRemoteConfig",
                            "Skipped setting defaults from resource file as this resource file was already applied.");
                }
            } finally {
                remoteConfig.e.readLock().unlock();
            }

            if (!defaultsApplied) {
                // Read the key/value entries of the defaults resource
                Map<String, Object> defaults = new HashMap<>();
                XmlResourceParser parser = null;
                try {
                    parser = remoteConfig.d.getResources().getXml(R.xml.remote_config_defaults);
                    int eventType = parser.getEventType();
                    String key = null;
                    String tag = null;
                    String value = null;
                    // Tracks the most recent start tag: text inside key or value sets that slot,
                    // and the end of an entry stores the pair. For example,
                    // <entry><key>promo</key><value>on</value></entry> puts promo -> on. A pair is
                    // added only when both a key and a value were seen since the last stored
                    // entry, a repeated key overwrites the earlier one, and every value stays a
                    // String.
                    for (; eventType != XmlResourceParser.END_DOCUMENT; eventType = parser.next()) {
                        if (eventType == XmlResourceParser.START_TAG) {
                            tag = parser.getName();
                        } else if (eventType == XmlResourceParser.END_TAG) {
                            if ("entry".equals(parser.getName()) && key != null && value != null) {
                                defaults.put(key, value);
                                value = null;
                                key = null;
                            }
                            // Clearing tag on every end tag stops whitespace text between elements
                            // from being taken as a key or value.
                            tag = null;
                        } else if (eventType == XmlResourceParser.TEXT) {
                            if ("key".equals(tag)) {
                                key = parser.getText();
                            } else if ("value".equals(tag)) {
                                value = parser.getText();
                            }
                        }
                    }
                    // The marker is built from the same resource id and c.b value that the check
                    // above compares. It is put into c.c before remoteConfig.a receives the map.
                    zzevq appliedDefaults = new zzevq(R.xml.remote_config_defaults, remoteConfig.c.b);
                    remoteConfig.c.c.put("configns:firebase", appliedDefaults);
                    remoteConfig.a(defaults, "configns:firebase");
                } catch (Exception e) {
                    Log.e("FirebaseRemoteConfig", "Caught exception while parsing XML resource. Skipping setDefaults.",
                            e);
                } finally {
                    if (parser != null) {
                        parser.close();
                    }
                }
            }

            // The lambda passes the same instance to activateConfig. Errors emitted by the
            // observable go to Timber with an empty message.
            remoteConfig.fetch(cacheExpirationSeconds).a(task -> activateConfig(remoteConfig));
        }, throwable -> Timber.e(throwable,""));

    }

    /**
     * Only forwards to b() on the config it is given.
     */
    static final void activateConfig(FirebaseRemoteConfig config) {
        config.b();
    }

}
