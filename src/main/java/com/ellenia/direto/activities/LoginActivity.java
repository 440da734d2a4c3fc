/*
 * Runs the sign-in screen and connects it to the Google Play services credential API. On creation,
 * when Play services are available and retrieval is enabled, a client is built whose connection
 * callback requests a saved credential once. That credential either arrives directly or comes from
 * a picker whose result returns through onActivityResult. Each received credential is stored and
 * handed to listeners registered through addCredentialListener, which are queued until one
 * arrives. saveCredential builds a second client to store a credential, and the loading flag and
 * the once-only request flag survive recreation, so neither the spinner nor the request is
 * repeated.
 */
package com.ellenia.direto.activities;

import android.content.IntentSender;
import android.content.Intent;
import android.os.Bundle;
import android.view.WindowManager;

import com.ellenia.direto.base.DeliveryActivity;
import com.ellenia.direto.base.DeliveryApplication;
import com.ellenia.direto.fragments.AuthenticationFragment;
import com.ellenia.direto.interfaces.CredentialListener;
import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.credentials.Credential;
import com.google.android.gms.auth.api.credentials.CredentialRequest;
import com.google.android.gms.auth.api.credentials.CredentialRequestResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Status;
import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;

import icepick.State;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

public class LoginActivity extends DeliveryActivity {

    /**
     * Request codes for the two resolution flows. onActivityResult acts only on the picker code,
     * so results for the save code are ignored.
     */
    private static final int CREDENTIAL_PICKER_REQUEST = 10;
    private static final int CREDENTIAL_SAVE_REQUEST = 11;

    //Whether Smart Lock credential retrieval is enabled
    private static boolean credentialsEnabled = true;

    /**
     * Client for credential retrieval; it stays null when Play services are missing or retrieval
     * is disabled, which onDestroy checks for.
     */
    private GoogleApiClient credentialsClient;
    private GoogleApiClient saveClient;
    /**
     * Read once in onCreate; when false, addCredentialListener drops listeners and saveCredential
     * finishes at once.
     */
    private boolean playServicesAvailable;

    /**
     * Most recent credential received; while it is null, addCredentialListener queues listeners
     * instead of calling them back.
     */
    protected Credential credential;
    /**
     * Listeners added before any credential arrived. The list is never cleared, so each one is
     * called again for every later credential.
     */
    private List<CredentialListener> pendingListeners = new ArrayList<>();

    /**
     * Restored by Icepick after recreation, so a recreated activity does not request credentials a
     * second time.
     */
    @State
    protected boolean alreadyShowedGoogleLoginDialog = false;

    /**
     * Mirrors the fragment's loading indicator; it is restored after recreation and reapplied at
     * the start of onCreate.
     */
    @State
    protected boolean mIsLoading = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        // setLoading casts currentFragment, so an AuthenticationFragment must already be in place
        // once the base onCreate returns.
        setLoading(mIsLoading);

        //Smart-Lock API
        playServicesAvailable = DeliveryApplication.getInstance().isPlayServicesAvailable();
        if (playServicesAvailable && credentialsEnabled) {
            // Loading shows only while the credential request is still due; a recreated activity
            // that already asked starts without it.
            setLoading(!alreadyShowedGoogleLoginDialog);
            credentialsClient = new GoogleApiClient.Builder(this)
                    .a(this, 1, connectionResult -> {
                    })
                    .a(new GoogleApiClient.ConnectionCallbacks() {
                        @Override
                        public void a(Bundle bundle) {
                            // The flag is set before the request goes out, so a later connection
                            // or a recreated activity does not ask again.
                            if (!alreadyShowedGoogleLoginDialog) {
                                alreadyShowedGoogleLoginDialog = true;
                                CredentialRequest.Builder builder = new CredentialRequest.Builder();
                                builder.a = true;
                                // A missing array is replaced with an empty one so the length
                                // check below cannot read null.
                                if (builder.b == null) {
                                    builder.b = new String[0];
                                }
                                if (!builder.a && builder.b.length == 0) {
                                    throw new IllegalStateException("At least one authentication method must be specified");
                                }
                                CredentialRequest cr = new CredentialRequest(builder, (byte) 0);
                                // The result has three outcomes: a credential arrives directly, a
                                // picker is launched, or nothing can be done; in the first and
                                // last cases loading stops here.
                                Auth.g.a(credentialsClient, cr).a(result -> {
                                    CredentialRequestResult requestResult = result;

                                    if (requestResult.b().c()) {
                                        onCredentialReceived(requestResult.a());
                                        setLoading(false);
                                    } else if(requestResult.b().a()) {
                                        try {
                                            // The picker's outcome comes back to onActivityResult
                                            // under this request code, where loading is cleared.
                                            requestResult.b().a(LoginActivity.this, CREDENTIAL_PICKER_REQUEST);
                                        } catch (IntentSender.SendIntentException e) {
                                            Timber.e(e, "could not resolve");
                                            setLoading(false);
                                        }
                                    } else {
                                        Timber.e(new Throwable(), "no resolution available");
                                        setLoading(false);
                                    }
                                });
                            }
                        }

                        @Override
                        public void a(int cause) {
                        }
                    }).a(Auth.d).a();
        } else {
            // Reached when Play services are missing or retrieval is disabled; no client is built
            // and the loading state applied above is left as is.
            Timber.d("nem tem");
        }
    }

    /**
     * Stores the flag for state saving before updating the fragment, so the saved value matches
     * what the fragment shows.
     */
    private void setLoading(boolean loading) {
        mIsLoading = loading;
        if (loading) {
            ((AuthenticationFragment) currentFragment).showLoading();
        } else {
            ((AuthenticationFragment) currentFragment).hideLoading();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only picker results are handled. Save results and any other codes return after the
        // base handling.
        if (requestCode != CREDENTIAL_PICKER_REQUEST) {
            return;
        } else {
            // Loading stops whatever the outcome, and the credential is read from the result
            // extras only for RESULT_OK.
            setLoading(false);
            if (resultCode == RESULT_OK) {
                Credential credential = data.getParcelableExtra("com.google.android.gms.credentials.Credential");
                this.onCredentialReceived(credential);
            }
        }
    }

    /**
     * Keeps the credential for later addCredentialListener calls and passes it to every queued
     * listener in the order they were added.
     */
    private void onCredentialReceived(Credential credential) {
        LoginActivity.this.credential = credential;
        if (!pendingListeners.isEmpty()) {
            for (CredentialListener credentialListener : pendingListeners) {
                credentialListener.onCredential(this.credential);
            }
        }
    }

    /**
     * Example: without Play services the listener is dropped and never called; with a stored
     * credential it is called at once; otherwise it waits in pendingListeners until
     * onCredentialReceived.
     */
    public final void addCredentialListener(CredentialListener listener) {
        if (playServicesAvailable) {
            if (credential != null) {
                listener.onCredential(credential);
            } else {
                pendingListeners.add(listener);
            }
        }
    }

    @Override
    protected final String getFragmentName() {
        return AuthenticationFragment.class.getName();
    }

    /**
     * Every path ends in finish(): directly without Play services, after the save result, from
     * the connection-failure listener, or on suspension.
     */
    public final void saveCredential(Credential credential) {
        if (!playServicesAvailable) {
            finish();
        } else {
            // A fresh client is built on each call, and the credential passed in is captured by
            // the connection callback below.
            this.saveClient = new GoogleApiClient.Builder(this)
                    .a(this, 2, connectionResult -> finish())
                    .a(new GoogleApiClient.ConnectionCallbacks() {
                        @Override
                        public void a(Bundle bundle) {
                            Auth.g.a(saveClient, credential).a(result -> {
                                Status status = result;
                                // The resolution is only launched here; finish() runs right after,
                                // and the save request code is ignored in onActivityResult
                                // anyway.
                                if (!status.b().c() && status.b().a()) try {
                                    status.b().a(LoginActivity.this, CREDENTIAL_SAVE_REQUEST);
                                } catch (IntentSender.SendIntentException e) {
                                    ThrowableExtension.a(e);
                                }
                                finish();
                            });
                        }

                        @Override
                        public void a(int cause) {
                            finish();
                        }
                    }).a(Auth.d).a();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Null when onCreate skipped client setup, so this guard covers both the missing Play
        // services case and the disabled retrieval case.
        if (credentialsClient != null) {
            if (credentialsClient.j()) {
                credentialsClient.a(this);
                credentialsClient.g();
            }
        }
    }
}
