/*
 * One line of a cart stored in Realm: the chosen item, its amount, the chosen properties with
 * their options, the buyer's comments and a unit price. CartModel adds price times amount of each
 * line to its subtotal. toMap flattens the line, with each CartProperty.toMap, into one entry of
 * the order request's items. The constructor starts price at 0.0, so a line whose price is never
 * set adds nothing to totals.
 */
package com.ellenia.direto.model.io;

import android.support.v4.util.ArrayMap;

import io.realm.RealmList;
import io.realm.RealmObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class CartItemModel extends RealmObject {

    /**
     * CartModel.replaceItem matches lines by this value. It is not a primary key, so two lines may
     * share it.
     */
    private Long localId;
    private Integer amount;
    private ItemModel item;
    private RealmList<CartProperty> properties;
    private String comments;
    /**
     * This is the unit price: the cart subtotal and the total in toMap both multiply it by amount.
     */
    private Double price;
    private Integer stock;

    public CartItemModel() {
        setPrice(0.0);
    }

    public final void updateAmount(Integer amount) {
        // Zero and negative values are ignored, so updateAmount(0) on a line with amount 2 leaves
        // it at 2. A null argument throws while being unboxed for the comparison.
        if (amount > 0) {
            setAmount(amount);
        }
    }

    public final void addProperty(CartProperty property) {
        // The list is created only when the first property is added, so a line with no properties
        // keeps a null list.
        if (getProperties() == null) {
            setProperties(new RealmList<>());
        }
        getProperties().add(property);
    }

    public final String getCommentsOrEmpty() {
        return getComments() == null ? "" : getComments();
    }

    public Long getLocalId() {
        return localId;
    }

    public Integer getAmount() {
        return amount;
    }

    public ItemModel getItem() {
        return item;
    }

    public RealmList<CartProperty> getProperties() {
        return properties;
    }

    public String getComments() {
        return comments;
    }

    public Double getPrice() {
        return price;
    }

    public void setLocalId(Long localId) {
        this.localId = localId;
    }

    public void setAmount(Integer amount) {
        this.amount = amount;
    }

    public void setItem(ItemModel item) {
        this.item = item;
    }

    public void setProperties(RealmList<CartProperty> properties) {
        this.properties = properties;
    }

    public void setStock(Integer stock) {
        this.stock = stock;
    }

    public void setComments(String comments) {
        this.comments = comments;
    }

    /**
     * Boxes the primitive value and hands it to the Double setter, so both overloads end in the
     * same field.
     */
    public final void setPrice(double price) {
        this.setPrice(Double.valueOf(price));
    }

    public void setPrice(Double price) {
        this.price = price;
    }

    /**
     * The loop needs a non-null properties list, and addProperty is the only method shown that
     * creates one. The total key is price times amount; for example, 12.5 × 3 = 37.5. item and
     * amount must also be set, or the reads throw.
     */
    public final Object toMap() {
        Map<String, Object> item = new ArrayMap<>();
        List<Object> properties = new ArrayList<>();
        for (CartProperty property: getProperties()) {
            properties.add(property.toMap());
        }
        item.put("id", getItem().getId());
        item.put("amount", getAmount());
        item.put("name", getItem().getName());
        item.put("description", getItem().getDescription());
        item.put("comments", getCommentsOrEmpty());
        item.put("numeric_price", getItem().getNumericPrice());
        item.put("properties", properties);
        item.put("total", getPrice() * getAmount());
        return item;
    }
}
