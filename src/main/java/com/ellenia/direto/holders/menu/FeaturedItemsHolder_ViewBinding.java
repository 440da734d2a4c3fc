/*
 * Fills a FeaturedItemsHolder's name and description fields from the menu_category views, and
 * clears them in unbind. Unbinding a second time throws, since target is already null.
 */
package com.ellenia.direto.holders.menu;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ellenia.lugs.R;

public class FeaturedItemsHolder_ViewBinding<T extends FeaturedItemsHolder>
implements Unbinder {
    protected T target;

    public FeaturedItemsHolder_ViewBinding(T t, View view) {
        this.target = t;
        // Both ids must exist in the inflated view as TextViews, or the lookup throws.
        t.name = Utils.findRequiredViewAsType(view, R.id.category_name, "field 'name'", TextView.class);
        t.description = Utils.findRequiredViewAsType(view, R.id.category_description, "field 'description'", TextView.class);
    }

    @Override
    public void unbind() {
        FeaturedItemsHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        target.name = null;
        target.description = null;
        this.target = null;
    }
}
