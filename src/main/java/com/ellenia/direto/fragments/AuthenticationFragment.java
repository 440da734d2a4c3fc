/*
 * Runs the login screen: a toolbar, tabs paging between a sign-up form and an existing-account
 * form, and a loading overlay tracked by mIsLoading. A local "ready_to_facebook_login" broadcast
 * is received only while the fragment is resumed, and it calls loginWithFacebook, which shows the
 * overlay and starts a Facebook login asking for "email". The activity result is forwarded to the
 * CallbackManager built in setUpViews. Its registered callback either passes a value from the
 * LoginResult to AuthenticationPresenter.loginWithFacebook, or hides the overlay and toasts a
 * failure. onLoginSuccess broadcasts "broadcast_login" and finishes the activity.
 */
package com.ellenia.direto.fragments;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import butterknife.BindView;

import com.ellenia.direto.adapters.ViewPagerAdapter;
import com.ellenia.direto.base.BaseFragment;
import com.ellenia.direto.interfaces.CredentialListener;
import com.ellenia.direto.interfaces.presenters.BasePresenter;
import com.ellenia.direto.presenters.AuthenticationPresenter;
import com.ellenia.lugs.R;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.internal.CallbackManagerImpl;
import com.facebook.internal.Validate;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginManager$1;
import com.facebook.login.LoginResult;
import com.google.android.gms.auth.api.credentials.Credential;

import icepick.State;

import java.util.Collections;

public class AuthenticationFragment extends BaseFragment
        implements CredentialListener {

    /**
     * Applied as the toolbar background in setUpViews, so it must be assigned before then; left
     * unset it is 0, a fully transparent color int.
     */
    public int toolbarColor;

    @BindView(R.id.loading_container)
    View mLoading;

    @BindView(R.id.tabs)
    public TabLayout mTabs;

    @BindView(R.id.toolbar)
    public Toolbar mToolBar;

    @BindView(R.id.viewpager)
    ViewPager mViewPager;

    /**
     * Icepick state; setUpViews reads it to show or hide the overlay again after the fragment's
     * views are rebuilt.
     */
    @State
    protected boolean mIsLoading = false;

    /**
     * Built in setUpViews; onActivityResult dereferences it, so setUpViews must have run before
     * any activity result arrives.
     */
    private CallbackManager callbackManager;

    /**
     * A fresh receiver is made in each onResume and unregistered in onPause, so at most one is
     * registered at a time.
     */
    private BroadcastReceiver loginReceiver;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container,
                                   Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_authentication, container, false);
    }

    @Override
    protected final BasePresenter createPresenter() {
        return new AuthenticationPresenter();
    }

    @Override
    protected final void setUpViews() {
        mToolBar.setTitle(getResources().getString(R.string.log_in));
        mToolBar.setBackgroundColor(toolbarColor);
        ((AppCompatActivity) getActivity()).setSupportActionBar(mToolBar);
        ((AppCompatActivity) getActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        mToolBar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Skips finish() when the activity is already finishing, for example after a
                // second tap on the navigation icon.
                if (!getActivity().isFinishing()) {
                    getActivity().finish();
                }
            }
        });

        // Tab order follows addFragment order: position 0 is sign-up and position 1 the
        // existing-account login; both titles are upper-cased.
        ViewPagerAdapter adapter = new ViewPagerAdapter(
                getActivity().getSupportFragmentManager());
        SignUpFragment signUpFragment = new SignUpFragment();
        LoginFragment existantAccount = new LoginFragment();

        adapter.addFragment(signUpFragment, getResources().getString(R.string.sign_up).toUpperCase());
        adapter.addFragment(existantAccount, getResources().getString(R.string.already_have_account).toUpperCase());
        mViewPager.setAdapter(adapter);
        mTabs.setupWithViewPager(mViewPager);
        mTabs.setSelectedTabIndicatorColor(ContextCompat.getColor(getContext(), R.color.white));

        callbackManager = CallbackManager.Factory.create();
        LoginManager loginManager = LoginManager.getInstance();
        CallbackManager manager = callbackManager;
        // The overload taking a LoginResult hands a value from it to the presenter and leaves the
        // overlay up; the no-argument overload is the failure path.
        FacebookCallback<LoginResult> facebookCallback =
                new FacebookCallback<LoginResult>() {
                    @Override
                    public void a(LoginResult loginResult) {
                        ((AuthenticationPresenter) presenter)
                                .loginWithFacebook(loginResult.a.d);
                    }

                    @Override
                    public void a() {
                        // The overlay shown by loginWithFacebook is cleared, so the form can be used again.
                        hideLoading();
                        showMessage(getResources().getString(R.string.facebook_log_in_failed));
                    }

                };

        // Register the login callback for the Facebook login request code
        if (!(manager instanceof CallbackManagerImpl)) {
            throw new FacebookException("Unexpected CallbackManager, please use the provided Factory.");
        }
        CallbackManagerImpl callbackManagerImpl = (CallbackManagerImpl) manager;
        int requestCode = CallbackManagerImpl.RequestCodeOffset.Login.a();
        LoginManager$1 loginCallback = new LoginManager$1(loginManager, facebookCallback);
        Validate.a(loginCallback, "callback");
        callbackManagerImpl.a.put(requestCode, loginCallback);

        // Restores the overlay after recreation; both branches also rewrite mIsLoading to the
        // value it already has.
        if (mIsLoading) {
            showLoading();
        } else {
            hideLoading();
        }
    }

    @Override
    public final void onResume() {
        super.onResume();

        // Registered here and removed in onPause, so a broadcast sent while the fragment is paused
        // does not start a login.
        IntentFilter filter = new IntentFilter();
        filter.addAction("ready_to_facebook_login");
        loginReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                loginWithFacebook();
            }
        };
        LocalBroadcastManager.getInstance(getActivity())
                .registerReceiver(loginReceiver, filter);
    }

    @Override
    public final void onPause() {
        LocalBroadcastManager.getInstance(getActivity())
                .unregisterReceiver(loginReceiver);
        super.onPause();
    }

    @Override
    public final void showLoading() {
        // The flag is set even when mLoading is unbound (the binding nulls it on unbind), so the
        // next setUpViews still restores the overlay.
        mIsLoading = true;
        if (mLoading != null) {
            mLoading.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Mirror of showLoading: clears the flag and hides the overlay only if the view is still
     * bound.
     */
    @Override
    public final void hideLoading() {
        mIsLoading = false;
        if (mLoading != null) {
            mLoading.setVisibility(View.GONE);
        }
    }

    @Override
    public final void showMessage(String message) {
        Toast.makeText(getActivity(),
                message, Toast.LENGTH_LONG).show();
    }

    /**
     * Called by LoginResultSubscriber on a RESULT_OK login result; it notifies local listeners
     * with "broadcast_login" and then closes the hosting activity.
     */
    public final void onLoginSuccess() {
        Intent intent = new Intent("broadcast_login");
        LocalBroadcastManager.getInstance(getActivity())
                .sendBroadcast(intent);
        getActivity().finish();
    }

    public final void loginWithFacebook() {
        // The overlay stays up until hideLoading is called, which the failure callback does, so
        // the forms are covered during the external login.
        showLoading();
        LoginManager.getInstance()
                .a(this, Collections.singletonList("email"));
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Every activity result, whatever its request code, is passed on to callbackManager after
        // the superclass has handled it.
        super.onActivityResult(requestCode, resultCode, data);
        callbackManager.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public final void onCredential(Credential credential) {

    }
}
