/*
 * Holds a store's display and ordering settings as a Realm object: currency, four colors and three
 * flags. StoreModel.save fills it through the overloaded one-letter setters, and
 * StoreModel.isSchedulingEnabled reads acceptScheduledOrders. The a overloads are told apart by
 * argument type, so a(Boolean) and a(boolean) write different fields.
 */
package com.ellenia.direto.model.io;

import io.realm.RealmObject;
import io.realm.StoreSettingsModelRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

public class StoreSettingsModel extends RealmObject implements StoreSettingsModelRealmProxyInterface {

    private String currency;
    /**
     * primaryColor is read by getPrimaryColor; the other colors by e(), f() and g(), and currency
     * by c().
     */
    private String primaryColor;
    private String secondaryColor;
    private String fontColor;
    private String backgroundColor;
    private Boolean acceptScheduledOrders;
    /**
     * Read by i() and, null-safely, by isInvoiceEnabled.
     */
    private Boolean deliveryEnabled;
    /**
     * Primitive, so it is false until set and never null, unlike the two Boolean flags above.
     */
    private boolean onlyScheduledOrders;

    /**
     * Reads e(), the secondaryColor getter.
     */
    public final String getSecondaryColor() {
        return e();
    }

    /**
     * deliveryEnabled holds the store's show_user_document_invoice flag. A null reads as false. The
     * null check must stay ahead of the unboxing of i().
     */
    public final boolean isInvoiceEnabled() {
        return i() != null && i();
    }

    public StoreSettingsModel() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).s();
        }
    }

    @Override
    public void a(Boolean acceptScheduledOrders) {
        this.acceptScheduledOrders = acceptScheduledOrders;
    }

    @Override
    public void a(String currency) {
        this.currency = currency;
    }

    @Override
    public void a(boolean onlyScheduledOrders) {
        // Reached only with a primitive boolean argument; a boxed Boolean goes to a(Boolean) and
        // writes acceptScheduledOrders instead.
        this.onlyScheduledOrders = onlyScheduledOrders;
    }

    @Override
    public void b(Boolean deliveryEnabled) {
        this.deliveryEnabled = deliveryEnabled;
    }

    @Override
    public void b(String primaryColor) {
        this.primaryColor = primaryColor;
    }

    @Override
    public String c() {
        return currency;
    }

    @Override
    public void c(String secondaryColor) {
        this.secondaryColor = secondaryColor;
    }

    @Override
    public String getPrimaryColor() {
        return primaryColor;
    }

    @Override
    public void d(String fontColor) {
        this.fontColor = fontColor;
    }

    @Override
    public String e() {
        return secondaryColor;
    }

    @Override
    public void e(String backgroundColor) {
        this.backgroundColor = backgroundColor;
    }

    @Override
    public String f() {
        return fontColor;
    }

    @Override
    public String g() {
        return backgroundColor;
    }

    /**
     * acceptScheduledOrders, the flag read by StoreModel.isSchedulingEnabled.
     */
    @Override
    public Boolean isScheduledOrdersEnabled() {
        return acceptScheduledOrders;
    }

    @Override
    public Boolean i() {
        return deliveryEnabled;
    }

    @Override
    public boolean isOnlyScheduled() {
        // Returns the primitive directly, so no null check is needed here.
        return onlyScheduledOrders;
    }
}
