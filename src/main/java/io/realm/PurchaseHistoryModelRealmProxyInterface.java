/*
 * Declares read and write access to a purchase record's order, store, date, status, payment,
 * total, schedule flag, address and items. The order id and item list are read-only here: no
 * setter is declared for either.
 */
package io.realm;

import com.ellenia.direto.model.io.AddressModel;

/**
 * Accessors of PurchaseHistoryModel that Realm's generated proxy overrides; the model implements them
 * itself.
 */
public interface PurchaseHistoryModelRealmProxyInterface {
    void setAddress(AddressModel address);
    void setScheduled(Boolean scheduled);
    void setStatus(String status);
    Long getOrderId();
    void setStoreId(Long storeId);
    void setPaymentMethod(String paymentMethod);
    Long getStoreId();
    void setDate(Long createdAt);
    void setTotal(String total);
    RealmList getItems();
    AddressModel getAddress();
    Long getDate();
    String getStatus();
    String getPayment();
    String getTotal();
    Boolean getScheduled();
}
