/*
 * Drives the order review screen. It loads the current store (with its cart) and that store's
 * addresses from Realm asynchronously, queues work until both are valid, and then fills the
 * fragment with the cart summary, totals, schedule, invoice and discount state. Three discounts
 * come from the web services: a typed voucher code, a loyalty program and a member-get-member
 * voucher. handleVoucherResponse and confirmOrder each mark the competing discounts not applied
 * before totals are recomputed through CartUtil.calculateTotals. Before checkout,
 * validateDeliveryFee checks the address's delivery fee with the server, and onOrderClicked and
 * showPaymentOptions choose between ordering now, scheduling and a payment method. The store and
 * addresses fields are shared by most methods and are meant to be read behind runWhenStoreReady or
 * runWhenAddressReady.
 */
package com.ellenia.direto.presenters;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.app.AlertDialog;
import android.text.Html;
import android.text.Spanned;
import android.view.View;

import com.ellenia.direto.base.AppPreferences;
import com.ellenia.direto.base.DefaultSchedulers;
import com.ellenia.direto.base.DeliveryApplication;
import com.ellenia.direto.fragments.ReviewOrderFragment;
import com.ellenia.direto.interfaces.presenters.ReviewOrderPresenterInterface;
import com.ellenia.direto.model.Address;
import com.ellenia.direto.model.BusinessHour;
import com.ellenia.direto.model.DeliveryFee;
import com.ellenia.direto.model.Invoice;
import com.ellenia.direto.model.UserLoyalty;
import com.ellenia.direto.model.Voucher;
import com.ellenia.direto.model.io.AddressModel;
import com.ellenia.direto.model.io.CartItemModel;
import com.ellenia.direto.model.io.CartModel;
import com.ellenia.direto.model.io.CartOption;
import com.ellenia.direto.model.io.CartProperty;
import com.ellenia.direto.model.io.DeliveryFeeModel;
import com.ellenia.direto.model.io.StoreModel;
import com.ellenia.direto.model.io.UserLoyaltyModel;
import com.ellenia.direto.model.io.UserModel;
import com.ellenia.direto.model.io.VoucherModel;
import com.ellenia.direto.model.wrapper.AddressResponse;
import com.ellenia.direto.model.wrapper.UserHasMemberGetMemberResponse;
import com.ellenia.direto.model.wrapper.UserLoyaltyResponse;
import com.ellenia.direto.model.wrapper.VoucherCodeResponse;
import com.ellenia.direto.utils.CartUtil;
import com.ellenia.direto.utils.DateHelper;
import com.ellenia.direto.utils.OnNextSubscriber;
import com.ellenia.direto.utils.TextHelper;
import com.ellenia.direto.utils.Utils;
import com.ellenia.direto.utils.ValidationUtil;
import com.ellenia.lugs.R;

import io.realm.RealmChangeListener;
import io.realm.RealmObject;
import io.realm.RealmResults;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Currency;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import timber.log.Timber;

/**
 * Fragment updates are wrapped in runOnView, and Realm writes go through the realm field. The
 * store-dependent parts of onCreate are queued until the store and its cart exist.
 */
public class ReviewOrderPresenter extends SimplePresenter<ReviewOrderFragment> implements ReviewOrderPresenterInterface {

    /**
     * The current store, loaded lazily from the database
     */
    private StoreModel store;

    /**
     * Holds the user address
     */
    private RealmResults<AddressModel> addresses;

    /**
     * Checked by the stale-address refresh in onCreate so it does not start while a previous fee
     * request is still live; unsubscribed in onDestroy.
     */
    private Subscription deliveryFeeSubscription;

    /**
     * Holds the setAddress request from validateDeliveryFee. It is cancelled when the loading
     * dialog is cancelled and before a new validation starts, so only one validation response
     * reaches the screen.
     */
    public Subscription addressSubscription;

    private UserModel user;

    /**
     * Actions queued by runWhenStoreReady while the store is null, not a valid object, or has no
     * cart. The store listener runs them in insertion order and then clears the list.
     */
    private List<Runnable> pendingActions = new ArrayList<>();

    /**
     * Passed to Utils.retryPolicy when the delivery-fee validation request is built.
     */
    public boolean hasLoaded;

    /**
     * Last "total_with_discount" value from refreshTotals. validateDeliveryFee prices the old and
     * new delivery fee against it, so until refreshTotals has run both fees are calculated against
     * 0.0.
     */
    private double totalWithDiscount = 0.0;

    /**
     * The voucher-code request started by setDeliveryNote; unsubscribed and cleared in onDestroy.
     */
    private Subscription voucherSubscription;

    /**
     * While this is still subscribed, loadLoyaltyProgram replays loyaltyResponse instead of
     * calling the loyalty endpoint again.
     */
    private Subscription loyaltySubscription;

    /**
     * While this is still subscribed, loadMemberGetMember replays memberGetMemberResponse instead
     * of issuing a new request.
     */
    private Subscription memberGetMemberSubscription;

    /**
     * Filled only by onRestoreState and read by isStoreOpenNow.
     */
    private ArrayList<BusinessHour> businessHours;

    /**
     * Last response passed to saveLoyaltyResponse, possibly null; it is replayed when
     * loadLoyaltyProgram finds the loyalty request still subscribed.
     */
    private UserLoyaltyResponse loyaltyResponse;

    /**
     * Set in onDestroy, so store listeners that fire afterwards do nothing.
     */
    private boolean destroyed;

    /**
     * Last response passed to showMemberGetMember. loadOrder reads the voucher straight from it,
     * so loadOrder depends on a response that carries a member-get-member voucher having arrived
     * first.
     */
    private UserHasMemberGetMemberResponse memberGetMemberResponse;

    /**
     * Sets up the screen. It listens for login broadcasts, hides the loyalty and member-get-member
     * buttons, loads the user, and then queues work for when the addresses load, when the store is
     * ready, and when both are ready. The address is shown as soon as addresses load, and again in
     * the final block. That block also refreshes a delivery fee older than an hour.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The receiver is kept in the fragment's broadcastReceiver field. A local
        // "broadcast_login" broadcast calls refreshOrder, which reloads the user and the invoice.
        runOnView(() -> {
            // registers for login updates
            final ReviewOrderFragment fragment = view;

            final IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction("broadcast_login");

            fragment.broadcastReceiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    refreshOrder();
                }
            };
            LocalBroadcastManager.getInstance(fragment.getActivity()).registerReceiver(fragment.broadcastReceiver, intentFilter);
        });
        // Both buttons start hidden. saveLoyaltyResponse and showMemberGetMember reveal them only
        // when the server reports a usable program or voucher.
        runOnView(() -> view.hideLoyaltyButton());
        runOnView(() -> view.hideMemberGetMemberButton());
        loadUser();
        // runWhenAddressLoaded does not wait for the store, so the address text can appear before
        // the store-dependent setup below has run.
        runWhenAddressLoaded(() -> runOnView(() -> view.setAddress(addresses.b().getFullAddress(), addresses.b().isTakeout())));
        // Everything in this block reads store and its cart, so it is queued in pendingActions
        // until the store listener sees a valid store with a cart.
        runWhenStoreReady(() -> {
            runOnView(() -> {
                view.setWaitTime(store.getMinWaitTime(), store.getMaxWaitTime());
                view.setTakeout(store.isDeliverable(), store.getPreparationTime());
            });

            // A missing online-payment flag counts as available, as in showPaymentOptions.
            if (store.hasOnlinePayment() != null ? store.hasOnlinePayment() : true) {
                // Enables the online payment option when the flag is true or missing.
                runOnView(() -> view.enableOnlinePayment());
            }
            // the cart already has a scheduled time
            if (store.getCart().getScheduledTimeOrZero() > 0) {
                // A scheduled time above zero counts as set. It is formatted by DateHelper, and
                // the hidden-schedule entry is removed so that only the set schedule shows.
                runOnView(() -> {
                    String scheduleDateTime = DateHelper.formatDateTime(
                            view.getContext(),
                            store.getCart().getScheduledTimeOrZero()
                    );
                    view.showSchedule(scheduleDateTime);
                    view.hideHiddenSchedule();
                });
            } else {
                // cart with no schedule time
                runOnView(() -> view.hideSchedule());

                // check if the feature is enabled for the store
                if (store.isSchedulingEnabled()) {
                    runOnView(() -> view.showHiddenSchedule());
                } else {
                    // the feature is disabled, hide option
                    runOnView(() -> view.hideHiddenSchedule());
                }
            }
            // Invoice data is observed only when the store's settings enable invoices; otherwise
            // any invoice on screen is cleared.
            if (store.getSettings().isInvoiceEnabled()) {
                loadInvoice();
            } else {
                runOnView(() -> view.clearInvoice());
            }
            // The summary needs only the cart, but totals also need an address, so refreshTotals
            // waits behind runWhenAddressReady.
            updateCartSummary(store.getCart());
            runWhenAddressReady(() -> refreshTotals());
            final VoucherModel appliedVoucher = store.getCart().getVoucher();
            // The voucher's discount is shown only when the voucher exists, passes RealmObject.a
            // and is applied. A fixed voucher shows its amount. A percentage voucher shows
            // subtotal times amount over 100, for example 80.0 × 10 / 100 = 8.0. Any other kind
            // shows its description. In every other case the discount row is hidden.
            if (appliedVoucher != null && RealmObject.a(appliedVoucher) && appliedVoucher.isApplied()) {
                runOnView(() -> {
                    String voucherDiscount = "";
                    if (appliedVoucher.isFixedValue()) {
                        voucherDiscount = TextHelper.formatCurrency(application, appliedVoucher.getAmount());
                    } else if (appliedVoucher.isPercentage()) {
                        try {
                            double value = (store.getCart().getSubtotalOrZero() * appliedVoucher.getAmount()) / 100.0d;
                            voucherDiscount = TextHelper.formatCurrency(application, value);
                        } catch (NumberFormatException e) {
                            voucherDiscount = "";
                        }
                    } else {
                        voucherDiscount = appliedVoucher.getDescription();
                    }
                    view.showVoucherApplied("", voucherDiscount);
                    view.hideVoucherButton();
                });
            } else {
                runOnView(() -> view.hideVoucherDiscount());
            }
            // The applied voucher is passed on so the loyalty request is skipped when a voucher
            // already counts, which keeps the two discounts from being offered together.
            loadLoyaltyProgram(appliedVoucher);
            // Issues or replays the member-get-member lookup once the store's encoded name is
            // available.
            loadMemberGetMember();
        });
        // Runs once both store and address are ready. An address whose updatedAt is more than 3600
        // seconds old gets its delivery fee re-fetched, unless it is a takeout address. For
        // example, updatedAt = now − 4000 triggers a refresh, while a null updatedAt never does.
        runWhenAddressReady(() -> {
            runOnView(() -> view.setAddress(addresses.b().getFullAddress(), addresses.b().isTakeout()));
            refreshTotals();
            final AddressModel model = addresses.b();
            // getUpdatedAt is compared in seconds, so the millisecond clock is divided by 1000.
            final long currentTimestamp = System.currentTimeMillis() / 1000L;
            final boolean isMoreThanAnHourOld = model.getUpdatedAt() != null && currentTimestamp - model.getUpdatedAt() > 60 * 60;

            if (isMoreThanAnHourOld && !addresses.b().isTakeout()) {
                final AddressModel addressModel = addresses.b();
                if (deliveryFeeSubscription == null || deliveryFeeSubscription.isUnsubscribed()) {
                    Address address = addressModel.buildAddress();
                    // Sends the brand, the store's encoded name, an empty string and the address
                    // as an "address"-prefixed map. The response carries the address's current
                    // delivery fee.
                    Observable<AddressResponse> api = application.getWebservices().setAddress(
                            AppPreferences.getInstance().getBrand(application),
                            store.getEncodedName(),
                            "",
                            address.toMap("address")
                    ).compose(DefaultSchedulers.create());
                    api.subscribe(new OnNextSubscriber<AddressResponse>() {

                        @Override
                        public void onNext(final AddressResponse response) {
                            // On a non-success status or a missing address, the error is logged
                            // and the stored fee is left unchanged.
                            if (!response.getStatus().equals("success")
                                    || response.getData() == null
                                    || response.getData().getAddress() == null) {
                                Timber.e(new Throwable(), "tried to update delivery fee, but the new one is not good");
                                return;
                            }

                            // The fee is converted to a model and copied into Realm, then set on
                            // the address. Each of these steps sits between realm.b() and
                            // realm.c(), the same pattern this class uses around its other direct
                            // model writes.
                            DeliveryFeeModel deliveryFee = response.getData()
                                    .getAddress()
                                    .getDeliveryFee()
                                    .toModel();
                            realm.b();
                            final DeliveryFeeModel managedDeliveryFee = realm.copyToRealm(deliveryFee);
                            realm.c();
                            realm.b();
                            addressModel.setDeliveryFee(managedDeliveryFee);
                            realm.c();
                            // Totals are recomputed with the new fee once the address results are
                            // valid.
                            runWhenAddressLoaded(() -> refreshTotals());
                        }

                        @Override
                        public void onCompleted() {
                            runOnView(() -> view.hideLoading());
                        }

                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                            runOnView(() -> view.showMessage(application.getString(R.string.generic_network_error)));
                            runOnView(() -> view.hideLoading());
                        }
                    });
                }
            }
        });
    }

    /**
     * Subscribes to the invoice kept for this store and user, and pushes each emitted invoice to
     * the view. store must already be set, because its id is read directly.
     */
    private void loadInvoice() {
        Observable<Invoice> api = Invoice.observeForStore(realm, store.getId(), user);
        api.subscribe(new OnNextSubscriber<Invoice>() {
            @Override
            public void onNext(Invoice invoice) {
                runOnView(() -> view.setInvoice(invoice));
            }
        });
    }

    /**
     * The bundle may be null. Only the "business_hour" key is read; without it businessHours keeps
     * its previous value, which is null on a fresh presenter.
     */
    @Override
    public final void onRestoreState(Bundle bundle) {
        super.onRestoreState(bundle);
        if (bundle != null && bundle.containsKey("business_hour")) {
            this.businessHours = bundle.getParcelableArrayList("business_hour");
        }
    }

    /**
     * If an earlier request is still subscribed, the stored response is replayed. Otherwise a
     * request is made only when the user has a non-empty token. On failure the view shows the
     * error with a retry that calls this method again.
     */
    final void loadMemberGetMember() {
        if (memberGetMemberSubscription != null && !memberGetMemberSubscription.isUnsubscribed()) {
            showMemberGetMember(memberGetMemberResponse);
        } else if (!UserModel.getToken().isEmpty()) {
            Observable<UserHasMemberGetMemberResponse> api = DeliveryApplication.getInstance().getWebservices().userMemberGetMemberPrize(
                    AppPreferences.getInstance().getBrand(application),
                    store.getEncodedName(),
                    UserModel.getToken()
            ).compose(DefaultSchedulers.create());
            // The Subscription is kept so that a later call can see the request is still live.
            memberGetMemberSubscription = api.subscribe(new Subscriber<UserHasMemberGetMemberResponse>() {
                @Override
                public void onCompleted() {
                    runOnView(() -> view.hideLoading());
                }

                @Override
                public void onError(Throwable e) {
                    runOnView(() -> view.showError(e, () -> loadMemberGetMember()));
                }

                @Override
                public void onNext(final UserHasMemberGetMemberResponse response) {
                    showMemberGetMember(response);
                }

            });
        }
    }

    /**
     * Checks run in this order. If the cart already holds an active loyalty, confirmOrder
     * re-applies it. If a request is still subscribed, the stored response is replayed. Otherwise
     * the endpoint is called, but only when no voucher is applied and the user has a token. On
     * failure the retry repeats this method with the same voucher.
     */
    private void loadLoyaltyProgram(final VoucherModel appliedVoucher) {
        if (store.getCart().getLoyalty() != null && store.getCart().getLoyalty().isActive()) {
            // confirmOrder formats the discount, marks the loyalty applied, and unapplies the
            // voucher and the member-get-member voucher.
            confirmOrder();
        } else if (loyaltySubscription != null && !loyaltySubscription.isUnsubscribed()) {
            saveLoyaltyResponse(loyaltyResponse);
        } else if (appliedVoucher == null || !appliedVoucher.isApplied()) {
            if (!UserModel.getToken().isEmpty()) {
                Observable<UserLoyaltyResponse> api = DeliveryApplication.getInstance().getWebservices().loyaltyProgram(
                        AppPreferences.getInstance().getBrand(application),
                        store.getEncodedName(),
                        UserModel.getToken()
                ).compose(DefaultSchedulers.create());

                loyaltySubscription = api.subscribe(new Subscriber<UserLoyaltyResponse>() {
                    @Override
                    public void onCompleted() {
                        runOnView(() -> view.hideLoading());
                    }

                    @Override
                    public void onError(Throwable e) {
                        runOnView(() -> view.showError(e, () -> loadLoyaltyProgram(appliedVoucher)));
                    }

                    @Override
                    public void onNext(final UserLoyaltyResponse response) {
                        saveLoyaltyResponse(response);
                    }
                });
            }
        }
    }

    /**
     * Cancels the voucher, loyalty and delivery-fee requests and sets destroyed before the base
     * teardown, so a store listener that fires later returns without running queued actions.
     */
    @Override
    public final void onDestroy() {
        if (voucherSubscription != null) {
            voucherSubscription.unsubscribe();
            voucherSubscription = null;
        }
        if (loyaltySubscription != null) {
            loyaltySubscription.unsubscribe();
            loyaltySubscription = null;
        }
        if (deliveryFeeSubscription != null) {
            deliveryFeeSubscription.unsubscribe();
            deliveryFeeSubscription = null;
        }
        destroyed = true;
        super.onDestroy();
    }

    /**
     * Builds an HTML description of the cart and shows it along with subtotal, minimum-order
     * state, notes and theme color. Each item becomes a line such as "2x Pizza (price)<br/>",
     * followed by a grey font block holding one bullet line per property (for example "Size:
     * Large, 2x Cheese"), an optional observation line, and a closing "</font><br/>".
     */
    private void updateCartSummary(final CartModel cart) {
        runOnView(() -> view.showLoading());

        // The currency code comes from the string resource while the format follows the device
        // locale, so the symbol and the number separators can come from different places.
        NumberFormat numberFormat = NumberFormat.getCurrencyInstance(Locale.getDefault());
        Currency currency = Currency.getInstance(application.getString(R.string.currency));
        numberFormat.setCurrency(currency);

        // Set by any item, so the trailing "<br/>" is trimmed only when at least one item was
        // written.
        boolean hasMore = false;
        final StringBuilder builder = new StringBuilder(300);
        for (final CartItemModel itemModel : cart.getItems()) {
            hasMore = true;
            builder.append(itemModel.getAmount());
            builder.append("x ");
            builder.append(itemModel.getItem().getName());
            builder.append(" (");
            builder.append(numberFormat.format(itemModel.getPrice()));
            builder.append(")");
            builder.append("<br/>");
            builder.append("<font color=\"#8b8b8b\">");
            for (final CartProperty propertyModel : itemModel.getProperties()) {
                builder.append("  &nbsp&nbsp&nbsp• ");
                builder.append(propertyModel.getProperty().getName());
                builder.append(": ");
                boolean hasInner = false;
                for (final CartOption optionModel : propertyModel.getOptions()) {
                    // An option amount of 1 or less is written without a count, so "1x" never
                    // appears.
                    if (optionModel.getAmountOrZero() > 1) {
                        builder.append(optionModel.getAmountOrZero());
                        builder.append("x ");
                    }
                    builder.append(optionModel.getOption().getName());
                    builder.append(", ");
                    hasInner = true;
                }
                // Each option appends ", " (two characters), which is why exactly two are cut from
                // the end. A property with no options keeps its trailing ": ".
                if (hasInner) {
                    // remove last comma
                    builder.setLength(builder.length() - 2);
                }
                builder.append("<br/>");
            }
            if (!itemModel.getCommentsOrEmpty().isEmpty()) {
                builder.append("  &nbsp&nbsp&nbsp• ");
                builder.append(application.getString(R.string.observation, itemModel.getCommentsOrEmpty()));
                builder.append("<br/>");
            }
            builder.append("</font>");
            builder.append("<br/>");
        }
        // "<br/>" is five characters, the separator written after each item's closing font tag.
        if (hasMore) {
            // cut out <br/>
            builder.setLength(builder.length() - 5);
        }
        // Output waits for the store because the minimum order value and the theme color come from
        // it. Until then the loading indicator shown above stays visible.
        runWhenStoreReady(() -> {
            runOnView(() -> {
                // set order details, parsing the html off the main thread
                final ReviewOrderFragment fragment = view;
                final String details = builder.toString();
                // Html.fromHtml runs on the computation scheduler and the text is set on the main
                // thread. The fragment reference is captured first, so the result is set on the
                // same fragment.
                Observable<Spanned> detailsObservable = Observable.just(details)
                        .map(ignored -> Html.fromHtml(details))
                        .subscribeOn(Schedulers.computation())
                        .observeOn(AndroidSchedulers.mainThread());
                detailsObservable.subscribe(new OnNextSubscriber<Spanned>() {
                    @Override
                    public void onNext(Spanned text) {
                        fragment.mOrderInfoView.setText(text);
                    }
                });

                // set cart values
                NumberFormat subtotalFormat = NumberFormat.getCurrencyInstance(Locale.getDefault());
                subtotalFormat.setCurrency(Currency.getInstance(view.getActivity().getString(R.string.currency)));
                view.mSubtotalView.setText(subtotalFormat.format(cart.getSubtotalOrZero()));
                // Hands the store's minimum order value and the cart subtotal to the view, which
                // decides how the order value is shown.
                view.updateOrderValue(store.getMinimumOrderValue(), cart.getSubtotalOrZero());

                // set cart order notes
                view.mOrderNotesView.setText(cart.getNotes());

                // set theme color
                view.setThemeColor(store.getSettings().getPrimaryColor());

                // Pairs with the showLoading call at the start of this method.
                view.hideLoading();
            });
        });
    }

    /**
     * A logged-out user gets the logged-out view straight away. Otherwise the user is looked up in
     * Realm and a change listener waits for a valid object. Invalid results show the logged-out
     * view and keep the listener; the first valid result shows the user's full name and the
     * listener passes itself to user.b.
     */
    private void loadUser() {
        if (!UserModel.isLoggedIn()) {
            runOnView(() -> view.showLoggedOut());
        } else {
            user = UserModel.findFirst(realm);
            // user is also the object updateUserName writes to, so it is only set on the logged-in
            // path.
            user.a(new RealmChangeListener() {
                @Override
                public final void a(Object element) {
                    final UserModel result = (UserModel) element;

                    // if no valid result was found
                    if (!RealmObject.a(result)) {
                        runOnView(() -> view.showLoggedOut());
                        return;
                    }

                    // unregister after the first valid result
                    user.b(this);

                    runOnView(() -> view.showLoggedUser(result.getFullName()));
                }
            });
        }
    }

    /**
     * Called by the login broadcast. It reloads the user and the invoice but leaves the cart,
     * discounts and totals as they are.
     */
    @Override
    public final void refreshOrder() {
        loadUser();
        loadInvoice();
    }

    /**
     * Sends the given code to the voucherCode endpoint once the store is ready. A response is
     * handed to handleVoucherResponse, again behind runWhenStoreReady. A failed request shows the
     * generic error, and completion hides loading.
     */
    @Override
    public final void setDeliveryNote(final String voucher) {
        runWhenStoreReady(() -> {
            voucherSubscription = DeliveryApplication.getInstance()
                    .getWebservices()
                    .voucherCode(
                            AppPreferences.getInstance().getBrand(application),
                            store.getEncodedName(),
                            voucher
                    )
                    .compose(DefaultSchedulers.create()).subscribe(new Subscriber<VoucherCodeResponse>() {
                @Override
                public void onCompleted() {
                    runOnView(() -> view.hideLoading());
                }

                @Override
                public void onError(Throwable e) {
                    runOnView(() -> {
                        view.showMessage(application.getString(R.string.generic_error));
                    });
                }

                @Override
                public void onNext(final VoucherCodeResponse response) {
                    runWhenStoreReady(() -> {
                        handleVoucherResponse(response);
                    });
                }
            });
        });
    }

    /**
     * Requires the cart to hold a loyalty model. The discount text follows the loyalty type.
     * "percentage" parses the value as a percent of the subtotal ("15" with a subtotal of 40.0
     * gives 6.0). "fixed_value" parses the value as an amount. An unparseable value or any other
     * type shows the raw string.
     */
    @Override
    public final void confirmOrder() {
        runWhenStoreReady(() -> {
            final UserLoyaltyModel loyalty = store.getCart().getLoyalty();
            String loyaltyDiscount = loyalty.getDiscountValue();
            switch (loyalty.getDiscountType()) {
                case "percentage":
                    try {
                        double value = (Double.parseDouble(loyalty.getDiscountValue()) * store.getCart().getSubtotalOrZero()) / 100.0d;
                        loyaltyDiscount = TextHelper.formatCurrency(application, value);
                    } catch (NumberFormatException e) {
                        loyaltyDiscount = loyalty.getDiscountValue();
                    }
                    break;
                case "fixed_value":
                    try {
                        double value = Double.parseDouble(loyalty.getDiscountValue());
                        loyaltyDiscount = TextHelper.formatCurrency(application, value);
                    } catch (NumberFormatException e) {
                        loyaltyDiscount = loyalty.getDiscountValue();
                    }
                    break;
                default:
                    loyaltyDiscount = loyalty.getDiscountValue();
                    break;
            }
            // Marking the loyalty applied and unapplying the voucher and the member-get-member
            // voucher leaves only the loyalty discount applied when refreshTotals recomputes.
            loyalty.setApplied(realm, true);
            store.getCart().setLoyalty(realm, loyalty);

            if (store.getCart().getVoucher() != null) {
                store.getCart().getVoucher().setApplied(realm, false);
            }
            if (store.getCart().getMemberGetMemberVoucher() != null) {
                store.getCart().getMemberGetMemberVoucher().setApplied(realm, false);
            }

            // Totals are recomputed after the applied flags change so that CartUtil sees the new
            // choice of discount.
            runWhenAddressReady(() -> refreshTotals());
            final String finalLoyaltyDiscount = loyaltyDiscount;
            runOnView(() -> {
                view.showLoyaltyApplied(finalLoyaltyDiscount);
                view.hideVoucherButton();
                view.hideVoucherDiscount();
                view.hideMemberGetMemberButton();
                view.hideMemberGetMemberDiscount();
            });
        });
    }

    /**
     * Applies the member-get-member voucher from memberGetMemberResponse to the cart, calls M() on
     * any voucher and loyalty already on the cart, marks the new voucher applied, and then updates
     * the view and totals. showMemberGetMember calls this only after checking that the response
     * carries a voucher.
     */
    @Override
    public final void loadOrder() {
        final Voucher voucher = memberGetMemberResponse.getData().getMemberGetMember().getVoucher();
        final VoucherModel voucherModel = voucher.toModel(realm);
        final CartModel cart = store.getCart();
        // The cart's updatedAt is stamped with CartModel.now() before the change.
        // handleVoucherResponse and updateOrderNotes follow the same order.
        cart.setUpdatedAt(realm, CartModel.now());
        realm.b();
        cart.setMemberGetMemberVoucher(voucherModel);
        if (cart.getVoucher() != null) {
            cart.getVoucher().M();
        }
        if (cart.getLoyalty() != null) {
            cart.getLoyalty().M();
        }
        realm.c();
        voucherModel.setApplied(realm, true);
        runWhenStoreReady(() -> {
            String voucherDiscount = describeVoucherDiscount(voucher);
            view.showMemberGetMember(voucherDiscount);
            view.hideVoucherButton();
            view.hideVoucherDiscount();
            view.hideLoyaltyButton();
            // The loyalty-applied container is hidden directly so that no loyalty discount stays
            // on screen once this voucher counts.
            view.mLoyaltyAppliedContainer.setVisibility(View.GONE);
            view.hideMemberGetMemberButton();
            refreshTotals();
        });
    }

    /**
     * When the status is not "success", the server's message is shown for an "error" status that
     * carries a message, and the generic error otherwise. When it is "success", the view shows the
     * voucher and hides the other discount buttons. The voucher is stored on the cart as applied,
     * loyalty and member-get-member are unapplied, and totals are recomputed.
     */
    final void handleVoucherResponse(final VoucherCodeResponse response) {
        if (!response.getStatus().equals("success")) {
            if (response.getStatus().equals("error") && response.getMessage() != null) {
                runOnView(() -> view.showMessage(response.getMessage()));
            } else {
                runOnView(() -> view.showMessage(application.getString(R.string.generic_error)));
            }
        } else {
            runOnView(() -> {
                String voucherDiscount = describeVoucherDiscount(response.getData().getVoucher());

                view.showVoucherApplied(response.getData().getVoucher().getTitle(), voucherDiscount);
                view.hideVoucherButton();
                view.hideLoyaltyButton();
                view.hideMemberGetMemberButton();
                view.hideMemberGetMemberDiscount();
            });
            final VoucherModel voucher = response.getData().getVoucher().toModel(realm);
            voucher.setApplied(realm, true);
            final CartModel cart = store.getCart();
            cart.setUpdatedAt(realm, CartModel.now());
            realm.b();
            cart.setVoucher(voucher);
            realm.c();
            if (cart.getLoyalty() != null) {
                cart.getLoyalty().setApplied(realm, false);
            }
            if (cart.getMemberGetMemberVoucher() != null) {
                cart.getMemberGetMemberVoucher().setApplied(realm, false);
            }
            // refreshTotals is called directly and does nothing unless store and addresses both
            // pass its checks.
            refreshTotals();
        }
    }

    /**
     * A fixed voucher shows its value. A percentage voucher shows subtotal times value over 100,
     * so 50.0 and 20 give 10.0. Any other kind shows its description. store must be loaded because
     * the subtotal is read from its cart.
     */
    private String describeVoucherDiscount(final Voucher voucher) {
        String voucherDiscount = "";
        if (voucher.isFixedValue()) {
            voucherDiscount = TextHelper.formatCurrency(application, voucher.getValue());
        } else if (voucher.isPercentage()) {
            try {
                double value = (store.getCart().getSubtotalOrZero() * voucher.getValue()) / 100.0d;
                voucherDiscount = TextHelper.formatCurrency(application, value);
            } catch (NumberFormatException e) {
                voucherDiscount = "";
            }
        } else {
            voucherDiscount = voucher.getDescription();
        }
        return voucherDiscount;
    }

    /**
     * The response is saved even when null so it can be replayed. The view changes only on a
     * "success" status with isEnabled exactly true. The null check on the Boolean avoids an
     * unboxing exception.
     */
    private void saveLoyaltyResponse(final UserLoyaltyResponse response) {
        loyaltyResponse = response;
        runWhenStoreReady(() -> {
            if (response != null && response.getStatus() != null && response.getStatus().equals("success")) {
                if (response.getData() != null && response.getData().isEnabled() != null && response.getData().isEnabled()) {
                    final UserLoyalty loyalty = response.getData();

                    // A new loyalty model is created with a random long id. Its type, description,
                    // value and enabled flag are then copied between realm.b() and realm.c().
                    final UserLoyaltyModel loyaltyModel = UserLoyaltyModel.create(realm, new Random().nextLong());
                    realm.b();
                    loyaltyModel.setType(loyalty.getType());
                    loyaltyModel.setDescription(loyalty.getDescription());
                    loyaltyModel.setValue(loyalty.getValue());
                    loyaltyModel.setEnabled(loyalty.isEnabled());
                    realm.c();

                    // The model is attached to the cart but not marked applied; confirmOrder is
                    // what applies it.
                    store.getCart().setLoyalty(realm, loyaltyModel);
                    runOnView(() -> view.showLoyalty(response.getData().getDescription()));
                }
            }
        });
    }

    /**
     * Saves the response. When it reports success with a voucher, one of two things happens. If
     * the cart's member-get-member voucher is already applied, loadOrder re-applies it once the
     * address is ready. Otherwise the button is shown with the voucher's title.
     */
    private void showMemberGetMember(final UserHasMemberGetMemberResponse response) {
        memberGetMemberResponse = response;
        runWhenStoreReady(() -> {
            if (response != null && response.getStatus() != null && response.getStatus().equals("success")) {
                if (response.getData() != null && response.getData().getMemberGetMember() != null
                        && response.getData().getMemberGetMember().getVoucher() != null) {
                    final VoucherModel appliedVoucher = store.getCart().getMemberGetMemberVoucher();
                    runOnView(() -> {
                        if (appliedVoucher != null && appliedVoucher.isApplied()) {
                            // Waiting for the address lets the refreshTotals call inside loadOrder
                            // find a loaded address.
                            runWhenAddressReady(this::loadOrder);
                        } else {
                            final ReviewOrderFragment fragment = view;
                            String description = response.getData().getMemberGetMember().getVoucher().getTitle();
                            fragment.mMemberGetMemberButton.setVisibility(View.VISIBLE);
                            fragment.mMemberGetMemberDescriptionView.setText(description);
                        }
                    });
                }
            }
        });
    }

    /**
     * Replaces the old CartItem with a new one, given its reference.
     *
     * @param cartItem        The new cart item reference.
     * @param oldCartItemList Iterator to the old cart item.
     */
    public final void updateCartItem(final Iterator oldCartItemList, final CartItemModel cartItem) {
        // After the cart changes, the summary is rebuilt and totals are recomputed once an address
        // is ready. removeCartItem and addCartItem follow the same three steps. store is read
        // directly, so it must already be loaded.
        store.getCart().replaceItem(realm, oldCartItemList, cartItem);
        updateCartSummary(store.getCart());
        runWhenAddressReady(() -> refreshTotals());
    }

    /**
     * Removes a CartItem from the current list.
     *
     * @param cartItemList Iterator standing on the cart item.
     * @param cartItem     The cart item to remove.
     */
    public final void removeCartItem(final Iterator<CartItemModel> cartItemList, final CartItemModel cartItem) {
        store.getCart().removeItem(realm, cartItemList, cartItem);
        updateCartSummary(store.getCart());
        runWhenAddressReady(() -> refreshTotals());
    }

    /**
     * Adds a CartItem to the current list.
     *
     * @param cartItem The new cart item reference.
     */
    public final void addCartItem(final CartItemModel cartItem) {
        store.getCart().addItem(realm, cartItem);
        updateCartSummary(store.getCart());
        runWhenAddressReady(() -> refreshTotals());
    }

    /**
     * Rebuilds the summary and totals without changing the cart.
     */
    public final void refreshCart() {
        updateCartSummary(store.getCart());
        runWhenAddressReady(() -> refreshTotals());
    }

    /**
     * An invalid name shows a message and stops. Otherwise the name is written through setName on
     * user, which only loadUser sets on the logged-in path.
     */
    public final void updateUserName(final String name) {
        if (!ValidationUtil.isValidName(name)) {
            runOnView(() -> view.showMessage(application.getString(R.string.invalid_name)));
            return;
        }
        user.setName(realm, name);
        runOnView(() -> view.showLoggedUser(name));
    }

    /**
     * Removes the scheduled time
     */
    public final void clearScheduledTime() {
        // Zero means "not scheduled", because the checks elsewhere treat only a scheduled time
        // above zero as set.
        store.getCart().setScheduledTime(realm, 0l);
        runOnView(() -> view.hideSchedule());

        // there is no scheduled time
        if (store.isSchedulingEnabled()) {
            runOnView(() -> view.showHiddenSchedule());
        } else {
            // the feature is disabled for the store
            runWhenAddressLoaded(() -> view.hideHiddenSchedule());
        }
    }

    /**
     * Calculates the total values for the order summary
     * It is able to handle delivery fee and discounts
     */
    final void refreshTotals() {
        // Does nothing unless store is a valid object and addresses are present and pass
        // addresses.a(). It recomputes totals from CartUtil.calculateTotals for the store and the
        // address from addresses.b(), and stores the discounted total for validateDeliveryFee.
        if (store != null
                && RealmObject.a(store)
                && addresses != null
                && addresses.a()) {

            final Map<String, Double> result = CartUtil.calculateTotals(store, addresses.b());
            // "total", "delivery_fee" and "total_with_discount" are unboxed directly, so the map
            // must contain them; a missing one throws NullPointerException. The discount keys fall
            // back to 0 through Utils.firstNonNull.
            final double total = result.get("total");
            final double loyaltyDiscount = Utils.firstNonNull(new Double[]{result.get("loyalty_discount"), 0d});
            final double voucherDiscount = Utils.firstNonNull(new Double[]{result.get("voucher_discount"), 0d});
            final double memberGetMemberDiscount = Utils.firstNonNull(new Double[]{result.get("member_get_member_discount"), 0d});
            final double deliveryFee = result.get("delivery_fee");
            totalWithDiscount = result.get("total_with_discount");
            runOnView(() -> {
                view.setTotalPrice(total);
                view.setDeliveryFee(deliveryFee);
                // A discount is shown only from 0.01 up. A zero or sub-cent discount, such as
                // 0.004, leaves its row as it was.
                if (loyaltyDiscount >= 0.01) {
                    view.showLoyaltyApplied(TextHelper.formatCurrency(application, loyaltyDiscount));
                }
                if (voucherDiscount >= 0.01) {
                    view.setVoucherPrize(TextHelper.formatCurrency(application, voucherDiscount));
                }
                if (memberGetMemberDiscount >= 0.01) {
                    view.showMemberGetMember(TextHelper.formatCurrency(application, memberGetMemberDiscount));
                }
            });
        }
    }

    /**
     * Checks if the store is opened at this time.
     * Needs the business hours to come through {@link #onRestoreState(Bundle)}
     *
     * @return true if any business hour is open now
     */
    private boolean isStoreOpenNow() {
        // businessHours is set only by onRestoreState, from the "business_hour" argument or saved
        // state; without it this always returns false.
        if (businessHours != null) {
            // True as soon as any business hour reports open.
            for (BusinessHour bh : businessHours) {
                if (bh.isOpenNow()) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Checks if a scheduled time is set in this presenter
     *
     * @return true if there is a scheduled time set
     */
    private boolean isScheduled() {
        // Reads store directly, so store must already be loaded.
        return store.getCart().getScheduledTimeOrZero() > 0;
    }

    /**
     * Saves and activates the address entity to the store
     *
     * @param address The address to be saved
     */
    public final void saveAddress(final Address address) {
        // Builds a new address model with a random long id and the store's id, then saves it.
        // Setting addresses to null makes runWhenAddressLoaded run a fresh query, so the refresh
        // and the display wait for results that include the saved address.
        runWhenStoreReady(() -> {

            final AddressModel addressModel = address.toAddressModel();
            addressModel.setId(new Random().nextLong());
            addressModel.setStoreId(store.getId());
            addressModel.save(realm);
            //forces addresses to be freshly populated
            addresses = null;
            runWhenAddressLoaded(() -> {
                refreshTotals();
                runOnView(() -> view.setAddress(addresses.b().getFullAddress(), addresses.b().isTakeout()));
            });
        });
    }

    /**
     * Saves the order notes to the cart
     *
     * @param orderNotes The notes to be saved
     */
    public final void updateOrderNotes(final String orderNotes) {
        // store is read directly, so it must already be loaded. The notes are written between
        // realm.b() and realm.c() after the cart's updatedAt is stamped.
        final CartModel cart = store.getCart();
        cart.setUpdatedAt(realm, CartModel.now());
        realm.b();
        cart.setOrderNotes(orderNotes);
        realm.c();
    }

    /**
     * Runs the action once both the store and the address are loaded
     *
     * @param runnable The action to be run
     */
    public final void runWhenAddressReady(final Runnable runnable) {
        // Waits for the store first and the addresses second. The action runs right away when both
        // are ready, and otherwise runs later from one of the listeners.
        runWhenStoreReady(() -> {
            runWhenAddressLoaded(runnable);
        });
    }

    /**
     * Runs the action once the store and its cart are available, queueing it otherwise
     *
     * @param run The action to be run
     */
    public final void runWhenStoreReady(final Runnable run) {
        // Queues the action when the store is not usable. Only a null store starts a new async
        // lookup, by the "store_id" preference (default 0). An existing but not yet valid store
        // relies on the listener already registered. The listener ignores results after onDestroy,
        // invalid results and results without a cart, and keeps listening. The first usable store
        // is assigned before the queue runs.
        if (store == null
                || !RealmObject.a(store)
                || store.getCart() == null) {
            pendingActions.add(run);
            // go fetch the store
            if (store == null) {
                store = StoreModel.findByIdAsync(realm, AppPreferences.getInstance().getLong("store_id", 0l));
                store.a(new RealmChangeListener() {
                    @Override
                    public final void a(Object element) {
                        StoreModel result = (StoreModel) element;
                        // the request expired or is not
                        // valid anymore
                        if (destroyed || !RealmObject.a(result)) {
                            return;
                        }
                        if (result.getCart() == null) {
                            return;
                        }
                        result.b(this);
                        // Assigning store before running the queue means actions that call
                        // runWhenStoreReady again run immediately, instead of being added to
                        // pendingActions while it is being iterated.
                        store = result;
                        // run the queued actions now that the store is valid
                        Iterator<Runnable> next = pendingActions.iterator();
                        while (next.hasNext()) {
                            Runnable r = next.next();
                            r.run();
                        }

                        pendingActions.clear();
                    }
                });
            }
        } else {
            run.run();
        }
    }

    /**
     * Runs the action once a valid address is loaded, loading it first if needed
     *
     * @param run The action to be run
     */
    final void runWhenAddressLoaded(Runnable run) {
        // Each call made without usable addresses starts its own async query by the "store_id"
        // preference and replaces addresses with it. Each query's listener carries its own action.
        // The listener ignores results that fail results.a(), are empty, or whose results.b()
        // element is not a valid object. When the store has no addresses, the action never runs.
        if (addresses == null
                || !addresses.a()
                || addresses.size() <= 0
                || !RealmObject.a(addresses.b())) {
            final Runnable action = run;

            addresses = AddressModel.findByStoreAsync(realm, AppPreferences.getInstance().getLong("store_id", 0l));

            addresses.a(new RealmChangeListener<RealmResults>() {
                @Override
                public final void a(RealmResults element) {
                    final RealmResults results = element;
                    // the results are not valid yet
                    if (!results.a()
                            || results.size() <= 0
                            || !RealmObject.a((AddressModel) results.b())) {
                        return;
                    }
                    // stop listening once valid results arrived
                    results.b(this);
                    // The field takes the results that passed the checks, so later calls run their
                    // actions immediately.
                    addresses = results;

                    action.run();

                }
            });
        } else {
            run.run();
        }
    }

    /**
     * Store a schedule for Schedule Order
     *
     * @param calendar The date chosen for scheduling
     */
    public final void setScheduledTime(final Calendar calendar) {
        // Stores the calendar's epoch milliseconds. Any value above zero counts as scheduled for
        // isScheduled and onCreate.
        store.getCart().setScheduledTime(realm, calendar.getTimeInMillis());

        runOnView(() -> {
            String scheduleDateTime = DateHelper.formatDateTime(
                    view.getContext(),
                    store.getCart().getScheduledTimeOrZero()
            );
            view.showSchedule(scheduleDateTime);
            view.hideHiddenSchedule();
        });
    }

    /**
     * Handles when user toggles Invoice options
     */
    public final void createInvoice(final boolean requestInvoice, final String taxId) {
        // For each emitted invoice, builds a copy with type 1 and the given tax id when an invoice
        // is requested, or type 0 and an empty tax id otherwise. The copy is then shown and saved
        // for the store. store must already be loaded.
        Observable<Invoice> api = Invoice.observeForStore(realm, store.getId(), user);
        api.subscribe(new OnNextSubscriber<Invoice>() {
            @Override
            public void onNext(Invoice invoice) {
                // the tax id is only kept when an invoice is requested
                Invoice.Builder invoiceBuilder = Invoice.toBuilder(invoice)
                        .setTaxId(requestInvoice ? taxId : "")
                        .setType(requestInvoice ? 1 : 0);
                Invoice build = invoiceBuilder.build();

                runOnView(() -> view.setInvoice(build));
                build.saveForStore(realm, store.getId());
            }
        });
    }

    /**
     * Shows a cancellable loading dialog; cancelling it drops the pending request. A takeout
     * address goes straight to payment. Otherwise the address is posted as "address[...]" form
     * fields, with any null field sent as an empty string. The response's delivery fee is compared
     * with the stored one before payment can open.
     */
    public final void validateDeliveryFee() {
        // show loading
        runOnView(() -> {
            final ReviewOrderFragment fragment = view;
            fragment.dialog = new AlertDialog.Builder(fragment.getActivity()).setView(R.layout.item_loading).setOnCancelListener(dialog -> {
                if (addressSubscription != null && !addressSubscription.isUnsubscribed()) {
                    addressSubscription.unsubscribe();
                }
            }).create();
            fragment.dialog.show();
        });

        // Drops any earlier validation so that only the newest response acts on the screen.
        if (addressSubscription != null && !addressSubscription.isUnsubscribed()) {
            addressSubscription.unsubscribe();
        }

        // self pickup, open the payment method screen,
        if (addresses.b().isTakeout()) {
            runOnView(() -> view.openPaymentScreen());
        } else {
            final Address address = addresses.b().buildAddress();

            Map<String, String> params = new HashMap<>(16);
            // The zipcode field takes TextHelper.firstNonEmpty of the zipcode and the postal code.
            params.put("address[zipcode]", TextHelper.firstNonEmpty(address.getZipcode(), address.getPostalCode()));
            params.put("address[street]", address.getStreet() != null ? address.getStreet() : "");
            params.put("address[number]", address.getNumber() != null ? address.getNumber() : "");
            params.put("address[neighborhood]", address.getNeighborhood() != null ? address.getNeighborhood() : "");
            params.put("address[city]", address.getCity() != null ? address.getCity() : "");
            params.put("address[state]", address.getState() != null ? address.getState() : "");
            params.put("address[complement]", address.getComplement() != null ? address.getComplement() : "");
            params.put("address[lat]", address.getLatitude() != null ? address.getLatitude() : "");
            params.put("address[lng]", address.getLongitude() != null ? address.getLongitude() : "");
            // The fee object goes through String.valueOf; a null fee is sent as an empty string.
            params.put("address[delivery_fee]", String.valueOf(address.getDeliveryFee() != null ? (Object) address.getDeliveryFee() : ""));

            Observable<AddressResponse> api = application.getWebservices().setAddress(
                    AppPreferences.getInstance().getBrand(application),
                    store.getEncodedName(),
                    "",
                    params
            ).compose(DefaultSchedulers.create())
                    .retryWhen(Utils.retryPolicy(hasLoaded));

            // Retries follow Utils.retryPolicy(hasLoaded), and the subscription is kept so the
            // dialog's cancel listener can drop it.
            addressSubscription = api.subscribe(new OnNextSubscriber<AddressResponse>() {

                @Override
                public void onNext(final AddressResponse response) {
                    // check first if we have dialog up, if so dismiss it
                    runOnView(() -> view.dismissDialog());

                    // Any non-success response, or one without an address or fee, stops here. An
                    // "out_of_reach" error code shows its own message, a non-empty server message
                    // is shown as it is, and anything else shows the generic error.
                    if (!response.getStatus().equals("success")
                            || response.getData() == null
                            || response.getData().getAddress() == null
                            || response.getData().getAddress().getDeliveryFee() == null) {

                        if ("out_of_reach".equals(response.getErrorCode())) {
                            runOnView(() -> view.showMessage(application.getString(R.string.out_of_reach)));
                        } else if (!TextHelper.firstNonEmpty(new String[]{response.getMessage()}).isEmpty()) {
                            runOnView(() -> view.showMessage(response.getMessage()));
                        } else {
                            runOnView(() -> view.showMessage(application.getString(R.string.generic_error)));
                        }
                        return;
                    }

                    boolean sameFee = true;
                    DeliveryFee newDeliveryFee = response.getData().getAddress().getDeliveryFee();
                    DeliveryFee oldDeliveryFee = address.getDeliveryFee();
                    // Types are compared ignoring case. A new "FIXED" fee is the same only when
                    // the type and the value are equal. Any other type also needs equal
                    // percentage, minimum value and max fee.
                    final boolean sameType = newDeliveryFee.getType().equalsIgnoreCase(oldDeliveryFee.getType());

                    if (newDeliveryFee.getType().equalsIgnoreCase("FIXED")) {
                        if (!sameType || !newDeliveryFee.getValue()
                                .equals(oldDeliveryFee.getValue())) {
                            sameFee = false;
                        }
                    } else {
                        sameFee = sameFee && sameType;
                        sameFee = sameFee && newDeliveryFee.getPercentage().equals(oldDeliveryFee.getPercentage());
                        sameFee = sameFee && newDeliveryFee.getMinimumValue().equals(oldDeliveryFee.getMinimumValue());
                        // a missing or zero max delivery fee counts as the maximum double value
                        Double nonNullMaxDeliveryFee;
                        // A new max fee that is null or 0.0 is compared as Double.MAX_VALUE. So an
                        // old max of Double.MAX_VALUE still matches, while an old null max never
                        // does, since equals(null) is false.
                        if (newDeliveryFee.getMaxDeliveryFee() == null || newDeliveryFee.getMaxDeliveryFee().doubleValue() == 0.0) {
                            nonNullMaxDeliveryFee = Double.MAX_VALUE;
                        } else {
                            nonNullMaxDeliveryFee = newDeliveryFee.getMaxDeliveryFee();
                        }
                        sameFee = sameFee && nonNullMaxDeliveryFee.equals(oldDeliveryFee.getMaxDeliveryFee());
                    }

                    // An unchanged fee needs no confirmation, so payment opens directly.
                    if (sameFee) {
                        runOnView(() -> view.openPaymentScreen());
                        return;
                    }

                    oldDeliveryFee = address.getDeliveryFee();
                    newDeliveryFee = response.getData().getAddress().getDeliveryFee();
                    // Both fees are priced against totalWithDiscount. For example, a fixed 5.0
                    // replaced by a percentage that works out to 5.0 changes the stored fee but
                    // shows no dialog.
                    final double oldPrice = oldDeliveryFee.toModel().calculate(totalWithDiscount);
                    final double newPrice = newDeliveryFee.toModel().calculate(totalWithDiscount);
                    final Address updatedAddress = Address.toBuilder(address)
                            .setDeliveryFee(newDeliveryFee).build();
                    // The address is saved with the new fee in both outcomes, so totals and the
                    // stored address follow the server's fee.
                    saveAddress(updatedAddress);
                    if (oldPrice == newPrice) {
                        runOnView(() -> view.openPaymentScreen());
                    } else {
                        // create alert dialog to show the change to the user
                        runOnView(() -> {
                            String formattedOldPrice = TextHelper.formatCurrency(
                                    view.getContext(),
                                    oldPrice
                            );
                            String formattedNewPrice = TextHelper.formatCurrency(
                                    view.getContext(),
                                    newPrice
                            );
                            final ReviewOrderFragment fragment = view;
                            // Yes opens payment and No only dismisses the dialog, so the user
                            // stays on the review screen with the updated fee.
                            new AlertDialog.Builder(fragment.getActivity())
                                    .setTitle(R.string.delivery_fee_has_changed)
                                    .setMessage(fragment.getString(R.string.delivery_fee_has_changed_warning, formattedOldPrice, formattedNewPrice))
                                    .setPositiveButton(R.string.yes, (dialog, which) -> fragment.openPaymentScreen())
                                    .setNegativeButton(R.string.no, (dialog, which) -> dialog.dismiss())
                                    .show();
                        });
                    }
                }

                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                    runOnView(() -> view.showMessage(application.getString(R.string.generic_network_error)));
                    runOnView(() -> view.dismissDialog());
                }
            });
        }
    }

    /**
     * Only a store that is open now and does not take only scheduled orders offers the choice:
     * order now, which calls showPaymentOptions(0), or schedule. Every other case opens scheduling
     * directly.
     */
    public final void onOrderClicked() {
        // The store is open now and also takes immediate orders
        if (isStoreOpenNow() && !store.getSettings().isOnlyScheduled()) {
            runOnView(() -> {
                final ReviewOrderFragment fragment = view;
                new AlertDialog.Builder(fragment.getActivity())
                        .setMessage(fragment.getString(R.string.schedule_order_question))
                        .setPositiveButton(R.string.order_now, (dialog, which) -> showPaymentOptions(0))
                        .setNeutralButton(R.string.schedule_order, (dialog, which) -> fragment.openScheduleOrder())
                        .setCancelable(true)
                        .show();
            });
        } else {
            runOnView(() -> view.openScheduleOrder());
        }
    }

    /**
     * Checks run in this order. A store that takes only scheduled orders asks for a schedule when
     * none is set. An unscheduled order at a closed store shows the scheduling notice when
     * scheduling is enabled, and the closed notice otherwise. In every other case checkout begins,
     * and a scheduled order skips the open-now check, so a closed store with a schedule set still
     * proceeds.
     */
    public final void showPaymentOptions(final int paymentOption) {
        final boolean scheduled = isScheduled();

        // The store only takes scheduled orders but no schedule is set
        if (!scheduled && store.getSettings().isOnlyScheduled()) {
            runOnView(() -> {
                final ReviewOrderFragment fragment = view;
                new AlertDialog.Builder(fragment.getActivity())
                        .setMessage(R.string.choose_your_schedule)
                        .setPositiveButton(R.string.ok_schedule, (dialog, which) -> fragment.openScheduleOrder())
                        .setNeutralButton(R.string.cancel, (dialog, which) -> dialog.dismiss())
                        .setCancelable(true)
                        .show();
            });
        } else if (!isStoreOpenNow() && store.isSchedulingEnabled() && !scheduled) {
            runOnView(() -> view.showStoreUnavailableScheduled());
        } else if (!isStoreOpenNow() && !store.isSchedulingEnabled() && !scheduled) {
            runOnView(() -> view.showStoreClosed());
        } else {
            runOnView(() -> view.scrollToBottom());
            // log the beginning of the checkout
            runOnView(() -> view.logBeginCheckout());
            // A missing online-payment flag counts as available. Without online payment, payment on
            // delivery is used.
            if (!(store.hasOnlinePayment() != null ? store.hasOnlinePayment() : true)) {
                // Without online payment, payment on delivery is chosen with no prompt.
                runOnView(() -> view.chooseDeliveryPayment());
            } else {
                // we should let the user choose between
                // paying online or on delivery (online payment is available on this branch)
                if (paymentOption == 0) {
                    // paymentOption 0 lets the user pick between online and on-delivery payment;
                    // any other value goes straight to online payment.
                    runOnView(() -> {
                        final ReviewOrderFragment fragment = view;
                        new AlertDialog.Builder(fragment.getActivity())
                                .setTitle(R.string.payment_method)
                                .setMessage(R.string.how_would_you_like_to_pay)
                                .setPositiveButton(R.string.pay_online, (dialog, which) -> fragment.chooseOnlinePayment())
                                .setNegativeButton(R.string.pay_on_delivery, (dialog, which) -> fragment.chooseDeliveryPayment())
                                .setCancelable(true)
                                .show();
                    });
                } else {
                    runOnView(() -> view.chooseOnlinePayment());
                }
            }
        }
    }
}
