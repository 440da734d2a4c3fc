package com.ellenia.direto.interfaces;

import android.content.Context;
import android.text.Spanned;

import com.ellenia.direto.interfaces.views.BaseView;
import com.ellenia.direto.model.Card;
import com.ellenia.direto.model.PaymentMethod;
import com.ellenia.direto.model.wrapper.MissingField;
import com.ellenia.direto.model.wrapper.OnlinePaymentFormData;
import com.ellenia.direto.utils.CheckoutDoneDialogBuilder;

import java.util.List;

/**
 * Everything the payment screen must render: terms, saved cards, online and offline payment forms,
 * totals, coupon and field errors, and checkout completion. Because it extends BaseView, it has
 * two loading paths: showLoading/hideLoading and setLoading(boolean). getContext() is declared
 * here because BaseView has none, and its signature matches the one an Android Fragment already
 * provides. Order ids are passed boxed as Long, while the total is a primitive double.
 */
public interface PaymentFragmentInterface extends BaseView {

  /**
   * Shows the terms text
   *
   * @param text text
   */
  void showTermsText(Spanned text);

  /**
   * Shows the credit cards to the user
   *
   * @param cards cards
   */
  void showCards(List<Card> cards);

  /**
   * Shows the online payment
   */
  void showOnlinePayment();

  /**
   * Shows the offline payment
   */
  void showOfflinePayment();

  /**
   * Shows the view to add a new card
   */
  void showAddCard();

  /**
   * Shows the online payment form
   *
   * @param onlinePaymentFormData onlinePaymentFormData
   */
  void showOnlinePaymentForm(OnlinePaymentFormData onlinePaymentFormData);

  /**
   * Shows the card form
   */
  void showCardForm();

  /**
   * Shows the total amount
   *
   * @param total amount
   */
  void showTotal(double total);

  /**
   * Shows the payment message
   *
   * @param message message
   */
  void showPaymentMessage(String message);

  /**
   * Shows a payment error
   */
  void showPaymentError();

  /**
   * Shows the payment methods available
   *
   * @param paymentMethods paymentMethods
   */
  void showPaymentMethods(List<PaymentMethod> paymentMethods);

  /**
   * Keeps the code of the cart's voucher, which the purchase is logged with
   *
   * @param message voucher code, empty without a voucher
   */
  void showCouponError(String message);

  /**
   * Shows the missing fields
   *
   * @param missingFields fields with errors
   */
  void showMissingFields(List<MissingField> missingFields);

  /**
   * Shows the checkout done information
   */
  void showCheckoutDone(CheckoutDoneDialogBuilder.ViewInfo info);

  /**
   * Shows the current order id
   *
   * @param currentOrderId current Order Id
   */
  void showOrderId(Long currentOrderId);

  /**
   * Shows loading in the view
   *
   * @param loading loading
   */
  void setLoading(boolean loading);

  /**
   * Clears the cards
   */
  void clearCards();

  /**
   * Navigates to the checkout
   */
  void navigateToCheckout();

  /**
   * Shows a warning with the message
   *
   * @param message message
   */
  void showWarning(String message);

  /**
   * Gets the context for a view
   *
   * @return context
   */
  Context getContext();
}
