package com.ellenia.direto.holders;

import android.view.View;

/**
 * The loading row (item_loading) of any list; it shows the same content for every item.
 */
public class GenericLoadingViewHolder<T> extends BaseViewHolder<T> {

    public GenericLoadingViewHolder(View view) {
        super(view);
    }

    @Override
    public final void bind(T item) {
    }
}
