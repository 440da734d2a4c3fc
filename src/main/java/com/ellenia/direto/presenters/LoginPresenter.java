/*
 * Handles the login screen. It validates email and password, keeps them in a Credential for the
 * view, and calls the login service once the store is ready, saving the returned user with its
 * token. It also sends password-reset requests and shows a dialog, the server's message, or a
 * generic error. The store is looked up asynchronously in onCreate, and whenStoreLoaded keeps at
 * most one pending listener in storeListener. onDestroy cancels that listener and both request
 * subscriptions.
 */
package com.ellenia.direto.presenters;

import android.os.Bundle;
import android.support.v7.app.AlertDialog;

import com.ellenia.direto.base.AppPreferences;
import com.ellenia.direto.base.DefaultSchedulers;
import com.ellenia.direto.base.DeliveryApplication;
import com.ellenia.direto.fragments.LoginFragment;
import com.ellenia.direto.model.Token;
import com.ellenia.direto.model.User;
import com.ellenia.direto.model.io.StoreModel;
import com.ellenia.direto.model.io.UserModel;
import com.ellenia.direto.model.wrapper.LoginResponse;
import com.ellenia.direto.model.wrapper.ResetPasswordResponse;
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

public class LoginPresenter extends SimplePresenter<LoginFragment> {

    private StoreModel store;

    /**
     * loginSubscription and resetSubscription each hold only the latest request of their kind, so
     * onDestroy can cancel it.
     */
    private Subscription loginSubscription;
    private Subscription resetSubscription;

    /**
     * storeListener holds the one listener waiting on store, or null when none is waiting.
     */
    private RealmChangeListener storeListener;

    /**
     * credential is built before the request is sent and handed to onLoginSuccess.
     */
    protected Credential credential;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // store_id falls back to 0L when absent. The model may not be usable yet, which is why
        // both requests go through whenStoreLoaded.
        store = StoreModel.findByIdAsync(this.realm, AppPreferences.getInstance().getLong("store_id", 0L));
    }

    @Override
    public final void onDestroy() {
        if (loginSubscription != null) {
            loginSubscription.unsubscribe();
            loginSubscription = null;
        }
        if (resetSubscription != null) {
            resetSubscription.unsubscribe();
            resetSubscription = null;
        }
        if (storeListener != null) {
            // A listener still waiting is passed to store.b, the same call the listener makes on
            // itself after a passing notification. Clearing the field keeps it from being passed
            // twice.
            store.b(storeListener);
            storeListener = null;
        }
        super.onDestroy();
    }

    public final void login(final String email, final String password) {
        // Both checks run before any view update, so both fields show their state together; a
        // valid field gets "" to clear an old error.
        final boolean emailValid = ValidationUtil.isValidEmail(email);
        final boolean passwordValid = ValidationUtil.isValidPassword(password);

        // Verifica se os dados primários são válidos
        if (!emailValid) {
            runOnView(() -> view.showEmailError(context.getString(R.string.invalid_email)));
        } else {
            runOnView(() -> view.showEmailError(""));
        }

        if (!passwordValid) {
            runOnView(() -> view.showPasswordError(context.getString(R.string.short_password)));
        } else {
            runOnView(() -> view.showPasswordError(""));
        }

        // An invalid input returns before showing loading, so no spinner is left to hide.
        if (!emailValid || !passwordValid) {
            return;
        }

        // Salva credenciais para serem salvas
        runOnView(() -> view.showLoading());
        // The email is the credential's id. The password goes into the builder's b field before
        // build.
        Credential.Builder builder = new Credential.Builder(email);
        builder.b = password;
        credential = builder.build();

        // Realiza login usando APi
        whenStoreLoaded(() -> {

            // The device id from Utils is sent with the email and password.
            final Observable<LoginResponse> observable = DeliveryApplication.getInstance().getWebservices().login(AppPreferences.getInstance().getBrand(context), store.getEncodedName(), email, password, Utils.getDeviceId()).compose(DefaultSchedulers.<LoginResponse>create());

            loginSubscription = observable.subscribe(new Subscriber<LoginResponse>() {
                @Override
                public void onCompleted() {
                    runOnView(() -> view.hideLoading());
                }

                @Override
                public void onError(Throwable e) {
                    // Transport failures show the network message, not the login-failed one.
                    runOnView(() -> view.showMessage(context.getString(R.string.generic_network_error)));
                    runOnView(() -> view.hideLoading());
                }

                @Override
                public void onNext(LoginResponse loginResponse) {
                    // Only status "fail" is treated as a rejected login; every other status
                    // reaches onLoginSuccess. The user and token are saved only when both are
                    // present.
                    if (loginResponse.getStatus().equals("fail")) {
                        runOnView(() -> view.showMessage(context.getString(R.string.log_in_failed)));
                    } else {
                        User userFromResponse = loginResponse.getData().getUser();
                        Token tokenFromResponse = loginResponse.getData().getToken();
                        UserModel user;

                        if (userFromResponse != null && tokenFromResponse != null) {
                            user = userFromResponse.toModel(realm);
                            user.setToken(tokenFromResponse.getValue());
                            user.save(realm);
                        }
                        runOnView(() -> view.onLoginSuccess(credential));
                    }
                }
            });

        });
    }


    public final void resetPassword(String email) {
        // An invalid email shows a message without showing loading or contacting the server.
        if (ValidationUtil.isValidEmail(email)) {
            runOnView(() -> view.showLoading());
            whenStoreLoaded(() -> {
                final Observable<ResetPasswordResponse> observable = DeliveryApplication.getInstance().getWebservices().resetPassword(AppPreferences.getInstance().getBrand(context), store.getEncodedName(), email).compose(DefaultSchedulers.<ResetPasswordResponse>create());

                resetSubscription = observable.subscribe(new Subscriber<ResetPasswordResponse>() {
                    @Override
                    public void onCompleted() {
                        runOnView(() -> view.hideLoading());
                    }

                    @Override
                    public void onError(Throwable e) {
                        runOnView(() -> view.showMessage(context.getString(R.string.generic_network_error)));
                        runOnView(() -> view.hideLoading());
                    }

                    @Override
                    public void onNext(ResetPasswordResponse resetPasswordResponse) {
                        // "success" opens a cancelable dialog whose OK button only dismisses it.
                        // Otherwise a non-empty server message is shown as is, and a null or empty
                        // message is logged and replaced by the generic error.
                        if (resetPasswordResponse.getStatus().equals("success")) {
                            runOnView(() -> new AlertDialog.Builder(view.getActivity()).
                                    setMessage(R.string.recover_password_success)
                                    .setPositiveButton(R.string.ok, (dialogInterface, which) -> {

                                    })
                                    .setCancelable(true)
                                    .show());
                        } else if (resetPasswordResponse.getMessage() != null && !resetPasswordResponse.getMessage().isEmpty()) {
                            runOnView(() -> view.showMessage(resetPasswordResponse.getMessage()));
                        } else {
                            Timber.e(new Throwable(), "Error trying to reset password");
                            runOnView(() -> view.showMessage(context.getString(R.string.generic_error)));
                        }

                    }
                });
            });
        } else {
            runOnView(() -> view.showMessage(context.getString(R.string.invalid_email)));
        }
    }

    /**
     * Same rule as in onCreate: it runs at once when both checks pass, and a loaded but invalid store
     * shows an error at once. Otherwise it waits for the first notification where the store passes,
     * and a failing notification shows an error without running the runnable.
     */
    private void whenStoreLoaded(final Runnable runnable) {
        if (store.O() && RealmObject.a(store)) {
            runnable.run();
        }
        else if (store.O()) {
            runOnView(() -> view.showMessage(context.getString(R.string.short_generic_error)));
            runOnView(() -> view.hideLoading());
            Timber.e(new Throwable(), "Cannot find store in local database");
        }
        else {
            // Any earlier pending listener is detached first, so only the latest runnable
            // survives. Example: login and then resetPassword before the store arrives leaves only
            // the reset request to run.
            if (storeListener != null) {
                store.b(storeListener);
            }
            storeListener = new RealmChangeListener() {
                @Override
                public final void a(Object object) {
                    final StoreModel _store = (StoreModel) object;
                    if (RealmObject.a(_store)) {
                        store.b(this);
                        // The field is cleared so onDestroy does not pass this detached listener
                        // to store.b again.
                        storeListener = null;
                        store = _store;
                        runnable.run();
                    } else {
                        // A failing notification hides loading but keeps the listener attached, so
                        // a later passing notification can still run the runnable.
                        runOnView(() -> view.showMessage(context.getString(R.string.short_generic_error)));
                        runOnView(() -> view.hideLoading());
                        Timber.e(new Throwable(), "Cannot find store in local database");
                    }
                }
            };
            store.a(storeListener);
        }
    }
}
