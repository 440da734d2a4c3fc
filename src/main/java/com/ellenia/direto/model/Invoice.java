/*
 * Holds the invoice choice for a store as an immutable value with a status, a label and a store
 * id. It is built through Builder and converted to JSON by a Gson adapter. observeForStore turns
 * live Realm data into a stream of Invoices, preferring a stored InvoiceModel for the store,
 * falling back to a user's document, and otherwise emitting an empty status-0 Invoice.
 * saveForStore writes an Invoice back as an InvoiceModel tagged with the store id, keyed on the
 * same store_id field that observeForStore queries.
 */
package com.ellenia.direto.model;

import android.os.Parcelable;
import android.support.v4.util.Pair;

import com.ellenia.direto.model.io.InvoiceModel;
import com.ellenia.direto.model.io.UserModel;
import com.ellenia.direto.utils.RealmHelper;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import io.realm.Realm;
import io.realm.RealmObject;

import rx.Observable;

public abstract class Invoice implements Parcelable {

    public static TypeAdapter<Invoice> typeAdapter(Gson gson) {
        return new $AutoValue_Invoice.GsonTypeAdapter(gson);
    }

    /**
     * Passes the invoice to the $$AutoValue_Invoice.Builder constructor. saveForStore uses the
     * result to set the store id before build().
     */
    public static Builder toBuilder(Invoice invoice) {
        return new $$AutoValue_Invoice.Builder(invoice);
    }

    public abstract Integer getStatus();

    public abstract String getLabel();

    public abstract Long getStoreId();

    /**
     * Gives a display-ready label in which a missing label becomes "".
     */
    public final String getValueOrEmpty() {
        String label = getLabel();

        return label == null ? "" : label;
    }

    /**
     * combineLatest emits only after both sources have emitted once, and then again whenever
     * either one changes, with every emission mapped afresh. A null user goes through
     * Observable.just(null), so pair.first is null and the user branch is skipped.
     */
    public static Observable<Invoice> observeForStore(Realm realm, Long storeId, final UserModel user) {
        Observable<UserModel> userObservable = Observable.just(user);

        // A detached user is emitted once instead of being observed for changes
        return Observable.combineLatest(user != null && !user.isDetached() ? RealmHelper.asObservable(user) : userObservable,
                RealmHelper.asObservable(realm.a(InvoiceModel.class).a("store_id", storeId).g()), Pair::new)
            .map(pair -> {
                UserModel userModel = pair.first;
                InvoiceModel invoiceModel = pair.second;

                // A stored InvoiceModel that RealmObject.a accepts wins even when a user is
                // present, and its store id is copied through.
                if (invoiceModel != null && RealmObject.a(invoiceModel)) {
                    return new $$AutoValue_Invoice.Builder()
                        .setStatus(invoiceModel.getStatus())
                        .setLabel(invoiceModel.getLabel())
                        .setStoreId(invoiceModel.getStoreId())
                        .build();
                } else if (userModel != null && RealmObject.a(userModel)) {
                    // The user fallback gives status 1 with the user's document as the label, and
                    // no store id is set in this branch.
                    return new $$AutoValue_Invoice.Builder()
                        .setStatus(1)
                        .setLabel(userModel.getDocument())
                        .build();
                } else {
                    // With neither source usable the result is status 0 with an empty label, so
                    // subscribers still get an Invoice rather than null.
                    return new $$AutoValue_Invoice.Builder()
                        .setStatus(0)
                        .setLabel("")
                        .build();
                }
            });
    }

    public final void saveForStore(Realm realm, final Long storeId) {
        // A copy carrying storeId is built first, so this Invoice stays unchanged and the callback
        // reads from the tagged copy.
        Invoice invoice = toBuilder(this).setStoreId(storeId).build();

        realm.a((realm1) -> {
            // This step runs on the existing store_id matches before the new row is copied in, so
            // its d().c() calls see only rows saved earlier.
            realm1.a(InvoiceModel.class).a("store_id", storeId).d().c();

            InvoiceModel invoiceModel = new InvoiceModel();

            invoiceModel.setStatus(invoice.getStatus());
            invoiceModel.setLabel(invoice.getLabel());
            invoiceModel.setStoreId(invoice.getStoreId());

            realm1.copyToRealm(invoiceModel);
        });
    }

    /**
     * Same effect as saveForStore, and nothing else is stored.
     */
    public final void saveToCart(Realm realm, final Long storeId) {
        saveForStore(realm, storeId);
    }

    public static abstract class Builder {
        public abstract Builder setStatus(Integer status);

        public abstract Builder setStoreId(Long storeId);

        public abstract Builder setLabel(String label);

        public abstract Builder setType(int type);

        public abstract Builder setDocumentType(int documentType);

        public abstract Builder setTaxId(String taxId);

        public abstract Builder setDocument(String document);

        public abstract Builder setDocumentNumber(String documentNumber);

        public abstract Invoice build();
    }
}
