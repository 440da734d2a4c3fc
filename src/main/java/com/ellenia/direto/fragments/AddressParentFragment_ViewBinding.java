/*
 * Butter Knife binding for AddressParentFragment: the constructor looks up the container, toolbar,
 * view pager and tab layout in the inflated view and writes them into the fragment's fields, and
 * unbind clears them again. Each lookup is required, so a missing or wrongly typed view fails at
 * bind time and the error names the quoted field.
 */
package com.ellenia.direto.fragments;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ellenia.lugs.R;

public class AddressParentFragment_ViewBinding<T extends AddressParentFragment>
        implements Unbinder {

    protected T target;

    public AddressParentFragment_ViewBinding(T target, View source) {
        this.target = target;

        target.mContainer = Utils
                .findRequiredView(source, R.id.container, "field 'mContainer'");
        target.mToolBar = Utils
                .findRequiredViewAsType(source, R.id.toolbar, "field 'mToolBar'",
                        Toolbar.class);
        target.mViewPager = Utils
                .findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'",
                        ViewPager.class);
        target.mTabs = Utils
                .findRequiredViewAsType(source, R.id.tabs, "field 'mTabs'",
                        TabLayout.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind call is rejected, because the first call sets target to null at its end.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        target.mContainer = null;
        target.mToolBar = null;
        target.mViewPager = null;
        target.mTabs = null;

        this.target = null;
    }
}
