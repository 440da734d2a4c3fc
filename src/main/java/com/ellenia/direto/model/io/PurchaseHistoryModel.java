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
import io.realm.internal.RealmObjectProxy;

import rx.Observable;
import rx.functions.Func1;
import rx.functions.Func2;
import rx.observables.BlockingObservable;

public class PurchaseHistoryModel extends RealmObject implements PurchaseHistoryModelRealmProxyInterface {

    private AddressModel address;
    private RealmList<CartItemModel> items;
    private Boolean active;
    private Long orderId;

    /**
     * A null active flag reads as false, so unset and false look the same to callers.
     */
    public final Boolean isActive() {
        return j() != null ? j().booleanValue() : false;
    }

    private String status;

    private Long storeId;
    private String paymentMethod;
    private Long createdAt;
    private String note;

    public static PurchaseHistoryModel findById(Realm db, Long id) {
        return (PurchaseHistoryModel) db.a(PurchaseHistoryModel.class).a("id", id).f();
    }

    public static PurchaseHistoryModel findByIdAsync(Realm db, Long id) {
        return (PurchaseHistoryModel) db.a(PurchaseHistoryModel.class).a("id", id).g();
    }

    public static RealmResults<PurchaseHistoryModel> findAllByStoreId(Realm db, Long storeId) {
        return db.a(PurchaseHistoryModel.class).a("storeId", storeId).e();
    }

    /**
     * Returns null unless all three checks on result pass, so an empty result gives null. The
     * reduction starts from element 0 and switches only when next has a strictly greater f()
     * (createdAt). Ties keep the earlier entry: createdAt 5, 9, 9 returns the entry at index 1.
     * Every entry needs a non-null createdAt, since longValue() unboxes it.
     */
    public static PurchaseHistoryModel findLatest(RealmResults<PurchaseHistoryModel> result) {
        PurchaseHistoryModel purchaseHistoryModel;
        if (result.a() && result.e() && !result.isEmpty()) {
            Observable observable = Observable.a(result);
            if (result.isEmpty()) {
                throw new IndexOutOfBoundsException("No results were found.");
            }
            // keeps the entry with the greatest creation value
            purchaseHistoryModel = (PurchaseHistoryModel) BlockingObservable.a(observable.a(result.a(0),
                    (Func2<PurchaseHistoryModel, PurchaseHistoryModel, PurchaseHistoryModel>) (current, next) -> next.f()
                    .longValue() <= current.f().longValue() ? current : next).a(LogError.transformer())
                    .e((Func1) throwable -> null)).a();
        } else {
            purchaseHistoryModel = null;
        }
        return purchaseHistoryModel;
    }

    public final PurchaseHistoryModel saveInTransaction(Realm db) {
        db.b();
        PurchaseHistoryModel model = db.b(this);
        db.c();
        return model;
    }

    /**
     * A null status throws NullPointerException at the switch. Colors are resource ids, not
     * resolved colors. WAITING and SCHEDULED keep the red_warning default. Any unrecognized status
     * gives an empty label in button_blue. takeout changes only the IN_TRANSIT label.
     */
    public static Pair<String, Integer> getStatusDisplay(Context context, String status, boolean takeout) {
        int color = R.color.red_warning;
        String label;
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
        return new Pair<>(label, color);
    }

    public PurchaseHistoryModel() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).s();
        }
        // items starts as an empty list, so d() is non-null after construction until
        // setItems(null) is called.
        setItems(new RealmList());
    }

    @Override
    public void a(AddressModel address) {
        this.address = address;
    }

    public void setItems(RealmList items) {
        this.items = items;
    }

    @Override
    public void a(Boolean active) {
        this.active = active;
    }

    public void setOrderId(Long orderId) {
        this.orderId = orderId;
    }

    @Override
    public void a(String status) {
        this.status = status;
    }

    /**
     * b() returns orderId, which is set only through setOrderId.
     */
    @Override
    public Long b() {
        return orderId;
    }

    @Override
    public void b(Long storeId) {
        this.storeId = storeId;
    }

    @Override
    public void b(String paymentMethod) {
        this.paymentMethod = paymentMethod;
    }

    @Override
    public Long c() {
        return storeId;
    }

    @Override
    public void c(Long createdAt) {
        this.createdAt = createdAt;
    }

    @Override
    public void c(String note) {
        this.note = note;
    }

    @Override
    public RealmList d() {
        return items;
    }

    @Override
    public AddressModel e() {
        return address;
    }

    @Override
    public Long f() {
        return createdAt;
    }

    @Override
    public String g() {
        return status;
    }

    @Override
    public String h() {
        return paymentMethod;
    }

    @Override
    public String i() {
        return note;
    }

    @Override
    public Boolean j() {
        return active;
    }
}
