/*
 * Looks up an address for a zip code. searchZipCode checks the format, then calls addressByZipcode
 * with the brand, the store's encoded name, the code and the restored ignoreDeliveryArea value. It
 * then shows the address or a message. The store is resolved asynchronously from Realm, and the
 * pending RealmChangeListener is kept in storeListener so a later search or onDestroy can hand it
 * to storeModel.b. A new search unsubscribes a request still in flight, so only the latest answer
 * reaches the view.
 */
package com.ellenia.direto.presenters;

import android.os.Bundle;

import com.ellenia.direto.base.AppPreferences;
import com.ellenia.direto.base.DefaultSchedulers;
import com.ellenia.direto.base.Webservices;
import com.ellenia.direto.fragments.ZipCodeFragment;
import com.ellenia.direto.model.io.StoreModel;
import com.ellenia.direto.model.wrapper.AddressResponse;
import com.ellenia.direto.utils.OnNextSubscriber;
import com.ellenia.direto.utils.ValidationUtil;
import com.ellenia.lugs.R;

import io.realm.RealmChangeListener;
import io.realm.RealmObject;

import rx.Observable;
import rx.Subscription;

import timber.log.Timber;

public class ZipCodePresenter extends SimplePresenter<ZipCodeFragment> {

    StoreModel storeModel;
    private Subscription subscription;
    private Subscription cepSubscription;
    private RealmChangeListener<StoreModel> storeListener;
    /**
     * Restored from saved state with default "" and sent with every lookup.
     */
    private String ignoreDeliveryArea;

    @Override public final void onCreate(Bundle savedState) {
        super.onCreate(savedState);

        long storeId = AppPreferences.getInstance().getLong("store_id", 0L);
        storeModel = StoreModel.findByIdAsync(realm, storeId);
    }

    @Override
    public final void onRestoreState(Bundle savedInstanceState) {
        super.onRestoreState(savedInstanceState);
        ignoreDeliveryArea = savedInstanceState.getString("ignore_delivery_area", "");
    }

    @Override public final void onDestroy() {
        if (subscription != null) {
            subscription.unsubscribe();
            subscription = null;
        }
        if (cepSubscription != null) {
            cepSubscription.unsubscribe();
            cepSubscription = null;
        }
        if (storeListener != null) {
            // A listener still waiting for the store is handed to storeModel.b so it is not left
            // behind after teardown.
            storeModel.b(storeListener);
            storeListener = null;
        }

        super.onDestroy();
    }

    public final void searchZipCode(String zipCode) {
        // Any previous error is cleared first, so a valid code leaves the field without an error.
        runOnView(() -> view.mZipWrapper.setError(""));
        if (!ValidationUtil.isValidZipCode(zipCode)) {
            runOnView(() -> {
                String message = application.getString(R.string.invalid_zip);
                view.mZipWrapper.setError(message);
            });
        } else {

            Runnable runnable = () -> {
                // Cancels an earlier lookup that is still running, so a slower old reply cannot
                // overwrite the newer result.
                if (subscription != null && !subscription.isUnsubscribed()) {
                    subscription.unsubscribe();
                }

                runOnView(() -> view.showLoading());

                Webservices webservices = application.getWebservices();
                AppPreferences appPrefs = AppPreferences.getInstance();
                Observable<AddressResponse> observable = webservices
                        .addressByZipcode(
                                appPrefs.getBrand(application),
                                storeModel.getEncodedName(),
                                zipCode,
                                ignoreDeliveryArea)
                        .compose(DefaultSchedulers.create());

                subscription = observable.subscribe(new OnNextSubscriber<AddressResponse>() {
                    @Override public void onNext(AddressResponse addressAPI) {

                        runOnView(() -> {
                            // A reply counts as failure when its status is "error" or it has no
                            // data or address. Error code "out_of_reach" shows a fixed message.
                            // Otherwise a non-empty server message is shown, falling back to the
                            // generic error.
                            if ("error".equals(addressAPI.getStatus()) || addressAPI.getData() == null || addressAPI.getData().getAddress() == null) {
                                if ("out_of_reach".equals(addressAPI.getErrorCode())) {
                                    view.showMessage(application.getString(R.string.out_of_reach));
                                } else {
                                    if (addressAPI.getMessage() != null && !addressAPI.getMessage().isEmpty()) {
                                        view.showMessage(addressAPI.getMessage());
                                    } else {
                                        view.showMessage(application.getString(R.string.generic_error));
                                    }
                                }
                            } else {
                                // A "fail" status that still carries an address shows the address,
                                // with the flag set to true.
                                runOnView(() -> view.showAddress(addressAPI.getData().getAddress(), "fail".equals(addressAPI.getStatus())));
                            }
                        });

                    }

                    @Override public void onCompleted() {
                        runOnView(() -> view.hideLoading());
                    }

                    @Override public void onError(Throwable e) {
                        super.onError(e);
                        runOnView(() -> view.showMessage(application.getString(R.string.generic_error)));
                        runOnView(() -> view.hideLoading());
                    }
                });
            };

            // Wait for the store to be loaded from Realm before calling the webservice
            if (!storeModel.O() || !RealmObject.a(storeModel)) {
                // Any listener from an earlier search still waiting is handed to storeModel.b and
                // replaced, so the field tracks only the latest search's runnable.
                if (storeListener != null) {
                    storeModel.b(storeListener);
                }
                storeListener = new RealmChangeListener<StoreModel>() {
                    @Override public void a(StoreModel storeModel1) {
                        if (RealmObject.a(storeModel1)) {
                            // On success, the field takes the delivered instance, the listener
                            // goes to storeModel.b, and storeListener is cleared so onDestroy
                            // skips it. Only then does the lookup run. If the store is missing,
                            // the failure is only logged and the user sees nothing.
                            ZipCodePresenter.this.storeModel = storeModel1;
                            ZipCodePresenter.this.storeModel.b(this);
                            storeListener = null;
                            runnable.run();
                        } else {
                            Timber.e(new Throwable(), "Cannot find store in local database");
                        }
                    }
                };
                storeModel.a(storeListener);
            } else {
                runnable.run();
            }

        }
    }
}
