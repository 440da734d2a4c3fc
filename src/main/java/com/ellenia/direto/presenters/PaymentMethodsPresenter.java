/*
 * Drives the payment step of checkout. Once the saved store loads, it fetches that store's payment
 * methods, orders them so the ones that require change come first, and keeps a map from method id
 * to that flag. The view reports the chosen method and the change choice through
 * setPaymentSelection and setNeedsChange, which fill paymentOrder. placeOrder checks that order
 * against the map and against the total last computed by updateCartTotals, then waits for the
 * user's invoice, submits the order, records it in purchase history and passes the result to the
 * view. Network subscriptions are kept in fields so onDestroy can cancel them.
 */
package com.ellenia.direto.presenters;

import android.os.Bundle;
import android.support.v4.util.ArrayMap;
import android.text.Html;

import com.ellenia.direto.base.AppPreferences;
import com.ellenia.direto.base.DefaultSchedulers;
import com.ellenia.direto.base.DeliveryApplication;
import com.ellenia.direto.model.Invoice;
import com.ellenia.direto.model.PaymentMethod;
import com.ellenia.direto.model.PaymentOrder;
import com.ellenia.direto.model.io.AddressModel;
import com.ellenia.direto.model.io.PurchaseHistoryModel;
import com.ellenia.direto.model.io.StoreModel;
import com.ellenia.direto.model.io.UserModel;
import com.ellenia.direto.model.wrapper.PaymentMethodsResponse;
import com.ellenia.direto.model.wrapper.SubmitOrderResponse;
import com.ellenia.direto.utils.CartUtil;
import com.ellenia.direto.utils.CheckoutDoneDialogBuilder;
import com.ellenia.direto.utils.OnNextSubscriber;
import com.ellenia.direto.utils.UnexpectedResponse;
import com.ellenia.direto.utils.ValidationUtil;
import com.ellenia.lugs.R;

import io.realm.RealmObject;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Currency;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;

import timber.log.Timber;

/*
    Loads the store's payment methods, holds the payment method selected by the user,
    is responsible for requesting submission to the server
 */
public class PaymentMethodsPresenter extends PaymentPresenter {

    /**
     * Held so onDestroy can cancel a pending methods request; each network load replaces it.
     */
    private Subscription paymentMethodsSubscription;
    /**
     * Set when an order is submitted and cancelled in onDestroy, so a reply that arrives after
     * teardown is not delivered to its subscriber.
     */
    private Subscription submitSubscription;

    /**
     * The sorted list last shown to the view; null until a response is applied, and null again
     * after onDestroy.
     */
    private List<PaymentMethod> paymentMethods;
    // Last service response, reused instead of requesting the methods again
    private PaymentMethodsResponse methodsResponse;
    /**
     * Maps each numeric method id to whether that method needs change. placeOrder looks up
     * paymentOrder.paymentMethodId here, so the chosen id must be a key. A repeated load
     * overwrites entries and nothing removes them.
     */
    private ArrayMap<Long, Boolean> changeRequiredByMethodId = new ArrayMap<>();

    /**
     * Public and changed by the selection methods; onDestroy replaces it with an empty order, so a
     * previous selection does not survive.
     */
    public PaymentOrder paymentOrder = new PaymentOrder();

    /**
     * Filled from the server's reply after a successful submit and saved with the purchase
     * history.
     */
    Long orderId;

    /**
     * Cart figures from the last updateCartTotals run. They are sent with the order, and total
     * also drives the change check, so they only mean something after that method has run.
     */
    Double total = 0d;
    private Double discount = 0d;
    private double deliveryFee = 0d;

    /**
     * The store is looked up asynchronously by the saved store_id, which defaults to 0 when none
     * is stored, and the user is read at once; both are exposed as observables so
     * runWhenStoreLoaded can wait for them.
     */
    @Override
    public final void onCreate(Bundle args) {
        super.onCreate(args);
        store = StoreModel.findByIdAsync(realm, AppPreferences.getInstance().getLong("store_id", 0L));
        storeObservable = store.asObservable();

        user = UserModel.findFirst(realm);
        userObservable = user.asObservable();

        storeObservable.subscribe(new OnNextSubscriber<StoreModel>() {
            @Override
            public void onNext(StoreModel storeModel) {
                // Unsubscribing first means only the first store emission loads methods and sets
                // warnings; later changes to the store do not repeat the request.
                unsubscribe();
                if (RealmObject.a(storeModel)) {
                    loadPaymentMethods();
                    // The totals wait until store, user and addresses are all ready.
                    runWhenStoreLoaded(() -> updateCartTotals());
                    // Update view warnings
                    String settingsText = storeModel.getSettings().getPrimaryColor();
                    // With no voucher the voucher code is set to an empty string, which replaces
                    // any earlier code.
                    runOnView(() -> {
                        view.showWarning(settingsText);
                        // Also pass the voucher code, which the purchase is logged with
                        view.showCouponError(storeModel.getCart().getVoucher() != null ? storeModel.getCart().getVoucher().getCode() : "");
                    });
                } else {
                    // If the first emission fails the check, no methods are requested and the view
                    // only shows a generic error.
                    runOnView(() -> view.showMessage(app.getString(R.string.generic_error)));
                }
            }
        });

        // Queued apart from the subscription above. runWhenStoreLoaded keeps waiting past
        // emissions that fail its check, so this call can still compute totals after a later
        // emission.
        runWhenStoreLoaded(this::updateCartTotals);
    }

    /**
     * Cancels both network subscriptions before the base teardown, so their callbacks stop once
     * the view is going away.
     */
    @Override
    public final void onDestroy() {
        if (paymentMethodsSubscription != null) {
            paymentMethodsSubscription.unsubscribe();
            paymentMethodsSubscription = null;
        }
        if (submitSubscription != null) {
            submitSubscription.unsubscribe();
            submitSubscription = null;
        }
        // Free up cached data
        if (paymentMethods != null) {
            // Clears each method's selected flag before the list is dropped. methodsResponse is
            // kept, so a later loadPaymentMethods reuses it without a new request.
            for (PaymentMethod method : paymentMethods) {
                method.selected = false;
            }
            paymentMethods = null;
        }
        paymentOrder = new PaymentOrder();

        super.onDestroy();
    }

    /**
     * Requests the methods only when no response is cached. Otherwise the cached response is
     * applied again at once, with no loading indicator. The request uses the brand and the store's
     * encoded name, so the store must already be loaded.
     */
    @SuppressWarnings("unchecked")
    final void loadPaymentMethods() {
        if (methodsResponse == null) {
            runOnView(() -> view.showLoading());
            Observable observable = DeliveryApplication.getInstance().getWebservices()
                    .paymentMethods(AppPreferences.getInstance().getBrand(app), store.getEncodedName())
                    .compose(DefaultSchedulers.create());
            // Only onNext applies data. Both onCompleted and onError hide the loading indicator.
            paymentMethodsSubscription = observable.subscribe(new Subscriber<PaymentMethodsResponse>() {
                @Override
                public void onNext(PaymentMethodsResponse paymentMethodsResponse) {
                    applyPaymentMethods(paymentMethodsResponse);
                }

                @Override
                public void onCompleted() {
                    runOnView(() -> view.hideLoading());
                }

                @Override
                public void onError(Throwable e) {
                    // The error comes with a retry that calls loadPaymentMethods. Nothing was
                    // cached on this path, so the retry goes back to the network.
                    runOnView(() -> {
                        // Notify view
                        view.showError(e, () -> loadPaymentMethods());
                    });
                    runOnView(() -> view.hideLoading());

                }
            });
        } else {
            applyPaymentMethods(methodsResponse);
        }
    }

    /**
     * Checks, caches, sorts and publishes a response. A null response, null data or a null list
     * logs the problem and shows an error with a retry. The cache stays empty in that case, so the
     * retry makes a new request.
     */
    private void applyPaymentMethods(PaymentMethodsResponse paymentMethodsResponse) {
        if (paymentMethodsResponse == null || paymentMethodsResponse.getData() == null ||
                paymentMethodsResponse.getData().getPaymentMethods() == null) {
            Timber.e(new Throwable(), "Got no payment methods from webservice");
            runOnView(() -> view.showError(new UnexpectedResponse(), () -> loadPaymentMethods()));
            return;
        }
        // Cached only after the checks pass, so the cached path in loadPaymentMethods always has a
        // list to apply.
        methodsResponse = paymentMethodsResponse;
        paymentMethods = paymentMethodsResponse.getData().getPaymentMethods();
        assert paymentMethods != null;
        // Methods that require change come first
        Collections.sort(paymentMethods,
                (paymentMethod, otherMethod) -> (paymentMethod.requiresChange() && !otherMethod.requiresChange() ? -1 :
                        (paymentMethod.requiresChange() == otherMethod.requiresChange() ? 0 : 1)
                )
        );
        // The view gets the list after sorting. The sort is stable, so [A, B(change), C,
        // D(change)] becomes [B, D, A, C], and the server's order is kept within each group.
        runOnView(() -> view.showPaymentMethods(paymentMethods));
        // Store which payment method needs change
        Observable.from(paymentMethods).subscribe(new OnNextSubscriber<PaymentMethod>() {
            @Override
            public void onNext(PaymentMethod method) {
                // Ids arrive as strings and are parsed to Long so they match
                // paymentOrder.paymentMethodId. Parsing throws for an id that is not a whole
                // number.
                changeRequiredByMethodId.put(Long.parseLong(method.getId()), method.requiresChange());
            }
        });
    }

    /**
     * Copies the totals map, computed from the store and its addresses, into the fields. The keys
     * total, delivery_fee, voucher_discount and loyalty_discount must all be present, because each
     * is unboxed to double. The view is shown the total before the fields change.
     */
    final void updateCartTotals() {
        Map<String, Double> settings = CartUtil.calculateTotals(store, addresses.b());
        double value = settings.get("total");
        runOnView(() -> view.showTotal(value));
        total = value;
        deliveryFee = settings.get("delivery_fee");

        // Only one discount is kept. A voucher of 5.0 with loyalty 3.0 gives 5.0; a voucher of 0.0
        // with loyalty 3.0 gives 3.0.
        discount = settings.get("voucher_discount") > 0 ? settings.get("voucher_discount") : settings.get("loyalty_discount");
    }

    /**
     * Stores the selected payment method and shows or hides the change field
     */
    public final void setPaymentSelection(Long orderId, String paymentType, boolean requiresChange) {
        // The parameter named orderId is shown on the view and stored as
        // paymentOrder.paymentMethodId, which is the key placeOrder looks up in
        // changeRequiredByMethodId.
        runOnView(() -> view.showOrderId(orderId));
        paymentOrder.paymentMethodId = orderId;
        paymentOrder.paymentType = paymentType;
        // A method that requires change shows the change field. Any other hides it and resets the
        // change to 0, so an amount typed for another method is not carried over.
        if (requiresChange)
            runOnView(() -> view.navigateToCheckout());
        else {
            paymentOrder.changeFor = 0d;
            runOnView(() -> view.showOfflinePayment());
         }
    }

    /**
     * Records the flag on paymentOrder and switches the view's layout: true calls showAddCard,
     * false calls showCardForm.
     */
    public final void setNeedsChange(boolean needsChange) {
        paymentOrder.needsChange = needsChange;

        runOnView(() -> {
            if (needsChange)
                view.showAddCard();
            else
                view.showCardForm();
        });
    }

    /** Starts submit order operation **/
    public final void placeOrder() {
        // The checks run in order and report only the first failure; if the payment order is not
        // valid, the change check is skipped.
        boolean besicsOk = true;
        // Check payment selected
        if (!ValidationUtil.isValidPaymentOrder(paymentOrder)) {
            besicsOk = false;
            runOnView(() -> view.showMessage(app.getString(R.string.should_select_payment_method)));
        }
        // Check change
        else if (changeRequiredByMethodId.get(paymentOrder.paymentMethodId) && !ValidationUtil.isValidChange(total, paymentOrder.getChangeValue()) && !paymentOrder.isChangeNotNeeded()) {
            // The change check applies only to methods flagged as needing change. It fails only
            // when the change is not valid against total and the order does not mark change as not
            // needed. The lookup unboxes the map value, so the selected id must have come from a
            // loaded list.
            besicsOk = false;
            runOnView(() -> view.showMessage(app.getString(R.string.invalid_change)));
        }

        if (besicsOk) {
            // showOnlinePayment shows the sending-order progress; both completion and error of the
            // submit call showPaymentError, which closes it.
            runOnView(() -> view.showOnlinePayment());
            // The order is built only once store, user and addresses are ready, so the fields read
            // below are set.
            runWhenStoreLoaded(() -> {
                    @SuppressWarnings("unchecked")
                    Observable observable = Invoice.observeForStore(realm, store.getId(), user);
                    // Invoice data for this store and user arrives through an observable.
                    observable.subscribe(new OnNextSubscriber<Invoice>() {
                        @Override
                        public void onNext(Invoice invoice) {
                            // One order per tap: the invoice is observed, so a later emission
                            // must not submit the order again.
                            unsubscribe();
                            // When the store has invoices turned off, a copy of the invoice with
                            // document type 0 and an empty document number is sent in its place.
                            if (!store.getSettings().isInvoiceEnabled()) {
                                invoice = Invoice.toBuilder(invoice)
                                        .setDocumentType(0)
                                        .setDocumentNumber("")
                                        .build();
                            }

                            // Prepare request
                            Observable observable = DeliveryApplication.getInstance().getWebservices()
                                    .submitOrder(
                                            AppPreferences.getInstance().getBrand(app),
                                            store.getEncodedName(),
                                            UserModel.getToken(),
                                            store.getCart().toOrderRequest(
                                                    view.getContext(),
                                                    addresses.b(),
                                                    user,
                                                    paymentOrder,
                                                    store.getMaxWaitTime().intValue(),
                                                    total,
                                                    discount,
                                                    deliveryFee,
                                                    invoice
                                            )
                                    ).compose(DefaultSchedulers.create());

                            // The request carries the figures cached by the last updateCartTotals,
                            // not newly computed ones, together with paymentOrder as it stands now
                            // and the store's maximum wait time as an int.
                            submitSubscription = observable.subscribe(new Subscriber<SubmitOrderResponse>() {
                                @Override
                                public void onNext(SubmitOrderResponse submitOrderResponse) {

                                    // Order reached server ////////////////////////////////////////////////
                                    if (!submitOrderResponse.getStatus().equals("success")) {
                                        // A status other than success goes down one of three
                                        // paths: the missing-fields screen for
                                        // user_missing_information, the server's message rendered
                                        // from HTML, or a generic error when that message is null
                                        // or empty.
                                        String errorMessage = submitOrderResponse.getMessage();
                                        if ("user_missing_information".equals(submitOrderResponse.getErrorCode())) {
                                            if (submitOrderResponse.getData() != null &&
                                                    submitOrderResponse.getData().getMissingFields() != null) {
                                                // The fields are copied into a new ArrayList. With
                                                // no data or no field list, the view still gets an
                                                // empty list, so this error code always opens the
                                                // missing-fields screen.
                                                runOnView(() -> view.showMissingFields(new ArrayList<>(submitOrderResponse.getData().getMissingFields())));
                                            } else {
                                                runOnView(() -> view.showMissingFields(new ArrayList<>()));
                                            }
                                        } else if (errorMessage != null && !errorMessage.isEmpty()) {
                                            runOnView(() -> view.showTermsText(Html.fromHtml(submitOrderResponse.getMessage())));
                                        } else {
                                            runOnView(() -> view.showMessage(app.getString(R.string.generic_error)));
                                        }
                                    } else {
                                        // SUCCESS!
                                        orderId = submitOrderResponse.getData().getOrder().getId();

                                        // The time the successful reply arrived; it dates the
                                        // history entry of an unscheduled order.
                                        Long now = System.currentTimeMillis();

                                        // Saving last purchase
                                        PurchaseHistoryModel purchaseHistoryModel = new PurchaseHistoryModel();
                                        // History gets its own new AddressModel built from the
                                        // current address, with the timestamp reset to 0.
                                        AddressModel addressModel = new AddressModel(addresses.b());
                                        addressModel.setTimestamp(0L);
                                        purchaseHistoryModel.setAddress(addressModel);
                                        purchaseHistoryModel.setItems(store.getCart().getItems());
                                        purchaseHistoryModel.setStoreId(store.getId());
                                        purchaseHistoryModel.setPaymentMethod(paymentOrder.paymentType);
                                        purchaseHistoryModel.setOrderId(orderId);

                                        // A scheduled time above 0 makes a scheduled entry with
                                        // status SCHEDULED, dated at that time. A value of 0 or
                                        // less makes an immediate entry with status WAITING, dated
                                        // now.
                                        if (store.getCart().getScheduledTime() > 0) {
                                            purchaseHistoryModel.setScheduled(true);
                                            purchaseHistoryModel.setStatus("SCHEDULED");
                                            purchaseHistoryModel.setDate(store.getCart().getScheduledTime());
                                        }
                                        else {
                                            purchaseHistoryModel.setScheduled(false);
                                            purchaseHistoryModel.setStatus("WAITING");
                                            purchaseHistoryModel.setDate(now);
                                        }
                                        // The number format follows the device locale, but the
                                        // currency comes from a string resource. That resource
                                        // must be an ISO 4217 code, or Currency.getInstance throws
                                        // IllegalArgumentException.
                                        NumberFormat currencyFormat = NumberFormat.getCurrencyInstance(Locale.getDefault());
                                        currencyFormat.setCurrency(Currency.getInstance(app.getString(R.string.currency)));
                                        purchaseHistoryModel.setTotal(currencyFormat.format(total));

                                        purchaseHistoryModel.saveInTransaction(realm);

                                        // Send push token
                                        String pushToken = AppPreferences.getInstance().getString("pushToken", "");
                                        // An empty token, the default when none is stored, skips
                                        // registration. The result of registration is ignored.
                                        if (!pushToken.isEmpty()) {
                                            DeliveryApplication.getInstance().registerPushToken(pushToken, new OnNextSubscriber() {
                                                @Override
                                                public void onNext(Object o) {

                                                }
                                            });
                                        }

                                        // Notify view
                                        runWhenStoreLoaded(() -> runOnView(() -> notifyViewInfo(new OnNextSubscriber<CheckoutDoneDialogBuilder.ViewInfo>() {
                                            @Override
                                            public void onNext(CheckoutDoneDialogBuilder.ViewInfo viewInfo) {
                                                // notifyViewInfo waits on runWhenStoreLoaded again
                                                // before it builds the dialog data from store and
                                                // address.
                                                view.showCheckoutDone(viewInfo);
                                            }
                                        })));
                                    }
                                }

                                @Override
                                public void onCompleted() {
                                    runOnView(() -> view.showPaymentError());
                                }

                                @Override
                                public void onError(Throwable e) {
                                    // On failure the progress is closed and a generic error is
                                    // shown. No retry is offered, so the user has to tap again to
                                    // resubmit.
                                    runOnView(() -> view.showPaymentError());
                                    runOnView(() -> view.showMessage(app.getString(R.string.generic_error)));
                                }
                            });
                        }
                    });
            });
        }
    }


    /**
     * Asks the loaded store to make sure it has a cart, waiting until store, user and addresses
     * are ready.
     */
    public final void refreshStore() {
        runWhenStoreLoaded(() -> store.ensureCart(realm));
    }
}
