package com.ellenia.direto.holders;

import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * A RecyclerView holder that binds one row of its adapter.
 */
public abstract class BaseViewHolder<T> extends RecyclerView.ViewHolder {

    public BaseViewHolder(View itemView) {
        super(itemView);
    }

    public abstract void bind(T item);

    /** Called when the adapter recycles the holder. */
    public void recycle() {
    }
}
