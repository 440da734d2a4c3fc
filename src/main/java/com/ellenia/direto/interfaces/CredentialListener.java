package com.ellenia.direto.interfaces;

import com.google.android.gms.auth.api.credentials.Credential;

/**
 * Receives the Smart Lock credential that LoginActivity retrieved.
 */
public interface CredentialListener {

    void onCredential(Credential credential);
}
