// Stand-in for io.realm.RealmResults (Realm Java 3): the live answer of a query, run again
// whenever the Realm changed. a() is isLoaded, e() isValid, b() last, a(int) get,
// c() deleteAllFromRealm, a(l)/b(l) add/removeChangeListener.
package io.realm;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.List;

public class RealmResults<E extends RealmModel> extends AbstractList<E> {
    private final RealmQuery<E> query;
    private List<E> rows;
    private int version = -1;
    private boolean pending;
    private List<RealmChangeListener> loading;
    final List<RealmChangeListener> listeners = new ArrayList<>();
    Object snapshot;

    RealmResults(RealmQuery<E> query, boolean async) {
        this.query = query;
        this.pending = async;
    }

    private List<E> rows() {
        if (version != query.realm.version) {
            rows = query.rows();
            version = query.realm.version;
        }
        return rows;
    }

    @Override
    public E get(int index) {
        return rows().get(index);
    }

    @Override
    public int size() {
        return rows().size();
    }

    /** isLoaded */
    public boolean a() {
        // Always true in this stub, unlike Realm, whose async results report false until the query
        // has run; here loading is tracked by the pending flag.
        return true;
    }

    /** isValid */
    public boolean e() {
        return !query.realm.j();
    }

    /** last */
    public E b() {
        if (isEmpty()) {
            throw new IndexOutOfBoundsException("No results were found.");
        }
        return get(size() - 1);
    }

    /** get */
    public E a(int index) {
        return get(index);
    }

    /** deleteAllFromRealm */
    public boolean c() {
        query.realm.checkInTransaction();
        if (isEmpty()) {
            return false;
        }
        query.realm.delete(new ArrayList<>(rows()));
        return true;
    }

    /** addChangeListener */
    public void a(RealmChangeListener<? extends RealmResults> listener) {
        addChangeListener(listener);
    }

    public void addChangeListener(RealmChangeListener<? extends RealmResults> listener) {
        // A null listener is accepted here, while Realm throws IllegalArgumentException for it.
        listeners.add(listener);
        query.realm.watch(this);
        if (pending) {
            boolean first = loading == null;
            if (first) {
                loading = new ArrayList<>();
            }
            loading.add(listener);
            if (first) {
                query.realm.load(() -> {
                    List<RealmChangeListener> ready = loading;
                    loading = null;
                    pending = false;
                    for (RealmChangeListener l : ready) {
                        if (listeners.contains(l)) {
                            l.a(this);
                        }
                    }
                });
            }
        }
    }

    /** removeChangeListener */
    public void b(RealmChangeListener<? extends RealmResults> listener) {
        removeChangeListener(listener);
    }

    public void removeChangeListener(RealmChangeListener<? extends RealmResults> listener) {
        listeners.remove(listener);
        if (listeners.isEmpty()) {
            query.realm.unwatch(this);
        }
    }
}
