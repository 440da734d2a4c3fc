package com.ellenia.direto.utils;

import io.realm.RealmObject;

import rx.Observable;

/**
 * Realm helpers for Rx callers.
 */
public class RealmHelper {

    /**
     * The object now and after each change, through the Realm's RxObservableFactory.
     */
    public static <E extends RealmObject> Observable<E> asObservable(E object) {
        return object.asObservable();
    }
}
