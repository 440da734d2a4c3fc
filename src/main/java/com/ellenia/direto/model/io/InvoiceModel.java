/*
 * Holds an invoice's status, label and store id as a Realm object, with plain getters and setters
 * and no logic beyond storing the values; all three fields are boxed, so any of them may be null
 * when unset.
 */
package com.ellenia.direto.model.io;

import io.realm.InvoiceModelRealmProxyInterface;
import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;

public class InvoiceModel extends RealmObject implements InvoiceModelRealmProxyInterface {

    private Integer status;

    private String label;

    private Long storeId;

    public InvoiceModel() {
        // The cast and call run only when the instance is a RealmObjectProxy subclass; a plain new
        // InvoiceModel() skips them.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).s();
        }
    }

    @Override
    public Integer getStatus() {
        return status;
    }

    @Override
    public void setStatus(Integer status) {
        this.status = status;
    }

    @Override
    public void setStoreId(Long storeId) {
        this.storeId = storeId;
    }

    @Override
    public void setLabel(String label) {
        this.label = label;
    }

    @Override
    public String getLabel() {
        return label;
    }

    @Override
    public Long getStoreId() {
        return storeId;
    }
}
