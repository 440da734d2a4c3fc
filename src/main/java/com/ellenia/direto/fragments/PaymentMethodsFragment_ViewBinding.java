/*
 * Connects PaymentMethodsFragment's view fields to views in its inflated layout by id and routes
 * finish button clicks to onFinishOrder; unbind reverses all of it. The constructor must run on an
 * already inflated layout, since each Required lookup fails when its id is absent. unbind may run
 * only once; a second call throws IllegalStateException.
 */
package com.ellenia.direto.fragments;

import android.support.design.widget.TextInputLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellenia.direto.widgets.MoneyInput;
import com.ellenia.lugs.R;

public class PaymentMethodsFragment_ViewBinding<T extends PaymentMethodsFragment> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can remove the click listener from the same view it was set on.
   */
  private View finishButtonView;

  public PaymentMethodsFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mCoordinator = Utils.findRequiredView(source, R.id.offlinePaymentCoordinatorLayout, "field 'mCoordinator'");
    target.mToolBar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolBar'", Toolbar.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    // A single lookup serves both the field and the click binding; the description string names
    // both for any lookup error.
    view = Utils.findRequiredView(source, R.id.finish_button, "field 'mFinishButton' and method 'onFinishOrder'");
    target.mFinishButton = Utils.castView(view, R.id.finish_button, "field 'mFinishButton'", Button.class);
    finishButtonView = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a quick double tap on finish
    // triggers onFinishOrder only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onFinishOrder();
      }
    });
    target.mTotalView = Utils.findRequiredViewAsType(source, R.id.total, "field 'mTotalView'", TextView.class);
    target.mChangeContainer = Utils.findRequiredView(source, R.id.change_container, "field 'mChangeContainer'");
    target.mChangeWrapper = Utils.findRequiredViewAsType(source, R.id.change_wrapper, "field 'mChangeWrapper'", TextInputLayout.class);
    target.mChangeView = Utils.findRequiredViewAsType(source, R.id.change, "field 'mChangeView'", MoneyInput.class);
    target.mNoChangeCheckBox = Utils.findRequiredViewAsType(source, R.id.no_change_checkbox, "field 'mNoChangeCheckBox'", CheckBox.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields lets the fragment release its views once its view hierarchy is destroyed.
    target.mCoordinator = null;
    target.mToolBar = null;
    target.mRecyclerView = null;
    target.mFinishButton = null;
    target.mTotalView = null;
    target.mChangeContainer = null;
    target.mChangeWrapper = null;
    target.mChangeView = null;
    target.mNoChangeCheckBox = null;

    finishButtonView.setOnClickListener(null);
    finishButtonView = null;

    // A null target marks the bindings as cleared; the check at the top of unbind relies on it.
    this.target = null;
  }
}
