/*
 * Shows cart items for editing: each EditCartItem row inflates item_edit_cart and is bound through
 * an EditCartViewHolder that holds the EditCartFragment.
 */
package com.ellenia.direto.adapters;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ellenia.direto.fragments.EditCartFragment;
import com.ellenia.direto.holders.BaseViewHolder;
import com.ellenia.direto.holders.EditCartViewHolder;
import com.ellenia.lugs.R;

import java.util.ArrayList;
import java.util.List;

public class EditCartAdapter extends RecyclerView.Adapter {
    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    /**
     * Filled by callers with rows such as those built by EditCartItemMapper; the adapter never
     * adds to it itself.
     */
    public List<EditCartItem> items = new ArrayList();
    /**
     * Public because EditCartItemMapper reads it to look up string resources.
     */
    public EditCartFragment fragment;

    public EditCartAdapter(final EditCartFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_edit_cart, parent, false);
        EditCartViewHolder vh = new EditCartViewHolder(view, fragment);
        return vh;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((BaseViewHolder) holder).bind(this.items.get(position));
    }

    /**
     * Display row: a title, an HTML description, and cartItemId, the cart item's local id, which
     * links the row back to the cart.
     */
    public static class EditCartItem {
        public String title;
        public String description;
        public Long cartItemId;
    }
}
