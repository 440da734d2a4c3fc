package com.ellenia.direto.fragments;

import android.support.design.widget.BottomSheetBehavior;
import android.view.View;

final class StoreFragment$$Lambda$3 implements View.OnClickListener {
    private final StoreFragment fragment;

    StoreFragment$$Lambda$3(StoreFragment storeFragment) {
        this.fragment = storeFragment;
    }

    @Override
    public final void onClick(View view) {
        StoreFragment storeFragment = this.fragment;
        // Any state other than expanded, hidden included, expands the sheet.
        if (storeFragment.bottomSheetBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED) {
            storeFragment.bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        } else {
            storeFragment.bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        }
    }
}
