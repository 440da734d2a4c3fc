/*
 * Loads the user's past orders into the fragment's list and, when one is picked, rebuilds it as
 * the store's cart. Most work waits for the current store to be loaded from Realm through
 * runWhenStoreReady. loadOrders fetches orders for the saved brand and store. chooseOrder records
 * the picked order in mOrder, and an async takeout-address check then decides whether to copy it
 * into the cart at once or to ask for a delivery method first. addOrderToCart and
 * addDefaultAddress read mOrder, so they depend on chooseOrder having run, and onDestroy cancels
 * the orders request and sets a flag that stops a pending store listener.
 */
package com.ellenia.direto.presenters;

import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.View;

import com.ellenia.direto.adapters.MyOrdersAdapter;
import com.ellenia.direto.adapters.MyOrdersItemMapper;
import com.ellenia.direto.base.AppPreferences;
import com.ellenia.direto.base.DefaultSchedulers;
import com.ellenia.direto.base.DeliveryApplication;
import com.ellenia.direto.fragments.AddDefaultAddressClickListener;
import com.ellenia.direto.fragments.MyOrdersFragment;
import com.ellenia.direto.fragments.SelectAddressClickListener;
import com.ellenia.direto.model.Address;
import com.ellenia.direto.model.Item;
import com.ellenia.direto.model.Option;
import com.ellenia.direto.model.Order;
import com.ellenia.direto.model.Property;
import com.ellenia.direto.model.io.AddressModel;
import com.ellenia.direto.model.io.CartItemModel;
import com.ellenia.direto.model.io.CartModel;
import com.ellenia.direto.model.io.CartOption;
import com.ellenia.direto.model.io.CartProperty;
import com.ellenia.direto.model.io.StoreModel;
import com.ellenia.direto.model.wrapper.PropertyOptionAmount;
import com.ellenia.direto.model.wrapper.UserOrdersResponse;
import com.ellenia.direto.utils.ColorUtil;
import com.ellenia.direto.utils.OnNextSubscriber;
import com.ellenia.direto.utils.Utils;
import com.ellenia.lugs.R;

import io.realm.Realm;
import io.realm.RealmChangeListener;
import io.realm.RealmObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.observables.BlockingObservable;

public class MyOrdersPresenter extends SimplePresenter<MyOrdersFragment> {

    /**
     * Holds the latest orders request so onDestroy can cancel it; each loadOrders call, retries
     * included, replaces it.
     */
    private Subscription mSubscription;
    /**
     * The order last passed to chooseOrder; addOrderToCart reads it, and it stays null until a
     * choice is made.
     */
    private Order mOrder;
    /**
     * Set by runWhenStoreReady; its settings, cart and deliverability are read inside actions
     * passed through that method, while chooseOrder reads its updatedAt directly.
     */
    private StoreModel mStore;
    /**
     * Set in onDestroy and checked by the store change listener, so a store load that finishes
     * after destruction runs nothing.
     */
    private boolean destroyed;

    @Override
    public void onCreate(Bundle args) {
        super.onCreate(args);
        // Both the list load and the adapter colour wait for the store, since the colour comes
        // from its settings.
        runWhenStoreReady(() -> {
            loadOrders();
            runOnView(() -> view.adapter.color = ColorUtil.parseColor(mStore.getSettings().getPrimaryColor()));
        });
    }

    /*package*/ void loadOrders() {
        // The empty view is hidden before each load, and shown again only when the new list is
        // empty.
        runOnView(() -> view.mEmptyView.setVisibility(View.GONE));
        runOnView(() -> view.showLoading());
        Observable<UserOrdersResponse> observable = DeliveryApplication.getInstance().getWebservices()
                .userOrders(AppPreferences.getInstance().getBrand(context),
                        AppPreferences.getInstance().getStore(context))
                .compose(DefaultSchedulers.create());

        mSubscription = observable.subscribe(new Subscriber<UserOrdersResponse>() {
            @Override
            public void onNext(UserOrdersResponse ordersResponse) {
                // A response without data or orders counts as an error, and its retry callback
                // runs loadOrders again.
                if (ordersResponse.getData() == null || ordersResponse.getData().getOrders() == null) {
                    runOnView(() -> view.showError(new Throwable(), () -> loadOrders()));
                    return;
                }
                runOnView(() -> {
                    List<Order> items = ordersResponse.getData().getOrders();
                    if (items.isEmpty())
                        view.mEmptyView.setVisibility(View.VISIBLE);
                    MyOrdersAdapter adapter = view.adapter;
                    // Each order goes through MyOrdersItemMapper in turn, concatMap keeping the
                    // orders' sequence; the blocking read gathers the whole mapped list on the
                    // thread running this block, falling back to an empty list if nothing is
                    // emitted.
                    adapter.items = (List) BlockingObservable.from(Observable.from(items)
                            .concatMap(new MyOrdersItemMapper(adapter)).toList())
                            .firstOrDefault(new ArrayList());
                    adapter.notifyDataSetChanged();
                });
            }

            @Override
            public void onCompleted() {
                runOnView(() -> view.hideLoading());
            }

            @Override
            public void onError(Throwable throwable) {
                runOnView(() -> view.hideLoading());
                // onCompleted does not follow onError, so loading is hidden here before the error
                // offers loadOrders as its retry.
                runOnView(() -> view.showError(throwable, () -> loadOrders()));
            }
        });
    }

    @Override
    public void onDestroy() {
        if (mSubscription != null) {
            mSubscription.unsubscribe();
            mSubscription = null;
        }
        // Stops a store listener that is still registered from running its action.
        destroyed = true;
        super.onDestroy();
    }

    public void chooseOrder(Order order) {
        mOrder = order;
        // On true the order goes straight into the cart and the screen finishes. Otherwise the
        // user first picks a delivery method. The answer is handled on the main looper, after the
        // check's own write transaction, since adding to the cart opens another one.
        Observable<Boolean> observable = AddressModel.checkTakeoutAddressAsync(realm, mStore.getUpdatedAt())
                .observeOn(AndroidSchedulers.mainThread());
        observable.subscribe(new OnNextSubscriber<Boolean>() {
            @Override public void onNext(Boolean aBoolean) {
                if (aBoolean) {
                    addOrderToCart();
                    runOnView(() -> view.finishWithResult());
                } else {
                    runWhenStoreReady(() -> showDeliveryMethodChoice());
                }
            }
        });
    }

    /*package*/ void showDeliveryMethodChoice() {
        if (mStore.isDeliverable()) {
            // Let the user pick between conventional delivery and takeout
            runOnView(() -> new AlertDialog.Builder(view.getActivity())
                    .setTitle(R.string.delivery_method)
                    .setMessage(R.string.delivery_method_description)
                    .setPositiveButton(R.string.delivery_method_conventional, new SelectAddressClickListener(view))
                    .setNegativeButton(R.string.delivery_method_takeout, new AddDefaultAddressClickListener(view))
                    .setCancelable(true)
                    .show());
        } else {
            // Stores that do not deliver skip the dialog and go straight to address selection.
            runOnView(() -> view.selectAddress());
        }
    }

    // Runs the action once the current store has been loaded from Realm.
    private void runWhenStoreReady(Runnable runnable) {
        if (mStore != null && RealmObject.a(mStore) && mStore.getCart() != null) {
            runnable.run();
        } else if (mStore == null) {
            mStore = StoreModel.findByIdAsync(realm, AppPreferences.getInstance().getLong("store_id", 0L));
            mStore.addChangeListener(new RealmChangeListener() {
                @Override public void a(Object object) {
                    StoreModel storeModel = (StoreModel)object;
                    if (!destroyed && RealmObject.a(storeModel) && storeModel.getCart() != null) {
                        storeModel.removeChangeListener(this);
                        mStore = storeModel;
                        runnable.run();
                    }
                }
            });
        }
    }

    public void addDefaultAddress() {
        // Saves a new address of type 1, then fills the cart from mOrder and finishes; with the
        // store already loaded, saveAddress runs at once, so the address is written before the
        // cart.
        saveAddress(com.ellenia.direto.model.Address.builder().type(1).build());
        addOrderToCart();
        runOnView(() -> view.finishWithResult());
    }

    public void addOrderToCart() {
        Order order = mOrder;
        Realm realm = this.realm;

        Long storeId = AppPreferences.getInstance().getLong("store_id", 0L);
        // The cart shares the store's id; an existing cart gets clear2 in a transaction of its
        // own, and a missing one is obtained through CartModel.findById inside a write
        // transaction.
        CartModel cart = realm.where(CartModel.class).equalTo("id", storeId).findFirst();
        if (cart != null) {
            realm.beginTransaction();
            cart.clear2();
            realm.commitTransaction();
        } else {
            realm.beginTransaction();
            cart = CartModel.findById(realm, storeId);
            realm.commitTransaction();
        }

        if(order.getInvoice() != null)
            order.getInvoice().saveToCart(realm, storeId);

        // The order's timestamp is stored on the cart as its repeating order id.
        cart.updateRepeatingOrderId(realm, order.getTimestamp());
        if(order.getItems() != null) {
            for(Item item: order.getItems()) {

                // A fresh random local id per line; its hashCode is combined through
                // Utils.combineHashes with each property's or option's hashCode to give their ids.
                Long itemHash = new Random().nextLong();
                CartItemModel cartItem = new CartItemModel();
                cartItem.setLocalId( itemHash );
                cartItem.setStock( item.getStock() );
                // The order line's "amount" is read as getMaxQuantity (Item's Gson pairing).
                cartItem.setAmount( item.getMaxQuantity() );
                // The item code is stored in the cart line's comments field.
                cartItem.setComments( item.getCode() );
                cartItem.setItem( item.toModel() );

                List<PropertyOptionAmount> propertyOptionAmounts = new ArrayList();

                if(item.getProperties() != null) {
                    for(Property property: item.getProperties()) {
                        CartProperty cartProperty = new CartProperty( property.toModel() );
                        cartProperty.setId( Long.valueOf( Utils.combineHashes( new int[]{ itemHash.hashCode(), property.hashCode() } ) ) );

                        if(property.getOptions() != null) {
                            for(Option option: property.getOptions()) {

                                // Each option is added at its minimum-or-one amount, and the
                                // scaled model is told whether the property's price calculation is
                                // SUM, compared without regard to case.
                                CartOption cartOption = new CartOption( option.toScaledModel( option.getMinimumOrOne(), property.getPriceCalculation().equalsIgnoreCase("SUM") ) );
                                cartOption.setAmount( option.getMinimumOrOne() );
                                cartOption.setId( Long.valueOf( Utils.combineHashes( new int[]{ itemHash.hashCode(), option.hashCode() } ) ) );

                                cartProperty.addOption( cartOption );
                                propertyOptionAmounts.add( new PropertyOptionAmount(property, option, option.getMinimumOrOne()) );
                            }
                        }

                        cartItem.addProperty( cartProperty );
                    }
                }

                // The line price is the order item's price as a double, and the finished line goes
                // into the cart through addItem with this Realm.
                cartItem.setPrice( item.getPrice().doubleValue() );
                cart.addItem( realm, cartItem);
            }
        }

    }

    public void saveAddress(com.ellenia.direto.model.Address address) {
        runWhenStoreReady(() -> {
            AddressModel addressModel = address.toModel();
            // Each saved address gets a random id and the store's updatedAt as its timestamp, the
            // same value chooseOrder hands to checkTakeoutAddressAsync.
            addressModel.setId( new Random().nextLong() );
            addressModel.setTimestamp(mStore.getUpdatedAt());
            addressModel.save(realm);
        });
    }
}
