/*
 * Validates and submits the second step of address entry, and geocodes a typed address into map
 * coordinates. Work that needs the store goes through whenStoreReady, which subscribes to the
 * Realm store lookup started in onCreate and runs its callback on the first valid emission.
 * submitAddress posts the address with the store's encoded name and the restored delivery-area
 * flag, then hands the server's location id and fee to the parent screen; locateAddress chains a
 * Places autocomplete and a place lookup to get a LatLng. Each request type keeps one
 * subscription, so a new call cancels the previous one.
 */
package com.ellenia.direto.presenters;

import android.os.Bundle;

import com.ellenia.direto.base.AppPreferences;
import com.ellenia.direto.base.DefaultSchedulers;
import com.ellenia.direto.fragments.AddressSecondStepFragment;
import com.ellenia.direto.model.Address;
import com.ellenia.direto.model.io.StoreModel;
import com.ellenia.direto.model.wrapper.AddressResponse;
import com.ellenia.direto.utils.GeoAutocompleteObservable;
import com.ellenia.direto.utils.OnNextSubscriber;
import com.ellenia.direto.utils.PlaceByIdObservable;
import com.ellenia.direto.utils.TextHelper;
import com.ellenia.direto.utils.ValidationUtil;
import com.ellenia.lugs.R;
import com.google.android.gms.location.places.AutocompleteFilter;
import com.google.android.gms.location.places.PlaceBuffer;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

import io.realm.RealmObject;

import rx.Observable;
import rx.Subscription;

import timber.log.Timber;

public class AddressSecondStepPresenter extends SimplePresenter<AddressSecondStepFragment> {

    /**
     * Pending geocode chain; unsubscribed before a new one starts so only the latest lookup
     * reaches pickLocation.
     */
    private Subscription placeSubscription;
    /**
     * Pending address submission, cancelled the same way before each new submit.
     */
    private Subscription submitSubscription;

    private StoreModel store;
    /**
     * Stream of the store record, created once in onCreate; whenStoreReady subscribes to it afresh
     * on every call.
     */
    private Observable<StoreModel> storeObservable;

    /**
     * Restored from saved state, with an empty string when the key is absent; it stays null if no
     * state was restored.
     */
    private String ignoreDeliveryArea;

    @Override
    public final void onCreate(Bundle savedState) {
        super.onCreate(savedState);

        store = StoreModel.findByIdAsync(realm, AppPreferences.getInstance().getLong("store_id", 0L));
        storeObservable = store.asObservable();

        whenStoreReady(() -> {
            runOnView(() -> {
                view.setColor(store.getSettings().getPrimaryColor());
            });
        });
    }

    @Override
    public final void onRestoreState(Bundle savedInstanceState) {
        super.onRestoreState(savedInstanceState);
        ignoreDeliveryArea = savedInstanceState.getString("ignore_delivery_area", "");
    }

    private void whenStoreReady(Runnable runnable) {
        // The subscriber unsubscribes itself on the first valid model so the runnable runs once
        // per call; invalid emissions show a short error and keep waiting.
        storeObservable.subscribe(new OnNextSubscriber<StoreModel>() {
            @Override
            public void onNext(StoreModel model) {
                if (RealmObject.isValid(model)) {
                    unsubscribe();
                    runnable.run();
                } else {
                    Timber.e(new Throwable(), "Store not found in local database");
                    runOnView(() -> {
                        view.showMessage(context.getString(R.string.short_generic_error));
                    });
                }
            }
        });
    }

    private boolean validateAddress(Address address) {
        boolean ok = true;

        // Old errors are cleared first so fields fixed since the last try lose their message.
        runOnView(() -> {
            view.mNumberWrapper.setError("");
            view.mStreetWrapper.setError("");
        });

        // Both checks always run, so number and street errors can show together; any failure makes
        // the result false.
        if (!ValidationUtil.isValidNumber(address.getNumber())) {
            ok = false;
            runOnView(() -> {
                view.mNumberWrapper.setError(context.getString(R.string.invalid_number));
            });
        }
        // The street is formatted and trimmed, so a street of only spaces fails.
        if (TextHelper.format(address.getStreet()).trim().isEmpty()) {
            ok = false;
            runOnView(() -> {
                view.mStreetWrapper.setError(context.getString(R.string.invalid_street));
            });
        }
        return ok;
    }

    public final void submitAddress(Address address) {
        // Nothing is sent, and no loading shows, when validation fails; the field errors are the
        // only feedback.
        if (!validateAddress(address)) return;

        whenStoreReady(() -> {
            runOnView(() -> {
                view.showLoading();
            });

            // Cancels a submission still in flight so two responses cannot both reach the parent.
            if (submitSubscription != null && !submitSubscription.isUnsubscribed()) {
                submitSubscription.unsubscribe();
            }

            Observable<AddressResponse> submitObservable
                    = application.getWebservices().setAddress(
                    AppPreferences.getInstance().getBrand(context),
                    store.getEncodedName(),
                    ignoreDeliveryArea,
                    address.toRequestField("address")
            ).compose(DefaultSchedulers.create());

            submitSubscription = submitObservable.subscribe(new OnNextSubscriber<AddressResponse>() {
                @Override
                public void onNext(AddressResponse response) {
                    // Results are checked in order: a success carrying an address moves on; else
                    // the "out_of_reach" code gets its own message; else a non-empty server
                    // message is shown as is; else the generic error.
                    if (
                            response.getStatus().equals("success")
                            && response.getData() != null
                            && response.getData().getAddress() != null
                    ) {
                        // Passes on a copy of the address that carries the server's location id
                        // and the delivery fee of its final position (the map pin may have moved it).
                        final Address addr = Address.toBuilder(address)
                                .setLocation(response.getData().getAddress().getLocationId())
                                .setDeliveryFee(response.getData().getAddress().getDeliveryFee())
                                .build();
                        runOnView(() -> {
                            view.getParent().onAddressSelected(addr);
                        });
                    } else if("out_of_reach".equals(response.getCode())) {
                        runOnView(() -> {
                            view.showMessage(context.getString(R.string.out_of_reach));
                        });
                    } else if (!TextHelper.format(response.getMessage()).isEmpty()) {
                        runOnView(() -> {
                            view.showMessage(response.getMessage());
                        });
                    } else {
                        runOnView(() -> {
                            view.showMessage(context.getString(R.string.generic_error));
                        });
                    }
                }

                @Override
                public void onCompleted() {
                    runOnView(() -> {
                        view.hideLoading();
                    });
                }

                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                    runOnView(() -> {
                        view.showMessage(context.getString(R.string.generic_network_error));
                    });
                    runOnView(() -> {
                        view.hideLoading();
                    });
                }
            });
        });
    }

    public final void locateAddress(Address address) {
        if (!validateAddress(address)) return;

        // For street "Rua A", number "10" and city "Campinas" the query reads "Rua A, 10 -
        // Campinas".
        String query = TextHelper.format(address.getStreet())
                + ", "
                + TextHelper.format(address.getNumber())
                + " - "
                + TextHelper.format(address.getCity());

        // Sao Paulo with a wide search area unless the address has its own coordinates
        double distance = 10.0;
        LatLng center = new LatLng(-23.5500, -46.6333);
        try {
            // Each coordinate uses the primary value if non-empty, else the fallback; only when
            // both parse does the search narrow to one degree around them.
            center = new LatLng(
                    Double.valueOf(TextHelper.firstNonEmpty(address.getLatitude(), address.getLatitudeFallback())),
                    Double.valueOf(TextHelper.firstNonEmpty(address.getLongitude(), address.getLongitudeFallback()))
            );
            distance = 1.0;
        } catch (NumberFormatException e) {
            Timber.e(e, "Using Sao Paulo coordinates");
        }

        // Box of distance degrees around the center, clamped to valid ranges: with the default
        // center and 10 degrees the latitude runs from -33.55 to -13.55 and the longitude from
        // -56.6333 to -36.6333; a parsed latitude of 89.5 with distance 1 would have its north
        // edge capped at 90.
        LatLngBounds bounds = new LatLngBounds(
                new LatLng(Math.max(center.latitude - distance, -90), Math.max(center.longitude - distance, -180)),
                new LatLng(Math.min(center.latitude + distance, 90), Math.min(center.longitude + distance, 180))
        );

        AutocompleteFilter filter = new AutocompleteFilter.Builder()
                .setTypeFilter(AutocompleteFilter.TYPE_FILTER_ADDRESS)
                .setTypeFilter(AutocompleteFilter.TYPE_FILTER_GEOCODE)
                .build();

        // Drops any earlier lookup so its result cannot overwrite the new one.
        if (placeSubscription != null && !placeSubscription.isUnsubscribed()) {
            placeSubscription.unsubscribe();
        }

        runOnView(() -> view.showLoading());
        Observable<PlaceBuffer> locateObservable = GeoAutocompleteObservable.create(context, query, bounds, filter)
                .compose(DefaultSchedulers.create())
                .filter(
                        buff -> {
                            // A buffer whose status check fails is released and dropped, which
                            // leaves the stream empty.
                            boolean ok = buff.getStatus().c();
                            if (!ok) buff.release();
                            return ok;
                        }
                ).filter(
                        buff -> {
                            // Reading the first element throws on an empty buffer; the buffer is
                            // released before the exception is rethrown so it ends up in onError.
                            try {
                                buff.get(0);
                            } catch (RuntimeException e) {
                                buff.release();
                                throw e;
                            }
                            return true;
                        }
                ).flatMap(
                        buffer -> {
                            // Only the first prediction is used; its id is copied out before the
                            // buffer is released, then the place details are requested by that id.
                            String placeId = buffer.get(0).getPlaceId();
                            buffer.release();
                            return PlaceByIdObservable.create(context, placeId);
                        }
                ).filter(
                        buff -> {
                            // The same status and non-empty checks guard the place-details buffer.
                            boolean ok = buff.getStatus().c();
                            if (!ok) buff.release();
                            return ok;
                        }
                ).filter(
                        buff -> {
                            try {
                                buff.get(0);
                            } catch (RuntimeException e) {
                                buff.release();
                                throw e;
                            }
                            return true;
                        }
                );

        // Turns a stream emptied by a failed status check into an error, so that case also hides
        // loading and calls pickLocation with null.
        locateObservable = locateObservable.switchIfEmpty(Observable.error(new Throwable("Empty predictions")));

        placeSubscription = locateObservable.subscribe(new OnNextSubscriber<PlaceBuffer>() {
            @Override
            public void onNext(PlaceBuffer buffer) {
                // Reads the first place's coordinates, releases the buffer, then hands them to the
                // view to place the map pin.
                final LatLng latLng = buffer.get(0).getLatLng();
                buffer.release();
                runOnView(() -> {
                    view.hideLoading();
                    view.pickLocation(latLng);
                });
            }

            @Override
            public void onError(Throwable e) {
                // Any failure, including no predictions, hides loading and calls pickLocation with
                // null.
                Timber.e(e, "Could not find lat lng for the address %s", query);
                runOnView(() -> {
                    view.hideLoading();
                    view.pickLocation(null);
                });
            }
        });

    }
}
