/*
 * Fills a MenuCategoryHolder's name and description fields from the category_name and
 * category_description views, and nulls them in unbind, which throws if called twice.
 */
package com.ellenia.direto.holders.menu;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ellenia.lugs.R;

public class MenuCategoryHolder_ViewBinding<T extends MenuCategoryHolder>
implements Unbinder {
    protected T target;

    public MenuCategoryHolder_ViewBinding(T t, View view) {
        this.target = t;
        // A missing id, or a view that is not a TextView, makes this lookup throw.
        t.name = Utils.findRequiredViewAsType(view, R.id.category_name, "field 'name'", TextView.class);
        t.description = Utils.findRequiredViewAsType(view, R.id.category_description, "field 'description'", TextView.class);
    }

    @Override
    public void unbind() {
        MenuCategoryHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        target.name = null;
        target.description = null;
        this.target = null;
    }
}
