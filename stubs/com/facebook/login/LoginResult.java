// Stand-in for the Facebook SDK's LoginResult.
package com.facebook.login;

import com.facebook.AccessToken;

public final class LoginResult {
    /** access token */
    public final AccessToken a;

    public LoginResult(AccessToken token) {
        a = token;
    }
}
