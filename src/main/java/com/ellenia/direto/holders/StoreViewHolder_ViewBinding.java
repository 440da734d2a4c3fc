/*
 * Fills a StoreViewHolder's logo, address and name fields from its item view, and clears them in
 * unbind. The lookups are independent, so their order does not matter.
 */
package com.ellenia.direto.holders;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ellenia.lugs.R;

public class StoreViewHolder_ViewBinding<T extends StoreViewHolder>
implements Unbinder {
    protected T target;

    public StoreViewHolder_ViewBinding(T t, View view) {
        this.target = t;
        // Throws at construction if logo_image is missing or not an ImageView, so the layout must
        // provide all three ids with matching types.
        t.mLogoImage = Utils.findRequiredViewAsType(view, R.id.logo_image, "field 'mLogoImage'", ImageView.class);
        t.mAddress = Utils.findRequiredViewAsType(view, R.id.address, "field 'mAddress'", TextView.class);
        t.mName = Utils.findRequiredViewAsType(view, R.id.name, "field 'mName'", TextView.class);
    }

    @Override
    public void unbind() {
        StoreViewHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        target.mLogoImage = null;
        target.mAddress = null;
        target.mName = null;
        this.target = null;
    }
}
