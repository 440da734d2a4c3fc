/*
 * Read-only view of an order, decoded from JSON through the Gson adapter that typeAdapter returns.
 * It groups status, payment, delivery address, invoice, voucher and item data with dates and
 * customer contact fields. Its only concrete member is getId, which returns the same value as
 * getTimestamp.
 */
package com.ellenia.direto.model;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import java.util.Date;
import java.util.List;

public abstract class Order {

    /**
     * Gson cannot instantiate this abstract class on its own, so this adapter has to be registered
     * for Orders to be decoded.
     */
    public static TypeAdapter<Order> typeAdapter(Gson gson) {
        return new AutoValue_Order.GsonTypeAdapter(gson);
    }

    public abstract Integer getStatus();

    public abstract Boolean isPaid();

    public abstract Long getTimestamp();

    /**
     * The order id, which the adapter reads into getTimestamp (JSON key id).
     */
    public final Long getId() {
        return getTimestamp();
    }

    public abstract Address getDeliveryAddress();

    public abstract Contact getContact();

    public abstract Invoice getInvoice();

    public abstract Integer getTotalItems();

    public abstract List<Item> getItems();

    public abstract String getNote();

    public abstract Payment getPayment();

    public abstract Voucher getVoucher();

    public abstract String getCode();

    public abstract Date getCreatedDate();

    public abstract Date getScheduledDate();

    public abstract String getCancelReason();

    public abstract Boolean isCancelled();

    public abstract Integer getRating();

    public abstract Boolean isRated();

    public abstract String getToken();

    public abstract String getCustomerName();

    public abstract String getPhone();

    public abstract String getEmail();
}
