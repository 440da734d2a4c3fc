/*
 * Sends a purchase event to Firebase Analytics. create takes the Firebase instance for the given
 * context, and logPurchase sends "ecommerce_purchase" with the amount and an optional coupon.
 */
package com.ellenia.direto.utils;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.google.firebase.analytics.FirebaseAnalytics;

public class Analytics {
    public FirebaseAnalytics firebaseAnalytics;
    public Context context;

    private Analytics(final FirebaseAnalytics firebaseAnalytics, final Context context) {
        this.firebaseAnalytics = firebaseAnalytics;
        this.context = context;
    }

    public static Analytics create(final Context context) {
        return new Analytics(FirebaseAnalytics.getInstance(context), context);
    }

    /**
     * "value" is always sent; "coupon" is sent only when non-null. For example, logPurchase(25.5,
     * null) sends just value=25.5.
     */
    public void logPurchase(final double amount, @Nullable final String coupon) {
        Bundle params = new Bundle();
        params.putDouble("value", amount);
        if (coupon != null) params.putString("coupon", coupon);

        firebaseAnalytics.logEvent("ecommerce_purchase", params);
    }
}
