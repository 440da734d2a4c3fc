/*
 * Tints the About Us screen with the current store's primary color and loads the store's About Us
 * page from the web service into a WebView. The store is looked up asynchronously by the
 * "store_id" preference, defaulting to 0, and its color is applied from a Realm change listener
 * once the record arrives. The page request shows a loading indicator that is hidden on completion
 * or on error, and every view update goes through runOnView.
 */
package com.ellenia.direto.presenters;

import android.graphics.drawable.ColorDrawable;
import android.support.v7.app.AppCompatActivity;

import com.ellenia.direto.base.AppPreferences;
import com.ellenia.direto.base.DefaultSchedulers;
import com.ellenia.direto.base.DeliveryApplication;
import com.ellenia.direto.fragments.AboutUsFragment;
import com.ellenia.direto.model.CustomPage;
import com.ellenia.direto.model.io.StoreModel;
import com.ellenia.direto.model.wrapper.CustomPageResponse;
import com.ellenia.direto.utils.ColorUtil;
import com.ellenia.direto.utils.OnNextSubscriber;
import com.ellenia.direto.utils.StatusBarColor;
import com.ellenia.direto.utils.Utils;
import com.ellenia.lugs.R;

import io.realm.RealmChangeListener;
import io.realm.RealmObject;

import rx.Observable;

public class AboutUsPresenter extends SimplePresenter<AboutUsFragment> {

    /**
     * Async Realm result, kept in a field so the listener can remove itself from it once it fires.
     */
    private StoreModel store;

    public final void applyStoreColor() {
        store = StoreModel.findByIdAsync(realm, AppPreferences.getInstance().getLong("store_id", 0L));
        RealmChangeListener<StoreModel> listener = new RealmChangeListener<StoreModel>() {
            // Fires as the store query resolves; on the first valid model the listener detaches
            // itself, so the colors are applied once, while invalid notifications leave it
            // attached to wait for later ones.
            @Override
            public void a(StoreModel model) {
                if (RealmObject.isValid(model)) {
                    store.removeChangeListener(this);
                    runOnView(() -> {
                        final AboutUsFragment v = view;
                        final int toolbarColor = ColorUtil.parseColor(model.getSettings().getPrimaryColor());
                        v.mToolbar.setBackgroundColor(toolbarColor);
                        // The action bar is only tinted when the fragment is attached to an
                        // AppCompatActivity that has one; the toolbar and status bar are set
                        // either way.
                        if (v.getActivity() != null) {
                            if (((AppCompatActivity) v.getActivity()).getSupportActionBar() != null) {
                                ((AppCompatActivity) v.getActivity()).getSupportActionBar().setBackgroundDrawable(new ColorDrawable(toolbarColor));
                            }
                        }
                        StatusBarColor.setColor(v.getActivity(), toolbarColor, true);
                    });
                }
            }
        };
        store.addChangeListener(listener);
    }

    public final void loadAboutUs() {
        runOnView(() -> view.showLoading());
        // Requests the page for the saved brand and store and moves the work onto the default
        // schedulers before subscribing.
        Observable<CustomPageResponse> aboutUsObservable = DeliveryApplication.getInstance().getWebservices()
                .aboutUs(AppPreferences.getInstance().getBrand(context), AppPreferences.getInstance().getStore(context))
                .compose(DefaultSchedulers.create());

        aboutUsObservable.subscribe(new OnNextSubscriber<CustomPageResponse>() {
            @Override
            public void onNext(CustomPageResponse response) {
                // A "success" status that comes without a page is treated as a failure and shows
                // the generic error.
                if (response.getStatus().equals("success") && response.getPage() != null) {
                    runOnView(() -> {
                        CustomPage page = response.getPage();

                        view.mToolbar.setTitle(page.getTitle());
                        view.mWebView.getSettings().setJavaScriptEnabled(true);
                        // The page body is wrapped into a full HTML document and loaded as data
                        // with an empty base URL, after JavaScript has been enabled for the
                        // WebView.
                        view.mWebView.loadDataWithBaseURL("", Utils.wrapHtml(page.getContent()), "text/html", "UTF-8", "");
                    });
                } else {
                    runOnView(() -> {
                        view.showMessage(context.getString(R.string.generic_error));
                    });
                }
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
                runOnView(() -> {
                    view.hideLoading();
                });
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                runOnView(() -> {
                    view.hideLoading();
                });
            }
        });

    }
}
