package com.ellenia.direto.model.io;

import io.realm.OptionModelRealmProxyInterface;
import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;

/**
 * Fields are public, so direct writes bypass the setters. a() returns label but a(Double) sets
 * price; d() returns price but d(String) sets description.
 */
public class OptionModel extends RealmObject implements OptionModelRealmProxyInterface {

    public String description;
    public String label;
    public String value;
    public String iconUrl;
    public Double price;

    public OptionModel() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).s();
        }
    }

    @Override
    public String a() {
        return label;
    }

    @Override
    public void a(Double price) {
        this.price = price;
    }

    /**
     * label has no interface setter; this is the only setter for it.
     */
    public void setLabel(String label) {
        this.label = label;
    }

    @Override
    public String b() {
        return value;
    }

    @Override
    public void b(String value) {
        this.value = value;
    }

    @Override
    public String c() {
        return iconUrl;
    }

    @Override
    public void c(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    @Override
    public Double d() {
        return price;
    }

    @Override
    public void d(String description) {
        this.description = description;
    }

    @Override
    public String e() {
        return description;
    }
}
