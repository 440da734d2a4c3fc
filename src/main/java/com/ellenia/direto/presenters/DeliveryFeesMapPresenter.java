/*
 * Loads and shows delivery fees on the store map. onCreate looks up the saved store asynchronously
 * in Realm; once the listener receives the loaded object, it fetches the fees for the saved brand
 * and store. The result goes to the fragment at once, or is parked until its map exists. The
 * subscription field prevents overlapping requests and is cancelled in onDestroy.
 */
package com.ellenia.direto.presenters;

import android.os.Bundle;

import com.ellenia.direto.base.AppPreferences;
import com.ellenia.direto.base.DefaultSchedulers;
import com.ellenia.direto.base.DeliveryApplication;
import com.ellenia.direto.fragments.DeliveryFeesMapFragment;
import com.ellenia.direto.model.io.StoreModel;
import com.ellenia.direto.model.wrapper.DeliveryFeesResponse;
import com.ellenia.lugs.R;

import java.util.List;

import io.realm.RealmChangeListener;
import io.realm.RealmObject;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;

public class DeliveryFeesMapPresenter extends SimplePresenter<DeliveryFeesMapFragment> {
    Subscription subscription;
    private StoreModel storeModel;

    private void loadDeliveryFees(StoreModel model) {
        // A request that is already running makes this a no-op, so repeated calls or retries do
        // not overlap.
        if (subscription != null && !subscription.isUnsubscribed()) return;

        final Observable<DeliveryFeesResponse> observable = DeliveryApplication.getInstance()
                .getWebservices()
                .deliveryFees(
                        AppPreferences.getInstance().getBrand(context),
                        AppPreferences.getInstance().getStore(context))
                .compose(DefaultSchedulers.create());
        subscription = observable.subscribe(new Subscriber<DeliveryFeesResponse>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The retry re-enters with the same model; the failed subscription is
                        // already unsubscribed, so the guard lets the retry through.
                        runOnView(() -> view.showError(e, () -> loadDeliveryFees(model)));
                    }

                    @Override
                    public void onNext(DeliveryFeesResponse deliveryFeesResponse) {
                        if (deliveryFeesResponse.data() == null) {
                            runOnView(() -> view.showMessage(context.getString(R.string.generic_error)));
                        } else {
                            runOnView(() -> {
                                final DeliveryFeesMapFragment fragment = view;
                                final List deliveryFees = deliveryFeesResponse.data().getDeliveryFees();
                                final Runnable showFees = () -> fragment.showDeliveryFees(model, deliveryFees);
                                // run now if the map is ready, otherwise once it is
                                if (fragment.googleMap != null) {
                                    showFees.run();
                                } else {
                                    fragment.pendingMapAction = showFees;
                                }
                            });
                        }
                    }
                });
    }

    @Override
    public void onDestroy() {
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
        super.onDestroy();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The lookup uses store_id with a default of 0, the key that BrandPresenter resets on a
        // fresh start.
        storeModel = StoreModel.findByIdAsync(
                realm,
                AppPreferences.getInstance().getLong("store_id", 0L));
        storeModel.addChangeListener(new RealmChangeListener<StoreModel>() {
            @Override
            public final void a(StoreModel model) {

                if (RealmObject.a(model)) {
                    // The listener removes itself before loading, so the fees are fetched once per
                    // creation rather than on every later change to the store.
                    model.removeChangeListener(this);
                    loadDeliveryFees(model);
                }
            }
        });
    }
}
