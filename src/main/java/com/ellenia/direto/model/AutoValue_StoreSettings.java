/*
 * Makes StoreSettings parcelable: CREATOR reads eight values in the order writeToParcel writes
 * them and passes them positionally to the constructor.
 */
package com.ellenia.direto.model;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_StoreSettings extends $AutoValue_StoreSettings {

    public static final Parcelable.Creator<AutoValue_StoreSettings> CREATOR = new Parcelable.Creator<AutoValue_StoreSettings>() {
        @Override
        public AutoValue_StoreSettings createFromParcel(Parcel in) {
            ClassLoader cl = StoreSettings.class.getClassLoader();
            // Five Strings come first, then the Integer for accepting scheduled orders, the
            // Boolean for showing the user's document on invoices, and the Integer for
            // scheduled-only orders.
            return new AutoValue_StoreSettings((String) in.readValue(cl), (String) in.readValue(cl),
                    (String) in.readValue(cl), (String) in.readValue(cl), (String) in.readValue(cl),
                    (Integer) in.readValue(cl), (Boolean) in.readValue(cl), (Integer) in.readValue(cl));
        }

        @Override
        public AutoValue_StoreSettings[] newArray(int size) {
            return new AutoValue_StoreSettings[size];
        }
    };

    AutoValue_StoreSettings(String currency, String primaryColor, String secondaryColor, String fontColor,
            String backgroundColor, Integer acceptScheduledOrders, Boolean showUserDocumentInvoice,
            Integer onlyScheduledOrders) {
        super(currency, primaryColor, secondaryColor, fontColor, backgroundColor, acceptScheduledOrders,
                showUserDocumentInvoice, onlyScheduledOrders);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(currency);
        // The stored fields use snake_case names while the constructor uses camelCase. The write
        // order currency, primary_color, secondary_color, font_color, background_color is what
        // lines up each colour with the read side.
        dest.writeValue(primary_color);
        dest.writeValue(secondary_color);
        dest.writeValue(font_color);
        dest.writeValue(background_color);
        dest.writeValue(accept_scheduled_orders);
        dest.writeValue(show_user_document_invoice);
        // The Integer, Boolean, Integer sequence at the end must match the casts in
        // createFromParcel, or reading throws ClassCastException.
        dest.writeValue(only_scheduled_orders);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
