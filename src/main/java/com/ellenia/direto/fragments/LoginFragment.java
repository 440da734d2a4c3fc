/*
 * Login screen. The login button sends the typed email and password to LoginPresenter, the
 * Facebook button only broadcasts a local request, and the reset link opens a dialog whose email
 * goes to presenter.resetPassword. setUpViews registers the fragment with the hosting activity,
 * which the casts require to be a LoginActivity. A credential handed back fills the fields and,
 * when it carries a password, logs in at once without saving it again. onLoginSuccess broadcasts
 * the login, sets RESULT_OK, and then either asks the activity to save the credential or finishes
 * it.
 */
package com.ellenia.direto.fragments;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.design.widget.TextInputLayout;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.app.AlertDialog;
import android.support.v7.content.res.AppCompatResources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ellenia.direto.activities.LoginActivity;
import com.ellenia.direto.base.BaseFragment;
import com.ellenia.direto.interfaces.CredentialListener;
import com.ellenia.direto.interfaces.presenters.BasePresenter;
import com.ellenia.direto.presenters.LoginPresenter;
import com.ellenia.lugs.R;
import com.facebook.login.widget.LoginButton;
import com.google.android.gms.auth.api.credentials.Credential;

import icepick.State;

/**
 * Email and password or Facebook login. LoginActivity can hand it a stored credential through
 * onCredential.
 */
public class LoginFragment extends BaseFragment implements CredentialListener {
    @BindView(R.id.container_login) View mContainer;
    @BindView(R.id.email_wrapper) TextInputLayout mEmailWrapper;
    @BindView(R.id.email) TextView mEmail;
    @BindView(R.id.password_wrapper) TextInputLayout mPasswordWrapper;
    @BindView(R.id.password) TextView mPassword;
    @BindView(R.id.login_button) View mLoginButton;
    @BindView(R.id.facebook_login_button) LoginButton mFacebookLoginButton;
    @BindView(R.id.loading) View mLoading;

    @State protected boolean mShouldSaveNewCredential = true;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_login, container, false);
    }

    @Override
    protected final BasePresenter createPresenter() {
        return new LoginPresenter();
    }

    @Override
    protected final void setUpViews() {
        // setPasswordVisibilityToggleDrawable is called only on API 21 and up; older versions skip
        // it.
        if (Build.VERSION.SDK_INT >= 21)
            mPasswordWrapper.setPasswordVisibilityToggleDrawable(
                    AppCompatResources.getDrawable(getActivity(), R.drawable.asl_password_visibility));

        ((LoginActivity) getActivity()).addCredentialListener(this);
    }

    /**
     * Sends the raw field text, empty strings included, to the presenter; onCredential also calls
     * this to log in automatically.
     */
    @OnClick(R.id.login_button)
    protected void onLogin() {
        ((LoginPresenter) presenter).login(
                mEmail.getText().toString(),
                mPassword.getText().toString());
    }

    @OnClick(R.id.facebook_login_button)
    protected void onFacebookLogin() {
        // Only announces the request over LocalBroadcastManager; a receiver registered for this
        // action carries out the Facebook login.
        Intent intent = new Intent("ready_to_facebook_login");
        LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(intent);
    }

    @OnClick(R.id.reset_password)
    protected void onResetPasswordClick() {
        // Inflated without a parent, because AlertDialog attaches it through setView.
        View content = LayoutInflater.from(getContext()).inflate(R.layout.dialog_reset_password, null, false);
        EditText resetEmail = (EditText) content.findViewById(R.id.email);
        // Prefills the reset field with whatever email is typed on the login form.
        String email = !mEmail.getText().toString().isEmpty() ? mEmail.getText().toString() : "";
        resetEmail.setText(email);

        // The positive button reads the reset field at click time, so the presenter receives any
        // edits made in the dialog.
        new AlertDialog.Builder(getActivity())
                .setTitle(R.string.recover_password_title)
                .setView(content)
                .setPositiveButton(R.string.recover_password, (dialog, which) ->
                        ((LoginPresenter) presenter).resetPassword(resetEmail.getText().toString())
                )
                .setNegativeButton(R.string.cancel, DismissListener.INSTANCE)
                .setCancelable(true)
                .show();
    }

    /**
     * Disables both buttons and both fields so no second attempt can start while one runs;
     * hideLoading turns them back on.
     */
    @Override
    public final void showLoading() {
        mLoading.setVisibility(View.VISIBLE);
        mLoginButton.setEnabled(false);
        mFacebookLoginButton.setEnabled(false);
        mEmail.setEnabled(false);
        mPassword.setEnabled(false);
    }

    @Override
    public final void hideLoading() {
        mLoading.setVisibility(View.GONE);
        mLoginButton.setEnabled(true);
        mFacebookLoginButton.setEnabled(true);
        mEmail.setEnabled(true);
        mPassword.setEnabled(true);
    }

    @Override
    public final void showMessage(String message) {
        Snackbar.make(mContainer, message, Snackbar.LENGTH_LONG).show();
    }

    public final void showEmailError(String message) {
        mEmailWrapper.setError(message);
    }

    public final void showPasswordError(String message) {
        mPasswordWrapper.setError(message);
    }

    /**
     * The same intent is broadcast and also returned as the result data. When
     * mShouldSaveNewCredential is set, this method does not finish the activity but hands it the
     * credential to save.
     */
    public final void onLoginSuccess(Credential credential) {
        Intent intent = new Intent("broadcast_login");
        LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(intent);
        getActivity().setResult(Activity.RESULT_OK, intent);

        if (mShouldSaveNewCredential)
            ((LoginActivity) getActivity()).saveCredential(credential);
        else
            getActivity().finish();
    }

    static final void dismissDialog(DialogInterface dialog) {
        dialog.dismiss();
    }

    /**
     * Stateless and shared through INSTANCE; the private constructor keeps that instance the only
     * one.
     */
    public static final class DismissListener implements DialogInterface.OnClickListener {
        public static final DialogInterface.OnClickListener INSTANCE = new DismissListener();

        private DismissListener() {
        }

        @Override
        public final void onClick(DialogInterface dialogInterface, int i) {
            LoginFragment.dismissDialog(dialogInterface);
        }
    }

    /**
     * Puts credential.a into the email field. Only when credential.c is non-null does it fill the
     * password, mark the credential as already stored and log in right away.
     */
    @Override
    public final void onCredential(Credential credential) {
        mEmail.setText(credential.a);

        if (credential.c != null) {
            mShouldSaveNewCredential = false;
            mPassword.setText(credential.c);
            onLogin();
        }
    }
}
