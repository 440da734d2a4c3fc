// Stand-in for Google Play services' Auth entry points (Smart Lock for Passwords).
package com.google.android.gms.auth.api;

import com.google.android.gms.auth.api.credentials.CredentialsApi;
import com.google.android.gms.common.api.Api;

public final class Auth {
    /** CREDENTIALS_API */
    public static final Api d = new Api("Auth.CREDENTIALS_API");
    /** CredentialsApi */
    public static final CredentialsApi g = new CredentialsApi();

    private Auth() {
    }
}
