/*
 * Connects a ZipCodeFragment to its inflated layout. The constructor looks up each required view
 * by id, stores it in the matching fragment field and wires the search button to
 * onClickSearchZipCode. unbind undoes all of this. The binding must be built before the fragment
 * touches any bound field, and unbind can run only once per binding.
 */
package com.ellenia.direto.fragments;

import android.support.design.widget.TextInputLayout;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellenia.lugs.R;

public class ZipCodeFragment_ViewBinding<T extends ZipCodeFragment> implements Unbinder {
  protected T target;

  private View zipCodeButtonView;

  /**
   * findRequiredView throws when the id is absent from source, and the quoted string names the
   * field in that error, so every id listed here must exist in the inflated view.
   */
  public ZipCodeFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mContainer = Utils.findRequiredView(source, R.id.zip_code_container, "field 'mContainer'");
    target.mLoading = Utils.findRequiredView(source, R.id.loading, "field 'mLoading'");
    target.mFirstStepContainer = Utils.findRequiredView(source, R.id.first_step_container, "field 'mFirstStepContainer'");
    target.mZipWrapper = Utils.findRequiredViewAsType(source, R.id.zip_wrapper, "field 'mZipWrapper'", TextInputLayout.class);
    target.mZipCodeView = Utils.findRequiredViewAsType(source, R.id.zip_code, "field 'mZipCodeView'", EditText.class);
    view = Utils.findRequiredView(source, R.id.zip_code_button, "field 'mZipCodeButton' and method 'onClickSearchZipCode'");
    target.mZipCodeButton = Utils.castView(view, R.id.zip_code_button, "field 'mZipCodeButton'", Button.class);
    zipCodeButtonView = view;
    // The debouncing listener keeps a quick double tap from starting two zip code searches.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickSearchZipCode();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target marks the binding as cleared, so a second unbind throws instead of silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mContainer = null;
    target.mLoading = null;
    target.mFirstStepContainer = null;
    target.mZipWrapper = null;
    target.mZipCodeView = null;
    target.mZipCodeButton = null;

    // The listener is removed from the button itself so the view no longer holds the anonymous
    // listener, which references the fragment.
    zipCodeButtonView.setOnClickListener(null);
    zipCodeButtonView = null;
  }
}
