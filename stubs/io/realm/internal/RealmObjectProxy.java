// Stand-in for io.realm.internal.RealmObjectProxy (Realm Java). The stand-in keeps the app's own
// model instances, so no object is ever a proxy; models only test for it in their constructors.
package io.realm.internal;

public interface RealmObjectProxy {
    void s();
}
