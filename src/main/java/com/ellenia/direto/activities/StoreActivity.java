/*
 * Hosts StoreFragment and holds a public Google API client that other code can set; onDestroy
 * releases it through disconnectClient.
 */
package com.ellenia.direto.activities;

import com.ellenia.direto.base.DeliveryActivity;
import com.ellenia.direto.fragments.StoreFragment;
import com.google.android.gms.common.api.GoogleApiClient;

public class StoreActivity extends DeliveryActivity {

    public GoogleApiClient googleApiClient;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        //Disconnect Smart Lock Safely
        disconnectClient();
    }

    @Override
    protected final String getFragmentName() {
        return StoreFragment.class.getName();
    }

    /**
     * Does nothing when the client is null or fails the check, so it can also be called before any
     * client is set.
     */
    public final void disconnectClient() {
        if (googleApiClient != null) {
            if (googleApiClient.j()) {
                googleApiClient.g();
            }
        }
    }
}
