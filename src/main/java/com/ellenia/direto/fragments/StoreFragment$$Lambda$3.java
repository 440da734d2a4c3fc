package com.ellenia.direto.fragments;

import android.view.View;

final class StoreFragment$$Lambda$3 implements View.OnClickListener {
    private final StoreFragment fragment;

    StoreFragment$$Lambda$3(StoreFragment storeFragment) {
        this.fragment = storeFragment;
    }

    @Override
    public final void onClick(View view) {
        StoreFragment storeFragment = this.fragment;
        // 3 and 4 are BottomSheetBehavior.STATE_EXPANDED and STATE_COLLAPSED. Any state other than
        // expanded, hidden included, expands the sheet.
        if (storeFragment.bottomSheetBehavior.getState() == 3) {
            storeFragment.bottomSheetBehavior.setState(4);
        } else {
            storeFragment.bottomSheetBehavior.setState(3);
        }
    }
}
