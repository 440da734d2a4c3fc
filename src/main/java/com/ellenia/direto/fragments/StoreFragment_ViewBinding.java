/*
 * Binds the views of StoreFragment's layout into the fragment's fields and later clears them. The
 * constructor looks up each id in source, checks its type and assigns it to target. The cart
 * button also gets a click listener that forwards to onClickFloatingButton. unbind undoes all of
 * this, so it must follow the constructor and may run once per instance.
 */
package com.ellenia.direto.fragments;

import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.FloatingActionButton;
import android.support.design.widget.NavigationView;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellenia.lugs.R;

/**
 * Binds StoreFragment's views from source and clears them in unbind; one instance covers a single
 * bind/unbind cycle. Every view is required, so a layout missing any of these ids throws at bind
 * time.
 */
public class StoreFragment_ViewBinding<T extends StoreFragment> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can detach the click listener, which holds target and would otherwise keep
   * calling onClickFloatingButton after the views are released.
   */
  private View viewFloatingButton;

  public StoreFragment_ViewBinding(final T target, View source) {
    this.target = target;

    target.mCoordinatorLayout = Utils.findRequiredViewAsType(source, R.id.coordinator_layout, "field 'mCoordinatorLayout'", CoordinatorLayout.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    View view;
    // The view is found first and cast separately because the same view serves both a field and a
    // click method, so the description names both uses.
    view = Utils.findRequiredView(source, R.id.floatingButton, "field 'mCartButton' and method 'onClickFloatingButton'");
    target.mCartButton = Utils.castView(view, R.id.floatingButton, "field 'mCartButton'", FloatingActionButton.class);
    viewFloatingButton = view;
    // DebouncingOnClickListener ignores taps that arrive while an earlier one is still being
    // handled, so a quick double tap calls onClickFloatingButton once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickFloatingButton();
      }
    });
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mSideMenuContent = Utils.findRequiredViewAsType(source, R.id.side_menu_navigation_view, "field 'mSideMenuContent'", NavigationView.class);
    // The two footer views are bound as plain View, so no type check is made for them.
    target.mLastOrderFooter = Utils.findRequiredView(source, R.id.last_order_footer, "field 'mLastOrderFooter'");
    target.mLastOrderFooterContent = Utils.findRequiredView(source, R.id.last_order_footer_content, "field 'mLastOrderFooterContent'");
    target.mLastOrderArrow = Utils.findRequiredViewAsType(source, R.id.last_order_footer_arrow, "field 'mLastOrderArrow'", ImageView.class);
    target.mLastOrderDate = Utils.findRequiredViewAsType(source, R.id.last_order_footer_date, "field 'mLastOrderDate'", TextView.class);
    target.mLastOrderStatus = Utils.findRequiredViewAsType(source, R.id.last_order_footer_status, "field 'mLastOrderStatus'", TextView.class);
    target.mLastOrderTime = Utils.findRequiredViewAsType(source, R.id.last_order_footer_time, "field 'mLastOrderTime'", TextView.class);
    target.mLastOrderTotal = Utils.findRequiredViewAsType(source, R.id.last_order_footer_total, "field 'mLastOrderTotal'", TextView.class);
    target.mLastOrderPayment = Utils.findRequiredViewAsType(source, R.id.last_order_footer_payment, "field 'mLastOrderPayment'", TextView.class);
    target.mLastOrderAddress = Utils.findRequiredViewAsType(source, R.id.last_order_footer_address, "field 'mLastOrderAddress'", TextView.class);
  }

  @Override
  public void unbind() {
    // Reads target into a local once, so the null check and the clearing below act on the same
    // reference.
    T target = this.target;
    // A repeated unbind call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulls every bound field so the fragment holds no views from a layout that is being torn
    // down.
    target.mCoordinatorLayout = null;
    target.mToolbar = null;
    target.mCartButton = null;
    target.mRecyclerView = null;
    target.mSideMenuContent = null;
    target.mLastOrderFooter = null;
    target.mLastOrderFooterContent = null;
    target.mLastOrderArrow = null;
    target.mLastOrderDate = null;
    target.mLastOrderStatus = null;
    target.mLastOrderTime = null;
    target.mLastOrderTotal = null;
    target.mLastOrderPayment = null;
    target.mLastOrderAddress = null;

    // The listener is removed before the reference is dropped, because nulling viewFloatingButton
    // first would leave no way to reach the button.
    viewFloatingButton.setOnClickListener(null);
    viewFloatingButton = null;

    // Clearing target marks this binding as used up, which makes a second unbind throw.
    this.target = null;
  }
}
