package com.ellenia.direto.fragments;

import android.graphics.drawable.TransitionDrawable;
import android.support.v4.content.res.ResourcesCompat;
import android.support.v4.view.ViewCompat;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.ellenia.lugs.R;

/**
 * Highlights a category row after the scroll, fading its background from yellow to white over 700
 * ms.
 */
final class StoreFragment$$Lambda$0 implements Runnable {
    private final StoreFragment fragment;
    private final int position;

    StoreFragment$$Lambda$0(StoreFragment storeFragment, int i) {
        this.fragment = storeFragment;
        this.position = i;
    }

    @Override
    public final void run() {
        StoreFragment storeFragment = this.fragment;
        int i = this.position;
        // Does nothing unless isAdded() holds and the position already has a row view.
        if (storeFragment.isAdded()) {
            View rowView = storeFragment.layoutManager.findViewByPosition(i);
            if (rowView != null) {
                View findViewById = rowView.findViewById(R.id.menu_category_content);
                if (findViewById != null) {
                    // The cast below relies on yellow_to_white being a transition drawable.
                    ViewCompat.setBackground(findViewById, ResourcesCompat.getDrawable(storeFragment.getResources(), R.drawable.yellow_to_white, ((AppCompatActivity) storeFragment.getActivity()).getTheme()));
                    ((TransitionDrawable) findViewById.getBackground()).startTransition(700);
                }
            }
        }
    }
}
