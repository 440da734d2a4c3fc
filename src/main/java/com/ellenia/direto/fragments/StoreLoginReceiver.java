package com.ellenia.direto.fragments;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.ellenia.direto.presenters.StorePresenter;

/**
 * Login broadcast. Refreshes the user through the presenter, but only while isAdded() holds.
 */
class StoreLoginReceiver extends BroadcastReceiver {

    final StoreFragment fragment;

    StoreLoginReceiver(StoreFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (fragment.isAdded()) {
            ((StorePresenter) fragment.presenter).observeUser();
        }
    }
}
