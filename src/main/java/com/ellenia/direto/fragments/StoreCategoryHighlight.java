/*
 * Runnable that starts the yellow_to_white transition as the background of the menu category row
 * at the given list position.
 */
package com.ellenia.direto.fragments;

import android.graphics.drawable.TransitionDrawable;
import android.support.v4.content.res.ResourcesCompat;
import android.support.v4.view.ViewCompat;
import android.view.View;

import com.ellenia.lugs.R;

final class StoreCategoryHighlight implements Runnable {
    private final StoreFragment fragment;
    private final int position;

    StoreCategoryHighlight(StoreFragment fragment, int position) {
        this.fragment = fragment;
        this.position = position;
    }

    @Override
    public final void run() {
        // Does nothing unless isAdded() holds and the position already has a row view.
        if (fragment.isAdded()) {
            // findViewByPosition returns null when that position has no laid-out row, for example
            // one still off screen, and then nothing is highlighted.
            View rowView = fragment.layoutManager.findViewByPosition(position);
            if (rowView != null) {
                View findViewById = rowView.findViewById(R.id.menu_category_content);
                if (findViewById != null) {
                    // The drawable is set as the background first; the cast below requires it to
                    // inflate to a TransitionDrawable, and startTransition(700) fades to its
                    // second layer over 700 milliseconds.
                    ViewCompat.setBackground(findViewById, ResourcesCompat.getDrawable(fragment.getResources(), R.drawable.yellow_to_white, fragment.getActivity().getTheme()));
                    ((TransitionDrawable) findViewById.getBackground()).startTransition(700);
                }
            }
        }
    }
}
