/*
 * Drives the login screen: tints its toolbar, tabs and status bar with the current store's primary
 * color and performs a Facebook login against the web service. Both wait through whenStoreReady
 * until the Realm store record, looked up by the "store_id" preference, is loaded and valid. A
 * login reply either saves the returned user with its token to Realm or, when the server reports
 * "fail", opens a follow-up activity whose result supplies the user and token. The Facebook
 * session is logged out when the request fails or its outer status is not "success".
 */
package com.ellenia.direto.presenters;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.ellenia.direto.base.AppPreferences;
import com.ellenia.direto.base.BaseFragment;
import com.ellenia.direto.base.DefaultSchedulers;
import com.ellenia.direto.base.DeliveryApplication;
import com.ellenia.direto.base.IntentsFactory;
import com.ellenia.direto.fragments.AuthenticationFragment;
import com.ellenia.direto.model.Token;
import com.ellenia.direto.model.User;
import com.ellenia.direto.model.io.StoreModel;
import com.ellenia.direto.model.io.UserModel;
import com.ellenia.direto.model.wrapper.LoginResponse;
import com.ellenia.direto.utils.ColorUtil;
import com.ellenia.direto.utils.StatusBarColor;
import com.ellenia.direto.utils.Utils;
import com.ellenia.lugs.R;
import com.facebook.login.LoginManager;

import io.realm.RealmChangeListener;
import io.realm.RealmObject;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;

import timber.log.Timber;

public class AuthenticationPresenter extends SimplePresenter<AuthenticationFragment> {

    private StoreModel store;
    /**
     * Latest login request; onDestroy unsubscribes it before the base teardown so no reply reaches
     * a destroyed view.
     */
    private Subscription loginSubscription;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        store = StoreModel.findByIdAsync(realm, AppPreferences.getInstance().getLong("store_id", 0L));
        whenStoreReady(() -> {
            runOnView(() -> {
                AuthenticationFragment v = view;
                int color = ColorUtil.parseColor(store.getSettings().getPrimaryColor());
                // The parsed color is also kept on the fragment; toolbar and tabs are tinted only
                // if their views exist.
                v.toolbarColor = color;
                StatusBarColor.setColor(v.getActivity(), color, true);
                if(v.mToolBar != null) {
                    v.mToolBar.setBackgroundColor(color);
                }
                if(v.mTabs != null) {
                    v.mTabs.setBackgroundColor(color);
                }
            });
        });
    }

    @Override
    public final void onDestroy() {
        if (loginSubscription != null) {
            loginSubscription.unsubscribe();
            loginSubscription = null;
        }
        super.onDestroy();
    }

    public final void loginWithFacebook(String token) {
        // Loading shows at once, even while the request still waits for the store.
        runOnView(() -> view.showLoading());
        whenStoreReady(() -> {
            // Sends the Facebook token with the saved brand, the store's encoded name and the
            // device id.
            Observable<LoginResponse> loginObservable = DeliveryApplication.getInstance()
                    .getWebservices()
                    .facebookLogin(
                            AppPreferences.getInstance().getBrand(context),
                            store.getEncodedName(),
                            token,
                            Utils.getDeviceId())
                    .compose(DefaultSchedulers.create());
            loginSubscription = loginObservable.subscribe(new Subscriber<LoginResponse>() {
                @Override
                public void onNext(LoginResponse loginResponse) {
                    // The outer status covers the request; the nested data status tells a
                    // completed login ("success") from one that needs a further step ("fail"). Any
                    // other nested status only hides loading on completion.
                    if (!loginResponse.getStatus().equals("success")) {
                        runOnView(() -> {
                            view.showMessage(context.getString(R.string.facebook_log_in_failed));
                        });
                        LoginManager.getInstance().logOut();
                    } else {
                        if (loginResponse.getData().getStatus().equals("success")) {
                            User user = loginResponse.getData().getUser();
                            Token token = loginResponse.getData().getToken();

                            // The view is told of success before the user is stored, and the user
                            // is only stored when both user and token came back.
                            runOnView(() -> {
                                view.onLoginSuccess();
                            });

                            if (user != null && token != null) {
                                UserModel newUser = user.toUserModel(realm);
                                newUser.setToken(token.getToken());
                                newUser.save(realm);
                            }

                        } else if (loginResponse.getData().getStatus().equals("fail")) {
                            // Opens the activity built from the partly known user and waits for
                            // its result; nothing is done on that result's completion or error.
                            runOnView(() -> {
                                AuthenticationFragment v = view;
                                User user = loginResponse.getData().getUser();
                                Observable<BaseFragment.Result> observable =
                                        v.startForResult(IntentsFactory.createIntent(v.getActivity(), user));
                                observable.subscribe(new Subscriber<BaseFragment.Result>() {
                                    @Override
                                    public void onCompleted() {

                                    }

                                    @Override
                                    public void onError(Throwable e) {

                                    }

                                    @Override
                                    public void onNext(BaseFragment.Result activityResult) {
                                        // Backing out of the second step leaves the login open.
                                        if (activityResult.resultCode != Activity.RESULT_OK) {
                                            return;
                                        }
                                        // The second step may finish without a data intent.
                                        Intent data = activityResult.data != null ? activityResult.data : new Intent();
                                        // The extras are read as the User and Token types; a
                                        // missing extra yields null and skips saving, though
                                        // success is still reported.
                                        User user = (User) data.getSerializableExtra("user");
                                        Token token = (Token) data.getSerializableExtra("token");

                                        runOnView(() -> {
                                            view.onLoginSuccess();
                                        });

                                        if (user != null && token != null) {
                                            UserModel newUser = user.toUserModel(realm);
                                            newUser.setToken(token.getToken());
                                            newUser.save(realm);
                                        }
                                    }
                                });
                            });
                        }
                    }
                }

                @Override
                public void onCompleted() {
                    runOnView(() -> {
                        view.hideLoading();
                    });
                }

                // A network failure shows an error, hides loading and logs out of Facebook.
                @Override
                public void onError(Throwable e) {
                    runOnView(() -> {
                        view.showMessage(context.getString(R.string.generic_network_error));
                    });
                    runOnView(() -> {
                        view.hideLoading();
                    });
                    LoginManager.getInstance().logOut();
                }
            });
        });
    }

    private void whenStoreReady(Runnable runnable) {
        // Runs at once when the store is loaded and valid; otherwise a listener detaches on the
        // first valid model, keeps it, and runs the callback, while an invalid result shows a
        // short error, logs, and stays attached.
        if (store.isLoaded() && RealmObject.isValid(store)) {
            runnable.run();
        } else {
            store.addChangeListener(new RealmChangeListener() {
                @Override
                public void a(Object storeModel) {
                    if (RealmObject.isValid((StoreModel) storeModel)) {
                        store.removeChangeListener(this);
                        store = (StoreModel) storeModel;
                        runnable.run();
                    } else {
                        runOnView(() -> {
                            view.showMessage(context.getString(R.string.short_generic_error));
                        });
                        Timber.e(new Throwable(), "Cannot find store in local database");
                    }
                }
            });
        }
    }
}
