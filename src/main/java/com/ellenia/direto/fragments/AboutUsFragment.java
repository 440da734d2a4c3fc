/*
 * Shows the about-us screen, with a progress bar, a web view and a toolbar filled in by
 * AboutUsFragment_ViewBinding. The loading hooks toggle the progress bar and messages appear as
 * long toasts. setUpViews installs the toolbar as the action bar, then has AboutUsPresenter apply
 * the store color and load the content.
 */
package com.ellenia.direto.fragments;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.Toast;

import butterknife.BindView;

import com.ellenia.direto.base.BaseFragment;
import com.ellenia.direto.interfaces.presenters.BasePresenter;
import com.ellenia.direto.presenters.AboutUsPresenter;
import com.ellenia.lugs.R;

public class AboutUsFragment extends BaseFragment {

    @BindView(R.id.loading) ProgressBar mLoading;
    @BindView(R.id.webview) public WebView mWebView;
    @BindView(R.id.toolbar) public Toolbar mToolbar;

    @Override
    public final void showLoading() {
        mLoading.setVisibility(View.VISIBLE);
    }

    @Override
    public final void hideLoading() {
        mLoading.setVisibility(View.GONE);
    }

    @Override
    public final void showMessage(String message) {
        Toast.makeText(getActivity(), message, Toast.LENGTH_LONG).show();
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_about_us, container, false);
    }

    /**
     * setUpViews casts presenter to AboutUsPresenter, so this must keep returning that type.
     */
    @Override
    protected final BasePresenter createPresenter() {
        return new AboutUsPresenter();
    }

    @Override
    protected final void setUpViews() {
        ((AppCompatActivity) getActivity()).setSupportActionBar(mToolbar);
        ((AppCompatActivity) getActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        mToolbar.setTitle(getActivity().getString(R.string.side_menu_about_us));
        // The up arrow goes through the activity's normal back handling; the casts above require
        // an AppCompatActivity host.
        mToolbar.setNavigationOnClickListener(v -> getActivity().onBackPressed());
        ((AboutUsPresenter) presenter).applyStoreColor();
        ((AboutUsPresenter) presenter).loadAboutUs();
    }
}
