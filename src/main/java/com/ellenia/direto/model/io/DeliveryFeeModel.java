/*
 * A delivery fee rule stored with an address: either a fixed price, or a percent of the purchase
 * held between a minimum and a maximum. calculate computes it. The OrZero and OrDefault getters
 * give values without nulls, which AddressModel.buildAddress and CartModel.toOrderRequest send on.
 * A missing or zero maximum becomes Double.MAX_VALUE, meaning no cap.
 */
package com.ellenia.direto.model.io;

import io.realm.RealmObject;

public class DeliveryFeeModel extends RealmObject {

    private Long remoteId;
    private Double price;
    private Double percent;
    private String name;
    private String description;
    private String priceType;
    private Double minPrice;
    private Double maxPrice;

    /**
     * The percent is multiplied directly, so 0.1 on a purchase of 200 gives 20. With a max of 15
     * that becomes 15, and with a min of 25 it becomes 25; the min is checked last, so it wins
     * when min exceeds max. Any type other than PERCENT returns the fixed price. A null type
     * throws, and a null fixed price throws when unboxed.
     */
    public final double calculate(double purchaseAmount) {
        double price;
        if (getType().equalsIgnoreCase("PERCENT")) {
            price = purchaseAmount * getPercentOrZero();
            if (price > getMaxPriceOrDefault()) price = getMaxPriceOrDefault();
            if (price < getMinPriceOrZero()) price = getMinPriceOrZero();
        } else {
            price = getValue();
        }
        return price;
    }

    public final Double getMinPriceOrZero() {
        return getMinimumValue() == null ? 0 : getMinimumValue();
    }

    public final double getMaxPriceOrDefault() {
        // Zero is treated like null, so a stored max of 0 means no cap rather than a fee of at
        // most 0.
        return (getMaxPrice() != null && getMaxPrice() != 0) ? getMaxPrice() : Double.MAX_VALUE;

    }

    public final Double getPercentOrZero() {
        return getPercent() == null ? 0 : getPercent();
    }

    public final Long getRemoteIdOrZero() {
        return getRemoteId() == null ? 0 : getRemoteId();
    }

    public final Double getPriceOrZero() {
        return getValue() == null ? 0 : getValue();
    }

    public final String getNameOrEmpty() {
        return getName() == null ? "" : getName();
    }

    public final String getPriceTypeOrEmpty() {
        return getType() == null ? "" : getType();
    }

    public Long getRemoteId() {
        return remoteId;
    }

    /**
     * Returns the fixed price field.
     */
    public Double getValue() {
        return price;
    }

    public Double getPercent() {
        return percent;
    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    /**
     * Returns priceType, which calculate compares to "PERCENT" ignoring case.
     */
    public String getType() {
        return priceType;
    }

    public Double getMinimumValue() {
        return minPrice;
    }

    public Double getMaxPrice() {
        return maxPrice;
    }

    public void setRemoteId(Long remoteId) {
        this.remoteId = remoteId;
    }

    public void setPrice(Double price) {
        this.price = price;
    }

    public void setPercent(Double percent) {
        this.percent = percent;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setPriceType(String priceType) {
        this.priceType = priceType;
    }

    public void setMinPrice(Double minPrice) {
        this.minPrice = minPrice;
    }

    public void setMaxPrice(Double maxPrice) {
        this.maxPrice = maxPrice;
    }
}
