/*
 * Reacts to a login activity result. onNext casts the object to BaseFragment.Result; for RESULT_OK
 * it calls onLoginSuccess on the result's fragment, and for any other code it logs out of the
 * Facebook LoginManager.
 */
package com.ellenia.direto.fragments;

import android.app.Activity;

import com.ellenia.direto.base.BaseFragment;
import com.ellenia.direto.utils.OnNextSubscriber;
import com.facebook.login.LoginManager;

public class LoginResultSubscriber extends OnNextSubscriber {

    final AuthenticationFragment fragment;

    public LoginResultSubscriber(AuthenticationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onNext(Object object) {
        // An object of another type, or a result whose fragment is not an AuthenticationFragment,
        // throws ClassCastException.
        BaseFragment.Result result = (BaseFragment.Result) object;
        AuthenticationFragment authenticationFragment = (AuthenticationFragment) result.fragment;

        boolean loginSuccessful = result.resultCode == Activity.RESULT_OK;
        if (loginSuccessful) {
            authenticationFragment.onLoginSuccess();
        } else {
            LoginManager.getInstance().logOut();
        }
    }
}
