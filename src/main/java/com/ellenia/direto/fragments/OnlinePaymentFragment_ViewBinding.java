/*
 * Binds the payment fragment's views by id and wires the finish and use-another-card buttons to
 * their click handlers, and unbind undoes both. The constructor writes straight into the
 * fragment's package-visible fields and keeps the two clickable views so unbind can detach their
 * listeners.
 */
package com.ellenia.direto.fragments;

import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellenia.lugs.R;

public class OnlinePaymentFragment_ViewBinding<T extends OnlinePaymentFragment> implements Unbinder {
  protected T target;

  private View finishButtonView;

  private View useAnotherCardButtonView;

  public OnlinePaymentFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or the view has another
    // type, putting the quoted description in the message.
    target.mCardsSpinner = Utils.findRequiredViewAsType(source, R.id.cards_spinner, "field 'mCardsSpinner'", Spinner.class);
    view = Utils.findRequiredView(source, R.id.finish_button, "field 'finishButton' and method 'onFinishButtonClicked'");
    target.finishButton = Utils.castView(view, R.id.finish_button, "field 'finishButton'", Button.class);
    finishButtonView = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so rapid taps do not
    // call onFinishButtonClicked repeatedly.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFinishButtonClicked();
      }
    });
    target.mCoordinatorLayout = Utils.findRequiredViewAsType(source, R.id.coordinatorLayout, "field 'mCoordinatorLayout'", CoordinatorLayout.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mTotalTextView = Utils.findRequiredViewAsType(source, R.id.total, "field 'mTotalTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.use_another_card, "field 'mUseAnotherCardButton' and method 'onUseAnotherCardButtonClicked'");
    target.mUseAnotherCardButton = Utils.castView(view, R.id.use_another_card, "field 'mUseAnotherCardButton'", Button.class);
    useAnotherCardButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onUseAnotherCardButtonClicked();
      }
    });
    target.mLoading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'mLoading'", ProgressBar.class);
    target.mCardsSpinnerContainer = Utils.findRequiredView(source, R.id.cards_spinner_container, "field 'mCardsSpinnerContainer'");
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mCardsSpinner = null;
    target.finishButton = null;
    target.mCoordinatorLayout = null;
    target.mToolbar = null;
    target.mTotalTextView = null;
    target.mUseAnotherCardButton = null;
    target.mLoading = null;
    target.mCardsSpinnerContainer = null;

    // Listeners are removed from the kept views so they no longer reach the fragment through the
    // captured target.
    finishButtonView.setOnClickListener(null);
    finishButtonView = null;
    useAnotherCardButtonView.setOnClickListener(null);
    useAnotherCardButtonView = null;

    this.target = null;
  }
}
