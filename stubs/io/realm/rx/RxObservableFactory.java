// Stand-in for io.realm.rx.RxObservableFactory (Realm Java): turns a Realm object into an RxJava 1
// Observable; RealmObject.asObservable() goes through the configured factory.
package io.realm.rx;

import io.realm.Realm;
import io.realm.RealmModel;

import rx.Observable;

public interface RxObservableFactory {
    <E extends RealmModel> Observable<E> from(Realm realm, E object);
}
