package com.ellenia.direto.presenters;

import android.Manifest;
import android.location.Location;

import com.ellenia.direto.base.BaseFragment;
import com.ellenia.direto.base.DefaultSchedulers;
import com.ellenia.direto.fragments.MyLocationFragment;
import com.ellenia.direto.model.Address;
import com.ellenia.direto.model.io.AddressModel;
import com.ellenia.direto.model.wrapper.GeocodingAddressComponent;
import com.ellenia.direto.model.wrapper.GeocodingAddressWrapper;
import com.ellenia.direto.model.wrapper.GeocodingLocation;
import com.ellenia.direto.model.wrapper.GeocodingResponse;
import com.ellenia.direto.utils.Ask;
import com.ellenia.direto.utils.DeliveryReactiveLocationProvider;
import com.ellenia.direto.utils.LocationSettingsObservable;
import com.ellenia.direto.utils.OnNextSubscriber;
import com.ellenia.lugs.R;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.LocationRequest;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import pl.charmas.android.reactivelocation.observables.GoogleAPIConnectionException;
import pl.charmas.android.reactivelocation.observables.location.LocationUpdatesObservable;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

import timber.log.Timber;

/**
 * Finds the addresses around the device: checks the location settings (asking the user to turn
 * location on), waits for a fix and reverse-geocodes it into a list of nearby addresses. The
 * fragment's current step is kept here, so it survives the fragment's recreation.
 */
public class MyLocationPresenter extends SimplePresenter<MyLocationFragment> {

    public enum CURRENT_STEP {
        NO_GPS,
        LOCATION_LIST,
        SECOND
    }

    /** A fix must be more precise than this, in meters. */
    private static final int MIN_ACCURACY_METERS = 300;
    private static final long MAX_SECONDS_TO_LOCATION = 30;

    private CURRENT_STEP step = CURRENT_STEP.NO_GPS;
    private List<Address> addresses = new ArrayList<>();
    private Subscription locationSubscription;
    private Subscription geocodeSubscription;

    public final CURRENT_STEP getStep() {
        return step;
    }

    public final void setStep(CURRENT_STEP step) {
        this.step = step;
    }

    /**
     * The addresses of the last successful search; empty before any.
     */
    public final List<Address> getAddresses() {
        return addresses;
    }

    @Override
    public final void onDestroy() {
        if (locationSubscription != null) {
            locationSubscription.unsubscribe();
            locationSubscription = null;
        }
        if (geocodeSubscription != null) {
            geocodeSubscription.unsubscribe();
            geocodeSubscription = null;
        }
        super.onDestroy();
    }

    /**
     * The enable-GPS button: asks for the fine location permission, then starts the location step.
     */
    public final void enableGps() {
        runOnView(() -> {
            final Ask.AskBuilder builder = Ask.with(view);
            builder.permissions = new String[]{Manifest.permission.ACCESS_FINE_LOCATION};
            builder.request(new OnNextSubscriber<Ask.PermissionResult>() {
                @Override
                public void onNext(Ask.PermissionResult result) {
                    // As in BrandPresenter: Ask reports a permission granted in the dialog as 1, a
                    // denial as 2, and one refused before (not granted yet) as 0, which is asked
                    // for again with this same subscriber.
                    switch (result.resultCode) {
                        case 1:
                            runOnView(() -> view.showEnableGpsStep());
                            break;
                        case 0:
                            runOnView(() -> result.request(view, this));
                            break;
                        case 2:
                            runOnView(() -> view.showMessage(context.getString(R.string.your_denied_your_gps)));
                            break;
                    }
                }
            });
        });
    }

    /**
     * Waits for a precise enough fix and looks up the addresses around it. When location is off,
     * the settings resolution is shown instead and its result comes back through
     * onGpsEnabled or onGpsNotEnabled.
     */
    public final void requestLocation() {
        if (locationSubscription != null) {
            locationSubscription.unsubscribe();
        }
        runOnView(() -> view.showLoading());

        final DeliveryReactiveLocationProvider locationProvider = new DeliveryReactiveLocationProvider(context);
        locationSubscription = LocationSettingsObservable.create(locationProvider.context)
                .concatMap(status -> locationUpdates(locationProvider, status))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Location>() {
                    @Override
                    public void onNext(Location location) {
                        findAddresses(location);
                    }

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        Timber.e(e, "Could not get the device location");
                        final int message;
                        if (e instanceof TimeoutException) {
                            message = R.string.unable_to_get_precise_gps;
                        } else if (e instanceof GoogleAPIConnectionException) {
                            message = R.string.play_services_connection_error;
                        } else {
                            message = R.string.generic_error;
                        }
                        runOnView(() -> {
                            view.showNoGpsState();
                            view.showMessage(context.getString(message));
                        });
                    }
                });
    }

    /*package*/ Observable<Location> locationUpdates(DeliveryReactiveLocationProvider locationProvider, Status status) {
        if (status.c()) {
            // The first fix within the accuracy limit; none within the time limit is a
            // TimeoutException.
            final LocationRequest request = LocationRequest.create().a(LocationRequest.PRIORITY_HIGH_ACCURACY);
            return LocationUpdatesObservable.a(locationProvider.observableContext, request)
                    .filter(location -> location != null && location.getAccuracy() < MIN_ACCURACY_METERS)
                    .timeout(MAX_SECONDS_TO_LOCATION, TimeUnit.SECONDS)
                    .first();
        }
        if (status.a()) {
            // The fragment gets the settings result through requestKey, which calls back
            // onGpsEnabled or onGpsNotEnabled.
            runOnView(() -> view.resolveStatus(status).subscribe(new OnNextSubscriber<BaseFragment.Result>() {
                @Override
                public void onNext(BaseFragment.Result result) {
                    ((MyLocationFragment) result.fragment).requestKey(result.resultCode);
                }
            }));
            return Observable.empty();
        }
        return Observable.error(new IllegalStateException("Location settings failed without a resolution"));
    }

    /**
     * The user turned location on from the settings resolution.
     */
    public final void onGpsEnabled() {
        requestLocation();
    }

    /**
     * The user left location off; the fragment is back on the enable-GPS prompt, so no location
     * is awaited any more.
     */
    public final void onGpsNotEnabled() {
        if (locationSubscription != null) {
            locationSubscription.unsubscribe();
            locationSubscription = null;
        }
    }

    /*package*/ void findAddresses(Location location) {
        if (geocodeSubscription != null) {
            geocodeSubscription.unsubscribe();
        }
        final String latLng = location.getLatitude() + "," + location.getLongitude();
        final Observable<GeocodingResponse> observable = application.getWebservices()
                .geocode(latLng, context.getString(R.string.google_places_api))
                .compose(DefaultSchedulers.create());

        geocodeSubscription = observable.subscribe(new Subscriber<GeocodingResponse>() {
            @Override
            public void onNext(GeocodingResponse response) {
                final List<Address> found = new ArrayList<>();
                // "ZERO_RESULTS" and any other status than "OK" leave the list empty.
                if ("OK".equals(response.getStatus()) && response.getResults() != null) {
                    for (GeocodingAddressWrapper result : response.getResults()) {
                        final Address address = toAddress(result);
                        // Results without a street (a city, a state) are not addresses.
                        if (address.getStreet() != null && !address.getStreet().isEmpty()) {
                            found.add(address);
                        }
                    }
                }
                runOnView(() -> {
                    view.hideLoading();
                    if (found.isEmpty()) {
                        view.showNoAddressFound();
                    } else {
                        addresses = found;
                        view.showLocations(found);
                    }
                });
            }

            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                Timber.e(e, "Could not look up the addresses at %s", latLng);
                runOnView(() -> {
                    view.showNoGpsState();
                    view.showMessage(context.getString(R.string.generic_network_error));
                });
            }
        });
    }

    /**
     * Fills the address from the geocoder's component types, as MyStreetPresenter does, with the
     * result's own position.
     */
    static Address toAddress(GeocodingAddressWrapper result) {
        final AddressModel parts = MyStreetPresenter.fromComponents(result.getAddressComponents() != null
                ? result.getAddressComponents() : Collections.<GeocodingAddressComponent>emptyList());
        final Address.Builder builder = Address.builder()
                .street(parts.getStreet())
                .neighborhood(parts.getNeighborhood())
                .city(parts.getCity())
                .state(parts.getState())
                .zipcode(parts.getZipcode());
        if (result.getGeometry() != null && result.getGeometry().getLocation() != null) {
            final GeocodingLocation position = result.getGeometry().getLocation();
            builder.latitude(String.valueOf(position.getLat())).longitude(String.valueOf(position.getLng()));
        }
        return builder.build();
    }
}
