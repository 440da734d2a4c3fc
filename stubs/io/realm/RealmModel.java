// Stand-in for io.realm.RealmModel (Realm Java): marker of the classes Realm stores.
package io.realm;

public interface RealmModel {
}
