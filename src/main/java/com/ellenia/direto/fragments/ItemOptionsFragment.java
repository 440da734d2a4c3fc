/*
 * Shows the options screen for one item. It gets the Item from a value it already holds, from the
 * arguments, or from a cart item id that ItemOptionsPresenter loads, and sends it through
 * itemSubject. Once setUpViews subscribes, each item builds a new ItemOptionsAdapter, which is
 * published on adapterSubject, attached to the RecyclerView and shown with the stored total. The
 * presenter then drives the screen through showProperties, updateTotalPrice, setAddToCartEnabled,
 * scrollToProperty, requestKey and finishAddToCart, while the add-to-cart button calls
 * presenter.addToCart. mItem, mTotalItemPrice and isLoading are @State fields.
 */
package com.ellenia.direto.fragments;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.ellenia.direto.adapters.ItemOptionsAdapter;
import com.ellenia.direto.base.AppPreferences;
import com.ellenia.direto.base.BaseFragment;
import com.ellenia.direto.interfaces.presenters.BasePresenter;
import com.ellenia.direto.model.Item;
import com.ellenia.direto.model.Property;
import com.ellenia.direto.presenters.ItemOptionsPresenter;
import com.ellenia.direto.utils.Analytics;
import com.ellenia.direto.utils.ColorUtil;
import com.ellenia.direto.utils.SnappingLinearLayoutManager;
import com.ellenia.direto.widgets.DeliveryItemAnimator;
import com.ellenia.lugs.R;

import icepick.State;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Currency;
import java.util.List;
import java.util.Locale;

import rx.Observable;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.observables.BlockingObservable;
import rx.subjects.BehaviorSubject;

import timber.log.Timber;

public class ItemOptionsFragment extends BaseFragment {
    /**
     * Argument keys: a parcelable Item, or the long id of a cart item to edit when no Item is
     * given.
     */
    private static final String ITEM_KEY = "item";
    private static final String CART_ITEM_KEY = "cart_item_to_edit";

    @State boolean isLoading = false;

    @BindView(R.id.container) View mContainer;
    @BindView(R.id.loading) View mLoading;
    @BindView(R.id.coordinatorLayout) View mCoordinator;
    @BindView(R.id.toolbar) public Toolbar mToolBar;
    @BindView(R.id.recyclerView) RecyclerView mRecyclerView;
    @BindView(R.id.finish_button) Button mAddToCartButton;
    @BindView(R.id.total) TextView mTotalTextView;
    /**
     * Last item received from itemSubject, and checked first in onCreate, ahead of the arguments.
     */
    @State protected Item mItem;
    /**
     * Total shown in mTotalTextView and logged as the price in finishAddToCart; it starts at 0.
     */
    @State protected Double mTotalItemPrice = 0d;
    /**
     * Color string parsed with ColorUtil in setUpViews, so it must be assigned before the views
     * are set up.
     */
    public String toolbarColor;

    /**
     * Replays the latest adapter to each new subscriber, so requestKey works whether it runs
     * before or after the adapter exists.
     */
    public BehaviorSubject<ItemOptionsAdapter> adapterSubject;

    /**
     * Holds the latest item, so the subscription made later in setUpViews still receives an item
     * set during onCreate.
     */
    private BehaviorSubject<Item> itemSubject;

    /**
     * Null until the first item arrives; showProperties needs it set, while scrollToProperty
     * returns early without it.
     */
    private ItemOptionsAdapter adapter;
    private LinearLayoutManager layoutManager;
    private Analytics analytics;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Created first so that both exist by the time setItem below pushes into itemSubject.
        itemSubject = BehaviorSubject.create();
        adapterSubject = BehaviorSubject.create();

        super.onCreate(savedInstanceState);

        // getLong yields 0 when the key is absent, and the chain below treats 0 as no cart item.
        Item item = getArgumentsOrEmpty().getParcelable(ITEM_KEY);
        Long cartItemToEditId = getArgumentsOrEmpty().getLong(CART_ITEM_KEY);

        // Precedence: an mItem already held after super.onCreate, then the Item argument, then a
        // cart item id to load. With none of these the error is logged and the activity closes,
        // and analytics is never created on that path.
        if (mItem != null)
            setItem(mItem);
        else if (item != null)
            setItem(item);
        else if (cartItemToEditId == 0) {
            Timber.e(new Throwable(), "Item was not passed");
            getActivity().finish();
            return;
        } else {
            // No item is set on this path yet, so the add-to-cart button stays unclickable until
            // the presenter supplies one; loadCategories runs only once runWhenStoreReady lets it.
            ItemOptionsPresenter presenter = (ItemOptionsPresenter) this.presenter;
            presenter.runWhenStoreReady(() -> presenter.loadCategories(cartItemToEditId));
        }

        analytics = Analytics.create(getActivity());
    }

    /**
     * Falls back to an empty Bundle so the lookups in onCreate yield null and 0 instead of
     * failing, and logs a Throwable to record the call stack.
     */
    private Bundle getArgumentsOrEmpty() {
        if (getArguments() == null) {
            Timber.e(new Throwable(), "getArguments() returning null");
            return new Bundle();
        } else
            return getArguments();
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_item_options, container, false);
    }

    @Override
    protected final BasePresenter createPresenter() {
        return new ItemOptionsPresenter();
    }

    @Override
    protected final View getSnackbarView() {
        return mCoordinator;
    }

    @Override
    protected final void setUpViews() {
        mToolBar.setBackgroundColor(ColorUtil.parseColor(toolbarColor));
        ((AppCompatActivity) getActivity()).setSupportActionBar(mToolBar);
        ((AppCompatActivity) getActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        mToolBar.setNavigationOnClickListener(v -> getActivity().onBackPressed());

        // Stays unclickable until an item arrives in the subscription below.
        mAddToCartButton.setClickable(false);
        mAddToCartButton.setText(getResources().getString(R.string.add_to_cart));
        // Applies the current isLoading, which may be kept from before recreation; with false this
        // also fades the button in from alpha 0.
        updateLoadingState();

        // Runs for the held item and again for each later setItem, rebuilding the adapter and
        // layout manager every time.
        itemSubject.subscribe((Action1<Item>) mItem -> {
            this.mItem = mItem;

            mAddToCartButton.setClickable(true);

            Bundle bundle = new Bundle();
            // view_item event: item_name carries the barcode, and item_category carries the saved
            // store_id, or 0 when none is saved.
            bundle.putString("item_id", String.valueOf(mItem.getId()));
            bundle.putString("item_name", mItem.getBarcode());
            AppPreferences.getInstance();
            bundle.putString("item_category", String.valueOf(AppPreferences.getLong("store_id", Long.valueOf(0L))));
            analytics.firebaseAnalytics.logEvent("view_item", bundle);

            ((AppCompatActivity) getActivity()).getSupportActionBar().setTitle(this.mItem.getName());
            adapter = new ItemOptionsAdapter(this, this.mItem);
            // Published before it is attached, so pending requestKey subscribers update this new
            // adapter.
            adapterSubject.onNext(adapter);
            mRecyclerView.setAdapter(adapter);
            layoutManager = new SnappingLinearLayoutManager(getActivity(), SnappingLinearLayoutManager.VERTICAL, false, R.dimen.scroll_offset);
            mRecyclerView.setLayoutManager(layoutManager);
            mRecyclerView.setItemAnimator(new DeliveryItemAnimator());

            // Shows the stored total again, because the text view is new after recreation.
            updateTotalPrice(mTotalItemPrice);
        });
    }

    @Override
    public final void showLoading() {
        isLoading = true;
        updateLoadingState();
    }

    @Override
    public final void hideLoading() {
        isLoading = false;
        updateLoadingState();
    }

    /**
     * The button goes INVISIBLE rather than GONE, so its space stays reserved while the spinner
     * shows. Leaving the loading state replays the fade from alpha 0 to 1 on every call.
     */
    private void updateLoadingState() {
        if (isLoading) {
            mAddToCartButton.setVisibility(View.INVISIBLE);
            mLoading.setVisibility(View.VISIBLE);
        } else {
            mAddToCartButton.setVisibility(View.VISIBLE);
            mAddToCartButton.setAlpha(0f);
            mAddToCartButton.animate().alpha(1f).start();
            mLoading.setVisibility(View.GONE);
        }
    }

    @Override
    public final void showMessage(String message) {
        Snackbar.make(mCoordinator, message, Snackbar.LENGTH_LONG).show();
    }

    /**
     * Rebuilds every row from a fresh property list and needs adapter to be set, so it can only
     * run after an item has arrived.
     */
    public final void showProperties(List<Property> properties) {
        ItemOptionsAdapter adapter = this.adapter;
        // The old count is read before clearing, so the removal notice covers all former rows.
        int size = adapter.items.size();
        adapter.items.clear();
        adapter.notifyItemRangeRemoved(0, size);
        adapter.addHeader();
        adapter.addAmountItem();
        // Keeps the properties that filterProperty accepts and expands each into its adapter rows,
        // blocking until the list is built; an empty result adds nothing.
        adapter.items.addAll((List) BlockingObservable.from(Observable.from(properties)
                .filter((Func1<Property, Boolean>) ItemOptionsAdapter::filterProperty)
                .flatMap(ItemOptionsAdapter::toAdapterItem).toList()).firstOrDefault(new ArrayList()));
        // Notifies every row present at this point, including whatever addHeader and addAmountItem
        // placed. For example, 2 leading rows plus 3 property rows give an insert of 5 at position
        // 0.
        adapter.notifyItemRangeInserted(0, adapter.items.size());
        // The Note is always the last row and gets its own insert notice at size - 1, which is
        // position 5 in that example.
        adapter.items.add(new ItemOptionsAdapter.Note());
        adapter.notifyItemInserted(adapter.items.size() - 1);
    }

    /**
     * Formats with the default locale but with the currency code from the currency string
     * resource; for an en_US locale and USD, 12.5 shows as $12.50. Currency.getInstance throws
     * IllegalArgumentException for a code that is not ISO 4217.
     */
    public final void updateTotalPrice(Double totalItemPrice) {
        mTotalItemPrice = totalItemPrice;
        NumberFormat format = NumberFormat.getCurrencyInstance(Locale.getDefault());
        format.setCurrency(Currency.getInstance(getString(R.string.currency)));
        mTotalTextView.setText(format.format(mTotalItemPrice));
    }

    /**
     * Static helper that gives the same color to the adapter's grayColor and to the header color,
     * then redraws only the header row. Color.parseColor throws IllegalArgumentException for a
     * color it does not know.
     */
    public static final void setAdapterColor(String toolbarColor, ItemOptionsAdapter adapter) {
        adapter.grayColor = Color.parseColor(toolbarColor);
        adapter.header.color = Color.parseColor(toolbarColor);
        adapter.notifyItemChanged(adapter.items.indexOf(adapter.header));
    }

    /**
     * Reached through the debounced listener set in the view binding; the presenter decides what
     * happens next.
     */
    @OnClick(R.id.finish_button)
    public void onClickAddToCart(View view) {
        ((ItemOptionsPresenter) presenter).addToCart();
    }

    /**
     * Changes only whether the button is clickable; its visibility and alpha stay under
     * updateLoadingState.
     */
    public final void setAddToCartEnabled(boolean enabled) {
        mAddToCartButton.setClickable(enabled);
    }

    /**
     * Needs mItem set, because it reads the item's id and barcode. It logs add_to_cart with the
     * current total and currency code, returns RESULT_OK and closes the activity.
     */
    public final void finishAddToCart(boolean showAnimation) {
        String itemId = String.valueOf(mItem.getId());
        String itemName = mItem.getBarcode();
        double price = mTotalItemPrice;
        Bundle bundle = new Bundle();
        bundle.putString("item_id", itemId);
        bundle.putString("item_name", itemName);
        bundle.putString("item_category", "item");
        bundle.putDouble("price", price);
        bundle.putString("currency", analytics.context.getString(R.string.currency));
        analytics.firebaseAnalytics.logEvent("add_to_cart", bundle);
        getActivity().setResult(Activity.RESULT_OK);
        getActivity().finish();

        // overridePendingTransition has to follow finish() to replace the exit animation; when
        // showAnimation is true, the default transition is kept.
        if (!showAnimation)
            getActivity().overridePendingTransition(R.anim.nothing, R.anim.activity_go_to_cart);
    }

    /**
     * Finds the first PropertyHeader row whose property id equals propertyId and smooth-scrolls to
     * it; with no adapter or no match, nothing happens.
     */
    public final void scrollToProperty(String propertyId) {
        if (adapter == null)
            return;

        int propertyPosition = -1;

        for (int i = 0; i < adapter.items.size(); i++) {
            ItemOptionsAdapter.AdapterItem item = adapter.items.get(i);

            // view type 2 is a property header
            if (item.getViewType() == 2) {
                ItemOptionsAdapter.PropertyHeader property = (ItemOptionsAdapter.PropertyHeader) item;

                if (property.property.getId().equals(propertyId)) {
                    propertyPosition = i;
                    break;
                }
            }
        }

        if (propertyPosition != -1) {
            mRecyclerView.smoothScrollToPosition(propertyPosition);
        }
    }

    /**
     * Each call adds a subscription to adapterSubject. The amount reaches the current adapter at
     * once, or the first one when it is published, and also every adapter published after that.
     */
    public final void requestKey(final int amount) {
        adapterSubject.subscribe((Action1<ItemOptionsAdapter>) itemOptionsAdapter -> {
            itemOptionsAdapter.amount = amount;
            // adapter.amount is always set, but the amount row is changed and redrawn only when it
            // is in the list (indexOf >= 0).
            int position = itemOptionsAdapter.items.indexOf(itemOptionsAdapter.amountItem);

            if (position >= 0) {
                itemOptionsAdapter.amountItem.amount = amount;
                itemOptionsAdapter.notifyItemChanged(itemOptionsAdapter.items.indexOf(itemOptionsAdapter.amountItem));
            }
        });
    }

    /**
     * Pushes the item to the setUpViews subscriber, which rebuilds the adapter, and also hands it
     * to the presenter.
     */
    public final void setItem(Item item) {
        itemSubject.onNext(item);
        ((ItemOptionsPresenter) presenter).setItem(item);
    }

    /**
     * Uses a Toast because it stays on screen after the activity finishes, whereas the Snackbar in
     * showMessage is tied to this fragment's view.
     */
    public final void showErrorAndFinish(String message) {
        Toast.makeText(getActivity(), message, Toast.LENGTH_LONG).show();
        getActivity().finish();
    }
}
