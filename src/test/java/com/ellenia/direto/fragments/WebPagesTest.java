/*
 * Robolectric tests of the web screens that DeliveryActivity opens: about us and the loyalty page.
 * setUp records a store visit and creates a plain Activity that serves only as the context for
 * IntentsFactory. open builds the screen and idles so its loads finish. The tests then read the
 * WebView's last load through its shadow, and call its WebViewClient callbacks directly to imitate
 * page events and errors. fetch reads a loaded URL over the network, and request builds the
 * request object passed to onReceivedError, marked for the main frame or not.
 */
package com.ellenia.direto.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.ellenia.direto.ShopCustomer;
import com.ellenia.direto.ShopTestCase;
import com.ellenia.direto.base.DeliveryActivity;
import com.ellenia.direto.base.IntentsFactory;
import com.ellenia.lugs.R;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** About us, and the web pages (loyalty, change details, push) that the web view loads from the web base URL. */
@RunWith(RobolectricTestRunner.class)
public class WebPagesTest extends ShopTestCase {

    /**
     * A bare Activity, used only to build intents.
     */
    private Activity store;

    @Before
    public void setUp() {
        // Runs before the screen is built, so the app has a current store when the page is loaded.
        ShopCustomer.visitStore("lugs-centro");
        store = Robolectric.buildActivity(Activity.class).create().get();
    }

    private static DeliveryActivity open(Intent intent) {
        DeliveryActivity activity = Robolectric.buildActivity(DeliveryActivity.class, intent).setup().get();
        // Idles so background loads and UI posts triggered during setup have run.
        idle();
        return activity;
    }

    private static String fetch(String url) throws IOException {
        // Opens the URL directly, so the assertion sees the body the server sends, not what the
        // web view renders.
        try (InputStream in = new URL(url).openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    @Test
    public void aboutUsShowsTheStorePageUnderItsTitle() {
        DeliveryActivity activity = open(IntentsFactory.aboutUs(store));

        assertTrue(visibleText(activity), visibleText(activity).contains("Sobre nós"));
        WebView webView = activity.findViewById(R.id.webview);
        // About us is loaded as HTML data with a base URL, not from a URL, so its text is read
        // from the data.
        String html = shadowOf(webView).getLastLoadDataWithBaseURL().data;
        assertTrue(html, html.contains("A Lugs Centro grelha hambúrgueres desde 2010"));
        // Once the data is loaded, the loading indicator is hidden.
        assertEquals(View.GONE, activity.findViewById(R.id.loading).getVisibility());
    }

    @Test
    public void theLoyaltyPageIsTheCustomersProgressOnTheWebBase() throws IOException {
        // Signs up a customer so the loyalty URL carries a real token.
        ShopCustomer customer = ShopCustomer.signUp("lugs-centro");

        DeliveryActivity loyalty = open(IntentsFactory.loyaltyProgram(store, "lugs/lugs-centro", customer.token));

        WebView webView = loyalty.findViewById(R.id.webview);
        String url = shadowOf(webView).getLastLoadedUrl();
        // The URL is the web base plus the brand and store path, then "loyalty" with the token as
        // a query parameter.
        assertEquals(server.rootUrl() + "lugs/lugs-centro/loyalty?token=" + customer.token, url);
        String page = fetch(url);
        assertTrue(page, page.contains("Clube Lugs") && page.contains("0 de 5 pedidos entregues"));
        assertTrue(webView.getSettings().getJavaScriptEnabled());
        assertTrue(webView.getSettings().getDomStorageEnabled());
    }

    @Test
    public void linksTappedAfterThePageLoadedOpenOutsideTheApp() {
        // The token only has to be non-empty text here; the page is never fetched.
        DeliveryActivity activity = open(IntentsFactory.loyaltyProgram(store, "lugs/lugs-centro", "t"));
        WebView webView = activity.findViewById(R.id.webview);
        WebViewClient client = shadowOf(webView).getWebViewClient();

        client.onPageStarted(webView, server.rootUrl() + "lugs/lugs-centro/loyalty", null);
        // While the page is still loading, navigation stays inside the web view, so false is
        // returned.
        assertFalse(client.shouldOverrideUrlLoading(webView, server.rootUrl() + "lugs/lugs-centro/loyalty?step=2"));
        client.onPageFinished(webView, server.rootUrl() + "lugs/lugs-centro/loyalty");
        // After onPageFinished, a link is taken out of the web view and true is returned.
        assertTrue(client.shouldOverrideUrlLoading(webView, "https://storefront.example/regulamento"));

        // The link opens as an ACTION_VIEW intent carrying the same URL.
        Intent outside = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, outside.getAction());
        assertEquals("https://storefront.example/regulamento", outside.getDataString());
    }

    @Test
    public void anSslErrorClosesThePageWithAMessage() {
        DeliveryActivity activity = open(IntentsFactory.loyaltyProgram(store, "lugs/lugs-centro", "t"));
        WebView webView = activity.findViewById(R.id.webview);

        // The error and its handler are both null; the screen still closes.
        shadowOf(webView).getWebViewClient().onReceivedSslError(webView, null, null);

        assertTrue(activity.isFinishing());
        // The toast shows the generic error string.
        assertEquals(activity.getString(R.string.generic_error), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aLoadErrorShowsTheConnectionIssueAndTryAgainReloadsThePage() {
        DeliveryActivity activity = open(IntentsFactory.loyaltyProgram(store, "lugs/lugs-centro", "t"));
        WebView webView = activity.findViewById(R.id.webview);
        String url = shadowOf(webView).getLastLoadedUrl();

        // An image or script that fails leaves the page up; only the page itself failing hides it.
        shadowOf(webView).getWebViewClient().onReceivedError(webView, request(url, false), null);
        // Idles so any UI change posted by the callback has run before visibility is checked.
        idle();
        assertEquals(View.VISIBLE, webView.getVisibility());
        shadowOf(webView).getWebViewClient().onReceivedError(webView, request(url, true), null);
        idle();
        // A main-frame failure hides the web view and shows the try-again screen.
        assertEquals(View.GONE, webView.getVisibility());
        assertTrue(visibleText(activity), visibleText(activity).contains(activity.getString(R.string.try_again)));

        activity.findViewById(R.id.try_again_button).performClick();
        // Try again reloads the same URL that failed.
        assertEquals(url, shadowOf(webView).getLastLoadedUrl());
        shadowOf(webView).getWebViewClient().onPageStarted(webView, url, null);
        // The web view only comes back after the page starts, plus up to 300 ms of posted delay on
        // the main looper.
        shadowOf(activity.getMainLooper()).idleFor(java.time.Duration.ofMillis(300));
        assertEquals(View.VISIBLE, webView.getVisibility());
    }

    private static WebResourceRequest request(String url, boolean mainFrame) {
        // Only the URL and the main-frame flag vary; the other answers are fixed to a plain GET
        // with no headers.
        return new WebResourceRequest() {
            @Override public Uri getUrl() { return Uri.parse(url); }
            @Override public boolean isForMainFrame() { return mainFrame; }
            @Override public boolean isRedirect() { return false; }
            @Override public boolean hasGesture() { return false; }
            @Override public String getMethod() { return "GET"; }
            @Override public Map<String, String> getRequestHeaders() { return new HashMap<>(); }
        };
    }
}
