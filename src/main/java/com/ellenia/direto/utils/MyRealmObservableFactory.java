package com.ellenia.direto.utils;

import io.realm.Realm;
import io.realm.RealmChangeListener;
import io.realm.RealmModel;
import io.realm.RealmObject;
import io.realm.rx.RxObservableFactory;

import rx.Observable;
import rx.subscriptions.Subscriptions;

/**
 * RxJava 1 Observables of Realm objects: each subscriber gets the object at once and again after
 * every change, until it unsubscribes.
 */
public class MyRealmObservableFactory implements RxObservableFactory {

    @Override
    public <E extends RealmModel> Observable<E> from(Realm realm, E object) {
        return Observable.create(subscriber -> {
            RealmObject realmObject = (RealmObject) object;
            RealmChangeListener<E> listener = changed -> {
                if (!subscriber.isUnsubscribed()) {
                    subscriber.onNext(changed);
                }
            };
            realmObject.addChangeListener(listener);
            subscriber.add(Subscriptions.create(() -> realmObject.removeChangeListener(listener)));
            subscriber.onNext(object);
        });
    }
}
