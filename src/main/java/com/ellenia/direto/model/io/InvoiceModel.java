package com.ellenia.direto.model.io;

import io.realm.InvoiceModelRealmProxyInterface;
import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;

/**
 * All three fields are boxed, so each getter returns null until its setter has run.
 */
public class InvoiceModel extends RealmObject implements InvoiceModelRealmProxyInterface {

    private Integer number;

    private String key;

    private Long timestamp;

    public InvoiceModel() {
        // Only instances that are RealmObjectProxy subclasses reach this call; a plain new
        // InvoiceModel() skips it.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).s();
        }
    }

    @Override
    public Integer a() {
        return number;
    }

    @Override
    public void a(Integer number) {
        this.number = number;
    }

    @Override
    public void a(Long timestamp) {
        this.timestamp = timestamp;
    }

    @Override
    public void a(String key) {
        this.key = key;
    }

    @Override
    public String b() {
        return key;
    }

    @Override
    public Long c() {
        return timestamp;
    }
}
