package com.ellenia.direto.model.io;

import io.realm.ItemModelRealmProxyInterface;
import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;

/**
 * Accessors are overloaded by parameter type, so the argument's static type picks the field:
 * a(Double) sets price and a(String) sets name. A bare null argument to a() does not compile
 * because it is ambiguous.
 */
public class ItemModel extends RealmObject implements ItemModelRealmProxyInterface {

    private String code;
    private Double price;
    private Long itemId;
    private String name;
    private String description;
    private String imageUrl;
    private String category;
    private String unit;

    @Override
    public void a(Double price) {
        this.price = price;
    }

    public ItemModel() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).s();
        }
    }

    @Override
    public Long a() {
        return itemId;
    }

    /**
     * itemId has no interface setter, so this is the only way to set the value a() returns.
     */
    public void setItemId(Long itemId) {
        this.itemId = itemId;
    }

    @Override
    public void a(String name) {
        this.name = name;
    }

    @Override
    public String b() {
        return name;
    }

    @Override
    public void b(String description) {
        this.description = description;
    }

    @Override
    public String c() {
        return description;
    }

    @Override
    public void c(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    @Override
    public String d() {
        return imageUrl;
    }

    @Override
    public void d(String category) {
        this.category = category;
    }

    @Override
    public String e() {
        return category;
    }

    @Override
    public void e(String unit) {
        this.unit = unit;
    }

    /**
     * f() returns price, while f(String) sets code; getter and setter letters do not pair up by
     * field.
     */
    @Override
    public Double f() {
        return price;
    }

    @Override
    public void f(String code) {
        this.code = code;
    }

    @Override
    public String g() {
        return unit;
    }

    @Override
    public String h() {
        return code;
    }
}
