/*
 * Delivers runtime permission results to an RxJava Subscriber kept in the static subscribers map
 * under this fragment's subscriberId. Each new instance takes the next id from a static counter,
 * and the id is saved in instance state so a recreated fragment reaches the same subscriber. After
 * requestPermissions, onRequestPermissionsResult emits one PermissionResult per permission, then
 * completes and removes the subscriber. onDestroy also removes it, except during a configuration
 * change.
 */
package com.ellenia.direto.fragments;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.util.ArrayMap;

import com.ellenia.direto.utils.Ask;

import rx.Subscriber;

import timber.log.Timber;

public class PermissionFragment extends Fragment {
    /**
     * Shared by all instances, so fragments created in one process each get a different id.
     */
    private static int nextSubscriberId = 0;
    public int subscriberId;

    /**
     * This class only reads and removes entries, so the subscriber must be put under subscriberId
     * before results arrive.
     */
    public static ArrayMap<Integer, Subscriber<Ask.PermissionResult>> subscribers = new ArrayMap<>();

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A new fragment takes a fresh id; a restored one reuses its saved id so it still matches
        // its map entry.
        if (savedInstanceState == null) {
            subscriberId = nextSubscriberId++;
        } else {
            subscriberId = savedInstanceState.getInt("subscriberId");
        }
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("subscriberId", subscriberId);
    }

    /**
     * Asks for the permissions with request code 101, the only code onRequestPermissionsResult
     * answers.
     */
    public final void requestPermissions(String[] permissions) {
        requestPermissions(permissions, 101);
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // A missing subscriber, for example one already removed, is only logged and no result is
        // delivered.
        if (subscribers.get(subscriberId) == null) {
            Timber.d(new Throwable(), "iih acho que tem algo estranho");
        } else if (requestCode == 101) {
            // For permissions {CAMERA, LOCATION} with grants {GRANTED, DENIED}, this emits (1,
            // CAMERA) and then (2, LOCATION), followed by onCompleted.
            for (int i = 0; i < permissions.length; i += 1) {
                // result type 1 = granted, 2 = denied
                if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                    subscribers.get(subscriberId).onNext(
                            new Ask.PermissionResult(1, permissions[i])
                    );
                } else if (grantResults[i] == PackageManager.PERMISSION_DENIED) {
                    subscribers.get(subscriberId).onNext(
                            new Ask.PermissionResult(2, permissions[i])
                    );
                } else {
                    Timber.d(new Throwable(), "u\u00e9");
                }
            }
            // Each subscriber receives a single batch of results and is then completed and dropped.
            subscribers.remove(subscriberId).onCompleted();
        }
    }

    @Override
    public final void onDestroy() {
        // Keeps the entry during rotation, because the recreated fragment restores the same id and
        // can still deliver the results.
        if (!getActivity().isChangingConfigurations()) {
            subscribers.remove(subscriberId);
        }
        super.onDestroy();
    }
}
