// Stand-in for Google Play services' Smart Lock CredentialsApi. It holds no saved credential: a
// request finds none and has no resolution; saving and disabling auto sign-in succeed and keep
// nothing.
package com.google.android.gms.auth.api.credentials;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Status;

public class CredentialsApi {
    /** request(GoogleApiClient, CredentialRequest) */
    public PendingResult<CredentialRequestResult> a(GoogleApiClient client, CredentialRequest request) {
        return new PendingResult<>(new CredentialRequestResult(null, new Status(Status.SIGN_IN_REQUIRED)));
    }

    /** save(GoogleApiClient, Credential) */
    public PendingResult<Status> a(GoogleApiClient client, Credential credential) {
        return new PendingResult<>(new Status(Status.SUCCESS));
    }

    /** disableAutoSignIn(GoogleApiClient) */
    public PendingResult<Status> a(GoogleApiClient client) {
        return new PendingResult<>(new Status(Status.SUCCESS));
    }
}
