/*
 * Holds one voucher as a Realm object keyed by id, with nullable Boolean flags read through
 * accessors that turn a missing flag into false. Setters map to fields as follows: setValue fills
 * amount, setExpiryDate fills type, setActive fills fixed and setSingleUse fills percent. As a
 * result, getVoucherAmount, getVoucherType, isFixedValue and isPercentage read back what those
 * setters wrote. updateTransferable and setApplied each wrap a single setter call in a write
 * transaction on the Realm passed in.
 */
package com.ellenia.direto.model.io;

import io.realm.Realm;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class VoucherModel extends RealmObject {

    @PrimaryKey
    private Long id;
    private Boolean used;
    private Double amount;
    private String code;
    private String title;
    private String type;
    /**
     * Read by both isExpired and hasCustomTitle, so changing how it is filled affects both.
     */
    private Boolean expired;
    private Boolean limited;
    private Boolean transferable;
    private String description;
    private Boolean fixed;
    private Boolean percent;

    public final Double getVoucherAmount() {
        return getAmount();
    }

    public final Boolean isApplied() {
        // A used value of null gives false, so a voucher that was never marked reads as not
        // applied.
        return getUsed() != null ? getUsed() : false;
    }

    public final Boolean isExpired() {
        return getExpired() != null ? getExpired() : false;
    }

    public final Boolean isLimited() {
        return getLimited() != null ? getLimited() : false;
    }

    /**
     * Boolean.TRUE.equals gives false for both null and false. Unlike isApplied, isExpired and
     * isLimited, this returns a primitive boolean.
     */
    public final boolean isFixedValue() {
        return Boolean.TRUE.equals(fixed);
    }

    public final boolean isPercentage() {
        return Boolean.TRUE.equals(percent);
    }

    /**
     * expired holds the voucher's is_custom flag (see Voucher.toModel).
     */
    public final boolean hasCustomTitle() {
        // A null expired field reaches this method as false through the null check in isExpired.
        return isExpired();
    }

    public final String getVoucherType() {
        return getType();
    }

    public final String getVoucherDescription() {
        return getDescription();
    }

    /**
     * Opens and commits its own write transaction, so it throws if the realm already has one open,
     * as setApplied does.
     */
    public final void updateTransferable(Realm realm, Boolean transferable) {
        realm.beginTransaction();
        setTransferable(transferable);
        realm.commitTransaction();
    }

    public final void setApplied(Realm realm, boolean applied) {
        realm.beginTransaction();
        setUsed(applied);
        realm.commitTransaction();
    }

    /**
     * Passes the class and the id, boxed as Long, to realm.a between beginTransaction and
     * commitTransaction, and returns that result after the commit.
     */
    public static VoucherModel findById(Realm realm, final long id) {
        realm.beginTransaction();
        VoucherModel voucher = realm.a(VoucherModel.class,Long.valueOf(id));
        realm.commitTransaction();
        return voucher;
    }

    public void setUsed(Boolean used) {
        this.used = used;
    }

    public void setValue(Double amount) {
        this.amount = amount;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setExpired(Boolean expired) {
        this.expired = expired;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setLimited(Boolean limited) {
        this.limited = limited;
    }

    public void setExpiryDate(String type) {
        this.type = type;
    }

    public void setTransferable(Boolean transferable) {
        this.transferable = transferable;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    /** is_fixed */
    public void setActive(Boolean fixed) {
        this.fixed = fixed;
    }

    /** is_percent */
    public void setSingleUse(Boolean percent) {
        this.percent = percent;
    }


    public Long getId() {
        return id;
    }

    public String getCode() {
        return code;
    }

    public String getTitle() {
        return title;
    }

    public Double getAmount() {
        return amount;
    }

    public String getType() {
        return type;
    }

    public Boolean getUsed() {
        return used;
    }

    public Boolean getExpired() {
        return expired;
    }

    public Boolean getLimited() {
        return limited;
    }

    public Boolean getTransferable() {
        return transferable;
    }

    public String getDescription() {
        return description;
    }

}
