package com.ellenia.direto.utils;

import android.content.Context;
import android.os.Bundle;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.places.Places;

import pl.charmas.android.reactivelocation.observables.GoogleAPIConnectionException;
import rx.Observable;
import rx.Observer;
import rx.Subscriber;
import rx.subscriptions.Subscriptions;

/**
 * Runs one Places (GeoData) request per subscription: connects a GoogleApiClient with the Places
 * API, hands it to fetchPredictions once connected, and disconnects on unsubscribe.
 */
public abstract class BaseGeoDataObservable<T> implements Observable.OnSubscribe<T> {

    private final Context context;

    protected BaseGeoDataObservable(Context context) {
        this.context = context;
    }

    /** Starts the request on a connected client and reports its result to the observer. */
    protected abstract void fetchPredictions(GoogleApiClient client, Observer<? super T> observer);

    @Override
    public void call(final Subscriber<? super T> subscriber) {
        final GoogleApiClient[] client = new GoogleApiClient[1];
        client[0] = new GoogleApiClient.Builder(context)
                .a(Places.GEO_DATA_API)
                .a(new GoogleApiClient.ConnectionCallbacks() {
                    @Override
                    public void a(Bundle connectionHint) {
                        if (!subscriber.isUnsubscribed()) {
                            fetchPredictions(client[0], subscriber);
                        }
                    }

                    @Override
                    public void a(int cause) {
                        subscriber.onError(new GoogleAPIConnectionException("Connection suspended",
                                new ConnectionResult(cause)));
                    }
                })
                .a();
        subscriber.add(Subscriptions.create(() -> client[0].g()));
        client[0].e();
    }
}
