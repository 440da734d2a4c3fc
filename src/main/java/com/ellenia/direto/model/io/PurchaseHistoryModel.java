/*
 * Keeps one past order as a Realm object keyed by orderId, holding its address, cart lines,
 * status, store, payment method, creation value and total. Static helpers look orders up by "id"
 * or by storeId, pick the newest entry of a result set by createdAt, and map a status string to a
 * display label and color resource. findByStoreAsync produces the RealmResults that getLatest
 * takes, and saveInTransaction brackets the db.b(this) write between db.b() and db.c().
 */
package com.ellenia.direto.model.io;

import android.content.Context;
import android.support.v4.util.Pair;

import com.ellenia.direto.utils.LogError;
import com.ellenia.lugs.R;

import io.realm.PurchaseHistoryModelRealmProxyInterface;
import io.realm.Realm;
import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.RealmResults;
import io.realm.annotations.PrimaryKey;
import io.realm.internal.RealmObjectProxy;

import rx.Observable;
import rx.functions.Func1;
import rx.functions.Func2;

public class PurchaseHistoryModel extends RealmObject implements PurchaseHistoryModelRealmProxyInterface {

    private AddressModel address;
    /**
     * Cart lines of the order, exposed raw through getItems and replaced wholesale by setItems.
     */
    private RealmList<CartItemModel> items;
    private Boolean scheduled;
    /**
     * orderId is the Realm primary key, so no two stored records share an orderId; it is set by
     * setOrderId and read by getOrderId.
     */
    @PrimaryKey
    private Long orderId;

    /**
     * A null scheduled flag reads as false, so unset and false look the same to callers.
     */
    public final Boolean isScheduled() {
        return getScheduled() != null ? getScheduled().booleanValue() : false;
    }

    private String status;

    private Long storeId;
    private String paymentMethod;
    /**
     * Set by setDate and read by getDate; getLatest compares these values to find the newest
     * order.
     */
    private Long createdAt;
    /**
     * Kept as a String, so no arithmetic happens on the total here.
     */
    private String total;

    public static PurchaseHistoryModel findById(Realm db, Long id) {
        // Filters on the "id" field and returns what the query's f() gives back; findByIdAsync
        // differs only in ending with g().
        return db.a(PurchaseHistoryModel.class).a("id", id).f();
    }

    public static PurchaseHistoryModel findByIdAsync(Realm db, Long id) {
        return db.a(PurchaseHistoryModel.class).a("id", id).g();
    }

    public static RealmResults<PurchaseHistoryModel> findByStoreAsync(Realm db, Long storeId) {
        // Filters on storeId; the returned results are the input getLatest expects.
        return db.a(PurchaseHistoryModel.class).a("storeId", storeId).e();
    }

    /**
     * Returns null unless all three checks on result pass, so an empty result gives null. The
     * reduction starts from element 0 and switches only when next has a strictly greater getDate()
     * (createdAt). Ties keep the earlier entry: createdAt 5, 9, 9 returns the entry at index 1.
     * Every entry needs a non-null createdAt, since longValue() unboxes it.
     */
    public static PurchaseHistoryModel getLatest(RealmResults<PurchaseHistoryModel> result) {
        PurchaseHistoryModel purchaseHistoryModel;
        // The first two checks are calls on the results (a() and e()) and the third requires at
        // least one entry, so result.a(0) below has an element to start the reduction from.
        if (result.a() && result.e() && !result.isEmpty()) {
            Observable observable = Observable.from(result);
            if (result.isEmpty()) {
                throw new IndexOutOfBoundsException("No results were found.");
            }
            // keeps the entry with the greatest creation value
            purchaseHistoryModel = (PurchaseHistoryModel) observable.reduce(result.a(0),
                    (Func2<PurchaseHistoryModel, PurchaseHistoryModel, PurchaseHistoryModel>) (current, next) -> next.getDate()
                    .longValue() <= current.getDate().longValue() ? current : next).compose(LogError.transformer())
                    .onErrorReturn((Func1) throwable -> null).toBlocking().first();
        } else {
            purchaseHistoryModel = null;
        }
        return purchaseHistoryModel;
    }

    /**
     * Returns the object produced by db.b(this), not this instance; the write is bracketed by
     * db.b() before and db.c() after.
     */
    public final PurchaseHistoryModel saveInTransaction(Realm db) {
        db.b();
        PurchaseHistoryModel model = db.b(this);
        db.c();
        return model;
    }

    public static Pair<String, Integer> getStatusDisplay(Context context, String status, boolean takeout) {
        // Default color for the cases that don't set one: WAITING and SCHEDULED keep red_warning,
        // while an unknown status gets an empty label with button_blue.
        int color = R.color.red_warning;
        String label;
        // A switch on a String calls hashCode on it, so a null status throws NullPointerException
        // here; matching is case-sensitive, so "approved" falls to the default.
        switch (status) {
            case "WAITING":
                label = context.getString(R.string.status_waiting);
                break;
            case "APPROVED":
                label = context.getString(R.string.status_approved);
                color = R.color.green;
                break;
            case "REJECTED":
                label = context.getString(R.string.status_rejected);
                color = R.color.gray;
                break;
            case "IN_TRANSIT":
                // Only IN_TRANSIT looks at takeout: true gives the ready-for-takeout text, false
                // the on-the-way text, both in button_blue.
                label = takeout ? context.getString(R.string.status_ready_for_takeout)
                        : context.getString(R.string.status_on_the_way);
                color = R.color.button_blue;
                break;
            case "DONE":
                label = context.getString(R.string.status_finished);
                color = R.color.button_blue;
                break;
            case "SCHEDULED":
                label = context.getString(R.string.status_scheduled);
                break;
            default:
                label = "";
                color = R.color.button_blue;
                break;
        }
        // The pair carries the label text first and the color resource id second.
        return new Pair<>(label, color);
    }

    public PurchaseHistoryModel() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).s();
        }
        // items starts as an empty list, so getItems() is non-null after construction until
        // setItems(null) is called.
        setItems(new RealmList());
    }

    @Override
    public void setAddress(AddressModel address) {
        this.address = address;
    }

    /**
     * Takes a raw RealmList, so the element type is not checked here.
     */
    public void setItems(RealmList items) {
        this.items = items;
    }

    @Override
    public void setScheduled(Boolean scheduled) {
        this.scheduled = scheduled;
    }

    public void setOrderId(Long orderId) {
        this.orderId = orderId;
    }

    @Override
    public void setStatus(String status) {
        this.status = status;
    }

    @Override
    public Long getOrderId() {
        return orderId;
    }

    @Override
    public void setStoreId(Long storeId) {
        this.storeId = storeId;
    }

    @Override
    public void setPaymentMethod(String paymentMethod) {
        this.paymentMethod = paymentMethod;
    }

    @Override
    public Long getStoreId() {
        return storeId;
    }

    @Override
    public void setDate(Long createdAt) {
        this.createdAt = createdAt;
    }

    @Override
    public void setTotal(String total) {
        this.total = total;
    }

    @Override
    public RealmList getItems() {
        return items;
    }

    @Override
    public AddressModel getAddress() {
        return address;
    }

    @Override
    public Long getDate() {
        return createdAt;
    }

    @Override
    public String getStatus() {
        return status;
    }

    @Override
    public String getPayment() {
        return paymentMethod;
    }

    @Override
    public String getTotal() {
        return total;
    }

    /**
     * Raw value that may be null; isScheduled is the null-safe reading.
     */
    @Override
    public Boolean getScheduled() {
        return scheduled;
    }
}
