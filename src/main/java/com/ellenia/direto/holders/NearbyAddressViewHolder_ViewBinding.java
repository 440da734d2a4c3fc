/*
 * Fills a NearbyAddressViewHolder's title and subtitle fields from views in its item view, and
 * clears them in unbind. A second unbind throws, because the first one sets target to null.
 */
package com.ellenia.direto.holders;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ellenia.lugs.R;

public class NearbyAddressViewHolder_ViewBinding<T extends NearbyAddressViewHolder>
implements Unbinder {
    protected T target;

    public NearbyAddressViewHolder_ViewBinding(T t, View view) {
        this.target = t;
        // findRequiredViewAsType throws when the id is absent or the view found there is not a
        // TextView, so the layout must provide both ids.
        t.mTitle = Utils.findRequiredViewAsType(view, R.id.title, "field 'mTitle'", TextView.class);
        t.mSubtitle = Utils.findRequiredViewAsType(view, R.id.subtitle, "field 'mSubtitle'", TextView.class);
    }

    @Override
    public void unbind() {
        NearbyAddressViewHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        target.mTitle = null;
        target.mSubtitle = null;
        this.target = null;
    }
}
