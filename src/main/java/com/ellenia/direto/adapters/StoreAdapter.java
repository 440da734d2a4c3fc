/*
 * Shows headerCount header rows followed by one row per Store in stores. getItemViewType gives
 * positions below headerCount type 0 and the rest type 1. onCreateViewHolder builds a
 * FindStoreHeaderViewHolder or a StoreViewHolder for that type. onBindViewHolder shifts store
 * positions by headerCount to index into stores.
 */
package com.ellenia.direto.adapters;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ellenia.direto.fragments.BrandFragment;
import com.ellenia.direto.holders.BaseViewHolder;
import com.ellenia.direto.holders.FindStoreHeaderViewHolder;
import com.ellenia.direto.holders.StoreViewHolder;
import com.ellenia.direto.model.Store;
import com.ellenia.lugs.R;

import java.util.ArrayList;
import java.util.List;

public class StoreAdapter extends RecyclerView.Adapter {
    /**
     * Set by callers; every header position is bound the same way through bindHeader.
     */
    public int headerCount = 0;
    public List<Store> stores = new ArrayList<>();

    public StoreAdapter(BrandFragment fragment) {
        this.fragment = fragment;
    }

    private BrandFragment fragment;

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        BaseViewHolder viewHolder = null;

        switch (viewType) {
            case 0:
                final View header = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.find_store_header, parent, false);
                viewHolder = new FindStoreHeaderViewHolder(header, fragment);
                break;

            case 1:
                final View view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_store, parent, false);
                viewHolder = new StoreViewHolder(view, fragment);
                break;
        }

        // Stays null for any viewType other than 0 or 1, which getItemViewType never returns.
        return viewHolder;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        BaseViewHolder viewHolder = (BaseViewHolder) holder;
        if (viewHolder instanceof FindStoreHeaderViewHolder) {
            ((FindStoreHeaderViewHolder) viewHolder).bindHeader();
        } else if (viewHolder instanceof StoreViewHolder) {
            // Example: with headerCount 1 and three stores there are four rows, and position 2
            // maps to stores.get(1).
            final Store store = stores.get(position - headerCount);
            ((StoreViewHolder) viewHolder).showStore(store);
        }
    }

    @Override
    public final int getItemCount() {
        return stores.size() + headerCount;
    }

    @Override
    public final int getItemViewType(int position) {
        return position < headerCount ? 0 : 1;
    }
}
