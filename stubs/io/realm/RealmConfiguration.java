// Stand-in for io.realm.RealmConfiguration (Realm Java). Each configuration names one in-memory
// database. The Builder's fields carry the names DeliveryApplication writes.
package io.realm;

import io.realm.rx.RxObservableFactory;

public final class RealmConfiguration {
    final RxObservableFactory rxFactory;

    RealmConfiguration(Builder builder) {
        rxFactory = builder.d;
    }

    public static final class Builder {
        /** assetFilePath */
        public String a;
        /** schemaVersion */
        public long b;
        /** deleteRealmIfMigrationNeeded */
        public boolean c;
        /** rxObservableFactory */
        public RxObservableFactory d;

        /** build */
        public RealmConfiguration a() {
            return new RealmConfiguration(this);
        }
    }
}
