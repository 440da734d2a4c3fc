// Stand-in for io.realm.RealmObject (Realm Java 3), the base of the app's models. Static a(E) is
// isValid(E); O() is isLoaded(), M() deleteFromRealm(), a(l)/b(l) add/removeChangeListener.
// An object is managed once stored in a Realm; async queries answer at once, and the listeners
// added right after one are told once on the next turn of the looper, as a loaded async result.
package io.realm;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;

public abstract class RealmObject implements RealmModel {
    Realm realm$realm;
    boolean realm$deleted;
    boolean realm$pending;
    List<RealmChangeListener> realm$loading;
    final List<RealmChangeListener> realm$listeners = new ArrayList<>();
    Object realm$snapshot;

    /** isValid */
    public static <E extends RealmModel> boolean a(E object) {
        return isValid(object);
    }

    public static <E extends RealmModel> boolean isValid(E object) {
        return !(object instanceof RealmObject) || ((RealmObject) object).isValid();
    }

    public boolean isValid() {
        return realm$realm == null || (!realm$deleted && !realm$realm.j());
    }

    /** isLoaded */
    public boolean O() {
        return isLoaded();
    }

    public boolean isLoaded() {
        // Always true in this stub, unlike Realm, where an object from findFirstAsync reports
        // false until its query has loaded; here that state lives in realm$pending instead.
        return true;
    }

    public boolean isManaged() {
        return realm$realm != null;
    }

    /** Not managed by a Realm: a plain copy. */
    public boolean isDetached() {
        return realm$realm == null;
    }

    /** deleteFromRealm */
    public void M() {
        if (realm$realm == null) {
            throw new IllegalArgumentException("Object not managed by Realm, so it cannot be removed.");
        }
        if (realm$deleted) {
            throw new IllegalStateException("Object malformed: missing object in Realm. Make sure to instantiate RealmObjects with Realm.createObject()");
        }
        realm$realm.checkInTransaction();
        List<RealmModel> self = new ArrayList<>();
        self.add(this);
        realm$realm.delete(self);
    }

    /** addChangeListener */
    public <E extends RealmModel> void a(RealmChangeListener<E> listener) {
        addChangeListener(listener);
    }

    public <E extends RealmModel> void addChangeListener(RealmChangeListener<E> listener) {
        // A null listener is accepted in this stub, while Realm throws IllegalArgumentException
        // for it.
        if (realm$realm == null) {
            throw new IllegalArgumentException("Cannot add listener from unmanaged RealmObject (created outside Realm)");
        }
        realm$listeners.add(listener);
        realm$realm.watch(this);
        if (realm$pending) {
            boolean first = realm$loading == null;
            if (first) {
                realm$loading = new ArrayList<>();
            }
            realm$loading.add(listener);
            if (first) {
                realm$realm.load(() -> {
                    List<RealmChangeListener> loading = realm$loading;
                    realm$loading = null;
                    realm$pending = false;
                    for (RealmChangeListener l : loading) {
                        if (realm$listeners.contains(l)) {
                            l.a(this);
                        }
                    }
                });
            }
        }
    }

    /** removeChangeListener */
    public <E extends RealmModel> void b(RealmChangeListener<E> listener) {
        removeChangeListener(listener);
    }

    public <E extends RealmModel> void removeChangeListener(RealmChangeListener<E> listener) {
        // This stub does not check for an unmanaged object or a null listener, unlike Realm, which
        // throws IllegalArgumentException for either.
        realm$listeners.remove(listener);
        if (realm$listeners.isEmpty() && realm$realm != null) {
            realm$realm.unwatch(this);
        }
    }

    public <E extends RealmObject> Observable<E> asObservable() {
        if (realm$realm == null) {
            throw new IllegalArgumentException("Cannot create Observables from unmanaged RealmObjects");
        }
        if (realm$realm.configuration.rxFactory == null) {
            throw new UnsupportedOperationException("No RxObservableFactory is set on the RealmConfiguration.");
        }
        return realm$realm.configuration.rxFactory.from(realm$realm, (E) this);
    }
}
