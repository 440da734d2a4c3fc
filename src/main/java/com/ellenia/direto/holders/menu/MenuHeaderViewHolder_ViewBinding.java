/*
 * Fills the six view fields of a MenuHeaderViewHolder from its item view and clears them in
 * unbind. unbind throws IllegalStateException on a second call, because the first sets target to
 * null. After unbind, the holder's view fields are null, so bind would fail on them.
 */
package com.ellenia.direto.holders.menu;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ellenia.lugs.R;

public class MenuHeaderViewHolder_ViewBinding<T extends MenuHeaderViewHolder>
implements Unbinder {
    protected T target;

    public MenuHeaderViewHolder_ViewBinding(T t, View view) {
        this.target = t;
        // mContainer is fetched as a plain View, so any view type at container is accepted; the
        // other five must be TextView or ImageView as declared, or the lookup throws.
        t.mContainer = Utils.findRequiredView(view, R.id.container, "field 'mContainer'");
        t.mStoreName = Utils.findRequiredViewAsType(view, R.id.store_name, "field 'mStoreName'", TextView.class);
        t.mStoreAddress = Utils.findRequiredViewAsType(view, R.id.store_address, "field 'mStoreAddress'", TextView.class);
        t.mStoreTimeTable = Utils.findRequiredViewAsType(view, R.id.store_time_table, "field 'mStoreTimeTable'", TextView.class);
        t.mBackgroundImage = Utils.findRequiredViewAsType(view, R.id.background_image, "field 'mBackgroundImage'", ImageView.class);
        t.mLogoImage = Utils.findRequiredViewAsType(view, R.id.logo_image, "field 'mLogoImage'", ImageView.class);
    }

    @Override
    public void unbind() {
        MenuHeaderViewHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        target.mContainer = null;
        target.mStoreName = null;
        target.mStoreAddress = null;
        target.mStoreTimeTable = null;
        target.mBackgroundImage = null;
        target.mLogoImage = null;
        this.target = null;
    }
}
