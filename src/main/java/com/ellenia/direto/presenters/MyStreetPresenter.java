/*
 * Guides the user from a typed street to a delivery address with its fee, in two screen steps.
 * searchAddress asks the autocomplete service for predictions, which are kept for the list and for
 * getPredictions and getQuery. fetchAddressDetail loads the chosen prediction's detail and turns
 * its geocoder components into addressModel with fromComponents. Once the store is usable, it
 * calls checkAvailability with the location's latitude and longitude, and a successful reply is
 * merged with addressModel into an Address for the second step. The store is loaded asynchronously
 * in onCreate and shared through storeObservable, and the autocomplete and detail subscriptions
 * are cancelled before being replaced and again in onDestroy.
 */
package com.ellenia.direto.presenters;

import android.os.Bundle;

import com.ellenia.direto.base.AppPreferences;
import com.ellenia.direto.base.DefaultSchedulers;
import com.ellenia.direto.base.DeliveryApplication;
import com.ellenia.direto.fragments.MyStreetFragment;
import com.ellenia.direto.model.Address;
import com.ellenia.direto.model.io.AddressModel;
import com.ellenia.direto.model.io.StoreModel;
import com.ellenia.direto.model.wrapper.AutoCompleteDetailResponse;
import com.ellenia.direto.model.wrapper.AutoCompletePrediction;
import com.ellenia.direto.model.wrapper.AutoCompleteResponse;
import com.ellenia.direto.model.wrapper.DeliveryFeeByLatLngResponse;
import com.ellenia.direto.model.wrapper.GeocodingAddressComponent;
import com.ellenia.direto.utils.OnNextSubscriber;
import com.ellenia.lugs.R;

import io.realm.RealmObject;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;

import timber.log.Timber;

public class MyStreetPresenter extends SimplePresenter<MyStreetFragment> {
    private Subscription autocompleteSubscription;
    private Subscription geocodeSubscription;
    private Subscription availabilitySubscription;
    /**
     * Shared by the detail request and the availability request that follows it, so whichever is
     * running is the one cancelled.
     */
    Subscription detailSubscription;

    /**
     * Realm change stream of storeModel; every runWhenStoreReady call subscribes to it anew.
     */
    private Observable<StoreModel> storeObservable;
    private StoreModel storeModel;
    /**
     * Last successful search results; onAddressesFound replaces them together with query.
     */
    private List<AutoCompletePrediction> predictions;
    private String query;
    /**
     * Address parsed from the chosen prediction's components; onAvailabilityFound reads it, so
     * fetchAddressDetail must have set it first.
     */
    AddressModel addressModel;

    @Override
    public void onCreate(Bundle args) {
        super.onCreate(args);
        // The store id comes from preferences with 0 as default, and the async query's change
        // stream is kept so later calls can wait on it.
        storeModel = StoreModel.findByIdAsync(realm, AppPreferences.getInstance().getLong("store_id", 0L));
        storeObservable = storeModel.asObservable();

        // The primary colour is applied once the store first becomes usable.
        runWhenStoreReady(() -> {
            runOnView(() -> view.setColor(storeModel.getSettings().getPrimaryColor()));
        });
    }

    @Override
    public void onDestroy() {
        // Cancels and clears each held subscription before the base class is torn down.
        if (autocompleteSubscription != null) {
            autocompleteSubscription.unsubscribe();
            autocompleteSubscription = null;
        }
        if(detailSubscription != null) {
            detailSubscription.unsubscribe();
            detailSubscription = null;
        }
        if(geocodeSubscription != null) {
            geocodeSubscription.unsubscribe();
            geocodeSubscription = null;
        }
        if (availabilitySubscription != null) {
            availabilitySubscription.unsubscribe();
            availabilitySubscription = null;
        }
        super.onDestroy();
    }

    public void searchAddress(final String s) {
        // Any earlier error is cleared first, so only a blank query leaves a message on the field.
        runOnView(() -> view.mAddressWrapper.setError(""));
        if (s.trim().isEmpty()) {
            runOnView(() -> {
                String st = context.getString(R.string.invalid_street);
                view.mAddressWrapper.setError(st);
            });
        } else {
            // A newer search cancels the one still running, so a late reply cannot replace the
            // list for the current text.
            if (autocompleteSubscription != null) autocompleteSubscription.unsubscribe();
            runOnView(() -> view.showLoading());
            Observable<AutoCompleteResponse> observable = DeliveryApplication.getInstance().getWebservices()
                    .autocompleteAddresses("geocode", "true", s, context.getString(R.string.google_places_api))
                    .compose(DefaultSchedulers.create());

            autocompleteSubscription = observable.subscribe(new Subscriber<AutoCompleteResponse>() {
                @Override
                public void onNext(AutoCompleteResponse response) {
                    // Status OK lists the predictions, ZERO_RESULTS logs a warning and says
                    // nothing was found, and any other status is logged as an error with a generic
                    // message; onCompleted hides loading in each case.
                    if(response.getStatus().equals("OK")) {
                        runOnView(() -> onAddressesFound(response, s));
                    } else if(response.getStatus().equals("ZERO_RESULTS")) {
                        Timber.w(new Throwable(), "No address found for %s", s);
                        runOnView(() -> onNoAddressFound());
                    } else {
                        Timber.e(new Throwable(), "Error searching for address %s", s);
                        runOnView(() -> onSearchError());
                    }
                }

                @Override
                public void onCompleted() {
                    runOnView(() -> view.hideLoading());
                }

                @Override
                public void onError(Throwable e) {
                    // Transport failures must hide loading themselves, since onCompleted is not
                    // called after onError.
                    runOnView(() -> {
                        view.showMessage(context.getString(R.string.generic_network_error));
                        view.hideLoading();
                    });
                }
            });
        }
    }

    /*package*/ void onAddressesFound(AutoCompleteResponse response, String query) {
        // Predictions and query are stored together so getPredictions and getQuery match the list
        // being shown.
        view.hideFirstStep();
        this.predictions = response.getPredictions();
        this.query = query;
        view.showAutoCompleteList(predictions, this.query);
    }

    /*package*/ void onNoAddressFound() {
        view.showMessage(context.getString(R.string.no_address_found));
    }

    /*package*/ void onSearchError() {
        view.showMessage(context.getString(R.string.generic_error));
    }

    public List<AutoCompletePrediction> getPredictions() {
        // Before any successful search this returns an empty list, and getQuery an empty string,
        // instead of null.
        return predictions == null ? new ArrayList<>() : predictions;
    }

    public String getQuery() {
        return query == null ? "" : query;
    }

    public void fetchAddressDetail(String id,String query) {
        // A blank id or query shows a generic error and sends no request.
        if(id.trim().isEmpty() || query.trim().isEmpty()) {
            runOnView(() -> view.showMessage(context.getString(R.string.generic_error)));
            return;
        }
        if(detailSubscription != null) detailSubscription.unsubscribe();
        runOnView(() -> view.showLoading());

        Observable<AutoCompleteDetailResponse> observable = DeliveryApplication.getInstance().getWebservices()
            .autocompleteAddressDetail(id, query, context.getString(R.string.google_places_api))
            .compose(DefaultSchedulers.create());

        detailSubscription = observable.subscribe(new Subscriber<AutoCompleteDetailResponse>() {
            @Override
            public void onNext(AutoCompleteDetailResponse detailResponse) {
                // A missing response, result or status, or any status other than OK, ends here
                // with a generic message.
                if(detailResponse == null || detailResponse.getResult() == null || detailResponse.getStatus() == null || !detailResponse.getStatus().equals("OK")) {
                    runOnView(() -> onDetailError());
                    return;
                }
                addressModel = fromComponents(detailResponse.getResult().getAddressComponents());

                // Released here because checkAvailability reassigns detailSubscription to the
                // availability request.
                if(detailSubscription != null) detailSubscription.unsubscribe();

                runOnView(() -> showDetailLoading());
                // The availability check needs storeModel's encoded name, so it waits for the
                // store.
                runWhenStoreReady(() -> checkAvailability(detailResponse));
            }

            @Override
            public void onCompleted() {
                runOnView(() -> view.hideLoading());
            }

            @Override
            public void onError(Throwable e) {
                runOnView(() -> {
                    view.showMessage(context.getString(R.string.generic_error));
                    view.hideLoading();
                });
            }
        });
    }

    /**
     * An address with the fields the geocoder's components give; MyLocationPresenter reads its
     * reverse-geocoded results with it too.
     */
    /*package*/ static AddressModel fromComponents(List<GeocodingAddressComponent> components) {
        final AddressModel addressModel = new AddressModel();
        // Observable.from over a list emits synchronously, so every component is handled before
        // the defaults below are applied and the model is returned.
        Observable<GeocodingAddressComponent> geocodingAddressComponentObservable = Observable.from(components);
        // Fill the address fields from the component types returned by the geocoder
        geocodingAddressComponentObservable.subscribe(new OnNextSubscriber<GeocodingAddressComponent>() {
            @Override public void onNext(GeocodingAddressComponent component) {
                // Each component fills at most one field, the first branch that matches. For the
                // city, administrative_area_level_2 applies only while it is empty but locality
                // always overwrites: both [level_2 X, locality Y] and [locality Y, level_2 X] give
                // Y.
                if(component.getTypes().contains("postal_code") && !component.getTypes().contains("postal_code_prefix")) {
                    addressModel.setZipcode(component.getName());
                } else if(component.getTypes().contains("route")) {
                    addressModel.setStreet(component.getName());
                } else if (component.getTypes().contains("political") && component.getTypes().contains("sublocality") && component.getTypes().contains("sublocality_level_1")) {
                    addressModel.setNeighborhood(component.getName());
                } else if(component.getTypes().contains("political") && component.getTypes().contains("locality")) {
                    addressModel.setCity(component.getName());
                } else if(component.getTypes().contains("political") && component.getTypes().contains("administrative_area_level_2") && (addressModel.getCity() == null || addressModel.getCity().isEmpty())) {
                    addressModel.setCity(component.getName());
                } else if(component.getTypes().contains("political") && component.getTypes().contains("administrative_area_level_1")) {
                    addressModel.setState(component.getName());
                }
            }
        });

        // Zip and neighbourhood fall back to empty strings when no component matched; street, city
        // and state can stay null, and an empty list leaves all three null.
        if(addressModel.getZipcode() == null) addressModel.setZipcode("");
        if(addressModel.getNeighborhood() == null) addressModel.setNeighborhood("");
        return addressModel;
    }

    /*package*/ void onDetailError() {
        view.showMessage(context.getString(R.string.generic_error));
    }

    /*package*/ void showDetailLoading() {
        view.showLoading();
    }

    /*package*/ void checkAvailability(AutoCompleteDetailResponse detailResponse) {
        // Asks for availability with the saved brand, the store's encoded name and the
        // prediction's coordinates.
        Observable<DeliveryFeeByLatLngResponse> observable = DeliveryApplication.getInstance().getWebservices().availabilityByLatLng(AppPreferences.getInstance().getBrand(context), storeModel.getEncodedName(), detailResponse.getResult().getGeometry().getLocation().getLat(),detailResponse.getResult().getGeometry().getLocation().getLng())
            .compose(DefaultSchedulers.create());
        // Reuses detailSubscription, so onDestroy or the next fetchAddressDetail cancels this
        // request.
        detailSubscription = observable.subscribe(new Subscriber<DeliveryFeeByLatLngResponse>() {
            @Override
            public void onNext(DeliveryFeeByLatLngResponse response) {
                // success shows the address, error with an error body means the point is out of
                // reach, and anything else, including error without a body, is a generic failure.
                if(response.getStatus().equals("success")) {
                    runOnView(() ->onAvailabilityFound(response));
                } else if (response.getStatus().equals("error") && response.getError() != null) {
                    runOnView(() -> onOutOfReach());
                } else {
                    runOnView(() -> onAvailabilityError());
                }
            }

            @Override
            public void onCompleted() {
                runOnView(() -> view.hideLoading());
            }

            @Override
            public void onError(Throwable e) {
                Timber.e(e, "webservice error");
                runOnView(() -> {
                    view.showMessage(context.getString(R.string.generic_error));
                    view.hideLoading();
                });
            }
        });
    }

    /*package*/ void onAvailabilityFound(DeliveryFeeByLatLngResponse response) {
        view.hideFirstStep();
        view.hideAddressList();
        // Starts from the server's address info, then sets street, neighbourhood, city, state and
        // zip from addressModel and adds the returned delivery fee.
        Address address = Address.builderFrom(response.getData().getAddressInfo())
            .street(addressModel.getStreet())
            .neighborhood(addressModel.getNeighborhood())
            .city(addressModel.getCity())
            .state(addressModel.getState())
            .zipcode(addressModel.getZipcode())
            .deliveryFee(response.getData().getDeliveryFee())
            .build();
        view.showSecondStep(address);
    }

    /*package*/ void onOutOfReach() {
        // Shown when the service answered error with an error body for the location.
        view.showMessage(context.getString(R.string.out_of_reach));
    }

    /*package*/ void onAvailabilityError() {
        view.showMessage(context.getString(R.string.generic_error));
    }

    // Runs the action once the store emitted by Realm is usable.
    private void runWhenStoreReady(Runnable runnable) {
        // Each call adds a subscription. The first emission that passes RealmObject.a unsubscribes
        // it and runs the action, while any other emission shows a short error and keeps it
        // listening.
        storeObservable.subscribe(new OnNextSubscriber<StoreModel>() {
            @Override public void onNext(StoreModel storeModel) {
                if(RealmObject.a(storeModel)) {
                    unsubscribe();
                    runnable.run();
                } else {
                    runOnView(() -> view.showMessage(context.getString(R.string.short_generic_error)));
                }
            }
        });
}
}
