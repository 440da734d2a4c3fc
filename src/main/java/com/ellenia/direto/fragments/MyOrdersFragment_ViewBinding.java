/*
 * Fills MyOrdersFragment's @BindView fields from the inflated view and clears them again on
 * unbind. The constructor looks up each view by id; Utils throws, naming the field from the
 * description string, if a required view is missing or has another type. No click handlers are
 * bound, so unbind only sets the five fields to null. It may run once, because a second call finds
 * target null and throws.
 */
package com.ellenia.direto.fragments;

import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ellenia.lugs.R;

public class MyOrdersFragment_ViewBinding<T extends MyOrdersFragment>
        implements Unbinder {

    protected T target;

    public MyOrdersFragment_ViewBinding(T target, View view) {
        this.target = target;
        target.mRecyclerView = Utils.findRequiredViewAsType(view, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
        target.mToolbar = Utils.findRequiredViewAsType(view, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
        target.mLoading = Utils.findRequiredView(view, R.id.loading, "field 'mLoading'");
        target.mEmptyView = Utils.findRequiredView(view, R.id.empty_view, "field 'mEmptyView'");
        target.mCoordinatorLayout = Utils.findRequiredViewAsType(view, R.id.coordinatorLayout, "field 'mCoordinatorLayout'", CoordinatorLayout.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A null target works as a "cleared" flag: it means unbind has already run once.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            target.mRecyclerView = null;
            target.mToolbar = null;
            target.mLoading = null;
            target.mEmptyView = null;
            target.mCoordinatorLayout = null;
            this.target = null;
        }
    }
}
