/*
 * Tints the label of a loading row in the menu list. bind mixes the white color resource with the
 * row's loadingState through ColorUtil.mix. Any other ItemRow subtype leaves the label unchanged.
 */
package com.ellenia.direto.holders.menu;

import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ellenia.direto.adapters.MenuAdapter;
import com.ellenia.direto.holders.BaseViewHolder;
import com.ellenia.direto.utils.ColorUtil;
import com.ellenia.lugs.R;

public class MenuLoadingHolder extends BaseViewHolder {
    @BindView(R.id.loading_label) TextView loadingLabel;

    @Override
    public final void bind(Object item) {
        // Throws for a non-ItemRow. Subtypes other than AdapterLoading skip the tint, so a reused
        // label keeps its last color.
        MenuAdapter.ItemRow humanized = (MenuAdapter.ItemRow) item;

        if (humanized instanceof MenuAdapter.AdapterLoading) {
            int color = ContextCompat.getColor(itemView.getContext(), R.color.white);
            loadingLabel.setTextColor(ColorUtil.mix(color, ((MenuAdapter.AdapterLoading) humanized).loadingState));
        }
    }

    public MenuLoadingHolder(final View view) {
        super(view);
        ButterKnife.bind(this, view);
    }
}
