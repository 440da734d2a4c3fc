/*
 * Shows a property's name above its options, plus its description when there is one. create()
 * inflates the row, the constructor binds the views, and bind() fills them from a PropertyHeader.
 */
package com.ellenia.direto.holders.options;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ellenia.direto.adapters.ItemOptionsAdapter;
import com.ellenia.direto.holders.BaseViewHolder;
import com.ellenia.lugs.R;

public class PropertyViewHolder extends BaseViewHolder {
    private static int layoutRes = R.layout.property;

    @BindView(R.id.property_name)
    TextView name;

    @BindView(R.id.property_description)
    TextView description;

    @Override
    public final void bind(Object object) {
        ItemOptionsAdapter.PropertyHeader propertyHeader = (ItemOptionsAdapter.PropertyHeader) object;

        name.setText(propertyHeader.property.getName());
        // Rows are recycled, so visibility is set in both branches; an empty description hides the
        // view so it takes no space.
        if (propertyHeader.property.getDescription().isEmpty()) {
            description.setVisibility(View.GONE);
        } else {
            description.setVisibility(View.VISIBLE);
            description.setText(propertyHeader.property.getDescription());
        }
    }

    private PropertyViewHolder(View itemView) {
        super(itemView);

        ButterKnife.bind(this, itemView);
    }

    /**
     * Inflates without attaching, leaving the parent to add the row.
     */
    public static PropertyViewHolder create(ViewGroup parent) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(layoutRes, parent, false);

        return new PropertyViewHolder(itemView);
    }
}
