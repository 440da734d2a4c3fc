/*
 * Lists orders: each MyOrderItem row inflates item_my_order and binds through a MyOrderViewHolder
 * holding the MyOrdersFragment.
 */
package com.ellenia.direto.adapters;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ellenia.direto.fragments.MyOrdersFragment;
import com.ellenia.direto.holders.MyOrderViewHolder;
import com.ellenia.direto.model.Order;
import com.ellenia.lugs.R;

import java.util.List;

public class MyOrdersAdapter extends RecyclerView.Adapter {
    @Override
    public final int getItemCount() {
        // A null list means zero rows, so the list may stay unset until orders arrive.
        return this.items != null ? items.size() : 0;
    }


    public List<MyOrderItem> items;
    /**
     * Starts at 0; MyOrdersItemMapper copies its current value into each row it builds.
     */
    public int selectedIndex = 0;
    /**
     * The store's primary colour, set by MyOrdersPresenter once the store is loaded.
     */
    public int color;
    private final MyOrdersFragment fragment;

    public MyOrdersAdapter(final MyOrdersFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_my_order, parent, false);
        MyOrderViewHolder vh = new MyOrderViewHolder(view, fragment);
        return vh;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((MyOrderViewHolder) holder).bind(items.get(position));
    }

    /**
     * Pairs an order with a position; when built by MyOrdersItemMapper that position is the
     * adapter's selectedIndex at mapping time, not the row's own index.
     */
    public static class MyOrderItem {

        public MyOrderItem(Order order, int position) {
            this.order = order;
            this.position = position;
        }

        public Order order;
        public int position;
    }
}
