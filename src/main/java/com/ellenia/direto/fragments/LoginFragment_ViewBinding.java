/*
 * Binds LoginFragment's views for Butter Knife. The constructor assigns eight required views to
 * the fragment's fields, throwing when an id is missing or has the wrong type. It also attaches
 * debounced click listeners that call onLogin, onFacebookLogin and onResetPasswordClick. The three
 * clicked views are kept so that unbind can remove their listeners after nulling the fields.
 */
package com.ellenia.direto.fragments;

import android.support.design.widget.TextInputLayout;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellenia.lugs.R;
import com.facebook.login.widget.LoginButton;

public class LoginFragment_ViewBinding<T extends LoginFragment> implements Unbinder {
  protected T target;

  /**
   * Views that carry click listeners, kept only so unbind can clear them.
   */
  private View loginButtonView;
  private View facebookLoginButtonView;
  private View resetPasswordView;

  public LoginFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mContainer = Utils.findRequiredView(source, R.id.container_login, "field 'mContainer'");
    target.mEmailWrapper = Utils.findRequiredViewAsType(source, R.id.email_wrapper, "field 'mEmailWrapper'", TextInputLayout.class);
    target.mEmail = Utils.findRequiredViewAsType(source, R.id.email, "field 'mEmail'", TextView.class);
    target.mPasswordWrapper = Utils.findRequiredViewAsType(source, R.id.password_wrapper, "field 'mPasswordWrapper'", TextInputLayout.class);
    target.mPassword = Utils.findRequiredViewAsType(source, R.id.password, "field 'mPassword'", TextView.class);
    // mLoginButton is declared as a plain View, so the view found is assigned without a cast.
    view = Utils.findRequiredView(source, R.id.login_button, "field 'mLoginButton' and method 'onLogin'");
    target.mLoginButton = view;
    loginButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onLogin();
      }
    });
    view = Utils.findRequiredView(source, R.id.facebook_login_button, "field 'mFacebookLoginButton' and method 'onFacebookLogin'");
    // The Facebook button is cast to LoginButton, and a view of any other type under that id fails
    // here.
    target.mFacebookLoginButton = Utils.castView(view, R.id.facebook_login_button, "field 'mFacebookLoginButton'", LoginButton.class);
    facebookLoginButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onFacebookLogin();
      }
    });
    target.mLoading = Utils.findRequiredView(source, R.id.loading, "field 'mLoading'");
    // reset_password has a click handler but no field, so this view is kept only for unbind.
    view = Utils.findRequiredView(source, R.id.reset_password, "method 'onResetPasswordClick'");
    resetPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onResetPasswordClick();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Throws on a second unbind, since target is nulled at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mContainer = null;
    target.mEmailWrapper = null;
    target.mEmail = null;
    target.mPasswordWrapper = null;
    target.mPassword = null;
    target.mLoginButton = null;
    target.mFacebookLoginButton = null;
    target.mLoading = null;

    // Removing each listener drops that listener's reference to target.
    loginButtonView.setOnClickListener(null);
    loginButtonView = null;
    facebookLoginButtonView.setOnClickListener(null);
    facebookLoginButtonView = null;
    resetPasswordView.setOnClickListener(null);
    resetPasswordView = null;

    this.target = null;
  }
}
