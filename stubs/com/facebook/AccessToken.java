// Stand-in for the Facebook SDK's AccessToken.
package com.facebook;

public final class AccessToken {
    /** token */
    public final String d;

    public AccessToken(String token) {
        d = token;
    }
}
