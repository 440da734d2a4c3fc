/*
 * Stores one menu item of a cart line as a Realm object, with setters and getters whose names
 * differ from the fields they touch: getId reads itemId, getNumericPrice reads price, setNote and
 * getDescription share description, and setBarcode and getBarcode share code. No method derives or
 * checks a value, so each field is returned exactly as last set and is null until then.
 */
package com.ellenia.direto.model.io;

import io.realm.ItemModelRealmProxyInterface;
import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;

/**
 * The menu item of a cart line, as Item.toModel fills it: the item's note is kept as description
 * and its barcode as code.
 */
public class ItemModel extends RealmObject implements ItemModelRealmProxyInterface {

    private String code;
    /**
     * Boxed, so getNumericPrice can return null; callers doing arithmetic must check before
     * unboxing.
     */
    private Double price;
    /**
     * Written through setItemId and read back through getId, so the setter and getter names do not
     * pair up.
     */
    private Long itemId;
    private String name;
    private String description;
    private String size;
    private String category;
    private String unit;

    @Override
    public void setPrice(Double price) {
        this.price = price;
    }

    public ItemModel() {
        // Only proxy subclasses take this branch; a directly constructed ItemModel leaves all
        // eight fields null.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).s();
        }
    }

    @Override
    public Long getId() {
        return itemId;
    }

    public void setItemId(Long itemId) {
        this.itemId = itemId;
    }

    @Override
    public void setName(String name) {
        this.name = name;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public void setNote(String description) {
        this.description = description;
    }

    @Override
    public String getDescription() {
        return description;
    }

    @Override
    public void setSize(String size) {
        this.size = size;
    }

    @Override
    public String getSize() {
        return size;
    }

    @Override
    public void setCategory(String category) {
        this.category = category;
    }

    @Override
    public String getCategory() {
        return category;
    }

    @Override
    public void setUnit(String unit) {
        this.unit = unit;
    }

    @Override
    public Double getNumericPrice() {
        return price;
    }

    @Override
    public void setBarcode(String code) {
        this.code = code;
    }

    @Override
    public String getUnit() {
        return unit;
    }

    @Override
    public String getBarcode() {
        return code;
    }
}
