/*
 * Lists place predictions in a RecyclerView for the street screen: each row inflates the
 * item_my_address layout, gets an AutoCompleteViewHolder bound to the owning MyStreetFragment, and
 * is bound to the prediction at its position through BaseViewHolder.bind.
 */
package com.ellenia.direto.adapters;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ellenia.direto.fragments.MyStreetFragment;
import com.ellenia.direto.holders.AutoCompleteViewHolder;
import com.ellenia.direto.holders.BaseViewHolder;
import com.ellenia.direto.model.wrapper.AutoCompletePrediction;
import com.ellenia.lugs.R;

import java.util.ArrayList;
import java.util.List;

public class AutoCompleteAdapter extends RecyclerView.Adapter {
    @Override
    public final int getItemCount() {
        return predictions.size();
    }

    /**
     * Public and filled by callers; the row count is read from it, so any change needs a notify
     * call on this adapter before the list redraws.
     */
    public List<AutoCompletePrediction> predictions = new ArrayList();
    private MyStreetFragment fragment;

    public AutoCompleteAdapter(final MyStreetFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_my_address, parent, false);
        AutoCompleteViewHolder vh = new AutoCompleteViewHolder(view, fragment);
        return vh;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((BaseViewHolder) holder).bind(predictions.get(position));
    }
}
