/*
 * Shows the chosen quantity for an item as a number between a minus and a plus button, and sends
 * taps on those buttons to the options presenter reached through the fragment. The holder never
 * changes the number itself: create() inflates the row, the constructor binds the views and keeps
 * the fragment, and each bind() writes the current amount and tints both buttons again.
 */
package com.ellenia.direto.holders.options;

import android.graphics.PorterDuff;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ellenia.direto.adapters.ItemOptionsAdapter;
import com.ellenia.direto.fragments.ItemOptionsFragment;
import com.ellenia.direto.holders.BaseViewHolder;
import com.ellenia.direto.presenters.ItemOptionsPresenter;
import com.ellenia.lugs.R;

import java.util.Locale;

public class ItemAmountViewHolder extends BaseViewHolder {
    /**
     * Package-visible and set once in the constructor; its presenter field is cast to
     * ItemOptionsPresenter on every tap, so it must hold one.
     */
    ItemOptionsFragment fragment;
    private ItemOptionsAdapter.ItemAmount amount;

    @BindView(R.id.button_minus)
    protected ImageView mMinus;
    @BindView(R.id.button_plus)
    protected ImageView mPlus;
    @BindView(R.id.amount)
    protected TextView mAmountView;

    @Override
    public final void bind(Object object) {
        amount = (ItemOptionsAdapter.ItemAmount) object;

        mAmountView.setText(String.format(Locale.getDefault(), "%d", amount.amount));
        // Listeners are replaced on every bind, so a recycled row keeps only one per button.
        mMinus.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                ((ItemOptionsPresenter)fragment.presenter).decrementQuantity();
            }
        });
        mPlus.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                ((ItemOptionsPresenter)fragment.presenter).incrementQuantity();
            }
        });
        // SRC_ATOP keeps each icon's shape and paints it in the primary color.
        int color = ContextCompat.getColor(itemView.getContext(), R.color.colorPrimary);
        mMinus.setColorFilter(color, PorterDuff.Mode.SRC_ATOP);
        mPlus.setColorFilter(color, PorterDuff.Mode.SRC_ATOP);
    }

    private ItemAmountViewHolder(View itemView, ItemOptionsFragment fragment) {
        super(itemView);

        ButterKnife.bind(this, itemView);

        this.fragment = fragment;
    }

    public static BaseViewHolder<ItemOptionsAdapter.AdapterItem> create(ViewGroup parent, ItemOptionsFragment fragment) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_options_amount, parent, false);

        return new ItemAmountViewHolder(itemView, fragment);
    }
}
