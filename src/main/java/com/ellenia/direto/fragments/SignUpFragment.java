/*
 * Shows the sign-up form, hands its values to a SignUpPresenter, and reflects the presenter's
 * answers back as loading state, toasts and per-field errors. setUpViews wires the birthday date
 * picker and the terms text and checkbox, and registers the fragment with the host so that
 * onCredential can prefill name and email. A tap on either button first records the chosen method
 * in mSignUpMethod, which onSignUpSuccess later reports to analytics. The host must be a
 * LoginActivity, because several calls cast getActivity() to it.
 */
package com.ellenia.direto.fragments;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.TextInputLayout;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.content.res.AppCompatResources;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.DatePicker;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.ellenia.direto.activities.LoginActivity;
import com.ellenia.direto.base.BaseFragment;
import com.ellenia.direto.interfaces.CredentialListener;
import com.ellenia.direto.interfaces.presenters.BasePresenter;
import com.ellenia.direto.interfaces.presenters.SignUpPresenterInterface;
import com.ellenia.direto.presenters.SignUpPresenter;
import com.ellenia.direto.utils.Analytics;
import com.ellenia.direto.utils.DateHelper;
import com.ellenia.lugs.R;
import com.facebook.login.widget.LoginButton;
import com.google.android.gms.auth.api.credentials.Credential;

import icepick.State;

/**
 * Implements CredentialListener so the hosting LoginActivity can push a stored credential into the
 * form once setUpViews has registered this fragment.
 */
public class SignUpFragment extends BaseFragment implements CredentialListener {

    /**
     * Each input comes as a pair: the TextInputLayout wrapper, which shows error text, and the
     * TextView inside it, which holds the value. The set*Error methods write to the wrapper, and
     * onClickSignUp reads the inner view.
     */
    @BindView(R.id.name_wrapper) TextInputLayout mNameWrapper;
    @BindView(R.id.name) TextView mName;

    @BindView(R.id.document_wrapper) TextInputLayout mDocumentWrapper;
    @BindView(R.id.document) TextView mDocument;

    @BindView(R.id.email_wrapper) TextInputLayout mEmailWrapper;
    @BindView(R.id.email) TextView mEmail;

    @BindView(R.id.telephone_wrapper) TextInputLayout mTelephoneWrapper;
    @BindView(R.id.telephone) TextView mTelephone;

    @BindView(R.id.birthday_wrapper) TextInputLayout mBirthdayWrapper;
    @BindView(R.id.birthday) TextView mBirthday;

    @BindView(R.id.password_wrapper) TextInputLayout mPasswordWrapper;
    @BindView(R.id.password) TextView mPassword;

    @BindView(R.id.repeat_password_wrapper) TextInputLayout mRepeatPasswordWrapper;
    @BindView(R.id.repeat_password) TextView mRepeatPassword;

    @BindView(R.id.facebook_signin_button) LoginButton mFacebookSignInButton;
    /**
     * mLoading is only shown or hidden, and mSignUpButton only enabled or disabled, so both stay
     * plain Views.
     */
    @BindView(R.id.loading) View mLoading;
    @BindView(R.id.sign_up_button) View mSignUpButton;

    @BindView(R.id.terms) TextView mTerms;
    @BindView(R.id.terms_checkbox) CheckBox mTermsCheckbox;

    /**
     * Marked for Icepick to keep with the saved instance state, so a method chosen before a
     * configuration change still reaches onSignUpSuccess.
     */
    @State protected String mSignUpMethod;
    @State protected Credential mCredential;

    private Analytics analytics;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created here, before any view exists; onSignUpSuccess is its only user.
        analytics = Analytics.create(getActivity());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        return inflater.inflate(R.layout.fragment_sign_up, container, false);
    }

    @Override
    protected BasePresenter createPresenter() {
        // onClickSignUp casts the presenter to SignUpPresenterInterface, so the object returned
        // here has to implement that interface.
        return new SignUpPresenter();
    }

    @Override
    protected void setUpViews() {
        // The picker opens when the birthday field gains focus, not on click. The chosen parts are
        // turned into display text by formatDateParts, and onClickSignUp converts that text back
        // with formatLocalDate before submitting.
        mBirthday.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    new DatePickerDialog(getActivity(), new DatePickerDialog.OnDateSetListener() {
                        @Override
                        public void onDateSet(DatePicker datePicker, int year, int month, int day) {
                            mBirthday.setText(DateHelper.formatDateParts(getActivity(), year, month, day));
                        }
                    }, 1990, 1, 1).show();
                }
            }
        });

        // LinkMovementMethod makes links inside the terms text follow taps, while a tap elsewhere
        // on the text toggles the checkbox.
        mTerms.setMovementMethod(LinkMovementMethod.getInstance());
        mTerms.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mTermsCheckbox.toggle();
            }
        });
        mTermsCheckbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Any change of the box clears an error set by setTermsError, so the message
                // disappears as soon as the user reacts to it.
                mTermsCheckbox.setError(null);
            }
        });

        // The custom visibility toggle icon is set only from Lollipop up; on older versions both
        // password wrappers keep their default icon.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            mPasswordWrapper.setPasswordVisibilityToggleDrawable(
                    AppCompatResources.getDrawable(getActivity(), R.drawable.asl_password_visibility));

            mRepeatPasswordWrapper.setPasswordVisibilityToggleDrawable(
                    AppCompatResources.getDrawable(getActivity(), R.drawable.asl_password_visibility));
        }

        ((LoginActivity) getActivity()).addCredentialListener(SignUpFragment.this);
    }

    @Override
    public void showLoading() {
        // Disables every input and both buttons while a request runs, so the form can't be edited
        // or sent twice. hideLoading undoes exactly the same set of views.
        mFacebookSignInButton.setEnabled(false);
        mSignUpButton.setEnabled(false);
        mLoading.setVisibility(View.VISIBLE);
        mName.setEnabled(false);
        mDocument.setEnabled(false);
        mTelephone.setEnabled(false);
        mEmail.setEnabled(false);
        mPassword.setEnabled(false);
        mRepeatPassword.setEnabled(false);
        mBirthday.setEnabled(false);
        mTerms.setEnabled(false);
        mTermsCheckbox.setEnabled(false);
    }

    @Override
    public void hideLoading() {
        mFacebookSignInButton.setEnabled(true);
        mSignUpButton.setEnabled(true);
        mLoading.setVisibility(View.GONE);
        mName.setEnabled(true);
        mDocument.setEnabled(true);
        mTelephone.setEnabled(true);
        mEmail.setEnabled(true);
        mPassword.setEnabled(true);
        mRepeatPassword.setEnabled(true);
        mBirthday.setEnabled(true);
        mTerms.setEnabled(true);
        mTermsCheckbox.setEnabled(true);
    }

    @Override
    public void showMessage(String message) {
        Toast.makeText(getActivity(), message, Toast.LENGTH_LONG).show();
    }

    @OnClick(R.id.sign_up_button)
    void onClickSignUp() {
        // Set before submitting so onSignUpSuccess can log it. The birthday goes through
        // formatLocalDate to turn the displayed text back into the presenter's date form. The raw
        // checkbox state is passed so the presenter can decide whether to call setTermsError.
        mSignUpMethod = "normal";
        ((SignUpPresenterInterface) presenter).signUp(
                mName.getText().toString(),
                mDocument.getText().toString(),
                mEmail.getText().toString(),
                mTelephone.getText().toString(),
                DateHelper.formatLocalDate(getActivity(), mBirthday.getText().toString()),
                mPassword.getText().toString(),
                mRepeatPassword.getText().toString(),
                mTermsCheckbox.isChecked());
    }

    @OnClick(R.id.facebook_signin_button)
    protected void onClickFacebookLogin() {
        // Facebook login isn't started here: a local "ready_to_facebook_login" broadcast is sent,
        // and whichever receiver is registered for that action in this process performs it.
        mSignUpMethod = "facebook";
        Intent intent = new Intent("ready_to_facebook_login");
        LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(intent);
    }

    /**
     * Shows the message under the name field; TextInputLayout.setError(null) removes it again. The
     * setters below behave the same for their own fields.
     */
    public void setNameError(String message) {
        mNameWrapper.setError(message);
    }

    public void setDocumentError(String message) {
        mDocumentWrapper.setError(message);
    }

    public void setEmailError(String message) {
        mEmailWrapper.setError(message);
    }

    public void setTelephoneError(String message) {
        mTelephoneWrapper.setError(message);
    }

    public void setBirthdayError(String message) {
        mBirthdayWrapper.setError(message);
    }

    public void setPasswordError(String message) {
        mPasswordWrapper.setError(message);
    }

    public void setRepeatPasswordError(String message) {
        mRepeatPasswordWrapper.setError(message);
    }

    /**
     * The terms error goes on the checkbox itself because it has no wrapper; the checked-change
     * listener set up in setUpViews clears it.
     */
    public void setTermsError(String message) { mTermsCheckbox.setError(message); }

    /**
     * Order: the "broadcast_login" broadcast goes out, the event is logged with the method,
     * RESULT_OK is set, then the credential goes to saveCredential. This method never finishes
     * the activity.
     */
    public void onSignUpSuccess(Credential credential) {
        Intent intent = new Intent("broadcast_login");
        LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(intent);

        Bundle bundle = new Bundle();
        // The value is "normal" or "facebook", depending on which button was tapped, or null if
        // neither was tapped since the state was last restored.
        bundle.putString("sign_up_method", mSignUpMethod);
        analytics.firebaseAnalytics.logEvent("sign_up", bundle);

        getActivity().setResult(Activity.RESULT_OK);
        ((LoginActivity) getActivity()).saveCredential(credential);
    }

    @Override
    public void onCredential(Credential credential) {
        // The credential is kept in saved state. Name and email are overwritten only when the
        // credential carries a value, so a credential without a name leaves any typed name in
        // place.
        mCredential = credential;

        if (credential.b != null) {
            mName.setText(credential.b);
        }

        if (credential.a != null) {
            mEmail.setText(credential.a);
        }
    }

}
