/*
 * Drives a form that collects email, telephone, document and birthday for the first stored user.
 * On creation it starts an async store lookup, asks the view for a key tinted with the store's
 * primary color, and refreshes the user from the web service to pre-fill the form. submit checks
 * all four fields and, only when every one passes, posts them once the store is ready; the reply
 * goes to handleLoginResponse, which saves the returned user with its token or maps duplicate
 * codes onto field errors. The store, user and both subscriptions are shared across these
 * callbacks and cancelled in onDestroy.
 */
package com.ellenia.direto.presenters;

import android.os.Bundle;

import com.ellenia.direto.base.AppPreferences;
import com.ellenia.direto.base.DefaultSchedulers;
import com.ellenia.direto.base.DeliveryApplication;
import com.ellenia.direto.fragments.FillAdditionalUserInfoFragment;
import com.ellenia.direto.interfaces.presenters.SignInSecondStepPresenterInterface;
import com.ellenia.direto.model.Token;
import com.ellenia.direto.model.User;
import com.ellenia.direto.model.io.StoreModel;
import com.ellenia.direto.model.io.UserModel;
import com.ellenia.direto.model.wrapper.LoginResponse;
import com.ellenia.direto.model.wrapper.SignUpResponse;
import com.ellenia.direto.utils.ColorUtil;
import com.ellenia.direto.utils.OnNextSubscriber;
import com.ellenia.direto.utils.ValidationUtil;
import com.ellenia.lugs.R;

import io.realm.RealmChangeListener;
import io.realm.RealmObject;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;

import timber.log.Timber;

public class FillAdditionalUserInfoPresenter extends SimplePresenter<FillAdditionalUserInfoFragment> implements SignInSecondStepPresenterInterface {

    private StoreModel store;
    UserModel user;
    private Subscription subscription;
    private Subscription userSubscription;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // store_id falls back to 0L when no preference is stored. The returned model may not be
        // usable yet, so every read of store goes through whenStoreLoaded or the same checks.
        store = StoreModel.findByIdAsync(realm, AppPreferences.getInstance().getLong("store_id", 0L));

        // The color is parsed only when whenStoreLoaded fires, because getSettings needs the
        // resolved store.
        whenStoreLoaded(() -> runOnView(() -> view.requestKey(ColorUtil.parseColor(store.getSettings().getPrimaryColor()))));

        user = UserModel.findFirst(realm);

        // The runnable reads the user field when it runs, not when it is built, so it sees the
        // object swapped in by the listener below.
        final Runnable runnable = () -> {
            // Brand and store name come from preferences here, while submit sends
            // store.getEncodedName(). The user's access token authorises the refresh.
            final Observable<LoginResponse> observable = DeliveryApplication.getInstance().getWebservices().retrieveUser(AppPreferences.getInstance().getBrand(context), AppPreferences.getInstance().getStore(context), user.getAccessToken()).compose(DefaultSchedulers.<LoginResponse>create());

            userSubscription = observable.subscribe(new OnNextSubscriber<LoginResponse>() {
                @Override
                public void onNext(LoginResponse loginResponse) {
                    // A refresh counts only with status "success" and non-null data and user. Any
                    // other status or a missing part shows the generic error.
                    if (loginResponse.getStatus().equals("success") &&
                            loginResponse.getData() != null &&
                            loginResponse.getData().getUser() != null) {

                        // Atualizando dados existentes
                        final UserModel user = loginResponse.getData().getUser().toModel(realm);
                        // The token is copied onto the model before save, so the stored record
                        // keeps it.
                        user.setToken(loginResponse.getData().getToken().getValue());
                        // The saved copy replaces the field, so a later submit reads its id and
                        // access token.
                        FillAdditionalUserInfoPresenter.this.user = user.save(realm);

                        // The form is filled from the response's user fields rather than from the
                        // saved model.
                        runOnView(() -> view.populateFields(loginResponse.getData().getUser().getEmail(), loginResponse.getData().getUser().getTelephone(), loginResponse.getData().getUser().getDocument(), loginResponse.getData().getUser().getBirthday()));
                    }
                    else {
                        runOnView(() -> view.showMessage(context.getString(R.string.generic_error)));
                    }
                }

                @Override
                public void onError(Throwable e) {
                    runOnView(() -> view.showMessage(context.getString(R.string.generic_error)));
                }
            });
        };

        // When both checks on user pass, the refresh starts at once. Otherwise it waits for a
        // change notification on user.
        if (user.O() && RealmObject.a(user)) {
            runnable.run();
        }
        else {
            user.a(new RealmChangeListener() {
                @Override
                public final void a(Object object) {
                    final UserModel _user = (UserModel) object;
                    // A passing notification detaches this listener with user.b before the field
                    // is replaced, so the refresh runs once. A failing notification leaves the
                    // listener attached and shows the short error each time.
                    if (RealmObject.a(_user)) {
                        user.b(this);
                        FillAdditionalUserInfoPresenter.this.user = _user;
                        runnable.run();
                    } else {
                        runOnView(() -> view.showMessage(context.getString(R.string.short_generic_error)));
                        Timber.e(new Throwable(), "Cannot find store in local database");
                    }
                }
            });
        }
    }

    @Override
    public final void onDestroy() {
        // The submit request is held in subscription and the user refresh in userSubscription;
        // both are cancelled here.
        if (userSubscription != null) {
            userSubscription.unsubscribe();
            userSubscription = null;
        }
        if (subscription != null) {
            subscription.unsubscribe();
            subscription = null;
        }
        super.onDestroy();
    }

    @Override
    public final void submit(String email, String phone, String document, String birthday) {
        boolean isValid = true;

        //Verifica se os campos são validos
        if (!ValidationUtil.isValidEmail(email)) {
            runOnView(() -> view.setEmailError(context.getString(R.string.invalid_email)));
            isValid = false;
        } else {
            runOnView(() -> view.setEmailError(""));
        }
        if (!ValidationUtil.isValidTelephone(phone)) {
            runOnView(() -> view.setTelephoneError(context.getString(R.string.invalid_telephone)));
            isValid = false;
        } else {
            runOnView(() -> view.setTelephoneError(""));
        }
        if (!ValidationUtil.isValidDocument(document)) {
            runOnView(() -> view.setDocumentError(context.getString(R.string.invalid_document)));
            isValid = false;
        } else {
            runOnView(() -> view.setDocumentError(""));
        }
        if (!ValidationUtil.isValidBirthday(birthday)) {
            runOnView(() -> view.setBirthdayError(context.getString(R.string.invalid_birthday)));
            isValid = false;
        } else {
            runOnView(() -> view.setBirthdayError(""));
        }

        // Tenta executar o Fetch de registro se os campos forem válidos
        if (isValid) {
            whenStoreLoaded(() -> {
                // The user's id and access token are read at request time, so they reflect any
                // refresh that finished first.
                final Observable<LoginResponse> observable = DeliveryApplication.getInstance().getWebservices().additionalUserInfo(
                        AppPreferences.getInstance().getBrand(context),
                        store.getEncodedName(), user.getId(), email, phone, document, birthday, user.getAccessToken()
                ).compose(DefaultSchedulers.<LoginResponse>create());

                // onCompleted and onError both hide loading. Each reply goes to
                // handleLoginResponse, which also hides it.
                subscription = observable.subscribe(new Subscriber<LoginResponse>() {
                    @Override
                    public void onCompleted() {
                        runOnView(() -> view.hideLoading());
                    }

                    @Override
                    public void onError(Throwable e) {
                        runOnView(() -> view.hideLoading());
                        runOnView(() -> view.showMessage(context.getString(R.string.generic_error)));
                    }

                    @Override
                    public void onNext(LoginResponse loginResponse) {
                        handleLoginResponse(loginResponse);
                    }
                });
            });
        }
    }


    /**
     * Any status other than "fail" or "error" counts as success, even with no data block. Example:
     * status "success" with null data calls finishWithSuccess without saving anything. The user is
     * saved only when both user and token are present.
     */
    public final void handleLoginResponse(LoginResponse loginResponse) {
        runOnView(() -> view.hideLoading());
        if (!loginResponse.getStatus().equals("fail") && !loginResponse.getStatus().equals("error")) {
            User userFromResponse = loginResponse.getData() != null ? loginResponse.getData().getUser() : null;
            Token tokenFromResponse = loginResponse.getData() != null ? loginResponse.getData().getToken() : null;
            UserModel user;
            if (userFromResponse != null && tokenFromResponse != null) {
                // Dados do usuário local incluindo o Token
                user = userFromResponse.toModel(realm);
                user.setToken(tokenFromResponse.getValue());
                user.save(realm);
            }

            runOnView(() -> view.finishWithSuccess());
        } else {
            // The error code picks the target. DUPLICATE_DOCUMENT marks the document field,
            // DUPLICATE_EMAIL marks the email field, and any other code, or none, shows the
            // generic message.
            if (loginResponse.getErrorCode() != null) {
                if (loginResponse.getErrorCode().equals(SignUpResponse.DUPLICATE_DOCUMENT)) {
                    runOnView(() -> view.setDocumentError(context.getString(R.string.duplicate_document)));
                } else if (loginResponse.getErrorCode().equals(SignUpResponse.DUPLICATE_EMAIL)) {
                    runOnView(() -> view.setEmailError(context.getString(R.string.duplicate_email)));
                } else {
                    runOnView(() -> view.showMessage(context.getString(R.string.generic_error)));
                }
            } else {
                runOnView(() -> view.showMessage(context.getString(R.string.generic_error)));
            }
        }
    }

    /**
     * Runs the runnable at once when both checks on store pass. Otherwise it attaches a listener
     * that runs it on the first passing notification and then detaches itself; a failing
     * notification shows the short error, logs, and keeps waiting.
     */
    private void whenStoreLoaded(final Runnable runnable) {
        if (store.O() && RealmObject.a(store)) {
            runnable.run();
        }
        else {
            store.a(new RealmChangeListener() {
                @Override
                public final void a(Object object) {
                    final StoreModel _store = (StoreModel) object;
                    if (RealmObject.a(_store)) {
                        store.b(this);
                        // The notified object replaces the field, so later calls to
                        // whenStoreLoaded take the immediate branch.
                        store = _store;
                        runnable.run();
                    } else {
                        runOnView(() -> view.showMessage(context.getString(R.string.short_generic_error)));
                        Timber.e(new Throwable(), "Cannot find store in local database");
                    }
                }
            });
        }
    }
}
