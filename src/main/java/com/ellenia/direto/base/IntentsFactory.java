package com.ellenia.direto.base;

import android.app.Activity;
import android.content.Intent;

import com.ellenia.direto.activities.BrandActivity;
import com.ellenia.direto.activities.StoreActivity;
import com.ellenia.direto.model.Store;

/**
 * Builds the intents that open the app's screens. Every extra becomes an argument of the
 * screen's fragment (DeliveryActivity).
 */
public final class IntentsFactory {

    private IntentsFactory() {
    }

    /** The store picked from the brand's list. */
    public static Intent createStoreIntent(Activity activity, Store store) {
        return new Intent(activity, StoreActivity.class).putExtra("store", store);
    }

    /** A store named by its encoded name, as a single-store build or a link gives it. */
    public static Intent createStoreIntent(Activity activity, String storeEncoded) {
        return new Intent(activity, StoreActivity.class).putExtra("store_encoded", storeEncoded);
    }

    /** The store saved by an earlier visit. */
    public static Intent createSavedStoreIntent(Activity activity, Long storeId) {
        return new Intent(activity, StoreActivity.class).putExtra("active_store", storeId.longValue());
    }

    /** The brand's store list. */
    public static Intent storeSelection(Activity activity) {
        return new Intent(activity, BrandActivity.class);
    }
}
