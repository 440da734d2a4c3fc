/*
 * Shows the URL passed in its arguments in a WebView and swaps in a connection-issue view when a
 * main-frame load fails. onCreate restores the Icepick state and reads the URL, onCreateView
 * reapplies the saved error state, and onResume configures the WebView, loading the URL only if
 * nothing is loaded yet. DeliveryWebViewClient records whether a page is loading, clears the error
 * state shortly after each page start and sets it again on main-frame errors. The retry button
 * reloads the last real URL by way of about:blank, and an SSL error ends the host activity.
 */
package com.ellenia.direto.fragments;

import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.webkit.JsResult;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import com.ellenia.direto.base.DeliveryFragment;
import com.ellenia.direto.base.IntentsFactory;
import com.ellenia.lugs.R;

import icepick.Icepick;
import icepick.State;

import timber.log.Timber;

public class GenericWebViewFragment extends DeliveryFragment {

    /**
     * Argument key for the page address; without it url stays null.
     */
    public static String urlKey = "url";

    /**
     * Saved and restored through Icepick, so a recreated fragment comes back with the issue view
     * still showing.
     */
    @State
    protected boolean mHasError;

    /**
     * Also saved by Icepick, so a retry after recreation can reuse the URL kept by an earlier
     * retry.
     */
    @State
    protected String mUrlBeforeRetry;

    protected WebView webView;

    /**
     * Starts as whatever the layout holds, which may be a ViewStub; setErrorState replaces it with
     * the inflated view.
     */
    protected View connectionIssueView;
    /**
     * Assigned only when the stub is inflated in setErrorState.
     */
    protected View tryAgainButton;

    /**
     * One instance is shared by every setUpWebView call, so its loading flag carries over across
     * resumes.
     */
    protected WebViewClient webViewClient = new DeliveryWebViewClient();
    private String url;

    private Runnable clearErrorRunnable = () -> {
        if (isAdded()) setErrorState(false);
    };

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Icepick.restoreInstanceState(this, savedInstanceState);
        if (getArguments() == null || !getArguments().containsKey(urlKey)) return;
        url = getArguments().getString(urlKey);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {

        rootView = inflater.inflate(R.layout.generic_webview_fragment, container, false);

        webView = (WebView) rootView.findViewById(R.id.webview);

        connectionIssueView = rootView.findViewById(R.id.connection_issue);
        // Reapplies the restored flag so the issue view comes back after recreation.
        setErrorState(mHasError);

        return rootView;
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        Icepick.saveInstanceState(this, outState);
    }


    protected final void setErrorState(boolean hasError) {
        mHasError = hasError;
        if (mHasError) {
            // The stub is inflated only once; afterwards connectionIssueView is no longer a
            // ViewStub and the inflated view is reused.
            if (connectionIssueView instanceof ViewStub) {
                connectionIssueView = ((ViewStub) connectionIssueView).inflate();
                tryAgainButton = connectionIssueView.findViewById(R.id.try_again_button);
            }
            connectionIssueView.setVisibility(View.VISIBLE);
            webView.setVisibility(View.GONE);
            tryAgainButton.setOnClickListener(view -> retryLoad());
        } else {
            if (connectionIssueView.getVisibility() == View.VISIBLE) {
                connectionIssueView.setVisibility(View.GONE);
            }
            webView.setVisibility(View.VISIBLE);
        }
    }

    final void retryLoad() {
        // about:blank is loaded first and the saved URL after it; when the current page is already
        // about:blank, the URL kept by an earlier retry is reused.
        if (!webView.getUrl().equals("about:blank")) mUrlBeforeRetry = webView.getUrl();
        webView.loadUrl("about:blank");
        webView.loadUrl(mUrlBeforeRetry);
    }

    @Override
    public final void onResume() {
        super.onResume();
        setUpWebView();
    }

    protected void setUpWebView() {
        // Loading only when the WebView has no URL keeps the current page on later resumes instead
        // of reloading it.
        if (webView.getUrl() == null) webView.loadUrl(url);
        Timber.d("Webview URL - %s", url);
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setSupportZoom(false);
        webSettings.setGeolocationEnabled(true);
        webSettings.setDomStorageEnabled(true);

        // The dialog cannot be cancelled, so every JavaScript confirm ends in result.confirm() or
        // result.cancel(), and returning true tells the WebView the app handles the prompt.
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onJsConfirm(WebView view, String url, String message, JsResult result) {
                new AlertDialog.Builder(view.getContext())
                        .setMessage(message)
                        .setPositiveButton(
                                getActivity().getResources().getString(R.string.ok),
                                (dialog, which) -> result.confirm()
                        )
                        .setNegativeButton(
                                getActivity().getResources().getString(R.string.cancel),
                                (dialog, which) -> result.cancel()
                        )
                        .setCancelable(false)
                        .create()
                        .show();
                return true;
            }
        });
        webView.setWebViewClient(webViewClient);
    }

    protected class DeliveryWebViewClient extends WebViewClient {

        private boolean loading;

        // Links followed once the page has loaded are opened outside the webview
        @Override
        public boolean shouldOverrideUrlLoading(WebView webView, String url) {
            // Returns true, keeping the WebView from loading, only when no page is loading; while
            // one loads it returns false, so redirects during a load stay inside the WebView.
            boolean finished = false;
            if (!loading) {
                getActivity().startActivity(IntentsFactory.createUrlIntent(getContext(), url));
                finished = true;
            }
            return finished;
        }

        @Override
        public void onPageStarted(WebView webView, String url, Bitmap favicon) {
            super.onPageStarted(webView, url, favicon);
            loading = true;
            // Clears the error state 300 ms after a page starts, unless onReceivedError cancels
            // the callback first. The runnable checks isAdded() because it may run after the view is
            // gone.
            GenericWebViewFragment.this.webView.postDelayed(clearErrorRunnable, 300L);
        }

        @Override
        public void onPageFinished(WebView webView, String url) {
            super.onPageFinished(webView, url);
            // Once the page finishes, the next followed link is sent outside the WebView.
            loading = false;
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // Nothing happens if there is no activity or it is already finishing; otherwise a
            // toast is shown and the activity is finished.
            if (getActivity() == null || getActivity().isFinishing()) return;
            Timber.e(new Throwable(), "Webview received a SSL error");
            Toast.makeText(getActivity(), getActivity().getString(R.string.generic_error),
                    Toast.LENGTH_LONG).show();
            getActivity().finish();
        }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request,
                WebResourceError error) {
            // Failures of subresources such as images or scripts are ignored; only main-frame
            // errors switch to the issue view.
            if (!request.isForMainFrame()) return;
            // Cancels the pending clear posted in onPageStarted so the issue view is not hidden
            // 300 ms later.
            webView.removeCallbacks(clearErrorRunnable);
            setErrorState(true);
        }
    }
}
