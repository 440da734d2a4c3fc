// Stand-in for the Facebook SDK's login result callback (LoginManager$1): there is no access
// token to hand on, so every result reports cancel.
package com.facebook.login;

import android.content.Intent;

import com.facebook.FacebookCallback;
import com.facebook.internal.CallbackManagerImpl;

public final class LoginManager$1 implements CallbackManagerImpl.Callback {
    final LoginManager manager;
    final FacebookCallback<LoginResult> callback;

    public LoginManager$1(LoginManager manager, FacebookCallback<LoginResult> callback) {
        this.manager = manager;
        this.callback = callback;
    }

    @Override
    public boolean onActivityResult(int resultCode, Intent data) {
        callback.a();
        return true;
    }
}
