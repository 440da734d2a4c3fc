/*
 * Connects the sign-up form's views to the fragment. The constructor finds each view by id under
 * source, stores it in the target's fields, and attaches a debounced click handler to the finish
 * button. The binding keeps the target and the button so that unbind can null the fields and
 * detach the handler. A second unbind throws.
 */
package com.ellenia.direto.fragments;

import android.support.design.widget.TextInputLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellenia.direto.widgets.CpfInput;
import com.ellenia.lugs.R;

/**
 * Binds SignUpSecondStepFragment (and FillAdditionalUserInfoFragment, which has no binding of its own) by id and
 * routes the finish click to it. unbind reverses all of it.
 */
public class SignUpSecondStepFragment_ViewBinding<T extends SignUpSecondStepFragment> implements Unbinder {
  protected T target;

  private View finishButtonView;

  /**
   * findRequiredView throws when an id is missing from source, naming the quoted field in the
   * message, so the layout must hold every id below.
   */
  public SignUpSecondStepFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mContainer = Utils.findRequiredView(source, R.id.container, "field 'mContainer'");
    // The AsType lookups also check the view's class, and a mismatch throws. mContainer and
    // mLoading are plain Views and get no such check.
    target.mToolBar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolBar'", Toolbar.class);
    target.mEmailWrapper = Utils.findRequiredViewAsType(source, R.id.email_wrapper, "field 'mEmailWrapper'", TextInputLayout.class);
    target.mEmail = Utils.findRequiredViewAsType(source, R.id.email, "field 'mEmail'", TextView.class);
    target.mTelephoneWrapper = Utils.findRequiredViewAsType(source, R.id.telephone_wrapper, "field 'mTelephoneWrapper'", TextInputLayout.class);
    target.mTelephone = Utils.findRequiredViewAsType(source, R.id.telephone, "field 'mTelephone'", TextView.class);
    target.mDocumentWrapper = Utils.findRequiredViewAsType(source, R.id.document_wrapper, "field 'mDocumentWrapper'", TextInputLayout.class);
    target.mDocument = Utils.findRequiredViewAsType(source, R.id.document, "field 'mDocument'", CpfInput.class);
    target.mBirthdayWrapper = Utils.findRequiredViewAsType(source, R.id.birthday_wrapper, "field 'mBirthdayWrapper'", TextInputLayout.class);
    target.mBirthday = Utils.findRequiredViewAsType(source, R.id.birthday, "field 'mBirthday'", TextView.class);
    // The description names both the field and the method because this one view fills
    // mFinishButton and drives onClickFinish.
    view = Utils.findRequiredView(source, R.id.finish_button, "field 'mFinishButton' and method 'onClickFinish'");
    target.mFinishButton = view;
    // Kept apart from the target's field so unbind can still detach the listener after
    // mFinishButton is nulled.
    finishButtonView = view;
    // The debouncing listener ignores a click that arrives before the previous one has been
    // handled, so a double tap calls onClickFinish only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickFinish();
      }
    });
    target.mLoading = Utils.findRequiredView(source, R.id.loading, "field 'mLoading'");
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling every field leaves the fragment holding no views once its view hierarchy is gone.
    target.mContainer = null;
    target.mToolBar = null;
    target.mEmailWrapper = null;
    target.mEmail = null;
    target.mTelephoneWrapper = null;
    target.mTelephone = null;
    target.mDocumentWrapper = null;
    target.mDocument = null;
    target.mBirthdayWrapper = null;
    target.mBirthday = null;
    target.mFinishButton = null;
    target.mLoading = null;

    // Detaching the listener drops the anonymous class's reference to target.
    finishButtonView.setOnClickListener(null);
    finishButtonView = null;

    // A null target marks the bindings as cleared, which is what the check at the top of unbind
    // tests.
    this.target = null;
  }
}
