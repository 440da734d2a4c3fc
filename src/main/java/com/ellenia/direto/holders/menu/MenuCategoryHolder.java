/*
 * Shows one menu category's name and description as a section header. create inflates
 * menu_category for the parent without attaching it, since RecyclerView attaches holder views
 * itself. bind reads the Category from a MenuAdapter.AdapterItem.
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
import com.ellenia.direto.model.Category;
import com.ellenia.lugs.R;

public class MenuCategoryHolder extends BaseViewHolder {
    private static int layoutId = R.layout.menu_category;
    @BindView(R.id.category_description)
    TextView description;
    @BindView(R.id.category_name)
    TextView name;

    private MenuCategoryHolder(View view) {
        super(view);
        ButterKnife.bind(this, view);
    }

    public static MenuCategoryHolder create(ViewGroup viewGroup) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(layoutId, viewGroup, false);
        return new MenuCategoryHolder(view);
    }

    @Override
    public final void bind(Object object) {
        Category category = ((MenuAdapter.AdapterItem)object).category;
        this.name.setText(category.getName());
        // Visibility depends on whether the description is empty. It is set on every bind, so a
        // recycled row does not keep the state of its last category; getDescription must not
        // return null.
        this.description.setVisibility(category.getDescription().isEmpty() ? 8 : 0);
        this.description.setText(category.getDescription());
    }

}
