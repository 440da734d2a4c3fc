/*
 * Handles the callback for a refreshed instance token. It reads the token through
 * FirebaseInstanceId and logs it. It then posts work to the main looper that saves the token under
 * the "pushToken" preference and passes it to the application's registerPushToken. The delegate
 * given there ignores both success and error, so a failed registration leaves only the saved
 * preference.
 */
package com.ellenia.direto.services;

import android.os.Handler;

import com.ellenia.direto.base.AppPreferences;
import com.ellenia.direto.base.DeliveryApplication;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.FirebaseInstanceIdService;

import java.util.List;

import timber.log.Timber;

public class InstanceIDService extends FirebaseInstanceIdService {

    @Override
    public void onTokenRefresh() {
        final String token = FirebaseInstanceId.a().d();
        Timber.d("Refreshed token: %s", token);

        new Handler(getMainLooper()).post(() -> {
            AppPreferences.getInstance().saveString("pushToken", token);
            DeliveryApplication.getInstance().registerPushToken(
                    token,

                    new ActionDelegate() {
                        @Override
                        public void onSuccess(final List result) { }

                        @Override
                        public void onError(final Throwable error) { }
                    }
            );
        });
    }
}
