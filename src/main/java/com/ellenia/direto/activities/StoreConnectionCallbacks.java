/*
 * Connection callbacks for the StoreActivity client. Once connected, they issue a request on that
 * client and, when the returned status passes both checks, start an intent from the activity with
 * request code 1. Suspension is ignored.
 */
package com.ellenia.direto.activities;

import android.os.Bundle;

import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Status;
import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;

import android.content.IntentSender;

public class StoreConnectionCallbacks implements GoogleApiClient.ConnectionCallbacks {
    /**
     * Supplies both the client used in the request and the activity that launches the intent.
     */
    final StoreActivity activity;

    public StoreConnectionCallbacks(StoreActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void a(Bundle bundle) {
        Auth.g.a(this.activity.googleApiClient)
                .a(result -> {
                    Status status = result;
                    if (!status.b().c() && status.b().a()) try {
                        status.b().a(activity, 1);
                    } catch (IntentSender.SendIntentException e) {
                        ThrowableExtension.a(e);
                    }
                });
    }

    @Override
    public final void a(int cause) {

    }
}
