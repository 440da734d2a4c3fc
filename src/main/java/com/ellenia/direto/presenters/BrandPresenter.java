/*
 * Drives the brand screen: on creation it fetches brand info from the web service, caches a valid
 * response, and then either opens the only store directly or fills the fragment's store list under
 * a header. A second flow, started by requestLocationPermission, asks for fine location permission
 * and checks location settings. It then waits up to 30 seconds for a fix better than 300 m, asks
 * the web service for the nearest store and opens it. All view work goes through runOnView. The
 * subscription and brandInfoResponse fields let loadBrand reuse a cached result or skip a
 * duplicate request, and onDestroy cancels the pending request.
 */
package com.ellenia.direto.presenters;

import android.app.Activity;
import android.location.Location;
import android.os.Bundle;
import android.os.SystemClock;

import com.ellenia.direto.adapters.StoreAdapter;
import com.ellenia.direto.base.AppPreferences;
import com.ellenia.direto.base.BaseFragment;
import com.ellenia.direto.base.DefaultSchedulers;
import com.ellenia.direto.base.DeliveryApplication;
import com.ellenia.direto.fragments.BrandFragment;
import com.ellenia.direto.model.Brand;
import com.ellenia.direto.model.Store;
import com.ellenia.direto.model.wrapper.BrandInfoResponse;
import com.ellenia.direto.model.wrapper.BrandWrapper;
import com.ellenia.direto.model.wrapper.NearestStoreResponse;
import com.ellenia.direto.utils.Ask;
import com.ellenia.direto.utils.DeliveryReactiveLocationProvider;
import com.ellenia.direto.utils.LocationSettingsObservable;
import com.ellenia.direto.utils.OnNextSubscriber;
import com.ellenia.lugs.R;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.LocationRequest;

import java.util.List;
import java.util.concurrent.TimeUnit;

import pl.charmas.android.reactivelocation.observables.GoogleAPIConnectionException;
import pl.charmas.android.reactivelocation.observables.location.LocationUpdatesObservable;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

import timber.log.Timber;

public class BrandPresenter extends SimplePresenter<BrandFragment> {
    /**
     * Pending brand-info request; loadBrand checks it so a second request is not started while one
     * is still running.
     */
    private Subscription subscription;
    /**
     * Last response that passed the checks in showBrand; once set, loadBrand replays it instead of
     * calling the network.
     */
    private BrandInfoResponse brandInfoResponse;

    @Override
    public final void onCreate(Bundle bundle) {
        // A null bundle means a fresh creation rather than a restore, so the saved store id and
        // encoded store are overwritten with 0 and an empty string; DeliveryFeesMapPresenter later
        // looks up its store by this store_id key.
        if(bundle == null) {
            AppPreferences.getInstance().saveLong("store_id", 0L);
            AppPreferences.getInstance().saveString("store_encoded", "");
        }
        loadBrand();
    }

    /**
     * Three cases in order: a cached response is shown again at once, a request that is still
     * running is left alone and only logged, and otherwise a new request starts. The error and
     * bad-data paths pass loadBrand itself as the retry action, so a retry re-enters here.
     */
    public final void loadBrand() {
        if(brandInfoResponse != null) {
            showBrand(brandInfoResponse);
        }
        else if(subscription != null && !subscription.isUnsubscribed()) {
            Timber.d(new Throwable(), "Waiting for subscription");
        }
        else {
            // The connection-issue banner from an earlier failure is hidden before the new
            // attempt.
            runOnView(() -> view.showLoading());
            runOnView(() -> view.hideConnectionIssue());
            final Observable<BrandInfoResponse> brandInfoObservable = DeliveryApplication.getInstance()
                    .getWebservices()
                    .brandInfo(context.getString(R.string.BRAND))
                    .compose(DefaultSchedulers.create());
            // onNext defers to showBrand, which decides between caching the response and showing
            // an error; onCompleted only hides the spinner, while onError shows the banner with a
            // retry.
            subscription = brandInfoObservable.subscribe(new Subscriber<BrandInfoResponse>() {
                        @Override
                        public void onCompleted() {
                            runOnView(() -> view.hideLoading());
                        }

                        @Override
                        public void onError(Throwable e) {
                            Timber.e(e, "Error while trying to get brandResponse");
                            runOnView(() -> view.showConnectionIssue(BrandPresenter.this::loadBrand));
                            runOnView(() -> view.hideLoading());
                        }

                        @Override
                        public void onNext(BrandInfoResponse brandResponse) {
                            showBrand(brandResponse);
                        }
                    });
        }
    }

    @Override
    public final void onDestroy() {
        // Nulling after unsubscribing lets the running-request check in loadBrand treat the
        // request as finished.
        if(subscription != null) {
            subscription.unsubscribe();
            subscription = null;
        }
        super.onDestroy();
    }

    /**
     * Validates the response before caching it: null data, a null brand, or a null or empty store
     * list each show the connection-issue banner with loadBrand as the retry and leave
     * brandInfoResponse unset, so the next loadBrand goes back to the network.
     */
    private void showBrand(BrandInfoResponse brandResponse) {
        final BrandWrapper data = brandResponse.data();
        if(data == null) {
            Timber.w("data() of brandResponse was null");
            runOnView(() -> view.showConnectionIssue(this::loadBrand));
        }
        else {
            final Brand brand = data.getBrand();
            final List<Store> stores = brand == null ? null : brand.getStores();
            if (brand == null || stores == null || stores.size() == 0) {
                Timber.w("brand or stores of brandResponse was null or empty");
                runOnView(() -> view.showConnectionIssue(this::loadBrand));
            }
            else {
                brandInfoResponse = brandResponse;
                final String brandEncoded = brandInfoResponse.data().getBrand().getEncoded();
                // Only a non-empty encoded brand is saved, so an earlier saved value is kept
                // otherwise.
                if(brandEncoded != null && !brandEncoded.isEmpty()) {
                    AppPreferences.getInstance().saveString("brand_encoded", brandEncoded);
                }
                runOnView(() -> {
                    // With exactly one store the list is skipped and that store opens directly.
                    if (stores.size() == 1) {
                        view.openStore(stores.get(0));
                    }
                    else {
                        // The first store's settings supply the color for the whole brand screen.
                        view.setBrandColor(stores.get(0).getSettings().getColor());
                        view.mToolBar.setTitle(brand.getName());
                        final StoreAdapter adapter = view.adapter;
                        // The adapter is rebuilt with fine-grained notifications: the old stores
                        // are removed from position headerCount onward, headerCount is set to 1
                        // and a header is inserted at 0, then the new stores are inserted after
                        // it. For example, 3 old and 4 new stores give a removal of 3 items from
                        // the old header offset and an insertion of 4 items starting at position
                        // 1.
                        final int previousSize = adapter.stores.size();
                        adapter.stores.clear();
                        adapter.notifyItemRangeRemoved(adapter.headerCount, previousSize);
                        adapter.headerCount = 1;
                        adapter.notifyItemInserted(0);
                        adapter.stores.addAll(brand.getStores());
                        adapter.notifyItemRangeInserted(adapter.headerCount, adapter.stores.size());
                    }
                });
            }
        }
    }

    /**
     * Asks for fine location permission and switches on the result code: code 1, logged as
     * granted, starts the location lookup; code 0 asks again; code 2, logged as denied, hides the
     * spinner and shows a message.
     */
    public final void requestLocationPermission() {
        runOnView(() -> {
            final Ask.AskBuilder builder = Ask.with(view);
            builder.permissions = new String[]{"android.permission.ACCESS_FINE_LOCATION"};
            builder.request(
                        new OnNextSubscriber<Ask.PermissionResult>() {
                            @Override
                            public void onNext(Ask.PermissionResult result) {
                                switch(result.resultCode) {
                                    case 1:
                                        Timber.d("GPS permission granted");

                                        runOnView(() -> view.showLoading());
                                        final DeliveryReactiveLocationProvider locationProvider = new DeliveryReactiveLocationProvider(context);
                                        final int minAccuracyMeters = 300;
                                        final long maxTimeToBestLocation = 30; // 30 seconds
                                        final LocationRequest request = LocationRequest.create().a(LocationRequest.PRIORITY_HIGH_ACCURACY);
                                        // expire the request after maxTimeToBestLocation, guarding against overflow
                                        final long expirationMillis = TimeUnit.SECONDS.toMillis(maxTimeToBestLocation);
                                        // The expiry stored in request.c is an absolute
                                        // elapsedRealtime value: with 30 seconds it is 30000 ms
                                        // plus now. If the sum would pass Long.MAX_VALUE, the
                                        // field is pinned at the maximum, and a negative result is
                                        // raised to 0.
                                        final long now = SystemClock.elapsedRealtime();
                                        if (expirationMillis > Long.MAX_VALUE - now) {
                                            request.c = Long.MAX_VALUE;
                                        } else {
                                            request.c = expirationMillis + now;
                                        }
                                        if (request.c < 0L) {
                                            request.c = 0L;
                                        }
                                        final LocationRequest highAccuracyRequest = request.a(300L);
                                        // Each settings status is turned into locations by
                                        // createLocationUpdates, with concatMap keeping statuses
                                        // in order. Only fixes under 300 m accuracy, or the null
                                        // emitted on timeout, pass the filter. first() ends the
                                        // stream after one such item, and results arrive on the
                                        // main thread.
                                        Observable<Location> locationObservable = LocationSettingsObservable
                                                .create(locationProvider.context)
                                                .concatMap((status) ->
                                                        createLocationUpdates(locationProvider, highAccuracyRequest, (int)maxTimeToBestLocation, status))
                                                .filter((location) -> isAccurateEnough(minAccuracyMeters, location))
                                                .first()
                                                .observeOn(AndroidSchedulers.mainThread());
                                        locationObservable.subscribe(new OnNextSubscriber<Location>() {
                                            @Override
                                            public void onNext(Location location) {
                                                // Unsubscribing first stops further location updates
                                                // before the store lookup begins.
                                                unsubscribe();

                                                // Three cases: a real fix with a provider name
                                                // triggers the nearest-store lookup, and a null from
                                                // the timeout fallback shows the imprecise-GPS
                                                // message. The placeholder Location("") from
                                                // createLocationUpdates has an empty provider and so
                                                // matches neither branch, leaving any message to
                                                // that method.
                                                if (location != null && !location.getProvider().isEmpty()) {
                                                    // Coordinates are sent as decimal strings together
                                                    // with the saved brand.
                                                    final String latitude = String.valueOf(location.getLatitude());
                                                    final String longitude = String.valueOf(location.getLongitude());
                                                    final Observable<NearestStoreResponse> nearestStoreResponseObservable = DeliveryApplication.getInstance()
                                                            .getWebservices()
                                                            .findNearestStore(
                                                                    AppPreferences.getInstance().getBrand(context),
                                                                    latitude,
                                                                    longitude)
                                                            .compose(DefaultSchedulers.create());
                                                    nearestStoreResponseObservable.subscribe(new OnNextSubscriber<NearestStoreResponse>() {
                                                        @Override
                                                        public void onNext(NearestStoreResponse nearestStoreResponse) {
                                                            // A missing data object or a missing store is
                                                            // reported with the no-store message after hiding
                                                            // the spinner; otherwise openStore takes over.
                                                            if (nearestStoreResponse.data() == null || nearestStoreResponse.data().getStore() == null) {
                                                                runOnView(() -> view.hideLoading());
                                                                runOnView(() -> view.showMessage(context.getString(R.string.no_store_near_you)));
                                                            } else {
                                                                runOnView(() -> view.openStore(nearestStoreResponse.data().getStore()));
                                                            }
                                                        }

                                                        @Override
                                                        public void onError(Throwable e) {
                                                            super.onError(e);

                                                            runOnView(() -> view.hideLoading());
                                                            runOnView(() -> view.showMessage(context.getString(R.string.generic_error)));
                                                        }
                                                    });
                                                }
                                                else if(location == null || !location.getProvider().isEmpty()) {
                                                    runOnView(() -> view.hideLoading());
                                                    runOnView(() -> view.showMessage(context.getString(R.string.unable_to_get_precise_gps))); // no location due timeout
                                                }
                                            }

                                            @Override
                                            public void onError(Throwable e) {
                                                super.onError(e);

                                                runOnView(() -> view.hideLoading());

                                                // The code carried by the exception picks the
                                                // message: codes 2 and 18 each have their own, codes
                                                // 1, 3, 9, 16 and 19 share the connection-error
                                                // message, and any other code gets the generic one.
                                                // Without an attached result, the connection-error
                                                // message is shown.
                                                if(e instanceof GoogleAPIConnectionException) {
                                                    final GoogleAPIConnectionException connException = (GoogleAPIConnectionException)e;
                                                    if (connException != null && connException.a != null) {
                                                        // Play services connection result codes
                                                        switch (connException.a.b) {
                                                            case 2:
                                                                runOnView(() -> view.showMessage(context.getString(R.string.please_update_play_services)));
                                                                break;
                                                            case 18:
                                                                runOnView(() -> view.showMessage(context.getString(R.string.play_services_updating_wait)));
                                                                break;
                                                            case 1:
                                                            case 3:
                                                            case 9:
                                                            case 16:
                                                            case 19:
                                                                runOnView(() -> view.showMessage(context.getString(R.string.play_services_connection_error)));
                                                                break;
                                                            default:
                                                                runOnView(() -> view.showMessage(context.getString(R.string.generic_error)));
                                                                break;
                                                        }
                                                    }
                                                    else {
                                                        runOnView(() -> view.showMessage(context.getString(R.string.play_services_connection_error)));
                                                    }
                                                }
                                                else {
                                                    view.showMessage(context.getString(R.string.generic_error));
                                                }
                                            }
                                        });

                                        break;
                                    case 0:
                                        Timber.d("GPS permission not granted yet. About to ask for the 2nd time");
                                        // The same subscriber is passed back in, so the second
                                        // answer is handled by this switch again.
                                        runOnView(() -> result.request(view, this));
                                        break;
                                    case 2:
                                        Timber.d("GPS permission denied");
                                        runOnView(() -> view.hideLoading());
                                        runOnView(() -> view.showMessage(context.getString(R.string.your_denied_your_gps)));
                                        break;
                                }
                            }
                        }
                );
        });
    }


    /**
     * Turns one settings status into a stream of locations. When status.c() holds, it returns live
     * updates, which switch to a single null after maxTimeToBestLocation seconds without a fix so
     * the caller can report a timeout. Otherwise it returns a single placeholder Location(""): its
     * accuracy is 0, so it passes isAccurateEnough, and its empty provider makes the caller's
     * onNext do nothing beyond unsubscribing.
     */
    final Observable<Location> createLocationUpdates(DeliveryReactiveLocationProvider locationProvider, LocationRequest request, int maxTimeToBestLocation, Status status) {
        if (status.c()) {
            return LocationUpdatesObservable.a(locationProvider.observableContext, request)
                    .timeout(maxTimeToBestLocation, TimeUnit.SECONDS, Observable.just((Location) null), AndroidSchedulers.mainThread());
        }

        // When status.a() holds, the fragment is asked to resolve the status. An OK result makes
        // the fragment retry, and any other result hides the spinner and asks the user to enable
        // GPS.
        if (status.a()) {
            runOnView(() -> {
                final Observable<BaseFragment.Result> resolutionResultObservable = view.resolveStatus(status);

                resolutionResultObservable.subscribe(new OnNextSubscriber<BaseFragment.Result>() {
                    @Override
                    public void onNext(BaseFragment.Result result) {
                        if (result.resultCode == Activity.RESULT_OK) {
                            ((BrandFragment) result.fragment).retry();
                        }
                        else {
                            runOnView(() -> view.hideLoading());
                            runOnView(() -> view.showMessage(context.getString(R.string.you_need_to_enable_your_gps)));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        runOnView(() -> view.hideLoading());
                    }
                });
            });
            return Observable.just(new Location(""));
        }

        // a status that is not successful is expected to have a resolution
        Timber.e(new Throwable(), "status is not success but does not have resolution?");
        // With neither branch taken, the user is told directly to enable GPS.
        runOnView(() -> view.hideLoading());
        runOnView(() -> view.showMessage(context.getString(R.string.you_need_to_enable_your_gps)));
        return Observable.just(new Location(""));
    }

    /**
     * A null location counts as accurate, so the timeout's null reaches the subscriber instead of
     * being filtered out. The comparison is strict: with a 300 m limit, 299.5 m passes and exactly
     * 300 m does not.
     */
    final static Boolean isAccurateEnough(int minAccuracyMeters, Location location) {
        if (location == null) {
            return true;
        }

        final float accuracy = location.getAccuracy();
        if (accuracy < minAccuracyMeters) {
            return true;
        }

        return false;
    }
}
