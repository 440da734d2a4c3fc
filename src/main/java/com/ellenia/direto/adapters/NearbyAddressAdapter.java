/*
 * Shows a list of addresses under a single header row: setAddresses replaces the whole list with
 * the header followed by one NearbyAddress per address and sends removal and insertion
 * notifications, and onCreateViewHolder picks the address or header holder from each row's view
 * type.
 */
package com.ellenia.direto.adapters;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ellenia.direto.fragments.MyLocationFragment;
import com.ellenia.direto.holders.BaseViewHolder;
import com.ellenia.direto.holders.NearbyAddressHeaderViewHolder;
import com.ellenia.direto.holders.NearbyAddressViewHolder;
import com.ellenia.direto.model.Address;
import com.ellenia.lugs.R;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.observables.BlockingObservable;

public class NearbyAddressAdapter extends RecyclerView.Adapter {

    /**
     * Row 0 is the header once setAddresses has run; before that the list is empty.
     */
    private List<NearbyAddressItem> items = new ArrayList<>();
    private NearbyAddressHeader headerItem = new NearbyAddressHeader();
    private MyLocationFragment fragment;

    public NearbyAddressAdapter(MyLocationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Type 0 is an address row tied to the fragment; any other type gets the header holder.
        if (viewType == 0) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_my_address, parent, false);
            return new NearbyAddressViewHolder(view, fragment);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_nearby_address_header, parent, false);
            return new NearbyAddressHeaderViewHolder(view);
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((BaseViewHolder) holder).bind(items.get(position));
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    @Override
    public final int getItemViewType(int position) {
        return items.get(position).getViewType();
    }

    /**
     * Replaces everything on each call: old rows are removed and notified, then the header goes
     * back at position 0 before the addresses follow.
     */
    public final void setAddresses(List<Address> addresses) {
        // The old size is read before clearing, so notifyItemRangeRemoved gets the count of rows that were removed.
        int oldSize = items.size();
        items.clear();
        notifyItemRangeRemoved(0, oldSize);
        items.add(headerItem);
        notifyItemInserted(0);
        // Blocks until the mapped list is ready; rows keep the order of addresses, and an empty
        // input gives an empty list.
        List<NearbyAddress> itemList = BlockingObservable.from(Observable.from(addresses)
            .map(NearbyAddress::new)
            .toList())
            .firstOrDefault(new ArrayList());
        items.addAll(itemList);
        // The header was already notified: 3 addresses give 3 rows starting at 1.
        notifyItemRangeInserted(1, addresses.size());
    }

    /**
     * Header row, view type 1, with no data.
     */
    public static class NearbyAddressHeader implements NearbyAddressItem {

        @Override
        public int getViewType() {
            return 1;
        }
    }

    /**
     * Address row, view type 0, wrapping the Address as given.
     */
    public static class NearbyAddress implements NearbyAddressItem {

        public Address address;

        public NearbyAddress(Address address) {
            this.address = address;
        }

        @Override
        public int getViewType() {
            return 0;
        }
    }

    public interface NearbyAddressItem {

        int getViewType();
    }
}
