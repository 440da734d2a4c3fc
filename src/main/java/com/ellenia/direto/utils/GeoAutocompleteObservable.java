/*
 * Runs a Places autocomplete query, using the stored query text, bounds and filter, as an RxJava
 * Observable. create passes a new instance to Observable.create, so each subscription runs the
 * subscribe logic of this same instance with the same arguments. fetchPredictions overrides
 * BaseGeoDataObservable. It receives a GoogleApiClient and the subscriber's observer and starts
 * the query. On success it emits one buffer followed by completion; a NullPointerException while
 * starting the query is sent as onError instead.
 */
package com.ellenia.direto.utils;

import android.content.Context;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.location.places.AutocompleteFilter;
import com.google.android.gms.location.places.AutocompletePredictionBuffer;
import com.google.android.gms.location.places.Places;
import com.google.android.gms.maps.model.LatLngBounds;

import rx.Observable;
import rx.Observer;

public class GeoAutocompleteObservable extends BaseGeoDataObservable<AutocompletePredictionBuffer> {
    /**
     * The query, bounds and filter are set once in the constructor and passed unchanged to every
     * query this instance runs.
     */
    private final String query;
    private final LatLngBounds bounds;
    private final AutocompleteFilter filter;

    private GeoAutocompleteObservable(final Context context,
                                      final String query,
                                      final LatLngBounds bounds,
                                      final AutocompleteFilter filter) {
        super(context);
        this.query = query;
        this.bounds = bounds;
        this.filter = filter;
    }

    public static Observable<AutocompletePredictionBuffer> create(final Context context,
                                                   final String query,
                                                   final LatLngBounds bounds,
                                                   final AutocompleteFilter filter) {
        return Observable.create(new GeoAutocompleteObservable(context, query, bounds, filter));
    }

    @Override
    protected void fetchPredictions(final GoogleApiClient client,
                                    final Observer<? super AutocompletePredictionBuffer> observer) {
        PendingResult<AutocompletePredictionBuffer> result;
        try {
            // A NullPointerException thrown while starting the query goes to onError, and no
            // callback is registered.
            result = Places.c.a(client, query, bounds, filter);
        } catch (NullPointerException e) {
            observer.onError(e);
            return;
        }

        // Emits the buffer and leaves it to the subscriber to release, then completes, so a buffer
        // that the subscriber filters out still ends the stream.
        result.a(new ResultCallback(){
            @Override
            public void onResult(Result r) {
                // The raw ResultCallback receives a plain Result, so it is cast back to the buffer
                // type the query returns.
                observer.onNext((AutocompletePredictionBuffer)r);
                observer.onCompleted();
            }
        });
    }
}
