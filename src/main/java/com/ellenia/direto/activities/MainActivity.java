/*
 * Entry screen that reports the extras it was opened with to a push-open tracking call, then
 * routes to a store or to the brand list. onCreate converts every non-null intent extra to a
 * string and sends the map, ignoring the response. createMainFragment logs an app_open event and
 * checks the isMultiStore resource and the saved store_id. It then either starts a store activity
 * and finishes itself, returning a blank placeholder fragment, or returns a BrandFragment.
 */
package com.ellenia.direto.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.util.ArrayMap;

import com.ellenia.direto.base.AppPreferences;
import com.ellenia.direto.base.DefaultSchedulers;
import com.ellenia.direto.base.DeliveryActivity;
import com.ellenia.direto.base.DeliveryApplication;
import com.ellenia.direto.base.DeliveryFragment;
import com.ellenia.direto.base.IntentsFactory;
import com.ellenia.direto.fragments.BrandFragment;
import com.ellenia.direto.utils.Analytics;
import com.ellenia.lugs.R;

import java.util.Map;

import rx.Observable;
import rx.Subscriber;

public class MainActivity extends DeliveryActivity {

    private Analytics analytics;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        //Log push open
        if (getIntent() != null && getIntent().getExtras() != null) {
            Bundle extras = getIntent().getExtras();
            // The map is sized to the extras count, but extras with null values are skipped, so it
            // can hold fewer entries.
            Map<String, String> values = new ArrayMap<>(extras.size());
            for (String key: extras.keySet()) {
                Object vBundle = extras.get(key);
                if (vBundle != null) {
                    // Values are sent in their toString form, so for example a long 42 becomes
                    // "42".
                    values.put(key, vBundle.toString());
                }
            }

            Observable observable = DeliveryApplication.getInstance().getWebservices()
                    .trackPushOpen(values)
                    .compose(DefaultSchedulers.create());


            // All three subscriber callbacks are empty, so both the response and any error are
            // discarded.
            observable.subscribe(new Subscriber() {
                @Override
                public void onCompleted() {
                }

                @Override
                public void onError(Throwable e) {
                }

                @Override
                public void onNext(Object o) {
                }
            });
        }
    }

    @Override
    protected final void initBeforeCreate() {
        setTheme(R.style.MainActivity);
    }

    @Override
    protected final Fragment createMainFragment() {
        analytics = Analytics.create(this);
        Bundle bundle = new Bundle();
        // An app_open event with an empty bundle is logged every time the main fragment is
        // created.
        analytics.firebaseAnalytics.logEvent("app_open", bundle);
        boolean isMultiStore = getResources().getBoolean(R.bool.isMultiStore);
        // Zero is the default and means no store was saved; any other value is forwarded or used
        // to reopen that store.
        Long storeId = AppPreferences.getInstance().getLong("store_id", 0l);
        Fragment fragment;
        if (!isMultiStore) {
            // Single-store build: the store comes from the STORE string resource, and the saved
            // id, when present, travels as active_store.
            Intent intent = IntentsFactory.createStoreIntent(this,getResources().getString(R.string.STORE));
            //Add wrapped store id if exists
            if (storeId != 0l) {
                intent.putExtra("active_store", storeId);
            }
            // CLEAR_TOP together with NEW_TASK lets the store screen take over from this one,
            // which finishes right after.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
            finish();
            // A blank fragment is still returned because this method must produce one even while
            // the activity is finishing.
            fragment = new Fragment();
        } else {
            // Multi-store: a saved id alone is not enough, because the stored store for this
            // context must also be non-empty before it is reopened.
            if (storeId != 0l && !AppPreferences.getInstance().getStore(this).isEmpty()) {
                Intent intent = IntentsFactory.createSavedStoreIntent(this, storeId);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                finish();
                return new Fragment();
            } else {
                // Otherwise the brand list is shown, with an empty arguments bundle.
                fragment = DeliveryFragment.instantiate(this, BrandFragment.class.getName());
                fragment.setArguments(new Bundle());
            }
        }
        return fragment;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }
}
