/*
 * Butter Knife binder for AuthenticationFragment. The constructor finds the toolbar, view pager,
 * tabs and loading container by id under source and writes them into the target's fields. Required
 * lookups throw when a view is missing or has the wrong type. unbind nulls those fields and the
 * target.
 */
package com.ellenia.direto.fragments;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ellenia.lugs.R;

public class AuthenticationFragment_ViewBinding<T extends AuthenticationFragment> implements Unbinder {
    protected T target;

    public AuthenticationFragment_ViewBinding(T target, View source) {
        this.target = target;

        target.mToolBar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolBar'", Toolbar.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", ViewPager.class);
        target.mTabs = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'mTabs'", TabLayout.class);
        target.mLoading = Utils.findRequiredView(source, R.id.loading_container, "field 'mLoading'");
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind finds target already null and throws instead of silently succeeding.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mToolBar = null;
        target.mViewPager = null;
        target.mTabs = null;
        target.mLoading = null;

        this.target = null;
    }
}
