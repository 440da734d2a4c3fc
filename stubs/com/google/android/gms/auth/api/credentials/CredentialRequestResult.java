// Stand-in for Google Play services' CredentialRequestResult.
package com.google.android.gms.auth.api.credentials;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;

/**
 * A class here that holds fixed values, whereas in Play services CredentialRequestResult is an
 * interface.
 */
public class CredentialRequestResult implements Result {
    private final Credential credential;
    private final Status status;

    public CredentialRequestResult(Credential credential, Status status) {
        this.credential = credential;
        this.status = status;
    }

    /** getCredential() */
    public Credential a() {
        return credential;
    }

    /** getStatus() */
    public Status b() {
        return status;
    }
}
