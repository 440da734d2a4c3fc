/*
 * Butter Knife binding for AddressSecondStepFragment: the constructor assigns every bound view
 * field from the inflated layout and wires the change-zip and confirm buttons to
 * onClickChangeZipCode and onClickConfirmAddress. The two button views are also kept here so
 * unbind can remove their listeners. Every lookup is required and type-checked, so a missing id or
 * a view of the wrong class fails at bind time and the error names the field.
 */
package com.ellenia.direto.fragments;

import android.support.design.widget.TextInputLayout;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellenia.lugs.R;

public class AddressSecondStepFragment_ViewBinding<T extends AddressSecondStepFragment> implements Unbinder {
  protected T target;

  /**
   * Kept only for unbind, which detaches the listener after the fragment's field has been cleared.
   */
  private View changeZipButtonView;

  private View confirmAddressButtonView;

  /**
   * target is final so the anonymous listeners can call back into it.
   */
  public AddressSecondStepFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mNestedScrollView = Utils.findRequiredViewAsType(source, R.id.nested_scroll_view, "field 'mNestedScrollView'", NestedScrollView.class);
    target.mTypedZipCodeView = Utils.findRequiredViewAsType(source, R.id.typed_zip_code, "field 'mTypedZipCodeView'", TextView.class);
    // Each button view is looked up once, then cast into the field and given a listener, so the
    // field and the listener refer to the same view.
    view = Utils.findRequiredView(source, R.id.change_zip_button, "field 'mChangeZipButton' and method 'onClickChangeZipCode'");
    target.mChangeZipButton = Utils.castView(view, R.id.change_zip_button, "field 'mChangeZipButton'", Button.class);
    changeZipButtonView = view;
    // Butter Knife's debouncing listener drops repeat clicks that arrive in quick succession, so a
    // fast double tap does not run the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickChangeZipCode();
      }
    });
    target.mTypedStreetView = Utils.findRequiredViewAsType(source, R.id.typed_street, "field 'mTypedStreetView'", TextView.class);
    target.mTypedCityView = Utils.findRequiredViewAsType(source, R.id.typed_city, "field 'mTypedCityView'", TextView.class);
    target.mStreetWrapper = Utils.findRequiredViewAsType(source, R.id.street_wrapper, "field 'mStreetWrapper'", TextInputLayout.class);
    target.mStreetView = Utils.findRequiredViewAsType(source, R.id.street, "field 'mStreetView'", TextView.class);
    target.mNeighborhoodWrapper = Utils.findRequiredViewAsType(source, R.id.neighborhood_wrapper, "field 'mNeighborhoodWrapper'", TextInputLayout.class);
    target.mNeighborhood = Utils.findRequiredViewAsType(source, R.id.neighborhood, "field 'mNeighborhood'", TextView.class);
    target.mNumberWrapper = Utils.findRequiredViewAsType(source, R.id.number_wrapper, "field 'mNumberWrapper'", TextInputLayout.class);
    target.mNumberView = Utils.findRequiredViewAsType(source, R.id.number, "field 'mNumberView'", EditText.class);
    target.mComplementWrapper = Utils.findRequiredViewAsType(source, R.id.complement_wrapper, "field 'mComplementWrapper'", TextInputLayout.class);
    target.mComplementView = Utils.findRequiredViewAsType(source, R.id.complement, "field 'mComplementView'", EditText.class);
    view = Utils.findRequiredView(source, R.id.confirm_address_button, "field 'mConfirmAddressButton' and method 'onClickConfirmAddress'");
    target.mConfirmAddressButton = Utils.castView(view, R.id.confirm_address_button, "field 'mConfirmAddressButton'", Button.class);
    confirmAddressButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickConfirmAddress();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Calling unbind twice throws, since the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mNestedScrollView = null;
    target.mTypedZipCodeView = null;
    target.mChangeZipButton = null;
    target.mTypedStreetView = null;
    target.mTypedCityView = null;
    target.mStreetWrapper = null;
    target.mStreetView = null;
    target.mNeighborhoodWrapper = null;
    target.mNeighborhood = null;
    target.mNumberWrapper = null;
    target.mNumberView = null;
    target.mComplementWrapper = null;
    target.mComplementView = null;
    target.mConfirmAddressButton = null;

    // Clearing the listeners removes the views' references to the fragment, so a click after
    // unbind cannot reach it.
    changeZipButtonView.setOnClickListener(null);
    changeZipButtonView = null;
    confirmAddressButtonView.setOnClickListener(null);
    confirmAddressButtonView = null;

    this.target = null;
  }
}
