/*
 * Builds the options screen for one menu item as a single RecyclerView of typed rows: an optional
 * header, an amount row, then property headers each followed by their visible options. The
 * constructor adds the header and amount rows; property rows come from the static filterProperty
 * and toAdapterItem helpers and are added to items by callers. Each AdapterItem gives its own view
 * type, which onCreateViewHolder maps to a holder, and its own stable id.
 */
package com.ellenia.direto.adapters;

import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.ellenia.direto.fragments.ItemOptionsFragment;
import com.ellenia.direto.holders.BaseViewHolder;
import com.ellenia.direto.holders.NoteViewHolder;
import com.ellenia.direto.holders.options.ItemAmountViewHolder;
import com.ellenia.direto.holders.options.ItemOptionsHeaderViewHolder;
import com.ellenia.direto.holders.options.OptionViewHolder;
import com.ellenia.direto.holders.options.PropertyViewHolder;
import com.ellenia.direto.model.Item;
import com.ellenia.direto.model.Option;
import com.ellenia.direto.model.Property;
import com.ellenia.lugs.R;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.functions.Func1;

public class ItemOptionsAdapter extends RecyclerView.Adapter {
    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    public ItemAmount amountItem;
    /**
     * Still 0 when the constructor builds the amount row, so that row always starts with amount 0.
     */
    public int amount;
    public Header header = new Header();
    public List<AdapterItem> items = new ArrayList();
    private Item item;
    public int grayColor;
    private final ItemOptionsFragment fragment;

    /**
     * Order matters: grayColor must be resolved before addHeader copies it into the header, and
     * the header is added before the amount row so it sits at position 0 when shown.
     */
    public ItemOptionsAdapter(final ItemOptionsFragment fragment, final Item item) {
        this.fragment = fragment;
        this.item = item;
        grayColor = ContextCompat.getColor(this.fragment.getContext(), R.color.gray);
        // Stable ids let RecyclerView track rows across changes; each AdapterItem's getItemId
        // supplies them.
        setHasStableIds(true);
        addHeader();
        addAmountItem();
    }

    public final void addAmountItem() {
        this.amountItem = new ItemAmount(this.amount);
        this.items.add(this.amountItem);
        notifyItemInserted(this.items.indexOf(amountItem));
    }

    public final void addHeader() {
        // The header row is added only when the item has a size or a category to show; otherwise
        // the amount row becomes position 0.
        if (!item.getSize().isEmpty() || !this.item.getCategory().isEmpty()) {
            header.color = grayColor;
            header.item = item;
            items.add(header);
            notifyItemInserted(items.indexOf(header));
        }
    }

    @Override
    public final long getItemId(int position) {
        AdapterItem item = this.items.get(position);
        return item.getItemId();
    }

    /**
     * Keeps only properties with at least one option; a null or empty option list is rejected.
     */
    public static final Boolean filterProperty(Property property) {
        return (property.getOptions() != null && property.getOptions().size() > 0);
    }

    /**
     * Emits a PropertyHeader first, then one PropertyOption per option whose image URL is not
     * "hidden" in any letter case; with options A (null URL) and B ("HIDDEN") it emits the header
     * and A only. A null option list yields just the header.
     */
    public static final rx.Observable toAdapterItem(Property property) {
        PropertyHeader header = new PropertyHeader(property);
        rx.Observable observable = Observable.just(header);
        List<Option> list = property.getOptions();
        return list != null
                ? observable.concatWith(Observable.from(list)
                .filter(
                        (Func1<Option, Boolean>) option ->
                                (option.getImageUrl() == null
                                        || !option.getImageUrl().equalsIgnoreCase("hidden"))
                )
                .map(option ->
                        new PropertyOption(property, option)
                ))
                : observable;
    }

    @Override
    public final int getItemViewType(int position) {
        AdapterItem row = items.get(position);
        return row.getViewType();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // View types: 0 header, 1 amount, 2 property header, 3 option, 4 note; any other value
        // returns null.
        return viewType == 2
                ? PropertyViewHolder.create(parent)
                : viewType == 3
                ? OptionViewHolder.create(parent, fragment)
                : viewType == 0
                ? ItemOptionsHeaderViewHolder.create(parent, fragment)
                : viewType == 1
                ? ItemAmountViewHolder.create(parent, fragment)
                : viewType == 4
                ? NoteViewHolder.create(parent, fragment)
                : null;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((BaseViewHolder) holder).bind(this.items.get(position));
    }

    /**
     * Single rows use fixed negative ids, -4, -3 and -2, so the note, amount and header rows never
     * share an id with each other.
     */
    public static final class Note implements AdapterItem {
        @Override
        public final long getItemId() {
            return -4L;
        }

        @Override
        public final int getViewType() {
            return 4;
        }
    }

    public static final class ItemAmount implements AdapterItem {

        public ItemAmount(final int amount) {
            this.amount = amount;
        }

        public final long getItemId() {
            return -3L;
        }

        @Override
        public final int getViewType() {
            return 1;
        }

        public int amount;
    }

    public static final class Header implements AdapterItem {
        @Override
        public final long getItemId() {
            return -2L;
        }

        @Override
        public final int getViewType() {
            return 0;
        }

        public int color;
        public Item item;
    }

    public static final class PropertyOption implements AdapterItem {

        public PropertyOption(Property property, final Option option) {
            this.property = property;
            this.option = option;
        }

        @Override
        public final long getItemId() {
            // Derived from the hash of the option's id, so the same option gets the same id each
            // time the list is rebuilt.
            return option.getId().hashCode();
        }

        @Override
        public final int getViewType() {
            return 3;
        }

        public Property property;
        public Option option;
    }

    public static final class PropertyHeader implements AdapterItem {

        public PropertyHeader(Property property) {
            this.property = property;
        }

        @Override
        public final long getItemId() {
            // Hashes the property name with a "-" prefix, e.g. "-Size" for a property named Size,
            // so the id depends only on the name.
            return ("-" + this.property.getName()).hashCode();
        }

        @Override
        public final int getViewType() {
            return 2;
        }

        public Property property;
    }

    /**
     * Every row type reports the view type that onCreateViewHolder switches on and the id returned
     * by getItemId.
     */
    public interface AdapterItem {
        int getViewType();

        long getItemId();
    }
}
