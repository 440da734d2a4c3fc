/*
 * Confirms logout from the store screen: the activity's current Google API client is disconnected
 * and replaced by a new one built with StoreConnectionCallbacks, and then the presenter's logout
 * runs.
 */
package com.ellenia.direto.fragments;

import android.content.DialogInterface;

import com.ellenia.direto.activities.StoreActivity;
import com.ellenia.direto.activities.StoreConnectionCallbacks;
import com.ellenia.direto.presenters.StorePresenter;
import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.common.api.GoogleApiClient;

final class StoreLogoutConfirmListener implements DialogInterface.OnClickListener {
    private final StoreFragment fragment;

    StoreLogoutConfirmListener(StoreFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        // The cast assumes the fragment is attached to a StoreActivity when the button is pressed.
        StoreActivity storeActivity = (StoreActivity) fragment.getActivity();
        storeActivity.disconnectClient();
        // The new client is stored on the activity's googleApiClient field before it is used, so
        // the activity holds the replacement from here on.
        storeActivity.googleApiClient = new GoogleApiClient.Builder(storeActivity).a(new StoreConnectionCallbacks(storeActivity)).a(Auth.d).a();
        storeActivity.googleApiClient.e();
        ((StorePresenter) fragment.presenter).logout();
    }
}
