/*
 * Handles account creation. signUp checks eight inputs and, only if all pass, builds a Credential
 * from email, name and password and shows loading. It then calls the signUp webservice once the
 * store record from Realm is usable. A "fail" status is mapped to document, email or generic
 * errors. Any other status saves the returned user and token to Realm and hands the credential to
 * the view. The request is wrapped in a Runnable so it can run at once or from a
 * RealmChangeListener, and onDestroy unsubscribes whatever request is pending.
 */
package com.ellenia.direto.presenters;

import android.os.Bundle;

import com.ellenia.direto.base.AppPreferences;
import com.ellenia.direto.base.DefaultSchedulers;
import com.ellenia.direto.base.DeliveryApplication;
import com.ellenia.direto.fragments.SignUpFragment;
import com.ellenia.direto.interfaces.presenters.SignUpPresenterInterface;
import com.ellenia.direto.model.Token;
import com.ellenia.direto.model.User;
import com.ellenia.direto.model.io.StoreModel;
import com.ellenia.direto.model.io.UserModel;
import com.ellenia.direto.model.wrapper.SignUpResponse;
import com.ellenia.direto.utils.Utils;
import com.ellenia.direto.utils.ValidationUtil;
import com.ellenia.lugs.R;
import com.google.android.gms.auth.api.credentials.Credential;

import io.realm.RealmChangeListener;
import io.realm.RealmObject;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;

import timber.log.Timber;

public class SignUpPresenter extends SimplePresenter<SignUpFragment> implements SignUpPresenterInterface {
    private Subscription subscription;
    /**
     * Result of the async store query made in onCreate. It is replaced by the instance the change
     * listener receives.
     */
    StoreModel storeModel;
    /**
     * Rebuilt on each fully valid submit and kept so the success branch can pass it to
     * onSignUpSuccess.
     */
    protected Credential credential;

    @Override public final void onCreate(Bundle savedState) {
        super.onCreate(savedState);
        storeModel = StoreModel.findByIdAsync(realm, AppPreferences.getInstance().getLong("store_id", 0L));
    }

    /**
     * The presenter keeps no form state of its own, so saving and restoring do nothing.
     */
    @Override public final void onSaveState(Bundle outState) {

    }

    @Override public final void onRestoreState(Bundle savedInstanceState) {

    }

    /**
     * Unsubscribing before super.onDestroy stops the pending request before the base class tears
     * down.
     */
    @Override public final void onDestroy() {
        if (subscription != null) {
            subscription.unsubscribe();
            subscription = null;
        }
        super.onDestroy();
    }

    @Override
    public final void signUp(String name, String doc, String email, String phone, String birthdate, String password, String repeatPassword, boolean acceptedTerms) {
        // Every check runs even after one fails, so all invalid fields are flagged together. For
        // example, an invalid name plus unchecked terms gives two errors, clears the others, and
        // sends nothing.
        boolean allValid = true;
        if (!ValidationUtil.isValidName(name)) {
            allValid = false;
            runOnView(() -> view.setNameError(application.getString(R.string.invalid_name)));
        } else {
            runOnView(() -> view.setNameError(""));
        }

        if (!ValidationUtil.isValidEmail(email)) {
            allValid = false;
            runOnView(() -> view.setEmailError(application.getString(R.string.invalid_email)));
        } else {
            runOnView(() -> view.setEmailError(""));
        }

        if (!ValidationUtil.isValidDocument(doc)) {
            allValid = false;
            runOnView(() -> view.setDocumentError(application.getString(R.string.invalid_document)));
        } else {
            runOnView(() -> view.setDocumentError(""));
        }

        if (!ValidationUtil.isValidTelephone(phone)) {
            allValid = false;
            runOnView(() -> view.setTelephoneError(application.getString(R.string.invalid_telephone)));
        } else {
            runOnView(() -> view.setTelephoneError(""));
        }

        if (!ValidationUtil.isValidBirthday(birthdate)) {
            allValid = false;
            runOnView(() -> view.setBirthdayError(application.getString(R.string.invalid_birthday)));
        } else {
            runOnView(() -> view.setBirthdayError(""));
        }

        if (!ValidationUtil.isValidPassword(password)) {
            allValid = false;
            runOnView(() -> view.setPasswordError(application.getString(R.string.short_password)));
        } else {
            runOnView(() -> view.setPasswordError(""));
        }

        // Matching is checked separately from length. So a too-short password typed identically
        // twice shows only the short-password error.
        if (!ValidationUtil.passwordsMatch(password, repeatPassword)) {
            allValid = false;
            runOnView(() -> view.setRepeatPasswordError(application.getString(R.string.invalid_repeat_password)));
        } else {
            runOnView(() -> view.setRepeatPasswordError(""));

        }

        if (!acceptedTerms) {
            allValid = false;
            runOnView(() -> view.setTermsError(application.getString(R.string.you_need_to_accept_the_terms)));
        } else {
            // The terms error is cleared with null, while the field errors above are cleared with
            // "".
            runOnView(() -> view.setTermsError(null));
        }

        if (allValid) {
            // The credential is built from the validated values before any network call. The email
            // goes to the Builder constructor, and name and password are set on the builder before
            // build().
            Credential.Builder builder = new Credential.Builder(email);
            builder.a = name;
            builder.b = password;
            credential = builder.build();

            // Loading is shown before the store wait. Every exit path below hides it: onCompleted,
            // onError, and both missing-store branches.
            runOnView(() -> view.showLoading());
            Runnable r = () -> {
                Observable<SignUpResponse> obs = DeliveryApplication.getInstance().getWebservices()
                        .signUp(
                                AppPreferences.getInstance().getBrand(application),
                                storeModel.getEncodedName(),
                                name,
                                email,
                                doc,
                                phone,
                                birthdate,
                                password,
                                Utils.getClientInfo())
                        .compose(DefaultSchedulers.create());

                subscription = obs.subscribe(new Subscriber<SignUpResponse>() {
                    @Override public void onNext(SignUpResponse signInResponse) {
                        // Only status "fail" is treated as failure. Any other value takes the
                        // success branch and reads getData(), which must then be non-null.
                        if (signInResponse.getStatus().equals("fail")) {
                            if (signInResponse.getErrorCode() != null) {
                                if (signInResponse.getErrorCode().equals(SignUpResponse.DUPLICATE_DOCUMENT)) {
                                    runOnView(() -> view.setDocumentError(application.getString(R.string.duplicate_document)));
                                } else if (signInResponse.getErrorCode().equals(SignUpResponse.DUPLICATE_EMAIL)) {
                                    runOnView(() -> view.setEmailError(application.getString(R.string.duplicate_email)));
                                } else {
                                    runOnView(() -> view.showMessage(application.getString(R.string.generic_error)));
                                }
                            } else {
                                runOnView(() -> view.showMessage(application.getString(R.string.generic_error)));
                            }
                        } else {
                            User user = signInResponse.getData().getUser();
                            Token token = signInResponse.getData().getToken();
                            // The user is saved only when both user and token are present.
                            // onSignUpSuccess is called either way.
                            if (user != null && token != null) {
                                UserModel userModel = user.toModel(realm);
                                userModel.setToken(token.getValue());
                                userModel.save(realm);
                            }
                            runOnView(() -> view.onSignUpSuccess(credential));
                        }
                    }

                    @Override public void onCompleted() {
                        runOnView(() -> view.hideLoading());
                    }

                    // A transport or parsing failure shows the generic error rather than a field
                    // error.
                    @Override public void onError(Throwable e) {
                        runOnView(() -> view.showMessage(application.getString(R.string.generic_error)));
                        runOnView(() -> view.hideLoading());
                    }
                });
            };

            // Wait for the store to be loaded from Realm before calling the webservice
            if (!storeModel.O()) {
                // The two checks are handled apart. If storeModel.O() fails, the request waits for
                // the listener. If it passes but RealmObject.a fails, the error is shown at once
                // with no waiting.
                storeModel.a(new RealmChangeListener<StoreModel>() {
                    @Override public void a(StoreModel storeModel1) {
                        if (RealmObject.a(storeModel1)) {
                            // The listener goes to storeModel.b before the field is replaced, then
                            // the request runs against the delivered store.
                            SignUpPresenter.this.storeModel.b(this);
                            SignUpPresenter.this.storeModel = storeModel1;
                            r.run();
                        } else {
                            // With no usable store, the failure is logged, the user sees a short
                            // error, and loading is hidden, since no request will call
                            // onCompleted.
                            Timber.e(new Throwable(), "No store found in SignUpPresenter");
                            runOnView(() -> view.showMessage(application.getString(R.string.short_generic_error)));
                            runOnView(() -> view.hideLoading());
                        }
                    }
                });
            } else if (RealmObject.a(storeModel)) {
                r.run();
            } else {
                Timber.e(new Throwable(), "No store found in SignUpPresenter");
                runOnView(() -> view.showMessage(application.getString(R.string.short_generic_error)));
                runOnView(() -> view.hideLoading());
            }
        }
    }
}
