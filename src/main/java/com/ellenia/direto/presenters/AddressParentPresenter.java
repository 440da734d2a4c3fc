/*
 * Colors the address flow's toolbar with the current store's primary color once the store, looked
 * up asynchronously by the "store_id" preference, has loaded from Realm.
 */
package com.ellenia.direto.presenters;

import android.os.Bundle;

import com.ellenia.direto.base.AppPreferences;
import com.ellenia.direto.fragments.AddressParentFragment;
import com.ellenia.direto.model.io.StoreModel;
import com.ellenia.lugs.R;

import io.realm.RealmChangeListener;
import io.realm.RealmObject;

import timber.log.Timber;

public class AddressParentPresenter extends SimplePresenter<AddressParentFragment> {

    StoreModel store;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        store = StoreModel.findByIdAsync(realm, AppPreferences.getInstance().getLong("store_id", 0L));
        Runnable runnable = () -> {
            runOnView(() -> {
                view.setToolbarColor(store.getSettings().getPrimaryColor());
            });
        };

        // An already loaded, valid store is colored at once; otherwise a listener waits, detaches
        // on the first valid model and then colors, while an invalid result shows a short error,
        // logs, and leaves the listener attached.
        if (store.isLoaded() && RealmObject.isValid(store)) {
            runnable.run();
        } else {
            store.addChangeListener(new RealmChangeListener() {
                @Override
                public void a(Object storeModel) {
                    if (RealmObject.isValid((StoreModel) storeModel)) {
                        store.removeChangeListener(this);
                        // Replaces the field with the delivered model so the runnable reads its
                        // settings.
                        store = (StoreModel) storeModel;
                        runnable.run();
                    } else {
                        runOnView(() -> {
                            view.showMessage(context.getString(R.string.short_generic_error));
                        });
                        Timber.e(new Throwable(), "Cannot find store in local database");
                    }
                }
            });
        }
    }
}
