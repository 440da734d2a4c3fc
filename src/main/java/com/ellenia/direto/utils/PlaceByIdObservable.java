/*
 * Specialises BaseGeoDataObservable for a place-id lookup: create wraps a new instance in
 * Observable.create, so each subscription connects its own client, and once it is connected
 * fetchPredictions asks the Places API for the stored id.
 */
package com.ellenia.direto.utils;

import android.content.Context;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.places.PlaceBuffer;
import com.google.android.gms.location.places.Places;

import rx.Observable;
import rx.Observer;

/**
 * Looks up one place by its Places id and emits the buffer holding it, then completes.
 */
public class PlaceByIdObservable extends BaseGeoDataObservable<PlaceBuffer> {

    private final String placeId;

    private PlaceByIdObservable(Context context, String placeId) {
        super(context);
        this.placeId = placeId;
    }

    public static Observable<PlaceBuffer> create(Context context, String placeId) {
        return Observable.create(new PlaceByIdObservable(context, placeId));
    }

    @Override
    protected void fetchPredictions(GoogleApiClient client, final Observer<? super PlaceBuffer> observer) {
        // The buffer is emitted as received and the stream completes at once, so a subscriber gets
        // at most one value.
        Places.c.getPlaceById(client, placeId).a(buffer -> {
            observer.onNext(buffer);
            observer.onCompleted();
        });
    }
}
