/*
 * Presenter behind the item-options screen: it loads an item's properties from the webservice,
 * keeps the user's chosen option amounts, keeps the price current and writes the finished entry
 * into the store's cart. The shared state is selectedAmounts, keyed by propertyId + "-" +
 * optionId; selectOption and restoreSelections write it, and updatePrice, validateSelections and
 * addToCart read snapshots of it. Each amount change is also pushed through a per-key
 * BehaviorSubject in amountSubjects so the view can follow it. To edit an existing cart entry,
 * loadCategories runs first, handleCategories finds the item and sets cartItem, and when
 * properties are applied restoreSelections replays the stored choices once. Any work that reads
 * the store is passed through runWhenStoreReady.
 */
package com.ellenia.direto.presenters;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.util.ArrayMap;

import com.ellenia.direto.adapters.ItemOptionsAdapter;
import com.ellenia.direto.base.AppPreferences;
import com.ellenia.direto.base.DefaultSchedulers;
import com.ellenia.direto.base.DeliveryApplication;
import com.ellenia.direto.fragments.ItemOptionsFragment;
import com.ellenia.direto.model.Category;
import com.ellenia.direto.model.Item;
import com.ellenia.direto.model.Option;
import com.ellenia.direto.model.Property;
import com.ellenia.direto.model.io.CartItemModel;
import com.ellenia.direto.model.io.CartOption;
import com.ellenia.direto.model.io.CartProperty;
import com.ellenia.direto.model.io.StoreModel;
import com.ellenia.direto.model.wrapper.CategoriesResponse;
import com.ellenia.direto.model.wrapper.ItemPropertiesResponse;
import com.ellenia.direto.model.wrapper.PropertyOptionAmount;
import com.ellenia.direto.utils.OnNextSubscriber;
import com.ellenia.direto.utils.StatusBarColor;
import com.ellenia.direto.utils.TextHelper;
import com.ellenia.direto.utils.Utils;
import com.ellenia.direto.utils.ValidationUtil;
import com.ellenia.lugs.R;

import io.realm.RealmChangeListener;
import io.realm.RealmObject;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Random;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicReference;

import rx.Observable;
import rx.Observer;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.exceptions.Exceptions;
import rx.internal.util.BlockingUtils;
import rx.schedulers.Schedulers;
import rx.singles.BlockingSingle;
import rx.subjects.BehaviorSubject;

import timber.log.Timber;

public class ItemOptionsPresenter extends SimplePresenter<ItemOptionsFragment> {

    private Item item;
    /**
     * Unit price of the item plus its selected options, as last computed by updatePrice; the
     * displayed total is this times quantity.
     */
    private Double price = 0.0;
    /**
     * Kept between 1 and 99 by decrementQuantity and incrementQuantity.
     */
    private int quantity = 1;
    /**
     * Last properties response applied; it stays null until one arrives, and validateSelections
     * refuses every add to cart while it is null.
     */
    private ItemPropertiesResponse itemProperties;
    /**
     * One entry per option of a property. Amounts of 0 are stored rather than removed, for example
     * when a radio property clears its other options.
     */
    public ArrayMap<String, PropertyOptionAmount> selectedAmounts = new ArrayMap<>();
    /**
     * Same keys as selectedAmounts; publishAmount creates each subject on first use, and as a
     * BehaviorSubject it hands its latest amount to any later subscriber.
     */
    public ArrayMap<String, BehaviorSubject<Integer>> amountSubjects = new ArrayMap<>();
    private Subscription propertiesSubscription;
    public String note;
    private StoreModel store;
    /**
     * Cart entry being edited; null when a new item is being added. handleCategories sets it, and
     * addToCart uses it to replace that entry.
     */
    private CartItemModel cartItem;
    /**
     * Guards restoreSelections so a cart entry's stored choices are replayed at most once, even if
     * properties are applied again.
     */
    private boolean restored;
    private Subscription categoriesSubscription;
    private Subscription priceSubscription;

    @Override
    public final void onCreate(Bundle savedState) {
        super.onCreate(savedState);

        // The store id comes from preferences with 0 as the default; the object is looked up
        // through this presenter's realm.
        store = StoreModel.findById(realm, AppPreferences.getInstance().getLong("store_id", Long.valueOf(0L)));
        // Theming needs the store's settings, so it waits for runWhenStoreReady before touching
        // the view.
        runWhenStoreReady(() -> runOnView(() -> {
            ItemOptionsFragment view = this.view;
            final String color = store.getSettings().getPrimaryColor();
            view.toolbarColor = color;
            StatusBarColor.setColor(view.getActivity(), Color.parseColor(color), true);
            if (view.mToolBar != null) {
                view.mToolBar.setBackgroundColor(Color.parseColor(color));
            }

            // Subscribing to the adapter subject lets the color be applied to an adapter that the
            // fragment emits later, not only to one that already exists.
            view.adapterSubject.subscribe((ItemOptionsAdapter adapter) -> ItemOptionsFragment.setAdapterColor(color, adapter));
        }));
    }

    public final void setItem(Item item) {
        this.quantity = this.quantity != 1 ? this.quantity : 1;
        this.item = item;
        // A price that has already been computed is kept; otherwise the item's base price is the
        // starting point.
        this.price = this.price != 0 ? this.price : this.item.getPrice();
        // Shows a price at once from the current selectedAmounts, before any properties have
        // loaded.
        updatePrice();
        runOnView(() -> this.view.requestKey(this.quantity));

        // The request is built from the store's id, so it waits until the store is ready.
        runWhenStoreReady(() -> loadItemProperties(store));
    }

    private void loadItemProperties(StoreModel store) {
        // A cached response is applied again without a network call. Otherwise a live subscription
        // means a request is already in flight, and no second one is started.
        if (itemProperties != null) applyProperties(itemProperties);
        else if (propertiesSubscription == null || propertiesSubscription.isUnsubscribed()) {
            runOnView(() -> this.view.showLoading());
            final Observable<ItemPropertiesResponse> properties = application.getWebservices()
                    .itemProperties(AppPreferences.getInstance().getBrand(application),
                            String.valueOf(store.getId()),
                            String.valueOf(item.getId()))
                    .compose(DefaultSchedulers.create());
            propertiesSubscription = properties.subscribe(new Subscriber<ItemPropertiesResponse>() {
                @Override
                public void onCompleted() {
                    runOnView(() -> view.hideLoading());
                }

                @Override
                public void onError(Throwable throwable) {
                    // The retry callback calls this method again with the same store.
                    runOnView(() -> view.showError(throwable, () -> loadItemProperties(store)));
                    runOnView(() -> view.hideLoading());
                }

                @Override
                public void onNext(ItemPropertiesResponse newProperties) {
                    // A response is applied only when none exists yet or when its hashCode differs
                    // from the current one's.
                    if (itemProperties == null || newProperties.hashCode() != itemProperties.hashCode()) {
                        applyProperties(newProperties);
                    }
                }
            });
        }
    }

    @Override
    public final void onDestroy() {
        // Pending webservice requests are cancelled and the shared maps emptied before the base
        // class tears down.
        if (propertiesSubscription != null) {
            propertiesSubscription.unsubscribe();
            propertiesSubscription = null;
        }
        if (categoriesSubscription != null) {
            categoriesSubscription.unsubscribe();
            categoriesSubscription = null;
        }

        selectedAmounts.clear();
        amountSubjects.clear();
        super.onDestroy();
    }

    private void applyProperties(ItemPropertiesResponse newProperties) {
        // Stored before restoring, so validateSelections and later loadItemProperties calls see
        // this response.
        itemProperties = newProperties;
        if (newProperties == null || newProperties.getData() == null || newProperties.getData().getProperties() == null) {
            // With no property data the note and quantity of an edited entry are still restored,
            // but no options can be matched, and the view gets an empty list.
            restoreSelections(null);
            runOnView(() -> this.view.showProperties(new ArrayList<>()));
        } else {
            List<Property> properties = newProperties.getData().getProperties();
            restoreSelections(properties);
            runOnView(() -> this.view.showProperties(properties));
        }
    }

    final void publishAmount(String propertyId, String optionId, Integer amount) {
        // Uses the same key format as selectedAmounts, so a subject and a map entry for one option
        // share a key.
        final String key = propertyId + "-" + optionId;
        BehaviorSubject<Integer> subject = amountSubjects.get(key);
        if (subject == null) {
            subject = BehaviorSubject.create();
            amountSubjects.put(key, subject);
        }
        subject.onNext(amount);
    }

    /**
     * A radio property stores the amount as given and clears its other options, with no limit
     * check. Other properties (checkbox, amount) check the option's own maximum first. They then
     * check the property's maximum against the sum of its other options. Example: with a property
     * maximum of 3, other options holding 2 and a new amount of 2, the total of 4 is over 3 and is
     * refused.
     */
    public final void selectOption(Property property, Option option, int amount) {
        if (property.isRadio()) {
            // A radio selection is stored as given, with no check against the option's or the
            // property's limits.
            selectedAmounts.put(property.getId() + "-" + option.getId(), new PropertyOptionAmount(property, option, amount));
            publishAmount(property.getId(), option.getId(), amount);

            // Clear the other amounts in the same property
            if (amount != 0) {
                // The values are copied into an array first because the subscribe below writes to
                // selectedAmounts while the array is being walked. Example: radio property P with
                // options A (1) and B; selecting B with 1 stores B=1 and then sets A to 0 and
                // publishes 0 for A.
                final PropertyOptionAmount[] valuesArray = new PropertyOptionAmount[selectedAmounts.values().size()];
                selectedAmounts.values().toArray(valuesArray);
                Observable.from(valuesArray)
                        .filter(v -> v != null)
                        .filter(v -> v.property != null)
                        .filter(v -> v.property.getId() != null)
                        .filter(v -> v.property.getId().equals(property.getId()))
                        .map(v -> v.option)
                        .filter(v -> !v.getId().equals(option.getId()))
                        .subscribe(p -> {
                                    selectedAmounts.put(property.getId() + "-" + p.getId(), new PropertyOptionAmount(property, p, 0));
                                    publishAmount(property.getId(), p.getId(), 0);
                                },
                                e -> {
                                    Timber.e(e, "");
                                });
            }
        } else {
            // The option's own limit is checked first. Example: maximum 2, requested 3, so a
            // message is shown, 2 is published so the view steps back, and selectedAmounts keeps
            // its old entry.
            if (amount > option.getMaxAmount()) {
                // Can't add more than this amount
                final int max = option.getMaxAmount();
                final String name = option.getName();
                runOnView(() -> this.view.showMessage(application.getResources()
                        .getQuantityString(R.plurals.invalid_selected_option_less_than, max, name, max)));
                publishAmount(property.getId(), option.getId(), amount - 1);
            } else {
                // Sums only the other options of the same property, so the option being changed is
                // not counted twice; the seed 0 gives a total of 0 when there are none.
                Observable<Integer> total = Observable.from(selectedAmounts.values())
                        .filter(v -> v != null)
                        .filter(v -> v.property.getId().equals(property.getId()))
                        .filter(v -> !v.option.getId().equals(option.getId()))
                        .reduce(0, (t, p) -> t + p.amount);

                // No scheduler is set on this chain, so it completes during subscribe and
                // selectedAmounts is already updated when updatePrice runs below.
                total.subscribe(new OnNextSubscriber<Integer>() {

                    @Override
                    public void onNext(Integer t) {
                        // A null maximum means the property has no limit. The maximum arrives as a
                        // string and is parsed here, so it must hold an integer.
                        if (property.getMaxAmount() == null || t + amount <= Integer.parseInt(property.getMaxAmount())) {
                            selectedAmounts.put(property.getId() + "-" + option.getId(), new PropertyOptionAmount(property, option, amount));
                            publishAmount(property.getId(), option.getId(), amount);
                        } else {
                            showSelectionError(
                                    property.getMinAmount() != null ? Integer.parseInt(property.getMinAmount()) : 0,
                                    property.getMaxAmount() != null ? Integer.parseInt(property.getMaxAmount()) : 0,
                                    property.getName());
                            // On refusal, amount - 1 is published, which puts the view back at the
                            // step before the rejected one.
                            publishAmount(property.getId(), option.getId(), amount - 1);
                        }
                    }
                });
            }
        }

        // Runs after every branch, refused ones included, so the price always matches the current
        // selectedAmounts.
        updatePrice();
    }


    private void updatePrice() {
        // A snapshot, because the chain below runs on the computation scheduler while
        // selectedAmounts can still change on the main thread.
        final Collection<PropertyOptionAmount> collection = new ArrayList<>(selectedAmounts.values());
        // Entries that pass Item's hasAmount, hasProperty and isSelected filters are grouped by
        // distinct property id; Item.computeTotal gives each property's total, and Item.sum adds
        // these onto the item's base price used as the reduce seed.
        Observable<Double> total = Observable.from(collection)
                .filter(Item::hasAmount)
                .filter(Item::hasProperty)
                .filter(Item::isSelected)
                .map(Item::propertyOf)
                .distinct(Property::getId)
                .concatMap((Property property) -> Item.computeTotal(collection, property))
                .reduce(item.getPrice(), Item::sum);

        Observable<Double> priceObs = total
                .last()
                .defaultIfEmpty(item.getPrice())
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread());

        // An older run is cancelled so that its result cannot arrive after, and overwrite, a newer
        // price.
        if (priceSubscription != null) {
            priceSubscription.unsubscribe();
        }
        priceSubscription = priceObs.subscribe(new OnNextSubscriber<Double>() {
            @Override
            public void onNext(Double newPrice) {
                price = newPrice;
                // Example: unit price 12.5 and quantity 2 display 25.0.
                runOnView(() -> view.updateTotalPrice(price * quantity));
            }

            @Override
            public void onError(Throwable e) {
                runOnView(() -> view.showMessage(application.getString(R.string.generic_error)));
                Timber.d(e, "something wrong calculating price");
            }
        });
    }

    public final void decrementQuantity() {
        // Example: at 1 the pre-decrement gives 0, which is not above 0, so quantity stays 1.
        quantity = --quantity <= 0 ? 1 : quantity;
        updatePrice();
        runOnView(() -> view.requestKey(quantity));
    }

    public final void incrementQuantity() {
        // Example: at 99 the pre-increment gives 100, which is over the cap, so quantity stays 99.
        quantity = ++quantity <= 99 ? quantity : 99;
        updatePrice();
        runOnView(() -> view.requestKey(quantity));
    }

    public final Subscription addToCart() {
        // The button stays disabled until the chain ends; the completion branches and onError each
        // enable it again.
        runOnView(() -> view.setAddToCartEnabled(false));
        final boolean isEdit = this.cartItem != null;
        // Editing keeps the old entry's local id so the replacement takes its place; a new entry
        // gets a random long.
        final Long cartItemId = isEdit ? this.cartItem.getLocalId() : new Random().nextLong();

        final CartItemModel cart = new CartItemModel();
        cart.setItem(item.toModel());
        cart.setLocalId(cartItemId);
        cart.updateAmount(quantity);
        cart.setComments(note);
        // Stores the unit price as it stands now, not the total shown for the quantity.
        cart.setPrice(price);
        // A snapshot, so the io-thread work below reads a fixed set of selections.
        Collection<PropertyOptionAmount> temp = new ArrayList<>(selectedAmounts.values());
        Observable<PropertyOptionAmount> selection = Observable.from(temp);
        // Creates one CartProperty per distinct property. Its id combines the cart entry's id hash
        // with the property's hash, so the same property gets different ids in different cart
        // entries.
        Observable<CartProperty> properties = selection.map(r -> r.property)
                .distinct(Property::getId)
                .map(foundProperty -> {
                    final CartProperty cartProperty = new CartProperty(foundProperty.toModel());
                    cartProperty.setId(Utils.combineHashes(new int[]{cartItemId.hashCode(),
                            foundProperty.hashCode()
                    }));

                    // This inner chain has no scheduler, so it finishes filling the options before
                    // cartProperty is returned. Only amounts above 0 become CartOptions.
                    Observable.from(temp)
                            .filter(r -> r.property.getId().equals(cartProperty.getProperty().getId()))
                            .filter(r -> r.amount > 0)
                            .subscribe(r -> {
                                CartOption cartOption = new CartOption(r.option.toScaledModel(r.amount, false));
                                cartOption.setAmount(r.amount);
                                cartOption.setId(Utils.combineHashes(new int[]{cartItemId.hashCode(), r.option.hashCode()}));
                                cartProperty.addOption(cartOption);
                            });
                    return cartProperty;
                })
                .filter(cartProperty -> cartProperty.getOptions() != null && !cartProperty.getOptions().isEmpty())
                .map(cartProperty -> {
                    // Adds each property to the entry as a side effect on the io thread, so every
                    // property is on the cart entry by the time onCompleted runs.
                    cart.addProperty(cartProperty);
                    return cartProperty;
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());

        return properties.subscribe(new Observer<CartProperty>() {

            @Override
            public void onCompleted() {
                // Validation runs only after the whole entry is built, because it reads the
                // entry's properties.
                if (validateSelections(cart)) {
                    runWhenStoreReady(() -> {
                        if (isEdit) {
                            // When editing, the old entry with the same local id is removed before
                            // the new one is added, so the cart holds a single copy.
                            Iterator<CartItemModel> i = store.getCart().getItems().iterator();
                            while (i.hasNext()) {
                                CartItemModel currentItem = i.next();
                                if (currentItem.getLocalId().equals(ItemOptionsPresenter.this.cartItem.getLocalId())) {
                                    store.getCart().removeItem(realm, i, currentItem);
                                    break;
                                }
                            }
                        }

                        store.getCart().addItem(realm, cart);
                        runOnView(() -> view.finishAddToCart(isEdit));
                        Utils.notifyCartChanged();
                        runOnView(() -> view.setAddToCartEnabled(true));
                    });
                } else {
                    runOnView(() -> view.setAddToCartEnabled(true));
                }
            }

            @Override
            public void onError(Throwable e) {
                runOnView(() -> view.showMessage(application.getString(R.string.generic_error)));
                runOnView(() -> view.setAddToCartEnabled(true));
            }

            @Override
            public void onNext(CartProperty cartProperty) {
            }
        });
    }

    private void showSelectionError(int min, int max, String property) {
        // Picks a message from the limits, where 0 means no limit. Equal limits, including both 0,
        // give "exactly"; min 0 gives "less than max"; max 0 gives "at least min"; anything else,
        // such as min 1 and max 3, gives the range message.
        if (min == max) {
            runOnView(() -> this.view.showMessage(application.getResources()
                    .getQuantityString(R.plurals.invalid_selected_property_exactly,
                            max, property, max)));
        } else if (min == 0) {
            runOnView(() -> this.view.showMessage(application.getResources()
                    .getQuantityString(R.plurals.invalid_selected_property_less_than,
                            max, property, max)));
        } else if (max == 0) {
            runOnView(() -> this.view.showMessage(application.getResources()
                    .getQuantityString(R.plurals.invalid_selected_property_at_least,
                            min, property, min)));
        } else {
            runOnView(() -> this.view.showMessage(application.getString(R.string.invalid_selected_properties,
                    property, min, max)));
        }
    }

    public final void loadCategories(Long localId) {
        // Uses the presenter's current store field.
        loadCategories(store, localId);
    }

    /**
     * Load all categories of the store, so the item of the cart entry being edited can be found
     */
    final void loadCategories(final StoreModel store, final Long localId) {
        // Only one categories request runs at a time; a call made while one is live does nothing.
        if (categoriesSubscription == null || categoriesSubscription.isUnsubscribed()) {
            runOnView(() -> this.view.showLoading());
            final Observable<CategoriesResponse> categories = DeliveryApplication.getInstance()
                    .getWebservices().categories(AppPreferences.getInstance().getBrand(application),
                            String.valueOf(store.getId()))
                    .compose(DefaultSchedulers.create());
            categoriesSubscription = categories.subscribe(new Subscriber<CategoriesResponse>() {
                @Override
                public void onCompleted() {
                    runOnView(() -> view.hideLoading());
                }

                @Override
                public void onError(Throwable e) {
                    // The retry callback repeats the request with the same store and local id.
                    runOnView(() -> view.showError(e, () -> loadCategories(store, localId)));
                    runOnView(() -> view.hideLoading());
                }

                @Override
                public void onNext(CategoriesResponse response) {
                    handleCategories(response, localId);
                }
            });
        }
    }

    private void restoreSelections(List<Property> availableProperties) {
        // Does anything only when editing a cart entry, and only the first time properties are
        // applied.
        if (cartItem != null && !restored) {
            restored = true;
            note = TextHelper.format(cartItem.getCommentsOrEmpty());

            final int quantity = cartItem.getAmount();
            // Quantity is rebuilt by calling incrementQuantity amount - 1 times, relying on
            // quantity starting at 1. Example: a stored amount of 3 gives two calls and a quantity
            // of 3; each call also reprices and updates the view, and 99 stays the cap.
            for (int i = 1; i < quantity; i++) {
                incrementQuantity();
            }

            if (cartItem.getProperties() != null) {
                for (CartProperty property : cartItem.getProperties()) {
                    if (property.getOptions() != null) {
                        for (CartOption option : property.getOptions()) {
                            PropertyOptionAmount propertyOptionAmount = null;
                            // Each stored option is matched by property id and option id against
                            // the freshly loaded properties, so the loaded objects, with their
                            // current limits, are used. A stored option with no match is dropped.
                            if (availableProperties != null) {
                                search:
                                for (Property outerProperty : availableProperties) {
                                    if (outerProperty.getOptions() != null) {
                                        for (Option outerOption : outerProperty.getOptions()) {
                                            if (property.getProperty().getId().equals(outerProperty.getId()) &&
                                                    option.getOption().getId().equals(outerOption.getId())) {
                                                propertyOptionAmount = new PropertyOptionAmount(outerProperty,
                                                        outerOption,
                                                        option.getAmount());
                                                break search;
                                            }
                                        }
                                    }
                                }
                            }
                            if (propertyOptionAmount != null) {
                                // Replaying through selectOption applies the same limit checks and
                                // subjects as a user tap, so a stored amount above a current limit
                                // is refused.
                                selectOption(propertyOptionAmount.property, propertyOptionAmount.option, propertyOptionAmount.amount);
                            }
                        }
                    }
                }
            }
        }
    }

    public final void runWhenStoreReady(final Runnable runnable) {
        // Runs the task at once when the store is managed and passes the RealmObject.a check.
        // Otherwise each call registers its own change listener.
        if (store.isManaged() && RealmObject.a(store)) {
            runnable.run();
        } else {
            store.addChangeListener(new RealmChangeListener() {
                @Override
                public final void a(Object newStore) {
                    final StoreModel s = (StoreModel) newStore;
                    // Once a notification passes the check, the listener removes itself, takes the
                    // notified object as the store and runs the task once. A failing notification
                    // shows an error and keeps the listener registered.
                    if (RealmObject.a(s)) {
                        ItemOptionsPresenter.this.store.removeChangeListener(this);
                        ItemOptionsPresenter.this.store = s;
                        runnable.run();
                    } else {
                        runOnView(() -> view.showMessage(application.getString(R.string.short_generic_error)));
                        Timber.e(new Throwable(), "Cannot find store in local database");
                    }
                }
            });
        }
    }

    private void handleCategories(CategoriesResponse response, Long localId) {
        if (response.getData() == null || response.getData().getCategories() == null) {
            runOnView(() -> view.showErrorAndFinish(application.getString(R.string.cannot_edit_item)));
        } else {
            final CartItemModel foundItem;
            // Finds the cart entry with the given local id to learn which item it holds; itemId
            // stays 0 when no entry matches.
            Iterator<CartItemModel> i = store.getCart().getItems().iterator();
            long itemId = 0;
            CartItemModel tempItem = null;
            while (i.hasNext()) {
                CartItemModel currentItem = i.next();
                if (currentItem.getLocalId().equals(localId)) {
                    itemId = currentItem.getItem().getId();
                    tempItem = currentItem;
                    break;
                }
            }
            foundItem = tempItem;
            if (itemId == 0) {
                Timber.e(new Throwable(), "Hmm havent found the item in the webservice response");
                runOnView(() -> view.showErrorAndFinish(application.getString(R.string.cannot_edit_item)));
                return;
            }

            // The item is searched for by id across all categories in the response. cartItem is
            // set only on a match, and the view is given the webservice's Item rather than the
            // cart's stored copy.
            for (Category category : response.getData().getCategories()) {
                if (category.getItems() != null) {
                    for (Item item : category.getItems()) {
                        if (itemId == item.getId()) {
                            cartItem = foundItem;
                            runOnView(() -> view.setItem(item));
                            return;
                        }
                    }
                }
            }
            // Reached when no category contains the item, so the screen shows an error and closes.
            runOnView(() -> view.showErrorAndFinish(application.getString(R.string.cannot_edit_item)));
        }
    }

    private boolean validateSelections(CartItemModel cartItem) {
        // Without a properties response nothing can be checked, so the user is told to wait, a
        // load is started and false is returned.
        if (itemProperties == null) {
            runOnView(() -> view.showMessage(application.getResources().getString(R.string.still_waiting_for_server_response)));
            runWhenStoreReady(() -> this.loadItemProperties(store));
        } else {
            if (itemProperties.getData() != null && itemProperties.getData().getProperties() != null) {
                // Check if the required fields are filled
                for (Property property : itemProperties.getData().getProperties()) {
                    int minimum;
                    if (property.getMinAmount() != null)
                        minimum = Integer.parseInt(property.getMinAmount());
                    else
                        minimum = 0;

                    final String propertyId = property.getId();
                    boolean found = false;
                    if (cartItem.getProperties() != null) {

                        for (CartProperty cartProperty : cartItem.getProperties()) {
                            if (cartProperty.getProperty().getId().equals(propertyId)) {
                                found = true;
                                break;
                            }
                        }
                    }

                    if (!found && minimum > 0) {
                        runOnView(() -> view.scrollToProperty(propertyId));
                        runOnView(() -> view.showMessage(application.getResources()
                                .getQuantityString(R.plurals.invalid_selected_property_at_least,
                                        minimum,
                                        TextHelper.format(property.getName()),
                                        minimum)));
                        return false;
                    }
                }
            }

            // Second pass: each property on the entry has its option amounts summed and checked
            // against its limits, with 0 standing for a missing limit in both the check and the
            // message.
            if (cartItem.getProperties() != null) {
                for (CartProperty property : cartItem.getProperties()) {
                    final int minimum;
                    if (property.getProperty().getMinAmount() != null)
                        minimum = Integer.parseInt(property.getProperty().getMinAmount());
                    else
                        minimum = 0;
                    final int maximum;
                    if (property.getProperty().getMaxAmount() != null)
                        maximum = Integer.parseInt(property.getProperty().getMaxAmount());
                    else
                        maximum = 0;

                    final Integer subTotal;
                    if (property.getOptions() == null || property.getOptions().isEmpty()) subTotal = 0;
                    else {
                        // The source is an in-memory list, so value() returns as soon as the sum
                        // is reduced. Example: options with amounts 1 and 2 give a subTotal of 3.
                        BlockingSingle<Integer> single = BlockingSingle.from(Observable.from(property.getOptions())
                                .reduce(0,
                                        (Integer sub, CartOption option) -> sub + option.getAmount())
                                .toSingle());
                        subTotal = single.value();
                    }

                    // The first property that fails stops validation: the view scrolls to it,
                    // shows the limits message and false is returned.
                    if (!ValidationUtil.isValid(minimum, maximum, subTotal)) {
                        runOnView(() -> view.scrollToProperty(property.getProperty().getId()));
                        showSelectionError(minimum, maximum, TextHelper.format(property.getProperty().getName()));
                        return false;
                    }
                }
            }
            return true;
        }

        // Reached only from the branch where no properties response has arrived yet.
        return false;
    }
}
