/*
 * Lists the addresses the web service returns for the logged-in user. onCreate waits for the
 * store, then calls loadAddresses. That method sends at most one request per presenter while the
 * last one has not failed, caches the reply in addressesResponse, and shows the cached reply on
 * later calls. source, restored from saved state, chooses the request filter and whether
 * saveAddress writes locally.
 */
package com.ellenia.direto.presenters;

import android.os.Bundle;

import com.ellenia.direto.base.AppPreferences;
import com.ellenia.direto.base.DefaultSchedulers;
import com.ellenia.direto.base.DeliveryApplication;
import com.ellenia.direto.fragments.MyAddressesFragment;
import com.ellenia.direto.model.Address;
import com.ellenia.direto.model.io.AddressModel;
import com.ellenia.direto.model.io.StoreModel;
import com.ellenia.direto.model.io.UserModel;
import com.ellenia.direto.model.wrapper.AddressesResponse;
import com.ellenia.direto.utils.Utils;
import com.ellenia.lugs.R;

import io.realm.RealmChangeListener;
import io.realm.RealmObject;

import java.util.ArrayList;
import java.util.Random;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;

import timber.log.Timber;

public class MyAddressesPresenter extends SimplePresenter<MyAddressesFragment> {

    /**
     * addressesResponse is the last reply received, or null before the first one.
     */
    public AddressesResponse addressesResponse;
    StoreModel store;
    private Subscription subscription;
    private String source;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // store_id falls back to 0L. The store must be usable before loadAddresses reads
        // getEncodedName.
        store = StoreModel.findByIdAsync(realm, AppPreferences.getInstance().getLong("store_id", 0L));

        // A single method reference serves both the immediate path and the listener path.
        final Runnable runnable = this::loadAddresses;

        if (store.O() && RealmObject.a(store)) {
            runnable.run();
        }
        else {
            store.a(new RealmChangeListener() {
                @Override
                public final void a(Object object) {
                    final StoreModel _store = (StoreModel) object;
                    // A passing notification detaches the listener with store.b and replaces the
                    // field. A failing one shows the short error and stays attached.
                    if (RealmObject.a(_store)) {
                        store.b(this);
                        store = _store;
                        runnable.run();
                    } else {
                        runOnView(() -> view.showMessage(context.getString(R.string.short_generic_error)));
                        Timber.e(new Throwable(), "Cannot find store in local database");
                    }
                }
            });
        }
    }

    @Override
    public final void onRestoreState(Bundle savedInstanceState) {
        super.onRestoreState(savedInstanceState);
        // source is read from the "ignore_delivery_area" key and defaults to "" when the key is
        // absent.
        source = savedInstanceState.getString("ignore_delivery_area", "");
    }

    public final void loadAddresses() {
        // Users who are not logged in get the not-logged state and no request, and loading is
        // never shown.
        if (!UserModel.isLoggedIn()) {
            runOnView(() -> view.showNotLoggedState());
            return;
        }

        runOnView(() -> {
            view.hideNotLoggedState();
            view.showLoading();
        });

        // A non-null subscription means a request is running or has already replied, so no new one
        // is sent. The cached reply is shown if present; otherwise loading stays until onNext.
        if (subscription == null) {
            // Example: when Utils.isEmpty(source) holds, the filter is "checkout"; otherwise the
            // filter stays "".
            String filter = "";
            if (Utils.isEmpty(source)) {
                filter = "checkout";
            }

            final Observable<AddressesResponse> observable = DeliveryApplication.getInstance().getWebservices().viableAddresses(AppPreferences.getInstance().getBrand(context), store.getEncodedName(), filter, UserModel.getToken()).compose(DefaultSchedulers.<AddressesResponse>create());

            subscription = observable.subscribe(new Subscriber<AddressesResponse>() {
                @Override
                public void onCompleted() {
                    runOnView(() -> view.hideLoading());
                }

                @Override
                public void onError(Throwable e) {
                    // Clearing subscription on error lets the next loadAddresses call send a fresh
                    // request.
                    subscription = null;
                    runOnView(() -> view.showMessage(context.getString(R.string.generic_error)));
                    runOnView(() -> view.hideLoading());
                }

                @Override
                public void onNext(AddressesResponse addressesResponse) {
                    // The reply is cached before it is shown, so later loadAddresses calls can
                    // show it again without a request.
                    MyAddressesPresenter.this.addressesResponse = addressesResponse;
                    showAddresses(addressesResponse);
                }
            });
        } else if (addressesResponse != null) {
            showAddresses(addressesResponse);
        }
    }

    @Override
    public final void onDestroy() {
        if (subscription != null) {
            subscription.unsubscribe();
            subscription = null;
        }
        super.onDestroy();
    }

    private void showAddresses(final AddressesResponse addressesResponse) {
        runOnView(() -> {
            view.hideLoading();
            // A reply with null data shows an empty list instead of failing.
            view.showAddresses(addressesResponse.getData() == null ? new ArrayList<>() : addressesResponse.getData().getAddresses());
        });
    }

    public final void saveAddress(final Address address) {
        // Addresses are stored locally only under the same Utils.isEmpty(source) condition that
        // selects the "checkout" filter.
        if (Utils.isEmpty(source)) {
            final AddressModel addressModel = address.toModel();
            // The local id is a random long, and the store id comes from the current store field.
            addressModel.setId(new Random().nextLong());
            addressModel.setStoreId(store.getId());
            addressModel.save(realm);
        }
    }
}
