/*
 * Drives a store's menu as one RecyclerView of typed rows: a header, an optional last-order row, a
 * loading row, a featured-items block, and category headings each followed by their items. The
 * static has and to helpers turn model data into row streams that callers add to rows, while
 * addLoading, removeLoading and removeLastOrder edit rows in place and send the matching notify
 * call. The header, lastOrder and loading objects are single shared instances found by identity,
 * and every row type supplies its own view type and stable id.
 */
package com.ellenia.direto.adapters;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ellenia.direto.fragments.StoreFragment;
import com.ellenia.direto.holders.BaseViewHolder;
import com.ellenia.direto.holders.menu.FeaturedItemsHolder;
import com.ellenia.direto.holders.menu.MenuCategoryHolder;
import com.ellenia.direto.holders.menu.MenuHeaderViewHolder;
import com.ellenia.direto.holders.menu.MenuItemViewHolder;
import com.ellenia.direto.holders.menu.MenuLastOrderViewHolder;
import com.ellenia.direto.holders.menu.MenuLoadingHolder;
import com.ellenia.direto.model.BusinessHour;
import com.ellenia.direto.model.Category;
import com.ellenia.direto.model.Item;
import com.ellenia.direto.model.io.PurchaseHistoryModel;
import com.ellenia.direto.model.wrapper.FeaturedItems;
import com.ellenia.direto.utils.Analytics;
import com.ellenia.lugs.R;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.functions.Func1;

public class MenuAdapter extends RecyclerView.Adapter {
    @Override
    public final int getItemCount() {
        return this.rows.size();
    }

    /**
     * Single shared instances; indexOf on rows finds each by identity, which addLoading and
     * removeLastOrder rely on.
     */
    public AdapterHeader header = new AdapterHeader();
    public AdapterLastOrder lastOrder = new AdapterLastOrder();
    public AdapterLoading loading = new AdapterLoading();
    public List<ItemRow> rows = new ArrayList();
    private final StoreFragment fragment;

    public MenuAdapter(final StoreFragment fragment, Analytics analytics) {
        this.fragment = fragment;
        this.analytics = analytics;
        // Stable ids come from each row's getItemId.
        setHasStableIds(true);
    }

    @Override
    public final long getItemId(int position) {
        ItemRow row = this.rows.get(position);
        return row.getItemId();
    }

    /**
     * True only for a non-null block with a non-null, non-empty item list.
     */
    public static final Boolean hasFeaturedItems(FeaturedItems featuredItems) {
        return (featuredItems != null && featuredItems.getItems() != null && featuredItems.getItems().size() > 0);
    }

    /**
     * Emits the block's own row first (view type 5), then one row per item, flagged featured so
     * its id differs from the same item listed under a category; null items and items whose note
     * is exactly "HIDDEN" are dropped. For items [A, null, B noted "HIDDEN"] it emits the block
     * row and A.
     */
    public static final rx.Observable toFeaturedRows(FeaturedItems featuredItems) {
        AdapterItem item = new AdapterItem(featuredItems);
        rx.Observable observable = rx.Observable.just(item);

        List<Item> list = featuredItems.getItems();
        return list != null
                ? observable.concatWith(rx.Observable
                .from(list)
                .map(featuredItem -> {
                    AdapterItem adapterItem = new AdapterItem(featuredItem);
                    adapterItem.featured = true;
                    return adapterItem;
                })
                .filter(adapterItem ->
                                adapterItem.item != null
                )
                .filter((Func1<AdapterItem, Boolean>) adapterItem ->
                                !"HIDDEN".equals(adapterItem.item != null ? adapterItem.item.getNote() : null)
                )
        )
                : observable;
    }

    /**
     * Assumes a non-null category; true when it holds at least one item.
     */
    public static final Boolean hasCategoryItems(Category category) {
        return ((category.getItems() != null) && (category.getItems().size() > 0));
    }

    /**
     * Emits the category row (view type 1) followed by its items as unflagged rows, with the same
     * null and "HIDDEN" filters as toFeaturedRows; a null item list yields only the category row.
     */
    public static final rx.Observable toCategoryRows(Category category) {
        AdapterItem item = new AdapterItem(category);

        rx.Observable observable = Observable.just(item);
        List<Item> list = category.getItems();

        return list == null
                ? observable
                : observable.concatWith(Observable
                .from(list)
                .map(AdapterItem::new)
                .filter(item2 ->
                                item2.item != null
                )
                .filter((Func1<AdapterItem, Boolean>) item2 ->
                                !"HIDDEN".equals(item2.item != null ? item2.item.getNote() : null)
                ));
    }

    public final void removeLastOrder() {
        // The index is taken before removal, so notifyItemRemoved gets the position the row held.
        int index = this.rows.indexOf(lastOrder);
        if (index >= 0) {
            this.rows.remove(index);
            notifyItemRemoved(index);
        }

    }

    /**
     * Adds the loading row once, right after the header and, if present, the last-order row, so
     * this assumes the last order sits directly after the header. With the header at 0 and the
     * last order at 1 it goes to 2; with no last order, to 1; with neither row present indexOf
     * gives -1 and it goes to 0.
     */
    public final void addLoading() {
        if (this.findLoadingIndex() == -1) {
            int indexOfHeader = rows.indexOf(header);
            int indexOfLastOrder = rows.indexOf(lastOrder);
            int loadingIndex = indexOfHeader + (indexOfLastOrder >= 0 ? 1 : 0);

            rows.add(loadingIndex + 1, loading);
            notifyItemInserted(rows.indexOf(loading));
        }
    }

    /**
     * Does nothing when no loading row is present, so repeated calls have no effect.
     */
    public final void removeLoading() {
        int loadingIndex = this.findLoadingIndex();
        if (loadingIndex != -1) {
            this.rows.remove(loadingIndex);
            notifyItemRemoved(loadingIndex);
        }
    }

    /**
     * Scans by type rather than by the loading instance, returning the first AdapterLoading found
     * or -1.
     */
    private final int findLoadingIndex() {
        int index = -1;
        int i = 0;

        for (int size = this.rows.size(); i < size; ++i) {
            if (rows.get(i) instanceof AdapterLoading) {
                index = i;
                break;
            }
        }

        return index;
    }

    public final int getItemViewType(int position) {
        return this.rows.get(position).getViewType();
    }

    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        BaseViewHolder holder;
        // View types: 0 header, 1 category, 2 item, 3 loading, 4 last order, 5 featured block;
        // anything else, including the -4 of an empty AdapterItem, gets null.
        if (viewType == 1) {
            holder = MenuCategoryHolder.create(parent);
        } else if (viewType == 5) {
            holder = FeaturedItemsHolder.create(parent);
        } else if (viewType == 2) {
            holder = MenuItemViewHolder.create(parent, fragment, analytics);
        } else if (viewType == 0) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.menu_header, parent, false);
            holder = new MenuHeaderViewHolder(view);
       } else if (viewType == 4) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_last_order, parent, false);
            holder = new MenuLastOrderViewHolder(view, fragment);
        } else if (viewType == 3) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_loading, parent, false);
            holder = new MenuLoadingHolder(view);
        } else {
            holder = null;
        }

        return holder;
    }

    @Override
    public final void onViewRecycled(RecyclerView.ViewHolder holder) {
        // Lets the holder release its own state via recycle before the framework's recycling step
        // runs.
        BaseViewHolder baseViewHolder = (BaseViewHolder) holder;
        baseViewHolder.recycle();
        super.onViewRecycled(baseViewHolder);
    }

    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ItemRow row = this.rows.get(position);
        ((BaseViewHolder) holder).bind(row);
    }

    /**
     * Each constructor sets one of category, item or featuredItems; featured marks an item shown
     * inside the featured block, which changes its id.
     */
    public static class AdapterItem implements ItemRow {

        public AdapterItem(Category category) {
            this.category = category;
        }

        public AdapterItem(Item item) {
            this.item = item;
        }

        public AdapterItem(FeaturedItems featuredItems) {
            this.featuredItems = featuredItems;
        }

        @Override
        public final int getViewType() {
            // Type follows the first non-null field in the order featured block, category, item;
            // with all three null it is -4.
            return this.featuredItems != null
                    ? 5
                    : this.category != null
                    ? 1
                    : this.item != null
                    ? 2
                    : -4;
        }

        public final long getItemId() {
            // Ids are hashes of string forms: item id 42 hashes "42" ("featured:42" under the
            // featured row), and the featured row always hashes "featuredItems". With item and
            // featuredItems both null, category must be set.
            return this.featuredItems != null
                    ? "featuredItems".hashCode()
                    : this.item != null
                    ? (this.featured ? "featured:" + this.item.getId() : String.valueOf(this.item.getId())).hashCode()
                    : String.valueOf(this.category.getId()).hashCode();
        }

        public Category category;
        public Item item;
        public FeaturedItems featuredItems;
        public boolean featured;
    }

    /**
     * Last-order row with fixed id -5, filled by callers with the purchase's display values.
     */
    public static class AdapterLastOrder implements ItemRow {

        public AdapterLastOrder() {
        }

        public final int getViewType() {
            return 4;
        }

        public final long getItemId() {
            return -5L;
        }

        public PurchaseHistoryModel purchase;
        public Long date;
        public boolean isScheduled;
        public String address;
        public boolean isTakeout;
        public String status;
        public String payment;
        public String total;
    }

    /**
     * Loading row; its fixed id -2 differs from the header's -3 and the last order's -5, so the
     * three single rows keep distinct ids.
     */
    public static class AdapterLoading implements ItemRow {

        public AdapterLoading() {
        }

        @Override
        public final int getViewType() {
            return 3;
        }

        public final long getItemId() {
            return -2L;
        }

        public int loadingState;
    }

    /**
     * Header row holding the store's display data, set by callers on the shared header instance.
     */
    public static class AdapterHeader implements ItemRow {

        public AdapterHeader() {
        }

        @Override
        public final int getViewType() {
            return 0;
        }

        public final long getItemId() {
            return -3L;
        }

        public String logoUrl;
        public String storeName;
        public String storeAddress;
        public String description;
        public String brandName;
        public Boolean showBrand;
        public int backgroundColor;
        public String deliveryFee;
        public int deliveryTime;
        public String minimumOrder;
        public Boolean acceptsOrders;
        public List<BusinessHour> businessHours;
        public String openingText;
        public boolean isOpenNow;
    }

    /**
     * Contract for every menu row: getViewType picks the holder in onCreateViewHolder and
     * getItemId feeds the stable ids.
     */
    public interface ItemRow {
        int getViewType();

        long getItemId();
    }

    /**
     * Passed only to MenuItemViewHolder.create for item rows.
     */
    private Analytics analytics;
}
