/*
 * Shows the title of a featured-items group as a menu section header, reusing the category layout.
 * create inflates that layout for the parent without attaching it, and bind takes the
 * FeaturedItems out of a MenuAdapter.AdapterItem.
 */
package com.ellenia.direto.holders.menu;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ellenia.direto.adapters.MenuAdapter;
import com.ellenia.direto.holders.BaseViewHolder;
import com.ellenia.direto.model.wrapper.FeaturedItems;
import com.ellenia.lugs.R;

public class FeaturedItemsHolder extends BaseViewHolder {
    private static int layoutId = R.layout.menu_category;
    @BindView(R.id.category_description)
    TextView description;
    @BindView(R.id.category_name)
    TextView name;

    private FeaturedItemsHolder(View view) {
        super(view);
        ButterKnife.bind(this, view);
    }

    public static FeaturedItemsHolder create(ViewGroup viewGroup) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(layoutId, viewGroup, false);
        return new FeaturedItemsHolder(view);
    }

    @Override
    public final void bind(Object object) {
        FeaturedItems featuredItems = ((MenuAdapter.AdapterItem)object).featuredItems;
        this.name.setText(featuredItems.getTitle());
        // The shared layout has a description line that featured groups never fill, so it is
        // hidden on every bind.
        this.description.setVisibility(View.GONE);
    }

}
