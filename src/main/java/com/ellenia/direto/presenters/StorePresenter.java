/*
 * Drives the store screen shown by StoreFragment. It picks the store from saved state or
 * preferences, fetches store info, categories, business hours and loyalty programs from the
 * webservices, saves the store in Realm and binds its fields, colours and menu rows to the view.
 * Network results are cached in fields and replayed first on later loads. Realm change listeners
 * wait until async queries are usable, and most of them remove themselves after one delivery. The
 * open or closed state computed from business hours is pushed through the openStatus subject,
 * which the add-to-cart flow reads before it asks for an address or a delivery method.
 */
package com.ellenia.direto.presenters;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.text.Html;
import android.util.Log;

import com.cookpad.puree.Puree;
import com.ellenia.direto.adapters.MenuAdapter;
import com.ellenia.direto.base.AppPreferences;
import com.ellenia.direto.base.BaseFragment;
import com.ellenia.direto.base.DefaultSchedulers;
import com.ellenia.direto.base.DeliveryApplication;
import com.ellenia.direto.base.IntentsFactory;
import com.ellenia.direto.extensions.VoucherModelExtensionsKt;
import com.ellenia.direto.fragments.StoreFragment;
import com.ellenia.direto.fragments.StoreDismissListener;
import com.ellenia.direto.fragments.StoreUnsubscribeAndDismissListener;
import com.ellenia.direto.fragments.StorePickedRowSubscriber;
import com.ellenia.direto.fragments.StoreOpenSearchSubscriber;
import com.ellenia.direto.model.Address;
import com.ellenia.direto.model.Brand;
import com.ellenia.direto.model.BusinessHour;
import com.ellenia.direto.model.BusinessHourShift;
import com.ellenia.direto.model.Category;
import com.ellenia.direto.model.Item;
import com.ellenia.direto.model.LoyaltyProgram;
import com.ellenia.direto.model.Store;
import com.ellenia.direto.model.io.AddressModel;
import com.ellenia.direto.model.io.CartItemModel;
import com.ellenia.direto.model.io.CartModel;
import com.ellenia.direto.model.io.PurchaseHistoryModel;
import com.ellenia.direto.model.io.StoreModel;
import com.ellenia.direto.model.io.UserModel;
import com.ellenia.direto.model.io.VoucherModel;
import com.ellenia.direto.model.wrapper.BusinessHoursResponse;
import com.ellenia.direto.model.wrapper.CategoriesList;
import com.ellenia.direto.model.wrapper.CategoriesResponse;
import com.ellenia.direto.model.wrapper.FeaturedItems;
import com.ellenia.direto.model.wrapper.LoginResponse;
import com.ellenia.direto.model.wrapper.LogoutResponse;
import com.ellenia.direto.model.wrapper.LoyaltyResponse;
import com.ellenia.direto.model.wrapper.StoreResponse;
import com.ellenia.direto.utils.Analytics;
import com.ellenia.direto.utils.DateHelper;
import com.ellenia.direto.utils.LogError;
import com.ellenia.direto.utils.OnNextSubscriber;
import com.ellenia.direto.utils.TextHelper;
import com.ellenia.direto.utils.UnexpectedResponse;
import com.ellenia.lugs.R;
import com.facebook.login.LoginManager;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.messaging.FirebaseMessaging;

import io.realm.RealmChangeListener;
import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.RealmResults;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Iterator;
import java.util.List;
import java.util.Random;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.functions.Func1;
import rx.observables.BlockingObservable;
import rx.subjects.BehaviorSubject;

import timber.log.Timber;

/**
 * The realm, context and view it uses are inherited from SimplePresenter, and every view change is
 * posted through runOnView.
 */
public class StorePresenter extends SimplePresenter<StoreFragment> {

    /**
     * One day in milliseconds: 24 × 60 × 60 × 1000 = 86,400,000. On restore, a cart whose
     * updatedAt is 25 hours behind CartModel.now() is cleared, while one 23 hours behind is kept.
     */
    private static final long CART_INVALIDATION_INTERVAL = 24 * 60 * 60 * 1000;

    /**
     * Because it is a BehaviorSubject, a late subscriber such as addItemToCart gets the last open
     * or closed value at once; before updateOpenStatus first emits, subscribers wait.
     */
    public BehaviorSubject<Boolean> openStatus = BehaviorSubject.create();
    /**
     * The store being shown. loadStoreThen replaces it once a saved store query is usable, and
     * most methods dereference it without a null check, so it must be set before they run.
     */
    public StoreModel store;
    private RealmResults<AddressModel> addresses;
    /**
     * Set at the end of onDestroy; the purchase-history callbacks check it and stop updating the
     * view afterwards.
     */
    private boolean isDestroyed;
    /**
     * Created lazily from store.asObservable() and shared by the one-shot observe methods,
     * reloadStore and saveAddress, each of which unsubscribes after its first valid emission.
     */
    private Observable<StoreModel> storeObservable;
    private Subscription categoriesSubscription;
    private Subscription logoutSubscription;
    private Subscription businessHoursSubscription;
    private Subscription storeInfoSubscription;
    private Subscription loyaltySubscription;
    private UserModel user;
    /**
     * While true, the next loadStoreData call fetches categories, business hours and loyalty, and
     * then clears it. onCreate and reloadStore set it again.
     */
    private boolean isFirstLoad;
    /**
     * Last categories response that had a list. loadCategories replays it before its network call,
     * openSearch reads it, and onDestroy clears it.
     */
    private CategoriesResponse categoriesResponse;
    /**
     * Last successful store response; loadStore renders it at once while a fresh request runs.
     */
    private StoreResponse storeResponse;
    /**
     * Kept in a pair with availabilityStore, so bindAvailability can detach the old listener from
     * the exact store it was attached to.
     */
    private RealmChangeListener<StoreModel> storeAvailabilityListener;
    private StoreModel availabilityStore;
    private RealmChangeListener<StoreModel> storeUpdateListener;
    private RealmChangeListener<RealmResults<PurchaseHistoryModel>> purchaseHistoryListener;
    private RealmResults<PurchaseHistoryModel> purchaseHistories;
    /**
     * Set by reloadStore. While true, loadStore and loadCategories neither replay cached data nor
     * show the spinner; it is cleared when the categories request completes or fails.
     */
    private boolean isFetchingCategories;
    private PurchaseHistoryModel activePurchaseHistory;
    /**
     * Last valid business hours. The store update listener reuses them to recompute the open
     * status on every store change.
     */
    private BusinessHoursResponse businessHoursResponse;
    /**
     * Last successful loyalty response, replayed by loadStoreData and used to skip an identical
     * network result.
     */
    LoyaltyResponse loyaltyResponse;
    private Subscription pushTokenSubscription;
    /**
     * Together with registeredTokenHash this keeps a token from being sent twice.
     * registeredTokenHash marks a registration in flight and goes back to 0 on success, when this
     * field takes its value.
     */
    private int lastRegisteredTokenHash;
    private int registeredTokenHash;
    /**
     * The async store query that loadStoreThen's listener is waiting on.
     */
    private StoreModel pendingStore;

    /**
     * Resets isFirstLoad and the multi-store menu item, then attaches a listener to the first
     * UserModel that removes itself through b(this) on its first call. If RealmObject.a(user) is
     * then false while UserModel.isLoggedIn() is true, the user is fetched again with the saved
     * brand, store and token.
     */
    @Override
    public final void onCreate(Bundle savedState) {
        super.onCreate(savedState);
        isFirstLoad = true;

        updateMultiStoreMenu();

        user = UserModel.findFirst(realm);
        user.a(new RealmChangeListener() {
            @Override
            public final void a(Object userModel) {
                final UserModel user = (UserModel) userModel;
                user.b(this);
                if (!RealmObject.a(user) && UserModel.isLoggedIn()) {
                    Observable observable = DeliveryApplication.getInstance().getWebservices()
                            .retrieveUser(
                                    AppPreferences.getInstance().getBrand(context),
                                    AppPreferences.getInstance().getStore(context),
                                    UserModel.getToken()
                            )
                            .compose(DefaultSchedulers.create());

                    observable.subscribe(new OnNextSubscriber<LoginResponse>() {
                        @Override
                        public void onNext(LoginResponse response) {
                            // All four parts must be present. A success status without a session
                            // still falls through to the guest state.
                            if (response.getStatus().equals("success") && response.getData() != null && response.getData().getUser() != null && response.getData().getSession() != null) {
                                UserModel loggedInUser = response.getData().getUser().toUserModel(realm);
                                // The token comes from the session part and is set before save, so
                                // the stored user carries it.
                                loggedInUser.setToken(response.getData().getSession().getToken());
                                loggedInUser.save(realm);
                                StorePresenter.this.runOnView(() -> view.setLoggedInUser(loggedInUser.getFullName(), loggedInUser.getEmail()));
                            } else {
                                StorePresenter.this.runOnView(() -> view.showGuestState());
                            }
                        }

                        @Override
                        public void onError(Throwable t) {
                            // A network failure is treated the same as a rejected session, and the
                            // view falls back to the guest state.
                            StorePresenter.this.runOnView(() -> view.showGuestState());
                        }
                    });
                }
            }
        });
    }

    /**
     * Subscribes the device to the store's topic and sends the token to the backend, at most once
     * per distinct token. The newest token is saved under pushToken first; when it is null or
     * empty, the token saved earlier is used instead.
     */
    private void registerPushToken(long storeId) {
        String pushToken = FirebaseInstanceId.a().d();
        if (pushToken != null && !pushToken.isEmpty()) {
            AppPreferences.getInstance().saveString("pushToken", pushToken);
        }

        String curPushToken = AppPreferences.getInstance().getString("pushToken", "");
        int curPushTokenHash = curPushToken.hashCode();
        // && binds tighter than ||, so this returns when the id is 0, the token is empty, or the
        // token was already registered. It also returns when the same token is being registered
        // right now by a live subscription. Example: a token whose hash equals
        // lastRegisteredTokenHash returns here without touching Firebase.
        if (storeId == 0L
                || curPushToken.isEmpty()
                || lastRegisteredTokenHash == curPushTokenHash
                || registeredTokenHash == curPushTokenHash
                && pushTokenSubscription != null && !pushTokenSubscription.isUnsubscribed()) {
            return;
        }

        // Subscribe the device to the store's topic
        FirebaseMessaging messaging = FirebaseMessaging.a();
        // For store 42 the topic is store-42.
        String topic = "store-".concat(String.valueOf(storeId));
        if (topic != null && topic.startsWith("/topics/")) {
            Log.w("FirebaseMessaging",
                    "Format /topics/topic-name is deprecated. Only 'topic-name' should be used in subscribeToTopic.");
            topic = topic.substring(8);
        }
        // A topic not matched by FirebaseMessaging.a throws IllegalArgumentException to the
        // caller, which is handleStoreResponse or onRestoreState.
        if (topic == null || !FirebaseMessaging.a.matcher(topic).matches()) {
            // This length is only a capacity hint for the StringBuilder; the message text does not
            // depend on it.
            int length = String.valueOf(topic).length() + 55 + String.valueOf("[a-zA-Z0-9-_.~%]{1,900}").length();
            String message = new StringBuilder(length).append("Invalid topic name: ").append(topic)
                    .append(" does not match the allowed format ").append("[a-zA-Z0-9-_.~%]{1,900}").toString();
            throw new IllegalArgumentException(message);
        }
        FirebaseInstanceId instanceId = messaging.b;
        String prefix = String.valueOf("S!");
        String topicName = String.valueOf(topic);
        // The prefixed topic is passed to instanceId.a. The empty-topic branch gives the prefix
        // alone, but a topic built from store- is never empty.
        instanceId.a(topicName.length() != 0 ? prefix.concat(topicName) : new String(prefix));

        // Recorded before the request, so a second call with the same token during this request
        // stops at the guard.
        registeredTokenHash = curPushTokenHash;
        pushTokenSubscription = DeliveryApplication.getInstance().registerPushToken(curPushToken, new OnNextSubscriber() {
            @Override
            public void onNext(Object response) {
                // This runs only on success. After a failure, lastRegisteredTokenHash is
                // unchanged, so a later call can send the same token again once the subscription
                // has ended.
                lastRegisteredTokenHash = registeredTokenHash;
                registeredTokenHash = 0;
                timber.log.Timber.d(
                        "New push token registered for storeId %d", Long.valueOf(storeId));
            }
        });
    }

    /**
     * The other-store menu item follows the isMultiStore boolean resource. It is re-applied after
     * each successful store response.
     */
    private void updateMultiStoreMenu() {
        if (context.getResources().getBoolean(R.bool.isMultiStore)) {
            runOnView(() -> view.mSideMenuContent.getMenu().findItem(R.id.item_other_store).setVisible(true));
        } else {
            runOnView(() -> view.mSideMenuContent.getMenu().findItem(R.id.item_other_store).setVisible(false));
        }
    }

    /**
     * Attaches at most one listener for the life of the presenter, so later calls do nothing. Each
     * delivery shows the latest order, marking an old unfinished one DONE first; an empty or
     * unready result shows null.
     */
    public final void observePurchaseHistory(StoreModel store) {
        if (purchaseHistoryListener == null) {
            if (realm != null) {
                purchaseHistories = PurchaseHistoryModel.findByStoreAsync(realm, store.getId());
                purchaseHistoryListener = newHistories -> {
                    if (!isDestroyed
                            && newHistories.a()
                            && !newHistories.isEmpty()) {

                        PurchaseHistoryModel latest = PurchaseHistoryModel
                                .getLatest(newHistories);
                        // Orders older than three hours that are still pending are marked as done
                        if (latest != null && System.currentTimeMillis() - latest
                                .getDate() > 180 * 60 * 1000
                                && realm != null
                                && RealmObject.a(latest)
                                && !latest.getStatus().equals("DONE")
                                && !latest.getStatus().equals("SCHEDULED")
                                && !latest.getStatus().equals("REJECTED")) {

                            // The first lambda receives its own r and looks the order up there by
                            // this id. The second re-queries the order on realm, and its
                            // self-removing listener shows the updated order.
                            final Long orderId = latest.getOrderId();
                            realm.a(r -> PurchaseHistoryModel.findById(r, orderId).setStatus("DONE"), () -> {
                                if (!isDestroyed) {
                                    activePurchaseHistory = PurchaseHistoryModel
                                            .findByIdAsync(realm, orderId);
                                    activePurchaseHistory.a(new RealmChangeListener() {
                                        @Override
                                        public final void a(Object ph) {
                                            final PurchaseHistoryModel phm = (PurchaseHistoryModel) ph;
                                            phm.b(this);
                                            StorePresenter.this.runOnView(() -> view.showLastOrder(phm));
                                        }
                                    });
                                }
                            });
                        } else {
                            runOnView(() -> view.showLastOrder(latest));
                        }
                    } else {
                        runOnView(() -> view.showLastOrder((PurchaseHistoryModel) null));
                    }
                };

                purchaseHistories.a(purchaseHistoryListener);
            }
        }
    }

    /**
     * Replaces the cart with a past order. The cart is emptied between realm.b() and realm.c(),
     * each item is added back, and the order id is stored as the repeating order. Then the view's
     * floating-button handler runs. A history with null items leaves the cart empty but still
     * records the order id.
     */
    public final void restoreCart(PurchaseHistoryModel purchaseHistory) {
        realm.b();
        store.getCart().clear2();
        realm.c();

        if (purchaseHistory.getItems() != null) {
            for (CartItemModel item : (RealmList<CartItemModel>) purchaseHistory.getItems()) {
                store.getCart().addItem(realm, item);
            }
        }

        store.getCart().updateRepeatingOrderId(realm, purchaseHistory.getOrderId());
        runOnView(() -> view.onClickFloatingButton());
    }

    /**
     * A blank encoded name is logged and ignored. While a store-info request is in flight, further
     * calls do nothing. Otherwise a cached response is rendered at once or the loading view is
     * shown, unless reloadStore has set isFetchingCategories.
     */
    public final void loadStore(final String encodedName) {
        if (encodedName.isEmpty()) {
            Throwable throwable = new Throwable();
            timber.log.Timber.e(throwable, "You should not request a store without store encoded_name");
            return;
        }

        if (storeInfoSubscription == null || storeInfoSubscription.isUnsubscribed()) {
            if (!isFetchingCategories) {
                if (storeResponse != null) {
                    handleStoreResponse(encodedName, storeResponse);
                } else {
                    runOnView(() -> view.showLoading());
                }
            }

            Observable observable = DeliveryApplication.getInstance().getWebservices()
                    .storeInfo(AppPreferences.getInstance().getBrand(context), encodedName)
                    .compose(DefaultSchedulers.create());

            storeInfoSubscription = observable.subscribe(new OnNextSubscriber<StoreResponse>() {
                @Override
                public void onNext(StoreResponse response) {
                    handleStoreResponse(encodedName, response);
                }

                @Override
                public void onError(Throwable t) {
                    // The retry calls loadStore again. RxJava unsubscribes a subscription once it
                    // has terminated, so the retry gets past the guard.
                    StorePresenter.this.runOnView(() -> view.showError(t, () -> StorePresenter.this.loadStore(encodedName)));
                    StorePresenter.this.runOnView(() -> view.hideLoading());
                }

                @Override
                public void onCompleted() {
                    StorePresenter.this.runOnView(() -> view.hideLoading());
                }
            });
        }
    }

    /**
     * Copies the store's fields into StoreFragment and into its MenuAdapter header. It attaches a
     * single update listener that re-runs this binding on every store change, and it sets the
     * member-code title when there is a voucher and a user. Each header edit ends with
     * notifyItemChanged(0), so the header is adapter row 0.
     */
    private void bindStore(final StoreModel store) {
        runOnView(() -> {
            view.setStoreId(store.getId());
            view.setStoreEncodedName(store.getEncodedName());
            view.addHeaderIfMissing();

            StoreFragment nameFragment = view;
            String storeName = nameFragment.mStoreName = store.getName();
            MenuAdapter nameAdapter = nameFragment.menuAdapter;
            nameAdapter.header.storeName = storeName;
            nameAdapter.notifyItemChanged(0);

            // MenuHeaderViewHolder loads the background from logoUrl and the logo from
            // description, and passes acceptsOrders to the delivery-fees map as hide_store_location.
            MenuAdapter headerAdapter = view.menuAdapter;
            headerAdapter.header.storeAddress = store.getAddress().getFullAddress();
            headerAdapter.header.logoUrl = store.getCoverPhoto();
            headerAdapter.header.description = store.getLogoPhoto();
            headerAdapter.header.acceptsOrders = store.getHideAddress();
            headerAdapter.notifyItemChanged(0);

            StoreFragment brandFragment = view;
            String brandName = store.getBrand().getName();
            Boolean showBrand = store.getShowBrand();
            MenuAdapter brandAdapter = brandFragment.menuAdapter;
            brandAdapter.header.brandName = brandName;
            brandAdapter.header.showBrand = showBrand;
            brandAdapter.notifyItemChanged(0);

            view.setWaitTimes(store.getMinWaitTime(),
                    store.getMaxWaitTime(), store.getSettings().isOnlyScheduled());
            view.setCheapestDeliveryFee(store.getCheapestDeliveryFee());
            // A null isReliableDeliveryFee counts as false.
            view.setReliableCheapestDeliveryFee(Boolean.valueOf(store.isReliableDeliveryFee() != null ? store.isReliableDeliveryFee().booleanValue() : false));
            view.setFormattedPhone(store.getFormattedPhone());

            StoreFragment colorFragment = view;
            String backgroundColor = store.getSettings().getPrimaryColor();
            // Color.parseColor throws IllegalArgumentException for a value it cannot parse, such
            // as an empty string. A value like #FF5722 parses to an opaque ARGB int.
            int parsedBackgroundColor = Color.parseColor(backgroundColor);
            colorFragment.getActivity().getWindow().setBackgroundDrawable(new ColorDrawable(parsedBackgroundColor));
            colorFragment.mBackgroundColor = backgroundColor;
            MenuAdapter colorAdapter = colorFragment.menuAdapter;
            colorAdapter.header.backgroundColor = parsedBackgroundColor;
            // The one parsed primary colour is used for the window background, the header and the
            // loading row.
            colorAdapter.loading.loadingState = parsedBackgroundColor;
            colorAdapter.notifyItemChanged(0);

            StoreFragment categoriesFragment = view;
            // The secondary colour tints the side-menu header and the cart button.
            categoriesFragment.mCategoriesColor = store.getSettings().getSecondaryColor();
            int parsedCategoriesColor = Color.parseColor(categoriesFragment.mCategoriesColor);
            categoriesFragment.mSideMenuContent.getHeaderView(0).setBackgroundColor(parsedCategoriesColor);
            categoriesFragment.mCartButton.setBackgroundTintList(ColorStateList.valueOf(parsedCategoriesColor));

            StoreFragment feeFragment = view;
            // With no cheapest fee, the header gets null instead of a formatted currency string.
            String deliveryFee = store.getCheapestDeliveryFee() != null ? TextHelper.formatCurrency(context, store.getCheapestDeliveryFee()) : null;
            MenuAdapter feeAdapter = feeFragment.menuAdapter;
            feeAdapter.header.deliveryFee = deliveryFee;
            feeAdapter.notifyItemChanged(0);

            StoreFragment minimumFragment = view;
            String minimumOrder = store.getMinimumOrder();
            MenuAdapter minimumAdapter = minimumFragment.menuAdapter;
            minimumAdapter.header.minimumOrder = minimumOrder;
            minimumAdapter.notifyItemChanged(0);

            if (store.hasAboutUs()) {
                view.mSideMenuContent.getMenu().findItem(R.id.item_about_us).setVisible(true);
            } else {
                view.mSideMenuContent.getMenu().findItem(R.id.item_about_us).setVisible(false);
            }
        });

        // Created once and attached to this.store rather than to the parameter. It re-binds on
        // each valid change and, when business hours are cached, recomputes the open status with
        // the changed store.
        if (storeUpdateListener == null) {
            storeUpdateListener = s -> {
                if (RealmObject.a(s)) {
                    bindStore(s);
                    if (businessHoursResponse != null) {
                        updateOpenStatus(businessHoursResponse.getData().getHours(), s);
                    }
                }
            };
            this.store.a(storeUpdateListener);
        }

        // With a custom title, the fixed custom string is used. Otherwise the voucher description
        // is formatted into the default string. Nothing is set when the voucher or the user is
        // null.
        if (store.getVoucher() != null) {
            if (user != null) {
                VoucherModel voucher = store.getVoucher();
                if (voucher.hasCustomTitle()) {
                    runOnView(() -> {
                        String titleCusttom = view.getContext().getResources().getString(R.string.side_menu_member_get_member_custom);
                        view.setMemberCodeTitle(titleCusttom);
                    });
                } else {
                    runOnView(() -> {
                        String description = VoucherModelExtensionsKt.describeVoucherModel(voucher, view.getContext());
                        String title = view.getContext().getResources().getString(R.string.side_menu_member_get_member, description);
                        view.setMemberCodeTitle(title);
                    });
                }
            }
        }
    }

    /**
     * Used on the restore path. handleStoreResponse runs the same three steps inline and adds
     * observePurchaseHistory.
     */
    private void renderStore(StoreModel store) {
        bindStore(store);
        loadStoreData(store);
        bindAvailability(store);
    }

    /**
     * Runs once per isFirstLoad cycle: categories, then business hours, then loyalty. Each one
     * replays its cached response before going to the network.
     */
    private void loadStoreData(StoreModel store) {
        if (isFirstLoad) {
            isFirstLoad = false;
            loadCategories(store);
            loadBusinessHours(store);
            if (loyaltySubscription == null || loyaltySubscription.isUnsubscribed()) {

                if (loyaltyResponse != null) {
                    handleLoyalty(loyaltyResponse);
                }

                Observable observable = DeliveryApplication.getInstance()
                        .getWebservices()
                        .loyaltyPrograms(
                                AppPreferences.getInstance().getBrand(context),
                                store.getEncodedName()
                        )
                        .compose(DefaultSchedulers.create());

                loyaltySubscription = observable.subscribe(new OnNextSubscriber<LoyaltyResponse>() {
                    @Override
                    public void onNext(LoyaltyResponse response) {
                        // Skips a network result whose hashCode matches the cached one, which was
                        // already handled above. Example: 731 against 731 does nothing; 731
                        // against 902 is handled and cached.
                        if (loyaltyResponse == null || loyaltyResponse.hashCode() != response.hashCode()) {
                            handleLoyalty(response);
                        }
                    }
                });
            }
        }
    }

    /**
     * Replays the cached hours, then fetches fresh ones unless a request is still running. A
     * failure shows an error whose retry calls this method again with the same store.
     */
    final void loadBusinessHours(StoreModel store) {
        if (businessHoursSubscription == null || businessHoursSubscription.isUnsubscribed()) {
            if (businessHoursResponse != null) {
                handleBusinessHours(store, businessHoursResponse);
            }

            Observable observable = DeliveryApplication.getInstance()
                    .getWebservices()
                    .businessHours(
                            AppPreferences.getInstance().getBrand(context),
                            store.getEncodedName()
                    )
                    .compose(DefaultSchedulers.create());

            businessHoursSubscription = observable.subscribe(new OnNextSubscriber<BusinessHoursResponse>() {
                @Override
                public void onNext(BusinessHoursResponse response) {
                    handleBusinessHours(store, response);
                }

                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                    StorePresenter.this.runOnView(() -> view.showError(e, () -> StorePresenter.this.loadBusinessHours(store)));
                }
            });
        }
    }

    /**
     * A response without data or hours shows an UnexpectedResponse error with a retry. When
     * realm.j() is true it returns before caching. Otherwise the hours are cached and applied now
     * if this.store is loaded and valid, then applied again on this.store's next valid change by a
     * self-removing listener. Every call adds one more such listener.
     */
    private void handleBusinessHours(final StoreModel store, final BusinessHoursResponse response) {
        if (response == null || response.getData() == null || response.getData().getHours() == null) {
            Throwable throwable = new Throwable();
            timber.log.Timber.e(throwable, "Got empty business hours");
            runOnView(() -> view.showError(new UnexpectedResponse(), () -> StorePresenter.this.loadBusinessHours(store)));
            return;
        }

        if (realm.j()) {
            Throwable throwable = new Throwable();
            timber.log.Timber.e(throwable, "Realm was closed, why are you here?");
            return;
        }

        businessHoursResponse = response;

        if (this.store.isLoaded() && RealmObject.a(this.store)) {
            updateOpenStatus(response.getData().getHours(), this.store);
        }

        this.store.a(new RealmChangeListener() {
            @Override
            public final void a(Object changedStore) {
                StoreModel changed = (StoreModel) changedStore;
                if (RealmObject.a(changed)) {
                    changed.b(this);
                    updateOpenStatus(response.getData().getHours(), changed);
                }
            }
        });
    }

    /**
     * Decides the open state and its label, and emits on openStatus for each decision. Times are
     * compared as HH:mm:ss strings, which order correctly only when shift times use the same
     * zero-padded 24-hour form.
     */
    private void updateOpenStatus(List<BusinessHour> hours, StoreModel store) {
        boolean isOpened = false;

        BusinessHourShift earliestClose = null;

        // Any day marked open that has an open shift counts, whatever the weekday, and the label
        // uses that shift's end time.
        for (BusinessHour hour : hours) {
            if (hour.isOpen() != null && hour.isOpen()) {
                for (BusinessHourShift shift : hour.getShifts()) {
                    if (shift.isOpen() != null && shift.isOpen()) {
                        // Taking orders needs an available store plus either a non-zero open
                        // status code or scheduled orders enabled. Example: available, code 0,
                        // scheduling off gives false and the unavailable-now label; code 1 gives
                        // the open-until label.
                        boolean isScheduledOrderOpen = store.isAvailable()
                                && ((store.getOpenStatusCode() != null
                                && store.getOpenStatusCode() != 0)
                                || store.getSettings()
                                        .isScheduledOrdersEnabled());
                        if (isScheduledOrderOpen) {
                            openStatus.onNext(true);
                            runWhenStoreReady(() -> runOnView(() -> view.onStoreInfoUpdated(true, store.isSchedulingEnabled(), context.getString(R.string.open_until, shift.getEndTime()), hours)));
                        } else {
                            openStatus.onNext(false);
                            runWhenStoreReady(() -> runOnView(() -> view.onStoreInfoUpdated(false, store.isSchedulingEnabled(), context.getString(R.string.store_unavailable_now), hours)));
                        }
                        isOpened = true;
                        // break ends only the shift loop. Later days are still examined, can emit
                        // again, and still feed the next-start search below.
                        break;
                    }
                }
            }

            int weekDay = Calendar.getInstance().get(Calendar.DAY_OF_WEEK);

            long milliseconds = System.currentTimeMillis();
            Calendar c = Calendar.getInstance();
            c.setTimeInMillis(milliseconds);
            // The current time uses the device's default time zone and is matched against today's
            // weekday name from DateHelper.
            SimpleDateFormat timeFormatter = new SimpleDateFormat("HH:mm:ss");
            String currentTime = timeFormatter.format(c.getTime());
            String weekdayName = DateHelper.weekdayName(weekDay);

            // Find today's next shift to start
            if (weekdayName.equals(hour.getDayName())) {
                for (BusinessHourShift shift : hour.getShifts()) {
                    // Keeps today's earliest shift that has not started yet. Example: at 14:05:00,
                    // shifts starting at 16:30:00 and 18:00:00 are both ahead and 16:30:00 is
                    // kept; one starting at 09:00:00 is skipped.
                    if (currentTime.compareToIgnoreCase(shift.getStartTime()) < 0
                            && (earliestClose == null
                            || shift
                                    .getStartTime()
                                    .compareToIgnoreCase(earliestClose.getStartTime()) < 0)) {
                        earliestClose = shift;
                    }
                }
            }
        }

        // Reached only when no day had an open shift. Scheduled orders on an available store come
        // first, then today's next start time, then the plain unavailable label.
        if (!isOpened) {
            if (store.isAvailable()
                    && store.getSettings()
                            .isScheduledOrdersEnabled()) {
                openStatus.onNext(true);
                // These branches read the scheduling flag from this.store, while the checks above
                // use the store argument.
                runWhenStoreReady(() -> runOnView(() -> view.onStoreInfoUpdated(true, this.store.isSchedulingEnabled(), context.getString(R.string.accepting_scheduled_orders), hours)));
            } else if (earliestClose != null) {
                openStatus.onNext(false);
                final BusinessHourShift ec = earliestClose;
                runWhenStoreReady(() -> runOnView(() -> view.onStoreInfoUpdated(false, this.store.isSchedulingEnabled(), context.getString(R.string.opens_at, ec.getStartTime()), hours)));
            } else {
                openStatus.onNext(false);
                runWhenStoreReady(() -> runOnView(() -> view.onStoreInfoUpdated(false, this.store.isSchedulingEnabled(), context.getString(R.string.store_unavailable_now), hours)));
            }
        }
    }

    /**
     * Follows the same cache-then-network pattern as loadBusinessHours, showing the loading view
     * only when nothing is cached and no reload is running. It uses a plain Subscriber, so
     * completion and error both hide the loading view and clear isFetchingCategories.
     */
    final void loadCategories(final StoreModel store) {
        if (categoriesSubscription == null || categoriesSubscription.isUnsubscribed()) {
            if (!isFetchingCategories) {
                if (categoriesResponse != null) {
                    showCategories(categoriesResponse);
                } else {
                    runOnView(() -> view.showLoading());
                }
            }

            Observable observable = DeliveryApplication.getInstance()
                    .getWebservices()
                    .categories(
                            AppPreferences.getInstance().getBrand(context),
                            store.getEncodedName()
                    )
                    .compose(DefaultSchedulers.create());

            categoriesSubscription = observable.subscribe(new Subscriber<CategoriesResponse>() {
                @Override
                public void onNext(CategoriesResponse response) {
                    // A response with the same hashCode as the cached one is not rendered again,
                    // because the cached copy was shown before the request.
                    if (categoriesResponse == null || categoriesResponse.hashCode() != response.hashCode()) {
                        showCategories(response);
                    }
                }

                @Override
                public void onCompleted() {
                    StorePresenter.this.runOnView(() -> view.hideLoading());
                    isFetchingCategories = false;
                }

                @Override
                public void onError(Throwable t) {
                    StorePresenter.this.runOnView(() -> view.showError(t, () -> StorePresenter.this.loadCategories(store)));
                    StorePresenter.this.runOnView(() -> view.hideLoading());
                    isFetchingCategories = false;
                }
            });
        }
    }

    /**
     * Rebuilds the menu on the UI side. Rows of view type 1 or 2 are removed, featured rows and
     * then category rows are built and appended after the kept rows, and readySubject emits true.
     * A response without a categories list changes nothing, readySubject included.
     */
    private void showCategories(CategoriesResponse response) {
        runOnView(() -> {
            CategoriesList categoryList = response.getCategoriesList();
            if (categoryList != null) {
                // The response is cached only when the list is present, so openSearch keeps showing
                // the loading dialog until a usable response arrives.
                categoriesResponse = response;
                StoreFragment fragment = view;
                MenuAdapter adapter = fragment.menuAdapter;
                adapter.notifyDataSetChanged();

                // Remove the rows of the previous menu
                Iterator<MenuAdapter.ItemRow> iterator = adapter.rows.iterator();
                while (iterator.hasNext()) {
                    MenuAdapter.ItemRow row = iterator.next();
                    if (row.getViewType() != 1 && row.getViewType() != 2) {
                        continue;
                    }
                    int index = adapter.rows.indexOf(row);
                    iterator.remove();
                    adapter.notifyItemRemoved(index);
                }

                // Blocks until the chain finishes. Featured items pass only when
                // MenuAdapter.hasFeaturedItems accepts them, and categories only when
                // hasCategoryItems does; concatMap keeps their order in one list. firstOrDefault
                // supplies an empty list if nothing is emitted.
                List rows = (List) BlockingObservable.from(Observable
                        .just(categoryList.getFeaturedItems())
                        .filter((Func1<FeaturedItems, Boolean>) MenuAdapter::hasFeaturedItems)
                        .concatMap(MenuAdapter::toFeaturedRows)
                        .concatWith(
                                Observable.from(categoryList.getCategories())
                                        .filter((Func1<Category, Boolean>) MenuAdapter::hasCategoryItems)
                                        .concatMap(MenuAdapter::toCategoryRows)
                        )
                        .doOnError(LogError.create())
                        .toList()).firstOrDefault(new ArrayList());

                // An empty result leaves only the kept rows and is logged, yet readySubject still
                // emits true below.
                if (rows.size() == 0) {
                    Throwable throwable = new Throwable();
                    timber.log.Timber.e(throwable, "Store menu should have at least one category, but it is empty");
                } else {
                    int size = adapter.rows.size();
                    adapter.rows.addAll(rows);
                    // New rows are appended after the rows that were kept. With 1 kept row and 12
                    // new ones this is notifyItemRangeInserted(1, 12).
                    adapter.notifyItemRangeInserted(size, rows.size());
                }
                // Delivers true to readySubject's subscribers, including the
                // StoreOpenSearchSubscriber that openSearch attaches while categories are missing.
                fragment.readySubject.onNext(true);
            }
        });
    }

    /**
     * Forces a full refresh. isFirstLoad makes the next store response reload categories, hours
     * and loyalty, and isFetchingCategories stops cached data from being replayed. On the first
     * valid store emission it unsubscribes and calls loadStore. Nothing happens when store or
     * realm is null or realm.j() is true.
     */
    public final void reloadStore() {
        if (store != null && realm != null && !realm.j()) {
            isFirstLoad = true;
            isFetchingCategories = true;

            if (storeObservable == null) {
                storeObservable = store.asObservable();
            }

            Observable<StoreModel> observable = storeObservable;

            observable.subscribe(new OnNextSubscriber<StoreModel>() {
                @Override
                public void onNext(StoreModel newStore) {
                    if (RealmObject.a(newStore)) {
                        // A valid store with an empty encoded name is logged and stays subscribed,
                        // so the next emission is checked again.
                        if (newStore.getEncodedName().isEmpty()) {
                            Throwable throwable = new Throwable();
                            timber.log.Timber
                                    .e(throwable,
                                            "Odd. You should not have a store without encoded name.");
                            return;
                        }

                        unsubscribe();
                        loadStore(newStore.getEncodedName());
                    }
                }
            });
        }
    }

    /**
     * Moves the availability listener to this store. The old listener is detached from its own
     * store, the cart button is updated at once from this.store, and the new listener is attached
     * to the given store.
     */
    private void bindAvailability(final StoreModel store) {
        if (storeAvailabilityListener != null && availabilityStore != null) {
            availabilityStore.b(storeAvailabilityListener);
        }
        storeAvailabilityListener = s -> updateAvailability(s);
        availabilityStore = store;
        updateAvailability(this.store);
        store.a(storeAvailabilityListener);
    }

    /**
     * Example: a valid store whose cart has 2 items shows the cart button; 0 items or a null cart
     * hides it. Showing waits for runWhenStoreReady, while hiding happens at once.
     */
    private void updateAvailability(StoreModel newStore) {
        if (RealmObject.a(newStore)
                && newStore.getCart() != null
                && RealmObject.a(newStore.getCart())
                && RealmObject.a(newStore.getSettings())
                && newStore.getCart()
                        .getItems()
                        .size() > 0) {
            runWhenStoreReady(() -> runOnView(() -> view.showCartButton()));
        } else {
            runOnView(() -> view.hideCartButton());
        }
    }

    /**
     * Only a success response is cached and acted on; any other leaves the menu as it was. The
     * loyalty item is shown to a logged-in user when a program's status equals ACTIVE_STATUS,
     * ignoring case. An empty list, only inactive programs, or a guest user hide it.
     */
    private void handleLoyalty(LoyaltyResponse response) {
        if (response.getStatus().equals("success")) {
            StorePresenter.this.loyaltyResponse = response;
            if (!response.getData().getPrograms().isEmpty()) {
                boolean isInactive = true;

                for (LoyaltyProgram program : response.getData().getPrograms()) {
                    if (LoyaltyProgram.ACTIVE_STATUS
                            .equalsIgnoreCase(program.getStatus())) {
                        isInactive = false;
                        break;
                    }
                }

                if (!isInactive) {
                    if (UserModel.isLoggedIn()) {
                        runOnView(() -> view.mSideMenuContent.getMenu().findItem(R.id.item_loyalty_program)
                                .setVisible(true));
                    } else {
                        runOnView(() -> view.hideLoyaltyProgram());
                    }
                    return;
                }
            }

            runOnView(() -> view.hideLoyaltyProgram());
        }
    }

    /**
     * Picks the store from saved state. A non-zero active_store id loads that store from Realm and
     * also calls loadStore with the saved preference name. A parcelled store is saved to Realm and
     * preferences and skips that fetch. With neither, nothing is loaded.
     */
    @Override
    public final void onRestoreState(Bundle savedState) {
        Store routeStore = null;

        // getLong returns 0 for a missing key, so 0 means there is no active store.
        if (savedState != null && savedState.getLong("active_store") != 0L) {
            Long storeId = savedState.getLong("active_store");
            store = StoreModel.findByIdAsync(realm, storeId);
            registerPushToken(storeId.longValue());
            storeObservable = store.asObservable();
            store.a(new RealmChangeListener() {
                @Override
                public final void a(Object storeModel) {
                    final StoreModel storeObject = (StoreModel) storeModel;
                    if (RealmObject.a(storeObject)) {
                        // Handle cart invalidation
                        CartModel cart = storeObject.getCart();
                        long currentTime = CartModel.now();

                        // A cart without updatedAt is never cleared here.
                        boolean shouldInvalidate = cart.getUpdatedAt() != null
                                && currentTime - cart.getUpdatedAt()
                                        .longValue() > CART_INVALIDATION_INTERVAL;

                        if (shouldInvalidate) {
                            realm.b();
                            storeObject.getCart()
                                    .clear2();
                            realm.c();
                        }

                        // The listener removes itself, so the cart check and the rendering happen
                        // once per restore.
                        storeObject.b(this);
                        renderStore(storeObject);
                        observePurchaseHistory(storeObject);
                    }
                }
            });
        } else {
            if (savedState == null || savedState.getParcelable("store") == null) {
                return;
            }
            routeStore = (Store) savedState.getParcelable("store");
            AppPreferences.getInstance().saveLong("store_id", routeStore.getId());
            registerPushToken(routeStore.getId().longValue());
            AppPreferences.getInstance()
                    .saveString(
                            "store_encoded",
                            routeStore.getEncodedName()
                    );
            // The runnable runs only once the saved store can be read, and by then loadStoreThen
            // has set this.store to it.
            loadStoreThen(routeStore, () -> {
                renderStore(this.store);
                observePurchaseHistory(this.store);
            });
            // store holds this query until loadStoreThen's callback replaces it with its own
            // result.
            store = StoreModel.findByIdAsync(realm, routeStore.getId());
            storeObservable = store.asObservable();
        }

        // routeStore is still null only on the active_store path, because the other path either
        // returns early or sets it.
        if (routeStore == null) {
            loadStore(AppPreferences.getInstance().getStore(context));
        }
    }

    /**
     * Tears down in order. The categories, logout, business hours, loyalty and store-info
     * subscriptions are unsubscribed and nulled. Store and history listeners are removed only
     * while realm is non-null and realm.j() is false. Then the cached responses are dropped,
     * Puree.a() runs, and isDestroyed is set before the base class finishes.
     */
    @Override
    public final void onDestroy() {

        if (categoriesSubscription != null) {
            categoriesSubscription.unsubscribe();
            categoriesSubscription = null;
        }

        if (logoutSubscription != null) {
            logoutSubscription.unsubscribe();
            logoutSubscription = null;
        }

        if (businessHoursSubscription != null) {
            businessHoursSubscription.unsubscribe();
            businessHoursSubscription = null;
        }

        if (loyaltySubscription != null) {
            loyaltySubscription.unsubscribe();
            loyaltySubscription = null;
        }

        if (storeInfoSubscription != null) {
            storeInfoSubscription.unsubscribe();
            storeInfoSubscription = null;
        }

        if (store != null) {
            if (storeAvailabilityListener != null
                    && realm != null
                    && !realm.j()) {
                store.b(storeAvailabilityListener);
            }
            if (storeUpdateListener != null
                    && realm != null
                    && !realm.j()) {
                store.b(storeUpdateListener);
            }
        }

        if (purchaseHistories != null && purchaseHistoryListener != null && realm != null && !realm.j()) {
            purchaseHistories.b(purchaseHistoryListener);
        }

        categoriesResponse = null;
        storeResponse = null;
        businessHoursResponse = null;
        loyaltyResponse = null;

        // A NotInitializedException from Puree.a() is ignored, so teardown goes on.
        try {
            Puree.a();
        } catch (Puree.NotInitializedException e) {
        }
        isDestroyed = true;
        super.onDestroy();
    }

    /**
     * A success response with a store id is cached, its id saved, its push token registered and
     * the multi-store item refreshed; brand and store names are saved only while the fragment is
     * on screen. loadStoreThen then waits for the saved store before binding, loading,
     * availability and history run on the new this.store. Any other response shows an
     * UnexpectedResponse error whose retry calls loadStore.
     */
    private void handleStoreResponse(String encodedName, StoreResponse response) {
        if (response.getStatus().equals("success") && response.getStore() != null && response.getStore().getId() != null) {
            storeResponse = response;

            Long newStoreId = response.getStore().getId();
            AppPreferences.getInstance().saveLong("store_id", newStoreId);
            registerPushToken(newStoreId.longValue());
            updateMultiStoreMenu();

            if (view != null) {
                Fragment fragment = view;
                // Only while the fragment is added, not hidden and its view is attached and visible
                if (fragment.isAdded()
                        && !fragment.isHidden()
                        && fragment.getView() != null
                        && fragment.getView().getWindowToken() != null
                        && fragment.getView().getVisibility() == 0) {

                    Brand brand = response.getStore().getBrand();
                    if (brand != null && brand.getEncodedName() != null) {
                        AppPreferences.getInstance().saveString("brand_encoded", response.getStore().getBrand().getEncodedName());
                    }

                    if (response.getStore().getEncodedName() != null && !response.getStore().getEncodedName().isEmpty()) {
                        AppPreferences.getInstance().saveString("store_encoded", response.getStore().getEncodedName());
                    }
                }
            }

            loadStoreThen(response.getStore(), () -> {
                bindStore(store);
                loadStoreData(store);
                bindAvailability(store);
                observePurchaseHistory(store);
            });
        } else {
            runOnView(() -> view.showError(new UnexpectedResponse(), () -> StorePresenter.this.loadStore(encodedName)));
        }
    }

    /**
     * One-shot: passes newStore.isOpen() from the first valid store emission and then
     * unsubscribes. It reads the stored flag, not the openStatus subject.
     */
    public final void observeOpenStatus(OnNextSubscriber<Boolean> subscriber) {

        if (storeObservable == null) {
            storeObservable = store.asObservable();
        }

        Observable<StoreModel> observable = storeObservable;

        observable.subscribe(new OnNextSubscriber<StoreModel>() {
            @Override
            public void onNext(StoreModel newStore) {
                if (RealmObject.a(newStore)) {
                    unsubscribe();
                    Boolean isOpen = newStore.isOpen();
                    subscriber.onNext(isOpen);
                }
            }
        });
    }

    /**
     * Local logout happens whatever the server answers. The view shows the guest state and a
     * message, users are deleted, LoginManager logs out, and the store's addresses go through
     * findByStore(...).e(). The store's user data is cleared and the cart button re-evaluated. The
     * request is sent only when none is in flight, and its failures are only logged; store must be
     * set.
     */
    public final void logout() {
        if (logoutSubscription == null || logoutSubscription.isUnsubscribed()) {

            Observable observable = DeliveryApplication.getInstance()
                    .getWebservices()
                    .logout(
                            AppPreferences.getInstance().getBrand(context),
                            store.getEncodedName(),
                            UserModel.getToken()
                    )
                    .compose(DefaultSchedulers.create());

            logoutSubscription = observable.subscribe(new Subscriber<LogoutResponse>() {
                @Override
                public void onNext(LogoutResponse logoutResponse) {
                    if (!logoutResponse.getStatus().equals("success")) {
                        Throwable throwable = new Throwable();
                        timber.log.Timber
                                .e(throwable, "logout webservice has failed");
                    }
                }

                @Override
                public void onCompleted() {
                    // no-op
                }

                @Override
                public void onError(Throwable ex) {
                    timber.log.Timber.e(ex, "Error while trying to logout");
                }
            });
        }

        runOnView(() -> {
            view.showGuestState();
            view.showMessage(context.getString(R.string.logout_success));
        });

        UserModel.deleteAll(realm);
        LoginManager.getInstance()
                .logOut();
        AddressModel.findByStore(realm, store.getId())
                .e();
        store.clearUserData(realm);
        updateAvailability(store);
    }

    /**
     * When realm.j() is true, only a debug line is logged. Otherwise it re-reads the first user
     * and attaches a listener that shows the name and email if RealmObject.a(user) holds. The
     * listener removes itself after its first call whatever the outcome.
     */
    public final void observeUser() {
        if (realm.j()) {
            timber.log.Timber.d("Timber should not be closed here");
        } else {
            user = UserModel.findFirst(realm);

            user.a(new RealmChangeListener() {
                @Override
                public final void a(Object u) {
                    UserModel user = (UserModel) u;
                    if (RealmObject.a(user)) {
                        StorePresenter.this
                                .runOnView(() -> view.setLoggedInUser(user.getFullName(), user.getEmail()));
                    }
                    user.b(this);
                }
            });
        }
    }

    /**
     * Waits for the first valid store emission, then subscribes the caller to
     * AddressModel.hasAddresses for this.store's id.
     */
    public final void observeHasAddresses(OnNextSubscriber<Boolean> subscriber) {
        if (storeObservable == null) {
            storeObservable = store.asObservable();
        }

        Observable<StoreModel> observable = storeObservable;

        observable.subscribe(new OnNextSubscriber<StoreModel>() {
            @Override
            public void onNext(StoreModel newStore) {
                if (RealmObject.a(newStore)) {
                    unsubscribe();
                    Observable observable = AddressModel
                            .hasAddresses(
                                    realm,
                                    store.getId()
                            );
                    observable.subscribe(subscriber);
                }
            }
        });
    }

    /**
     * Waits for a valid store, then saves the address under that store's id. The address id comes
     * from new Random().nextLong(), so it can be any long value, negative ones included.
     */
    public final void saveAddress(Address address) {
        if (storeObservable == null) {
            storeObservable = store.asObservable();
        }

        Observable<StoreModel> observable = storeObservable;

        observable.subscribe(new OnNextSubscriber<StoreModel>() {
            @Override
            public void onNext(StoreModel newStore) {
                if (RealmObject.a(newStore)) {
                    unsubscribe();
                    AddressModel model = address.toModel();
                    model.setId(Long.valueOf(new Random().nextLong()));
                    model.setStoreId(newStore.getId());
                    model.save(realm);
                }
            }
        });
    }

    /**
     * Nothing happens when store is null, fails RealmObject.a, or has no settings. Settings that
     * already pass run the action now. Otherwise a listener on the settings removes itself on
     * their next change and runs the action only if they pass then.
     */
    private void runWhenStoreReady(Runnable runnable) {
        if (store == null || !RealmObject.a(store) || store.getSettings() == null) {
            return;
        }

        if (RealmObject.a(store.getSettings())) {
            runnable.run();
        } else {
            store.getSettings().a(new RealmChangeListener() {
                @Override
                public final void a(Object s) {
                    store.getSettings().b(this);
                    if (RealmObject.a(store.getSettings())) {
                        runnable.run();
                    }
                }
            });
        }
    }

    /**
     * Stores the chosen time on the cart as epoch milliseconds; the call is ignored when store is
     * null or fails RealmObject.a.
     */
    public final void setScheduledDate(Calendar calendar) {
        if (store != null && RealmObject.a(store)) {
            store.getCart()
                    .setScheduledTime(realm, Long.valueOf(calendar.getTimeInMillis()));
        }
    }

    /**
     * Saves the route store, then waits on an async query for the same id. It proceeds only when a
     * result passes RealmObject.a and its updatedAt is at least what StoreModel.save returned.
     * Example: save returns 1000; a result with updatedAt 900, or null taken as 0, is ignored,
     * while 1000 detaches the listener, sets this.store and runs the runnable.
     */
    private void loadStoreThen(Store route, Runnable runnable) {
        long savedAt = StoreModel.save(realm, route);
        pendingStore = StoreModel.findByIdAsync(realm, route.getId());

        pendingStore.a(new RealmChangeListener() {
            @Override
            public final void a(Object r) {
                StoreModel s = (StoreModel) r;
                if (RealmObject.a(s)
                        && Long.valueOf(s.getUpdatedAt() == null ? 0L : s.getUpdatedAt().longValue()) >= savedAt) {
                    s.b(this);
                    StorePresenter.this.store = s;
                    runnable.run();
                }
            }
        });
    }

    /**
     * Queries addresses by the store_id preference rather than this.store, using 0 when the
     * preference is unset. After the single delivery, the listener is detached and the results
     * object is kept in addresses.
     */
    public final void observeStoreAddresses(OnNextSubscriber<AddressModel> subscriber) {
        addresses =
                AddressModel.findByStoreAsync(realm, AppPreferences.getInstance()
                        .getLong("store_id", Long.valueOf(0L)));

        addresses.a(new RealmChangeListener() {
            @Override
            public final void a(Object r) {
                RealmResults results = (RealmResults) r;
                // Delivers the address last saved for the store once, on the first non-empty result.
                if (results.a() && results.size() > 0 && RealmObject.a((AddressModel) results.b())) {
                    results.b(this);
                    StorePresenter.this.addresses = results;
                    subscriber.onNext((AddressModel) results.b());
                }
            }
        });
    }

    /**
     * An item with a non-empty SKU and a note other than ACTIVE gets the unavailable dialog, with
     * the SKU rendered as HTML. An item whose note is ACTIVE goes through the open-status check,
     * and any other item is ignored. getNote() must not return null, since equals is called on it.
     */
    public final void addItemToCart(Item item) {
        boolean hasSKU = item.getSku() != null && !item.getSku()
                .isEmpty();

        if (hasSKU || item.getNote().equals("ACTIVE")) {
            if (hasSKU && !item.getNote().equals("ACTIVE")) {
                runOnView(() -> {
                    BaseFragment fragment = view;
                    // Turns the HTML list tags into line breaks with indented bullets.
                    // "<ul><li>A</li></ul>" becomes "<br><br>  &nbsp&nbsp&nbsp• A<br>".
                    String productInfo = TextHelper.format(new String[]{item.getSku()}).replaceAll("\\<ul\\>", "<br>")
                            .replaceAll("\\<\\/ul\\>", "<br>").replaceAll("\\<li\\>", "<br>  &nbsp&nbsp&nbsp\u2022 ")
                            .replaceAll("\\<\\/li\\>", "");
                    new AlertDialog.Builder(fragment.getActivity()).setTitle(R.string.product_unavailable)
                            .setMessage(Html.fromHtml(productInfo))
                            .setNegativeButton(R.string.ok, StoreDismissListener.INSTANCE)
                            .setCancelable(true)
                            .show();
                });
            } else {
                // openStatus replays its latest value, so this runs once on the current state, or
                // on the first emission if there has been none yet, and then unsubscribes.
                openStatus.subscribe(new OnNextSubscriber<Boolean>() {
                    @Override
                    public void onNext(Boolean isOpen) {
                        unsubscribe();
                        boolean userHasScheduledOrder = StorePresenter.this.store.isSchedulingEnabled()
                                && StorePresenter.this.store.getCart()
                                        .getScheduledTimeOrZero().longValue() > 0L;
                        boolean scheduledOrdersEnabledForStore = StorePresenter.this.store.getSettings()
                                .isScheduledOrdersEnabled();

                        // The closed dialog appears only when the cart has no scheduled time, the
                        // store has scheduled orders off, and the store is closed. Its action
                        // still proceeds with the item. A positive scheduled time with scheduling
                        // enabled skips the dialog.
                        if (!userHasScheduledOrder && !scheduledOrdersEnabledForStore && !isOpen) {
                            boolean scheduledOrdersEnabled = StorePresenter.this.store.isSchedulingEnabled();
                            StorePresenter.this
                                    .runOnView(() -> StorePresenter.this.view
                                            .showStoreClosedDialog(scheduledOrdersEnabled, () -> proceedWithItem(item)));
                        } else {
                            proceedWithItem(item);
                        }
                    }
                });
            }
        }
    }

    /**
     * Logs the selection first. A customer with no saved address is asked for delivery info; one
     * with an address goes straight to the add-item screen.
     */
    private void proceedWithItem(Item item) {
        runOnView(() -> logItemSelected(item));
        observeHasAddresses(new OnNextSubscriber<Boolean>() {
            @Override
            public void onNext(Boolean hasAddresses) {
                if (!hasAddresses) {
                    requestDeliveryInfo(item);
                } else {
                    StorePresenter.this
                            .runOnView(() -> StoreFragment.startAddItem((BaseFragment) StorePresenter.this.view, item));
                }
            }
        });
    }

    /**
     * Branches on the store's stored isOpen flag. When open, it asks for the delivery method and
     * then starts the add-item screen; when closed, it asks for an address and adds the item with
     * that address.
     */
    private void requestDeliveryInfo(Item item) {
        observeOpenStatus(new OnNextSubscriber<Boolean>() {
            @Override
            public void onNext(Boolean isOpen) {
                if (isOpen) {
                    StorePresenter.this
                            .runOnView(() -> StorePresenter.this.view
                                    .requestDeliveryMethod((StoreFragment.OnGotDeliveryMethodCallback) fragment -> StoreFragment.startAddItem(fragment, item)));
                } else {
                    StorePresenter.this
                            .runOnView(() -> StorePresenter.this.view
                                    .requestAddress((StoreFragment.onGotAddressCallback) address -> StoreFragment.addItemToCartWithAddress(item, address)));
                }
            }
        });
    }

    /**
     * Logs a Firebase select_content event with the item id, the item name and content type item.
     * It reads view.analytics, so callers run it through runOnView.
     */
    final void logItemSelected(Item item) {
        Analytics analytics = view.analytics;
        String itemId = String.valueOf(item.getId());
        String itemName = item.getName();
        Bundle bundle = new Bundle();
        bundle.putString("item_id", itemId);
        bundle.putString("item_name", itemName);
        bundle.putString("content_type", "item");
        analytics.firebaseAnalytics.logEvent("select_content", bundle);
    }

    /**
     * Without a usable categories response, it attaches a StoreOpenSearchSubscriber to
     * readySubject and shows a cancellable loading dialog; the cancel button gets that
     * subscription. Otherwise it starts the cart options screen with the categories and passes the
     * result to a StorePickedRowSubscriber.
     */
    public final void openSearch() {
        if (categoriesResponse == null || categoriesResponse.getCategoriesList() == null) {
            runOnView(() -> {
                StoreFragment fragment = view;
                BehaviorSubject subject = fragment.readySubject;
                Subscription subscription = subject.subscribe(new StoreOpenSearchSubscriber(fragment));
                fragment.progressDialog = new AlertDialog.Builder(fragment.getActivity())
                        .setMessage(R.string.loading)
                        .setCancelable(true)
                        .setNegativeButton(R.string.cancel, new StoreUnsubscribeAndDismissListener(subscription))
                        .show();
            });
        } else {
            final List itemList = categoriesResponse.getCategoriesList()
                    .getCategories();
            runOnView(() -> {
                StoreFragment fragment = view;
                Observable observable = fragment.startForResult(IntentsFactory.createCartOptionsIntent(fragment.getActivity(), itemList));
                observable.subscribe(new StorePickedRowSubscriber(fragment));
            });
        }
    }
}
