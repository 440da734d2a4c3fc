package com.ellenia.direto.holders;

import android.view.View;

import com.ellenia.direto.fragments.BrandFragment;

/**
 * The "find the nearest store" row above the store list. Tapping it asks for the location
 * permission and looks up the nearest store (BrandFragment.retry).
 */
public class FindStoreHeaderViewHolder extends BaseViewHolder
implements View.OnClickListener {
    private final BrandFragment fragment;

    public FindStoreHeaderViewHolder(View header, BrandFragment fragment) {
        super(header);
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        this.fragment.retry();
    }

    @Override
    public final void bind(Object object) {
        this.bindHeader();
    }

    public final void bindHeader() {
        this.itemView.setOnClickListener(this);
    }
}
