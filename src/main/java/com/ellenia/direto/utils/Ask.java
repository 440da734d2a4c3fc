/*
 * Requests runtime permissions on behalf of a support Fragment through a headless
 * PermissionFragment. with(fragment) makes a builder, and the caller sets permissions before
 * calling request. findOrAddFragment finds the PermissionFragment by tag, or adds it and runs the
 * transaction at once. The subscriber is stored in the static PermissionFragment.subscribers map
 * under that fragment's subscriberId before requestPermissions is called. PermissionResult.request
 * asks again for a single permission, skipping the rationale check.
 */
package com.ellenia.direto.utils;

import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.ellenia.direto.fragments.PermissionFragment;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;

public class Ask {

    /**
     * Holds one permission and the code reported for it. A code equal to PERMISSION_GRANTED is
     * also sent for permissions that need a rationale.
     */
    public static class PermissionResult {
        public int resultCode;
        public String permission;

        public PermissionResult(final int resultCode, final String permission) {
            this.resultCode = resultCode;
            this.permission = permission;
        }

        /**
         * Request this result's permission again using PermissionFragment.
         */
        public final void request(final Fragment fragment, final Subscriber<PermissionResult> subscriber) {
            final AskBuilder askBuilder = with(fragment);
            askBuilder.permissions = new String[] {permission};
            final PermissionFragment permissionFragment = askBuilder.findOrAddFragment();
            String[] permissions = askBuilder.permissions;
            // put replaces any subscriber already stored under this subscriberId, so only the
            // latest caller per PermissionFragment receives results.
            PermissionFragment.subscribers.put(permissionFragment.subscriberId, subscriber);
            permissionFragment.requestPermissions(permissions);
        }
    }

    public static class AskBuilder {
        public String[] permissions;
        Fragment fragment;
        public AskBuilder(final Fragment fragment) {
            this.fragment = fragment;
        }

        final PermissionFragment findOrAddFragment() {
            // The tag comes from the host fragment's class, so every instance of the same fragment
            // class shares one PermissionFragment and one subscriber slot.
            final String fragmentTag = String.valueOf(fragment.getClass()) + "~ask";
            // getActivity() must be non-null here, so the host fragment has to be attached to an
            // activity.
            FragmentManager fm = fragment.getActivity().getSupportFragmentManager();
            PermissionFragment permissionFragment = (PermissionFragment) fm.findFragmentByTag(fragmentTag);
            if (permissionFragment == null) {
                permissionFragment = new PermissionFragment();
                fm.beginTransaction().add(permissionFragment, fragmentTag).commit();
                // Runs the add at once, so the returned fragment is attached before
                // requestPermissions is called on it or getActivity() is read.
                fm.executePendingTransactions();
            }
            return permissionFragment;
        }

        /**
         * Request the declared permissions using PermissionFragment.
         */
        public final void request(final Subscriber<PermissionResult> subscriber) {
            final PermissionFragment permissionFragment = findOrAddFragment();

            String[] permissions = this.permissions;
            // The subscriber is registered before anything is emitted or requested, so results
            // that come back find it already in the map.
            PermissionFragment.subscribers.put(permissionFragment.subscriberId, subscriber);

            // Permissions that were refused before (a rationale is due) are reported at once with
            // code 0, on which the caller asks again. Only the others are requested.
            List<String> permissionsToAsk = new ArrayList<>(permissions.length);
            // permissions must have been set on the builder; a null array fails here. Permissions
            // are checked one by one, in their order.
            for (String permission : permissions) {
                if (ActivityCompat.shouldShowRequestPermissionRationale(permissionFragment.getActivity(), permission)) {
                    subscriber.onNext(new PermissionResult(PackageManager.PERMISSION_GRANTED, permission));
                } else {
                    permissionsToAsk.add(permission);
                }
            }
            // If every permission was refused before, no request is made and the subscriber only
            // gets the immediate results. onCompleted is not called here.
            if (permissionsToAsk.size() > 0) {
                permissionFragment.requestPermissions(permissionsToAsk.toArray(new String[permissionsToAsk.size()]));
            }
        }
    }

    public static AskBuilder with(final Fragment fragment) {
        return new AskBuilder(fragment);
    }
}
