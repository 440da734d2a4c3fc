/*
 * Handles a result that comes back to the store fragment. When it is RESULT_CANCELED and the
 * fragment has a store id, that id and the encoded name are saved to AppPreferences under
 * "store_id" and "store_encoded". Any other result code leaves preferences unchanged.
 */
package com.ellenia.direto.fragments;

import android.app.Activity;

import com.ellenia.direto.base.AppPreferences;
import com.ellenia.direto.base.BaseFragment;
import com.ellenia.direto.utils.OnNextSubscriber;

class StoreSelectionResultSubscriber extends OnNextSubscriber {

    final StoreFragment fragment;

    StoreSelectionResultSubscriber(StoreFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onNext(Object o) {
        BaseFragment.Result result = (BaseFragment.Result) o;
        if (result.resultCode == Activity.RESULT_CANCELED) {
            // The fragment carried in the result is used and cast to StoreFragment, not the field.
            // Nothing is saved while its store id is null.
            StoreFragment storeFragment = (StoreFragment) result.fragment;
            if (storeFragment.mStoreId != null) {
                AppPreferences instance = AppPreferences.getInstance();
                Long l = storeFragment.mStoreId;
                instance.saveLong("store_id", l);
                instance = AppPreferences.getInstance();
                String str = storeFragment.mStoreEncodedName;
                // The encoded name is written without its own null check, so only the id guards
                // the pair.
                instance.saveString("store_encoded", str);
            }
        }
    }
}
