package com.ellenia.direto.model.io;

import io.realm.PropertyModelRealmProxyInterface;
import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;

/**
 * Fields are public and can be written directly (Property.toModel does): label holds the id, value
 * the description, type the choice, group and unit the minimum and maximum amounts, color the price
 * calculation type. name is set only through setName.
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
    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public String getDescription() {
        return value;
    }

    @Override
    public void b(String value) {
        this.value = value;
    }

    @Override
    public String getId() {
        return label;
    }

    @Override
    public void c(String label) {
        this.label = label;
    }

    @Override
    public String getChoice() {
        return type;
    }

    @Override
    public void d(String type) {
        this.type = type;
    }

    @Override
    public String getMaxAmount() {
        return unit;
    }

    @Override
    public void e(String unit) {
        this.unit = unit;
    }

    @Override
    public String getMinAmount() {
        return group;
    }

    @Override
    public void f(String group) {
        this.group = group;
    }

    @Override
    public String getPriceCalculationType() {
        return color;
    }

    @Override
    public void g(String color) {
        this.color = color;
    }
}
