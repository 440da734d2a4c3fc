/*
 * Declares operations to load, refresh, annotate and confirm an order.
 */
package com.ellenia.direto.interfaces.presenters;

public interface ReviewOrderPresenterInterface {

    void loadOrder();

    void refreshOrder();

    void setDeliveryNote(String note);

    void confirmOrder();
}
