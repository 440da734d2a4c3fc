// Stand-in for io.realm.RealmChangeListener (Realm Java); its one method goes by the name most app
// overrides write (a).
package io.realm;

public interface RealmChangeListener<T> {
    void a(T element);
}
