/*
 * Parcelable store settings: currency, four colours, two scheduled-order values kept as Integer
 * and an invoice-document flag, read by $AutoValue_StoreSettings.GsonTypeAdapter. The getX methods
 * return the abstract accessors unchanged, and getColor is a second name for the primary colour.
 */
package com.ellenia.direto.model;

import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

public abstract class StoreSettings implements Parcelable {

    public static TypeAdapter<StoreSettings> typeAdapter(Gson gson) {
        return new $AutoValue_StoreSettings.GsonTypeAdapter(gson);
    }

    // Accessors named by JSON key; $$AutoValue_StoreSettings implements them.
    public abstract String currency();

    public abstract String primary_color();

    public abstract String secondary_color();

    public abstract String font_color();

    public abstract String background_color();

    /**
     * Kept as Integer, so callers must handle null as well as the numeric value.
     */
    public abstract Integer accept_scheduled_orders();

    public abstract Boolean show_user_document_invoice();

    public abstract Integer only_scheduled_orders();

    public String getCurrency() {
        return currency();
    }

    public String getPrimaryColor() {
        return primary_color();
    }

    public String getColor() {
        return primary_color();
    }

    public String getSecondaryColor() {
        return secondary_color();
    }

    public String getFontColor() {
        return font_color();
    }

    public String getBackgroundColor() {
        return background_color();
    }

    public Integer getAcceptScheduledOrders() {
        return accept_scheduled_orders();
    }

    public Boolean getShowUserDocumentInvoice() {
        return show_user_document_invoice();
    }

    public Boolean getDeliveryEnabled() {
        return show_user_document_invoice();
    }

    public Integer getOnlyScheduledOrders() {
        return only_scheduled_orders();
    }
}
