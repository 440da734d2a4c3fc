/*
 * Butter Knife binder for BrandFragment. The constructor looks up the toolbar, container, list,
 * loading view and connection-issue view by id under source and stores them on the target. unbind
 * nulls the same five fields and the target.
 */
package com.ellenia.direto.fragments;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ellenia.lugs.R;

public class BrandFragment_ViewBinding<T extends BrandFragment> implements Unbinder {
    protected T target;

    public BrandFragment_ViewBinding(T target, View source) {
        this.target = target;

        target.mToolBar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolBar'", Toolbar.class);
        target.mContainer = Utils.findRequiredView(source, R.id.container_brands, "field 'mContainer'");
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
        target.mLoading = Utils.findRequiredView(source, R.id.loading, "field 'mLoading'");
        // Bound as a plain View because it may be a ViewStub, which showConnectionIssue later
        // swaps for the inflated layout.
        target.mConnectionIssueView = Utils.findRequiredView(source, R.id.connectionIssue, "field 'mConnectionIssueView'");
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind throws because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mToolBar = null;
        target.mContainer = null;
        target.mRecyclerView = null;
        target.mLoading = null;
        target.mConnectionIssueView = null;

        this.target = null;
    }
}
