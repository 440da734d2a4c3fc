/*
 * Declares a getter and a setter for each of the eight persisted StoreSettingsModel fields, each
 * pair marked by a field-name comment. The setters are overloaded by parameter type, so a(String),
 * a(Boolean) and a(boolean) set three different fields.
 */
package io.realm;

public interface StoreSettingsModelRealmProxyInterface {
    // currency
    public String c();
    public void a(String value);
    // primaryColor
    public String getPrimaryColor();
    public void b(String value);
    // secondaryColor
    public String e();
    public void c(String value);
    // fontColor
    public String f();
    public void d(String value);
    // backgroundColor
    public String g();
    public void e(String value);
    // acceptScheduledOrders
    public Boolean isScheduledOrdersEnabled();
    public void a(Boolean value);
    // mShowUserDocumentInvoice
    public Boolean i();
    public void b(Boolean value);
    // mOnlyScheduledOrders
    public boolean isOnlyScheduled();
    public void a(boolean value);
}
