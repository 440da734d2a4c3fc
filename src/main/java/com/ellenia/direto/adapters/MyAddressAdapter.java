/*
 * Lists saved addresses with an optional header and loading row: callers fill items with the
 * shared headerItem and loadingItem instances and with MyAddress rows built by toMyAddress,
 * getItemViewType reads each row's type, and onCreateViewHolder inflates the matching layout and
 * holder.
 */
package com.ellenia.direto.adapters;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ellenia.direto.fragments.MyAddressesFragment;
import com.ellenia.direto.holders.BaseViewHolder;
import com.ellenia.direto.holders.GenericLoadingViewHolder;
import com.ellenia.direto.holders.MyAddressHeaderViewHolder;
import com.ellenia.direto.holders.MyAddressViewHolder;
import com.ellenia.direto.model.Address;
import com.ellenia.lugs.R;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;

public class MyAddressAdapter extends RecyclerView.Adapter {
    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    /**
     * Callers must notify the adapter after changing this list; the adapter itself never adds,
     * removes or notifies.
     */
    public List<MyAddressItem> items = new ArrayList();
    public MyAddressLoading loadingItem = new MyAddressLoading();
    public MyAddressHeader headerItem = new MyAddressHeader();
    private MyAddressesFragment fragment;

    public MyAddressAdapter(final MyAddressesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        BaseViewHolder<MyAddressItem> holder;

        // Type 0 gets an address holder tied to the fragment and type 2 the header; every other
        // type, including the loading row's 1, falls to the loading holder.
        if (viewType == 0) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_my_address, parent, false);
            holder = (new MyAddressViewHolder(view, fragment));
        } else if (viewType == 2) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_my_address_header, parent, false);
            holder = (new MyAddressHeaderViewHolder(view));
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_loading, parent, false);
            holder = (new GenericLoadingViewHolder(view));
        }
        return holder;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((BaseViewHolder) holder).bind(this.items.get(position));
    }

    /**
     * The type comes from the row object itself, so the order of rows in items fully decides the
     * layout.
     */
    @Override
    public final int getItemViewType(int position) {
        return this.items.get(position).getViewType();
    }

    /**
     * Header row, view type 2; it carries no data.
     */
    public static class MyAddressHeader implements MyAddressItem {

        public MyAddressHeader() {
        }

        @Override
        public final int getViewType() {
            return 2;
        }
    }

    public static class MyAddressLoading implements MyAddressItem {

        public MyAddressLoading() {
        }

        @Override
        public final int getViewType() {
            return 1;
        }
    }

    /**
     * Copies street and district for display, keeps the whole Address on the row as well, and
     * emits the row as a one-item Observable.
     */
    public static final rx.Observable toMyAddress(Address address) {
        MyAddress item = new MyAddress();
        item.street = address.getStreet();
        item.district = address.getDistrict();
        item.address = address;
        return Observable.just(item);
    }

    public static class MyAddress implements MyAddressItem {

        public MyAddress() {
        }

        @Override
        public final int getViewType() {
            return 0;
        }

        public String street;
        public String district;
        public Address address;
    }

    /**
     * Each row type reports only its view type; this adapter does not use stable ids.
     */
    public interface MyAddressItem {
        int getViewType();
    }
}
