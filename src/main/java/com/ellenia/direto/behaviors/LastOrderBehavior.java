/*
 * Places a FloatingActionButton around a Snackbar and around a bottom sheet held in a
 * NestedScrollView. layoutDependsOn also sets the shared translationOffset, which
 * onDependentViewChanged adds to the Snackbar lift. For the sheet, it sets a callback that hides
 * the button while the sheet is in any other state. On state 4 or 5 the callback shows the button
 * again only if it was visible before, and then resets or reapplies the offset.
 */
package com.ellenia.direto.behaviors;

import android.content.Context;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.FloatingActionButton;
import android.support.design.widget.Snackbar;
import android.support.v4.widget.NestedScrollView;
import android.util.AttributeSet;
import android.view.View;

import com.ellenia.lugs.R;

public class LastOrderBehavior extends CoordinatorLayout.Behavior<View> {

    /**
     * Extra lift in pixels on top of the Snackbar offset; layoutDependsOn keeps it at 0 or more,
     * and the sheet callback resets it to 0.
     */
    private int translationOffset;
    private boolean wasSheetShown;

    public LastOrderBehavior(Context context, AttributeSet attrs) {
        super();
    }

    @Override
    public final boolean layoutDependsOn(CoordinatorLayout parent, View child, View dependency) {
        if (dependency instanceof Snackbar.SnackbarLayout) {
            translationOffset = Math.max(0, translationOffset);
        } else if (dependency instanceof NestedScrollView && dependency.getVisibility() == View.VISIBLE) {
            translationOffset = Math.max(dependency.getContext().getResources().getDimensionPixelSize(R.dimen.last_order_sheet_floating_action), translationOffset);
        }

        return dependency instanceof Snackbar.SnackbarLayout || dependency instanceof NestedScrollView;
    }

    @Override
    public final boolean onDependentViewChanged(final CoordinatorLayout parent, final View child, View dependency) {
        if (dependency instanceof Snackbar.SnackbarLayout) {
            // Example: an offset of 56 and a fully shown 48px Snackbar give -48 - 56 = -104.
            float translationY = Math.min(0, dependency.getTranslationY() - dependency.getHeight()) - translationOffset;
            child.setTranslationY(translationY);
        } else if (dependency instanceof NestedScrollView) {
            // BottomSheetBehavior.from throws unless the scroll view carries a
            // BottomSheetBehavior. The callback is set anew on every change, and because it casts
            // child, the child must be a FloatingActionButton.
            android.support.design.widget.BottomSheetBehavior.from(dependency).setBottomSheetCallback(new android.support.design.widget.BottomSheetBehavior.BottomSheetCallback() {
                @Override
                public final void onStateChanged(View bottomSheet, int newState) {
                    // Hide the button while the sheet is in any state other than 4 or 5
                    if (newState != 4 && newState != 5) {
                        wasSheetShown = child.getVisibility() == View.VISIBLE || wasSheetShown;
                        ((FloatingActionButton) child).hide();
                    } else if (wasSheetShown) {
                        ((FloatingActionButton) child).show();

                        if (newState == 5) {
                            child.setTranslationY(0);
                            translationOffset = 0;
                        } else {
                            child.setTranslationY(-child.getContext().getResources().getDimensionPixelSize(R.dimen.last_order_sheet_floating_action));
                        }
                    } else {
                        translationOffset = 0;
                    }
                }

                @Override
                public final void onSlide(View bottomSheet, float slideOffset) {
                }
            });
        }
        return true;
    }
}
