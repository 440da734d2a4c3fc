/*
 * Base for the payment presenters: it holds the store, user and address state they share and
 * offers runWhenStoreLoaded, which holds back work until these are available. Subclasses must set
 * storeObservable and userObservable before calling it, as PaymentMethodsPresenter does in
 * onCreate.
 */
package com.ellenia.direto.presenters;

import com.ellenia.direto.base.AppPreferences;
import com.ellenia.direto.interfaces.PaymentFragmentInterface;
import com.ellenia.direto.model.io.AddressModel;
import com.ellenia.direto.model.io.StoreModel;
import com.ellenia.direto.model.io.UserModel;
import com.ellenia.direto.utils.CheckoutDoneDialogBuilder;
import com.ellenia.direto.utils.OnNextSubscriber;

import io.realm.RealmObject;
import io.realm.RealmResults;

import rx.Observable;

public class PaymentPresenter extends SimplePresenter<PaymentFragmentInterface> {

    /**
     * Must be set before runWhenStoreLoaded is called, because it subscribes to this observable
     * and to userObservable.
     */
    protected Observable<StoreModel> storeObservable;
    protected StoreModel store;
    protected Observable<UserModel> userObservable;
    protected UserModel user;
    /**
     * Queried by runWhenStoreLoaded, and queried again there when it is null, empty or fails its
     * other checks.
     */
    protected RealmResults<AddressModel> addresses;

    /**
     * Each call adds its own subscriptions and drops each one after the first emission that passes
     * its check. So the runnable runs once per call, and never while no emission passes. store is
     * replaced by the emitted model before the wait for the user begins.
     */
    protected final void runWhenStoreLoaded(Runnable runnable) {
        storeObservable.subscribe(new OnNextSubscriber<StoreModel>() {
            @Override
            public void onNext(StoreModel storeModel) {
                if (RealmObject.a(storeModel)) {
                    unsubscribe();
                    store = storeModel;

                    userObservable.subscribe(new OnNextSubscriber<UserModel>() {
                        @Override
                        public void onNext(UserModel userModel) {
                            if (RealmObject.a(userModel)) {
                                unsubscribe();
                                // Reload the store's addresses when they are missing or not usable
                                if (addresses == null || !addresses.e() || !addresses.a() ||
                                        addresses.size() == 0) {
                                    // Addresses are looked up by the saved store_id rather than by
                                    // store. The runnable then runs from the callback given to the
                                    // new results instead of at once.
                                    addresses = AddressModel.findByStoreAsync(realm, AppPreferences.getInstance().getLong("store_id", 0L));
                                    addresses.a(results -> {
                                        runnable.run();
                                    });
                                } else {
                                    runnable.run();
                                }
                            }
                        }
                    });
                }
            }
        });
    }

    /**
     * Gives the caller a ViewInfo built from the loaded store and addresses; the updater runs only
     * after runWhenStoreLoaded has them ready.
     */
    public final void notifyViewInfo(OnNextSubscriber<CheckoutDoneDialogBuilder.ViewInfo> viewUpdater) {
        runWhenStoreLoaded(() -> viewUpdater.onNext(
                new CheckoutDoneDialogBuilder.ViewInfo(store, addresses.b())
        ));
    }
}
