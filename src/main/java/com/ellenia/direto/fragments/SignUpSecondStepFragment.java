/*
 * Shows a second form for email, telephone, document and birthday, prefilled through
 * populateFields and submitted to a SignInSecondStepPresenter by the finish button. A field
 * becomes editable when its prefilled value is null or empty, when its name appears in
 * invalidFields, or when an error was set for it. The *ShouldBeEnabled flags record those errors
 * and are reset on every submit. hideLoading and populateFields both recompute the enabled states
 * through updateFieldsEnabled. requestKey can run before or after the views exist, because
 * setUpViews applies the stored barColor.
 */
package com.ellenia.direto.fragments;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.design.widget.TextInputLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ellenia.direto.base.BaseFragment;
import com.ellenia.direto.interfaces.presenters.BasePresenter;
import com.ellenia.direto.interfaces.presenters.SignInSecondStepPresenterInterface;
import com.ellenia.direto.presenters.SignInSecondStepPresenter;
import com.ellenia.direto.utils.DateHelper;
import com.ellenia.direto.utils.StatusBarColor;
import com.ellenia.direto.utils.TextHelper;
import com.ellenia.direto.widgets.CpfInput;
import com.ellenia.lugs.R;

import icepick.State;

import java.util.regex.Pattern;

public class SignUpSecondStepFragment extends BaseFragment {

    @BindView(R.id.container) View mContainer;
    @BindView(R.id.toolbar) Toolbar mToolBar;

    @BindView(R.id.email_wrapper) TextInputLayout mEmailWrapper;
    @BindView(R.id.email) TextView mEmail;

    @BindView(R.id.telephone_wrapper) TextInputLayout mTelephoneWrapper;
    @BindView(R.id.telephone) TextView mTelephone;

    @BindView(R.id.document_wrapper) TextInputLayout mDocumentWrapper;
    @BindView(R.id.document) CpfInput mDocument;

    @BindView(R.id.birthday_wrapper) TextInputLayout mBirthdayWrapper;
    @BindView(R.id.birthday) TextView mBirthday;

    @BindView(R.id.finish_button) View mFinishButton;
    @BindView(R.id.loading) View mLoading;

    /**
     * The *String fields hold the values given to populateFields, not live text, so typing in a
     * field doesn't change them.
     */
    @State protected String mEmailString;
    /**
     * The *ShouldBeEnabled flags are set by a set*Error call with a non-empty message and cleared
     * by onClickFinish.
     */
    @State protected boolean mEmailShouldBeEnabled;

    @State protected String mTelephoneString;
    @State protected boolean mTelephoneShouldBeEnabled;

    @State protected String mDocumentString;
    @State protected boolean mDocumentShouldBeEnabled;

    @State protected String mBirthdayString;
    @State protected boolean mBirthdayShouldBeEnabled;

    /**
     * Field names are looked up in it by substring with contains. For example, "email,birthday"
     * keeps those two fields editable, while the empty default matches none.
     */
    protected String invalidFields = "";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_login_second_step, container, false);
    }

    @Override
    protected BasePresenter createPresenter() {
        return new SignInSecondStepPresenter();
    }

    /**
     * Read once in setUpViews; a subclass can override it to change the title.
     */
    protected String getToolbarTitle() {
        return getResources().getString(R.string.log_in_second_step);
    }

    /**
     * Until requestKey runs, the value is 0, which as an ARGB colour is fully transparent.
     */
    private int barColor;

    @Override
    protected void setUpViews() {
        mToolBar.setTitle(getToolbarTitle());
        // Applies a colour that requestKey may have stored before the toolbar was bound;
        // requestKey's null check covers that earlier case.
        mToolBar.setBackgroundColor(barColor);

        ((AppCompatActivity) getActivity()).setSupportActionBar(mToolBar);
        ((AppCompatActivity) getActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // The navigation arrow simply triggers the activity's back handling.
        mToolBar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getActivity().onBackPressed();
            }
        });

        // Same focus-triggered date picker as the birthday field of the first sign-up step.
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
    }

    @OnClick(R.id.finish_button)
    public void onClickFinish() {
        // The flags are cleared before submitting, so the following hideLoading leaves editable
        // only the fields that are empty or named in invalidFields, unless the presenter sets
        // errors again.
        mEmailShouldBeEnabled = false;
        mTelephoneShouldBeEnabled = false;
        mDocumentShouldBeEnabled = false;
        mBirthdayShouldBeEnabled = false;

        ((SignInSecondStepPresenterInterface) presenter).submit(
                mEmail.getText().toString(),
                mTelephone.getText().toString(),
                mDocument.getText().toString(),
                DateHelper.formatLocalDate(getActivity(), mBirthday.getText().toString()));
    }

    @Override
    public void showLoading() {
        mLoading.setVisibility(View.VISIBLE);
        // INVISIBLE rather than GONE keeps the button's space, so the layout doesn't jump while
        // loading.
        mFinishButton.setVisibility(View.INVISIBLE);
        mEmail.setEnabled(false);
        mTelephone.setEnabled(false);
        mDocument.setEnabled(false);
        mBirthday.setEnabled(false);
    }

    @Override
    public void hideLoading() {
        mLoading.setVisibility(View.GONE);
        mFinishButton.setVisibility(View.VISIBLE);
        // The button is reset to transparent and faded back in each time loading ends.
        mFinishButton.setAlpha(0.F);
        mFinishButton.animate().alpha(1.F).start();
        updateFieldsEnabled(invalidFields);
    }

    private void updateFieldsEnabled(String invalidFields) {
        mEmail.setEnabled(
                mEmailShouldBeEnabled ||
                mEmailString == null ||
                mEmailString.isEmpty() ||
                invalidFields.contains("email"));

        mTelephone.setEnabled(
                mTelephoneShouldBeEnabled || mTelephoneString == null || mTelephoneString.isEmpty() ||
                invalidFields.contains("telephone"));

        mDocument.setEnabled(
                mDocumentShouldBeEnabled || mDocumentString == null || mDocumentString.isEmpty() ||
                invalidFields.contains("document"));

        mBirthday.setEnabled(
                mBirthdayShouldBeEnabled || mBirthdayString == null || mBirthdayString.isEmpty() ||
                invalidFields.contains("birthday"));
    }

    @Override
    public void showMessage(String message) {
        // The snackbar is anchored to mContainer, so it needs the view to be bound.
        Snackbar.make(mContainer, message, Snackbar.LENGTH_LONG).show();
    }

    public void populateFields(String email, String telephone,
                               String document, String birthday) {
        mEmailString = email;
        mTelephoneString = telephone;
        // Whatever TextHelper.format returns has every dot and hyphen removed before it is stored.
        // Pattern.quote is needed because replaceAll takes a regex, in which a bare "." would
        // match any character.
        mDocumentString = TextHelper.format(new String[]{document}).replaceAll(Pattern.quote("."), "").replaceAll(Pattern.quote("-"), "");
        mBirthdayString = birthday;

        mEmail.setText(mEmailString);
        mTelephone.setText(mTelephoneString);
        // The displayed document is rebuilt from the stripped value, and CpfInput.reformat is then
        // applied to the new text.
        mDocument.setText(TextHelper.formatDocument(mDocumentString));
        mDocument.reformat();
        // The stored birthday stays in its given form; only the displayed text goes through
        // reformatIsoDate.
        mBirthday.setText(DateHelper.reformatIsoDate(mBirthdayString));

        // Enabled states are settled before focus is chosen, so focus lands on a field the user
        // can edit.
        updateFieldsEnabled(invalidFields);

        // Focus goes to the first field, in the order email, telephone, document, birthday, that
        // is empty or named in invalidFields; at most one field is focused.
        if (mEmail.getText().toString().isEmpty() || invalidFields.contains("email"))
            mEmail.requestFocus();
        else if (mTelephone.getText().toString().isEmpty() || invalidFields.contains("telephone"))
            mTelephone.requestFocus();
        else if (mDocument.getText().toString().isEmpty() || invalidFields.contains("document")) {
            mDocument.requestFocus();
            // a document starting with "111" is cleared so it has to be typed again
            if (mDocument.getText().toString().startsWith("111"))
                mDocument.setText("");
        } else if (mBirthday.getText().toString().isEmpty() || invalidFields.contains("birthday"))
            mBirthday.requestFocus();
    }

    /**
     * Colours the status bar at once and the toolbar only if it is already bound; otherwise
     * setUpViews picks the colour up later from barColor.
     */
    public void requestKey(int barColor) {
        this.barColor = barColor;
        StatusBarColor.setColor(getActivity(), barColor, true);
        if (mToolBar != null) mToolBar.setBackgroundColor(barColor);
    }

    public void setDocumentError(String message) {
        mDocumentWrapper.setError(message);

        // A non-empty message also marks the field as needing input, so it stays editable through
        // the next hideLoading. An empty message leaves the enabled state as it is. message must
        // be non-null, since isEmpty is called on it. The other set*Error methods behave the same
        // for their own fields.
        if (!message.isEmpty()) {
            mDocumentShouldBeEnabled = true;
            mDocument.setEnabled(true);
        }
    }

    public void setEmailError(String message) {
        mEmailWrapper.setError(message);

        if (!message.isEmpty()) {
            mEmailShouldBeEnabled = true;
            mEmail.setEnabled(true);
        }
    }

    public void setTelephoneError(String message) {
        mTelephoneWrapper.setError(message);

        if (!message.isEmpty()) {
            mTelephoneShouldBeEnabled = true;
            mTelephone.setEnabled(true);
        }
    }

    public void setBirthdayError(String message) {
        mBirthdayWrapper.setError(message);

        if (!message.isEmpty()) {
            mBirthdayShouldBeEnabled = true;
            mBirthday.setEnabled(true);
        }
    }

    public void finishWithSuccess() {
        // RESULT_OK is set before finishing, so the activity that started this one receives it as
        // the result.
        getActivity().setResult(Activity.RESULT_OK);
        getActivity().finish();
    }

}
