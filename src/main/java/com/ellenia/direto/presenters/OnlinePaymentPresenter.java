/*
 * Runs the online-payment checkout screen: onCreate loads the saved store and user, waits for the
 * first valid store emission, fills in the payment header, coupon and loading state, works out
 * totals once addresses are ready, and fetches saved credit cards. submitPayment waits for the
 * store, observes the invoice, builds an order request from the cart and the totals from onCreate,
 * and posts it. On success it shows the checkout-done dialog, writes a purchase-history entry,
 * calls ensureCart through saveStoreAddress, and registers any stored push token. The fields
 * total, discount, deliveryFee and deliveryMethod are written by onCreate and read by
 * submitPayment, so onCreate must run first; it is also where storeObservable is assigned.
 */
package com.ellenia.direto.presenters;

import android.os.Bundle;
import android.text.Html;

import com.ellenia.direto.base.AppPreferences;
import com.ellenia.direto.base.DefaultSchedulers;
import com.ellenia.direto.base.DeliveryApplication;
import com.ellenia.direto.model.Invoice;
import com.ellenia.direto.model.PaymentOrder;
import com.ellenia.direto.model.io.AddressModel;
import com.ellenia.direto.model.io.PurchaseHistoryModel;
import com.ellenia.direto.model.io.StoreModel;
import com.ellenia.direto.model.io.UserModel;
import com.ellenia.direto.model.wrapper.CardsResponse;
import com.ellenia.direto.model.wrapper.OnlinePaymentFormData;
import com.ellenia.direto.model.wrapper.SubmitOrderResponse;
import com.ellenia.direto.utils.CartUtil;
import com.ellenia.direto.utils.CheckoutDoneDialogBuilder;
import com.ellenia.direto.utils.OnNextSubscriber;
import com.ellenia.direto.utils.UnexpectedResponse;
import com.ellenia.lugs.R;

import io.realm.RealmChangeListener;
import io.realm.RealmObject;
import io.realm.RealmResults;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Currency;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;

/**
 * view, context, realm, store, user, addresses, storeObservable and helpers such as runOnView,
 * runWhenStoreLoaded and notifyViewInfo are not declared here and come from the superclass chain.
 */
public class OnlinePaymentPresenter extends PaymentPresenter {

    /**
     * One order object for the presenter's lifetime: each submitPayment overwrites its card and
     * saveCard before building the request.
     */
    private PaymentOrder paymentOrder = new PaymentOrder("online");
    /**
     * Set from a successful submit response and read later by the purchase-history writer, which
     * runs after it is assigned.
     */
    Long orderId = 0l;
    /**
     * Stays 0.0 until onCreate's totals step runs, and that step waits for addresses. A submit
     * made before then sends 0.0.
     */
    double total = 0.0;
    private double discount = 0.0;
    /**
     * Holds store.getMaxWaitTime() from onCreate and is passed as the delivery method argument of
     * toOrderRequest.
     */
    private int deliveryMethod = 0;
    private double deliveryFee = 0.0;

    /**
     * Load and display all credit cards and actions to choose one
     */
    private void loadCreditCards(final StoreModel store) {
        // Loading is hidden again in onCompleted or onError, whichever ends the request.
        runOnView(() -> view.showLoading());

        final DeliveryApplication application = DeliveryApplication.getInstance();

        // The cards request is keyed by the brand from preferences and the store id sent as a
        // string.
        final Observable<CardsResponse> getCards =
                application.getWebservices()
                        .creditCards(AppPreferences.getInstance().getBrand(context), String.valueOf(store.getId()))
                        .compose(DefaultSchedulers.create());

        getCards.subscribe(new OnNextSubscriber() {
            @Override
            public void onNext(Object o) {

                CardsResponse response = (CardsResponse) o;

                // Every error path passes a retry that calls loadCreditCards again with the same
                // store.
                if (response == null) {
                    runOnView(() -> view.showError(
                            new UnexpectedResponse(),
                            () -> loadCreditCards(store)
                    ));
                } else if ("success".equals(response.getStatus()) && response.getData() != null) {

                    // A success with an empty or null card list clears the cards view instead of
                    // showing an empty list.
                    final List cards = response.getData().getCards();
                    if (cards == null || cards.isEmpty()) {
                        runOnView(() -> view.clearCards());
                    } else {
                        runOnView(() -> view.showCards(cards));
                    }
                } else {
                    // A non-success status shows the server message if one is present, otherwise a
                    // generic error with retry.
                    final String message = response.getMessage();
                    if (message != null && !message.isEmpty()) {
                        runOnView(() -> view.showMessage(message));
                    } else {
                        runOnView(() -> view.showError(
                                new UnexpectedResponse(),
                                () -> loadCreditCards(store)
                        ));
                    }
                }
            }

            @Override
            public void onCompleted() {

                runOnView(() -> view.hideLoading());
            }

            @Override
            public void onError(Throwable e) {

                runOnView(() -> view.showError(
                        e,
                        () -> loadCreditCards(store)
                ));

                // In RxJava onError and onCompleted never both fire, so loading must be hidden
                // here too.
                runOnView(() -> view.hideLoading());
            }

        });
    }

    /**
     * Holds the order-submit subscription so onDestroy can cancel it and stop callbacks reaching
     * the view after teardown.
     */
    private Subscription subscription;

    @Override
    public final void onCreate(Bundle arguments) {
        super.onCreate(arguments);

        // The store id comes from preferences, with 0 as the default when none is saved.
        Long store_id = AppPreferences.getInstance().getLong("store_id", 0L);
        // The store is looked up asynchronously, so its observable may emit objects that are not
        // yet usable. The check below filters those out.
        store = StoreModel.findByIdAsync(realm, store_id);
        this.storeObservable = store.asObservable();
        this.user = UserModel.findFirst(realm);
        userObservable = user.asObservable();

        Subscriber getStore = new OnNextSubscriber() {

            @Override
            public void onNext(Object obj) {

                StoreModel store = (StoreModel) obj;
                // Dropped on the first valid emission, so the setup below runs once per onCreate
                // even if the store changes later.
                if (RealmObject.a(store)) {
                    unsubscribe();

                    // deliveryMethod is taken from the store's getMaxWaitTime value.
                    deliveryMethod = store.getMaxWaitTime();

                    runOnView(() -> {

                        view.showPaymentMessage(store.getSettings().getPrimaryColor());

                        // With no voucher on the cart, an empty string is passed.
                        view.showCouponError(
                                store.getCart().getVoucher() != null ? store.getCart().getVoucher().getCode() : ""
                        );

                        // A null isLoading is treated as true. For example, a store whose loading
                        // flag is unset keeps the spinner on.
                        view.setLoading(
                                store.isLoading() == null ? true : store.isLoading()
                        );
                    });

                    whenAddressReady(() -> {

                        // calculateTotals returns a map read by the keys "total", "delivery_fee",
                        // "voucher_discount" and "loyalty_discount".
                        Map<String, Double> totals = CartUtil.calculateTotals(
                                store,
                                addresses.b()
                        );

                        /** Show the user the order total */
                        final double totalValue = total = totals.get("total");
                        // The discount below prefers the voucher. For example, voucher 5.0 and
                        // loyalty 2.0 give 5.0, while voucher 0.0 and loyalty 2.0 give 2.0.
                        deliveryFee = totals.get("delivery_fee");
                        runOnView(() -> view
                                .showTotal(totalValue));

                        /** Calculate discount */
                        discount = totals.get("voucher_discount") > 0 ? totals.get("voucher_discount") : totals.get("loyalty_discount");
                    });

                    // Cards load at once without waiting for the address step, so the card list
                    // can appear before the total.
                    loadCreditCards(store);
                }
            }
        };

        storeObservable.subscribe(getStore);
    }

    @Override
    public final void onDestroy() {

        // Cancels a pending submit, then nulls the field so a second onDestroy does nothing.
        if (subscription != null) {
            subscription.unsubscribe();
            subscription = null;
        }

        super.onDestroy();
    }

    /**
     * Submits payment online
     */
    public final void submitPayment(final OnlinePaymentFormData formData) {

        runOnView(() -> view.showLoading());

        runWhenStoreLoaded(() -> {

            // These locals are the values the inner callbacks use to build the request, while the
            // invoice lookup and the disabled-invoice check read the field store directly.
            final StoreModel storeModel = store;
            final AddressModel addressModel = addresses.b();
            final UserModel userModel = user;

            paymentOrder.card = formData.getCard();
            // The form's boolean is sent as an int: true becomes 1 and false becomes 0.
            paymentOrder.saveCard = formData.getSaveCard() ? 1 : 0;

            runOnView(() -> view.showLoading());

            runWhenStoreLoaded(() -> {

                // The invoice is observed for this store and user. The order is only sent from its
                // first emission.
                final Observable<Invoice> observable = Invoice.observeForStore(realm, store.getId(), user);

                final Subscriber<Invoice> subscriber = new OnNextSubscriber() {

                    @Override
                    public void onNext(Object object) {

                        // One order per tap: the invoice is observed, so a later emission must
                        // not submit the order again.
                        unsubscribe();
                        Invoice invoice = (Invoice) object;
                        // When the store has invoices turned off, the invoice is rebuilt with type
                        // 0 and an empty document before it is sent.
                        if (!store.getSettings().isInvoiceEnabled()) {
                            invoice = Invoice.toBuilder(invoice)
                                    .setType(0)
                                    .setDocument("")
                                    .build();
                        }

                        final DeliveryApplication application = DeliveryApplication.getInstance();
                        // The request carries the brand, store id, user token and an order body
                        // built from the cart, address, user, payment order and the totals from
                        // onCreate.
                        final Observable<SubmitOrderResponse> submit =
                                application.getWebservices()
                                        .submitOrder(
                                                AppPreferences.getInstance().getBrand(context),
                                                String.valueOf(storeModel.getId()),
                                                UserModel.getToken(),
                                                storeModel.getCart().toOrderRequest(
                                                        application,
                                                        addressModel,
                                                        userModel,
                                                        paymentOrder,
                                                        deliveryMethod,
                                                        total,
                                                        discount,
                                                        deliveryFee,
                                                        invoice
                                                )
                                        )
                                        .compose(DefaultSchedulers.create());

                        // The subscription is stored so onDestroy can cancel it.
                        subscription = submit.subscribe(new Subscriber<SubmitOrderResponse>() {

                            @Override
                            public void onError(Throwable e) {

                                // Any transport failure shows the generic error string and not the
                                // exception.
                                runOnView(() -> view
                                        .showMessage(context.getString(R.string.generic_error)));
                                runOnView(() -> view.hideLoading());
                            }

                            @Override
                            public void onCompleted() {

                                runOnView(() -> view.hideLoading());
                            }

                            @Override
                            public void onNext(SubmitOrderResponse response) {

                                // The failure codes are checked in order: missing user
                                // information, then a billing address request, then a free-text
                                // message, then a generic error.
                                if (!response.getStatus().equals("success")) {

                                    final String message = response.getMessage();
                                    if ("user_missing_information".equals(response.getCode())) {

                                        // If the server lists no missing fields, an empty list is
                                        // still passed so the view can react.
                                        if (response.getData() != null && response.getData().getMissingFields() != null) {
                                            runOnView(() -> view.showMissingFields(
                                                    new ArrayList<>(response.getData().getMissingFields())
                                            ));
                                        } else {
                                            runOnView(() -> view.showMissingFields(
                                                    new ArrayList<>()
                                            ));
                                        }

                                    } else if ("need_billing_address".equals(response.getCode())) {

                                        // need_billing_address sends the same form data back to
                                        // the view so the user can complete it.
                                        runOnView(() -> {
                                            view.showOnlinePaymentForm(formData);
                                        });

                                    } else if (message != null && !message.isEmpty()) {

                                        // A plain failure message is parsed as HTML and shown
                                        // through showTermsText.
                                        runOnView(() -> view.showTermsText(Html.fromHtml(response.getMessage())));

                                    } else
                                        runOnView(() -> view
                                                .showMessage(context.getString(R.string.generic_error)));
                                } else {

                                    // orderId is stored before the subscribers below run, because
                                    // the history entry reads it.
                                    orderId = response.getData().getOrder().getId();

                                    // The dialog is built from the cart before the history
                                    // entry empties it, so a scheduled order shows its time.
                                    notifyViewInfo(new OnNextSubscriber() {
                                        @Override
                                        public void onNext(Object o) {

                                            CheckoutDoneDialogBuilder.ViewInfo viewInfo =
                                                    (CheckoutDoneDialogBuilder.ViewInfo) o;
                                            runOnView(() -> view
                                                    .showCheckoutDone(viewInfo));
                                        }
                                    });

                                    // Save the order to the purchase history
                                    storeObservable.subscribe(new OnNextSubscriber() {
                                        @Override
                                        public void onNext(Object object) {
                                            StoreModel store = (StoreModel) object;
                                            // Dropped at the first emission so the history
                                            // entry is written once, even when emptying the cart
                                            // below notifies this subscriber again.
                                            unsubscribe();

                                            whenAddressReady(() -> {

                                                // The current time is used as the order date only
                                                // when the cart has no scheduled time.
                                                Long now = System.currentTimeMillis();

                                                PurchaseHistoryModel orderInfo = new PurchaseHistoryModel();

                                                // The history entry gets a copy of the current
                                                // address with timestamp 0, not the managed object
                                                // itself.
                                                AddressModel address = new AddressModel(addresses.b());
                                                address.setTimestamp(0L);
                                                orderInfo.setAddress(address);
                                                orderInfo.setItems(store.getCart().getItems());
                                                orderInfo.setStoreId(store.getId());
                                                orderInfo.setPaymentMethod(context.getString(R.string.online_payment));
                                                orderInfo.setOrderId(orderId);

                                                // A scheduledTime above 0 marks the entry SCHEDULED
                                                // and dated at that time. For example, 0 gives
                                                // WAITING dated now.
                                                if (store.getCart().getScheduledTime() > 0) {

                                                    orderInfo.setScheduled(true);
                                                    orderInfo.setStatus("SCHEDULED");
                                                    orderInfo.setDate(store.getCart().getScheduledTime());
                                                } else {
                                                    orderInfo.setScheduled(false);
                                                    orderInfo.setStatus("WAITING");
                                                    orderInfo.setDate(now);
                                                }

                                                // The total is formatted in the device's default
                                                // locale, using the currency code from the currency
                                                // string resource.
                                                NumberFormat format =
                                                        NumberFormat.getCurrencyInstance(Locale.getDefault());
                                                format.setCurrency(
                                                        Currency.getInstance(
                                                                context.getString(R.string.currency)
                                                        )
                                                );

                                                orderInfo.setTotal(format.format(total));

                                                // The entry is written in a Realm transaction and
                                                // stores the display string, not the raw number.
                                                orderInfo.saveInTransaction(realm);

                                                // Runs after the history entry has copied the cart
                                                // items, so calling ensureCart here cannot drop them
                                                // from the entry.
                                                saveStoreAddress();
                                            });
                                        }
                                    });

                                    // Register push token if one is stored
                                    String pushToken = AppPreferences
                                            .getInstance()
                                            .getString("pushToken", "");

                                    // An empty token, the default when none is stored, skips
                                    // registration. The result of registration is ignored.
                                    if (!pushToken.isEmpty()) {

                                        DeliveryApplication.getInstance()
                                                .registerPushToken(pushToken, new OnNextSubscriber() {
                                                    @Override
                                                    public void onNext(Object o) {

                                                    }
                                                });
                                    }
                                }
                            }
                        });

                    }
                };

                observable.subscribe(subscriber);
            });
        });
    }

    /**
     * Waits for the first store that passes the RealmObject.a check, stops listening, then calls
     * ensureCart on it. Address data is not touched here.
     */
    public final void saveStoreAddress() {

        Subscriber getStore = new OnNextSubscriber() {

            @Override
            public void onNext(Object obj) {

                StoreModel storeModel = (StoreModel) obj;

                if (RealmObject.a(storeModel)) {
                    unsubscribe();
                    storeModel.ensureCart(realm);
                }
            }
        };

        storeObservable.subscribe(getStore);
    }

    /**
     * Runs action at once when addresses is non-null and addresses.a() is true. Otherwise it
     * queries the store's addresses (takeout or with a delivery fee) for the stored store id and
     * waits until they load.
     */
    private void whenAddressReady(Runnable action) {
        // Cached addresses are reused only when addresses.a() is true. Otherwise a fresh query
        // replaces the field.
        if (addresses == null || !addresses.a()) {
            Long store_id = AppPreferences.getInstance().getLong("store_id", 0L);
            // The query is built from the store id in preferences, not from the store field.
            addresses = AddressModel.querySortedTakeoutAddresses(realm, store_id);

            addresses.addChangeListener(new RealmChangeListener() {
                @Override
                public void a(Object value) {

                    RealmResults<AddressModel> addresses = (RealmResults<AddressModel>)value;
                    // The listener removes itself on its first call, so it fires at most once per
                    // query.
                    addresses.removeChangeListener(this);

                    if (addresses.a()) {

                        // The field is replaced with the loaded results before the action runs, so
                        // the action's addresses.b() reads them.
                        OnlinePaymentPresenter.this.addresses = addresses;
                        action.run();
                    }
                }
            });
        } else {
            action.run();
        }
    }
}
