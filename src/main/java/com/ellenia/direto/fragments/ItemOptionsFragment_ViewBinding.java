/*
 * Binds ItemOptionsFragment's views for Butter Knife. The constructor assigns each required view
 * in the inflated layout to the fragment's fields, and throws when an id is missing or has the
 * wrong type. It also wires the finish button to onClickAddToCart, and unbind later clears all of
 * this.
 */
package com.ellenia.direto.fragments;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellenia.lugs.R;

public class ItemOptionsFragment_ViewBinding<T extends ItemOptionsFragment> implements Unbinder {
  protected T target;

  private View finishButtonView;

  public ItemOptionsFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mContainer = Utils.findRequiredView(source, R.id.container, "field 'mContainer'");
    target.mLoading = Utils.findRequiredView(source, R.id.loading, "field 'mLoading'");
    target.mCoordinator = Utils.findRequiredView(source, R.id.coordinatorLayout, "field 'mCoordinator'");
    target.mToolBar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolBar'", Toolbar.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    // One lookup serves both the mAddToCartButton field and the click handler, and the view is
    // kept so unbind can remove the listener.
    view = Utils.findRequiredView(source, R.id.finish_button, "field 'mAddToCartButton' and method 'onClickAddToCart'");
    target.mAddToCartButton = Utils.castView(view, R.id.finish_button, "field 'mAddToCartButton'", Button.class);
    finishButtonView = view;
    // DebouncingOnClickListener ignores a click that comes while an earlier one is still being
    // debounced, so a quick double tap calls onClickAddToCart once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickAddToCart(clickedView);
      }
    });
    target.mTotalTextView = Utils.findRequiredViewAsType(source, R.id.total, "field 'mTotalTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because target is cleared at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mContainer = null;
    target.mLoading = null;
    target.mCoordinator = null;
    target.mToolBar = null;
    target.mRecyclerView = null;
    target.mAddToCartButton = null;
    target.mTotalTextView = null;

    // Removing the listener drops its reference to target.
    finishButtonView.setOnClickListener(null);
    finishButtonView = null;

    this.target = null;
  }
}
