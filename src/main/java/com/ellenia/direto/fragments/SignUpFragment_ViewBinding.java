/*
 * Binds SignUpFragment's view fields to views in the inflated layout and routes the two button
 * clicks to its handlers. The constructor looks up each id under source and fails with the quoted
 * field description if a view is missing or has the wrong type. It keeps the two clickable views
 * so that unbind can detach their listeners. unbind clears the fragment's fields, removes the
 * listeners and drops the target, and it may run only once per binding.
 */
package com.ellenia.direto.fragments;

import android.support.design.widget.TextInputLayout;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellenia.lugs.R;
import com.facebook.login.widget.LoginButton;

/**
 * The type parameter lets the same binding fill the fields of any SignUpFragment subclass.
 */
public class SignUpFragment_ViewBinding<T extends SignUpFragment> implements Unbinder {
  protected T target;

  /**
   * Kept apart from the target's fields because unbind nulls those fields before it removes the
   * listeners.
   */
  private View signUpButtonView;

  private View facebookSignInButtonView;

  /**
   * source is the root of the inflated layout; every id is searched under it.
   */
  public SignUpFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mNameWrapper = Utils.findRequiredViewAsType(source, R.id.name_wrapper, "field 'mNameWrapper'", TextInputLayout.class);
    target.mName = Utils.findRequiredViewAsType(source, R.id.name, "field 'mName'", TextView.class);
    target.mDocumentWrapper = Utils.findRequiredViewAsType(source, R.id.document_wrapper, "field 'mDocumentWrapper'", TextInputLayout.class);
    target.mDocument = Utils.findRequiredViewAsType(source, R.id.document, "field 'mDocument'", TextView.class);
    target.mEmailWrapper = Utils.findRequiredViewAsType(source, R.id.email_wrapper, "field 'mEmailWrapper'", TextInputLayout.class);
    target.mEmail = Utils.findRequiredViewAsType(source, R.id.email, "field 'mEmail'", TextView.class);
    target.mTelephoneWrapper = Utils.findRequiredViewAsType(source, R.id.telephone_wrapper, "field 'mTelephoneWrapper'", TextInputLayout.class);
    target.mTelephone = Utils.findRequiredViewAsType(source, R.id.telephone, "field 'mTelephone'", TextView.class);
    target.mBirthdayWrapper = Utils.findRequiredViewAsType(source, R.id.birthday_wrapper, "field 'mBirthdayWrapper'", TextInputLayout.class);
    target.mBirthday = Utils.findRequiredViewAsType(source, R.id.birthday, "field 'mBirthday'", TextView.class);
    target.mPasswordWrapper = Utils.findRequiredViewAsType(source, R.id.password_wrapper, "field 'mPasswordWrapper'", TextInputLayout.class);
    target.mPassword = Utils.findRequiredViewAsType(source, R.id.password, "field 'mPassword'", TextView.class);
    target.mRepeatPasswordWrapper = Utils.findRequiredViewAsType(source, R.id.repeat_password_wrapper, "field 'mRepeatPasswordWrapper'", TextInputLayout.class);
    target.mRepeatPassword = Utils.findRequiredViewAsType(source, R.id.repeat_password, "field 'mRepeatPassword'", TextView.class);
    // Found as a plain View first so the same view can both be cast into the field and receive the
    // click listener; castView checks that it really is a LoginButton.
    view = Utils.findRequiredView(source, R.id.facebook_signin_button, "field 'mFacebookSignInButton' and method 'onClickFacebookLogin'");
    target.mFacebookSignInButton = Utils.castView(view, R.id.facebook_signin_button, "field 'mFacebookSignInButton'", LoginButton.class);
    facebookSignInButtonView = view;
    // DebouncingOnClickListener ignores further clicks on any bound view until the next frame, so
    // a quick double tap reaches onClickFacebookLogin once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickFacebookLogin();
      }
    });
    // mLoading is declared as View, so it needs no type check.
    target.mLoading = Utils.findRequiredView(source, R.id.loading, "field 'mLoading'");
    // The sign-up button is stored untyped in the field and also kept for unbind, mirroring the
    // Facebook button.
    view = Utils.findRequiredView(source, R.id.sign_up_button, "field 'mSignUpButton' and method 'onClickSignUp'");
    target.mSignUpButton = view;
    signUpButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickSignUp();
      }
    });
    target.mTerms = Utils.findRequiredViewAsType(source, R.id.terms, "field 'mTerms'", TextView.class);
    target.mTermsCheckbox = Utils.findRequiredViewAsType(source, R.id.terms_checkbox, "field 'mTermsCheckbox'", CheckBox.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // The target is null after the first unbind, so a second call throws instead of touching
    // cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mNameWrapper = null;
    target.mName = null;
    target.mDocumentWrapper = null;
    target.mDocument = null;
    target.mEmailWrapper = null;
    target.mEmail = null;
    target.mTelephoneWrapper = null;
    target.mTelephone = null;
    target.mBirthdayWrapper = null;
    target.mBirthday = null;
    target.mPasswordWrapper = null;
    target.mPassword = null;
    target.mRepeatPasswordWrapper = null;
    target.mRepeatPassword = null;
    target.mFacebookSignInButton = null;
    target.mLoading = null;
    target.mSignUpButton = null;
    target.mTerms = null;
    target.mTermsCheckbox = null;

    // Removing the listeners drops the anonymous listeners that refer to the target, so the views
    // no longer call into the fragment.
    facebookSignInButtonView.setOnClickListener(null);
    facebookSignInButtonView = null;
    signUpButtonView.setOnClickListener(null);
    signUpButtonView = null;

    // A null target is what marks this binding as cleared.
    this.target = null;
  }
}
