// Stand-in for Google Play services' CredentialRequest (Smart Lock).
package com.google.android.gms.auth.api.credentials;

public final class CredentialRequest {
    public static final class Builder {
        /** password login supported */
        public boolean a;
        /** account types */
        public String[] b;
    }

    public final boolean passwordLoginSupported;
    public final String[] accountTypes;

    public CredentialRequest(Builder builder, byte unused) {
        passwordLoginSupported = builder.a;
        accountTypes = builder.b;
    }
}
