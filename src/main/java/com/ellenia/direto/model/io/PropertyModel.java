package com.ellenia.direto.model.io;

import io.realm.PropertyModelRealmProxyInterface;
import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;

/**
 * Fields are public and can be written directly. Getter letters match their setters by field,
 * except a(), which has no a(String) partner. name is set only through setName.
 */
public class PropertyModel extends RealmObject implements PropertyModelRealmProxyInterface {

    public String name;
    public String value;
    public String label;
    public String type;
    public String group;
    public String color;
    public String unit;

    public PropertyModel() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).s();
        }
    }

    @Override
    public String a() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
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
        return label;
    }

    @Override
    public void c(String label) {
        this.label = label;
    }

    @Override
    public String d() {
        return type;
    }

    @Override
    public void d(String type) {
        this.type = type;
    }

    /**
     * e() and e(String) read and write unit, not label or type.
     */
    @Override
    public String e() {
        return unit;
    }

    @Override
    public void e(String unit) {
        this.unit = unit;
    }

    @Override
    public String f() {
        return group;
    }

    @Override
    public void f(String group) {
        this.group = group;
    }

    @Override
    public String g() {
        return color;
    }

    @Override
    public void g(String color) {
        this.color = color;
    }
}
