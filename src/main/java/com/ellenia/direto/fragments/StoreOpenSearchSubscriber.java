package com.ellenia.direto.fragments;

import com.ellenia.direto.presenters.StorePresenter;
import com.ellenia.direto.utils.OnNextSubscriber;

/**
 * Opens search once; the isUnsubscribed guard drops later values. A progress dialog still showing
 * is closed first, and nothing happens unless isAdded() holds.
 */
public class StoreOpenSearchSubscriber extends OnNextSubscriber {

    final StoreFragment fragment;

    public StoreOpenSearchSubscriber(StoreFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onNext(Object o) {
        if (!isUnsubscribed()) {
            unsubscribe();
            if (fragment.isAdded()) {
                if (fragment.progressDialog != null && fragment.progressDialog.isShowing()) {
                    fragment.progressDialog.dismiss();
                }
                ((StorePresenter) fragment.presenter).openSearch();
            }
        }
    }
}
