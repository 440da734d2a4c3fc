/*
 * Switches the fragment's last-order bottom sheet between expanded and collapsed on each click,
 * based on its current state.
 */
package com.ellenia.direto.fragments;

import android.support.design.widget.BottomSheetBehavior;
import android.view.View;

final class StoreLastOrderSheetToggle implements View.OnClickListener {
    private final StoreFragment fragment;

    StoreLastOrderSheetToggle(StoreFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // Any state other than expanded, hidden included, expands the sheet.
        if (fragment.bottomSheetBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED) {
            // Collapsing rather than hiding keeps the sheet's peek height on screen, so it can be
            // tapped open again.
            fragment.bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        } else {
            fragment.bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        }
    }
}
