/*
 * Drives the second sign-in step. It waits for the store record from Realm, then asks the view for
 * a key tinted with the store's primary colour. It checks four contact fields and posts them, with
 * the user identifier restored from saved state, to the second-step login webservice. The reply
 * becomes field errors, a message, or success, and on success the returned user and token are
 * saved to Realm. Both onCreate and submit read storeModel only through runWhenStoreReady, because
 * the store query is asynchronous.
 */
package com.ellenia.direto.presenters;

import android.os.Bundle;

import com.ellenia.direto.base.AppPreferences;
import com.ellenia.direto.base.DefaultSchedulers;
import com.ellenia.direto.base.DeliveryApplication;
import com.ellenia.direto.fragments.SignUpSecondStepFragment;
import com.ellenia.direto.interfaces.presenters.SignInSecondStepPresenterInterface;
import com.ellenia.direto.model.Token;
import com.ellenia.direto.model.User;
import com.ellenia.direto.model.io.StoreModel;
import com.ellenia.direto.model.io.UserModel;
import com.ellenia.direto.model.wrapper.LoginResponse;
import com.ellenia.direto.model.wrapper.SignUpResponse;
import com.ellenia.direto.utils.ColorUtil;
import com.ellenia.direto.utils.Utils;
import com.ellenia.direto.utils.ValidationUtil;
import com.ellenia.lugs.R;

import io.realm.RealmChangeListener;
import io.realm.RealmObject;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;

import timber.log.Timber;

public class SignInSecondStepPresenter extends SimplePresenter<SignUpSecondStepFragment> implements SignInSecondStepPresenterInterface {

    /**
     * Holds the latest login request so onDestroy can unsubscribe it.
     */
    private Subscription subscription;
    /**
     * Result of the async query for the store id stored under "store_id" (default 0). It can be
     * swapped for the instance delivered to the change listener.
     */
    private StoreModel storeModel;
    /**
     * Set only from the restored "user" parcel. It stays null when no user was saved and is passed
     * as-is to loginSecondStep.
     */
    private String userIdentifier;

    @Override
    public final void onCreate(Bundle savedState) {
        super.onCreate(savedState);
        storeModel = StoreModel.findByIdAsync(realm, AppPreferences.getInstance().getLong("store_id", 0L));
        // The primary colour is read inside runWhenStoreReady because the store's settings can
        // only be read once the record is usable.
        runWhenStoreReady(() -> runOnView(() -> view.requestKey(ColorUtil.parseColor(storeModel.getSettings().getPrimaryColor()))));
    }

    @Override
    public final void onRestoreState(Bundle savedInstanceState) {
        // A saved user fills the form and supplies the identifier for the request. Without one,
        // the fields stay empty and userIdentifier stays null.
        User user = savedInstanceState.getParcelable("user");
        if (user != null) {
            userIdentifier = user.getIdentifier();
            runOnView(() -> view.populateFields(user.getEmail(), user.getTelephone(), user.getDocument(), user.getBirthday()));
        }
    }

    @Override public final void onDestroy() {
        // Cancels a pending request, if any, before the base class runs its own teardown.
        if (subscription != null) {
            subscription.unsubscribe();
            subscription = null;
        }
        super.onDestroy();
    }

    public final void handleLoginResponse(LoginResponse loginResponse) {
        // Status "fail" or "error" counts as failure, and any other status counts as success. For
        // example, error code DUPLICATE_EMAIL marks the email field, and an unknown code shows the
        // generic error. With no code but a non-empty message, the server's text is shown
        // verbatim.
        if (loginResponse.getStatus().equals("fail") || loginResponse.getStatus().equals("error")) {
            if (loginResponse.getErrorCode() != null) {
                if (loginResponse.getErrorCode().equals(SignUpResponse.DUPLICATE_DOCUMENT)) {
                    runOnView(() -> view.setDocumentError(application.getString(R.string.duplicate_document)));
                } else if (loginResponse.getErrorCode().equals(SignUpResponse.DUPLICATE_EMAIL)) {
                    runOnView(() -> view.setEmailError(application.getString(R.string.duplicate_email)));
                } else {
                    runOnView(() -> view.showMessage(application.getString(R.string.generic_error)));
                }
            } else if (loginResponse.getMessage() != null && !loginResponse.getMessage().isEmpty()) {
                runOnView(() -> view.showMessage(loginResponse.getMessage()));
            } else {
                runOnView(() -> view.showMessage(application.getString(R.string.generic_error)));
            }
        } else {
            // The success branch assumes getData() is non-null.
            User user = loginResponse.getData().getUser();
            Token token = loginResponse.getData().getToken();
            // The view is told of success first. The user is stored only when both user and token
            // came back, with the token value copied onto the model.
            runOnView(() -> view.finishWithSuccess());
            if (user != null && token != null) {
                UserModel userModel = user.toModel(realm);
                userModel.setToken(token.getValue());
                userModel.save(realm);
            }

        }
    }

    @Override public final void submit(String email, String telephone, String document, String birthdate) {
        // All four validators run even after one fails, so each field shows its own state at once,
        // and valid fields are cleared with "". For example, a bad email and a bad birthday set
        // two errors, clear telephone and document, and send no request.
        boolean allValid = true;
        if (!ValidationUtil.isValidEmail(email)) {
            allValid = false;
            runOnView(() -> view.setEmailError(application.getString(R.string.invalid_email)));
        } else {
            runOnView(() -> view.setEmailError(""));
        }

        if (!ValidationUtil.isValidTelephone(telephone)) {
            allValid = false;
            runOnView(() -> view.setTelephoneError(application.getString(R.string.invalid_telephone)));
        } else {
            runOnView(() -> view.setTelephoneError(""));
        }

        if (!ValidationUtil.isValidDocument(document)) {
            allValid = false;
            runOnView(() -> view.setDocumentError(application.getString(R.string.invalid_document)));
        } else {
            runOnView(() -> view.setDocumentError(""));
        }

        if (!ValidationUtil.isValidBirthday(birthdate)) {
            allValid = false;
            runOnView(() -> view.setBirthdayError(application.getString(R.string.invalid_birthday)));
        } else {
            runOnView(() -> view.setBirthdayError(""));
        }

        if (allValid) {
            // The request needs the store's encoded name, so it waits for the store record.
            runWhenStoreReady(() -> {
                Observable<LoginResponse> obs = DeliveryApplication.getInstance().getWebservices()
                        .loginSecondStep(
                                AppPreferences.getInstance().getBrand(application),
                                storeModel.getEncodedName(),
                                userIdentifier,
                                email,
                                telephone,
                                document,
                                birthdate,
                                Utils.getClientInfo())
                        .compose(DefaultSchedulers.create());

                // onNext delegates to handleLoginResponse. onCompleted and onError both hide
                // loading, and onError also shows the generic error.
                subscription = obs.subscribe(new Subscriber<LoginResponse>() {
                    @Override public void onNext(LoginResponse loginResponse) {
                        handleLoginResponse(loginResponse);
                    }

                    @Override public void onCompleted() {
                        runOnView(() -> view.hideLoading());
                    }

                    @Override public void onError(Throwable e) {
                        runOnView(() -> view.hideLoading());
                        runOnView(() -> view.showMessage(application.getString(R.string.generic_error)));
                    }
                });
            });
        }
    }

    // Runs the action right away if the store is already loaded, otherwise once Realm delivers it
    private void runWhenStoreReady(Runnable runnable) {
        // The runnable runs immediately only when both checks on storeModel pass. Otherwise it is
        // deferred to a RealmChangeListener passed to storeModel.a.
        if (!storeModel.O() || !RealmObject.a(storeModel)) {
            storeModel.a(new RealmChangeListener<StoreModel>() {
                @Override public void a(StoreModel storeModel1) {
                    // The listener is handed to storeModel.b and the field switched to the
                    // delivered instance before the runnable runs, so the runnable reads the new
                    // store. If the check fails, the user sees a short error and a throwable is
                    // logged.
                    if (RealmObject.a(storeModel1)) {
                        SignInSecondStepPresenter.this.storeModel.b(this);
                        SignInSecondStepPresenter.this.storeModel = storeModel1;
                        runnable.run();
                    } else {
                        runOnView(() -> view.showMessage(application.getString(R.string.short_generic_error)));
                        Timber.e(new Throwable(), "Cannot find store in local database");
                    }
                }
            });
        } else {
            runnable.run();
        }
    }
}
