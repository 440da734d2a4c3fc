/*
 * Makes the library bottom-sheet behavior also lift its child above a showing Snackbar by copying
 * the Snackbar's visible offset onto the child.
 */
package com.ellenia.direto.behaviors;

import android.content.Context;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.Snackbar;
import android.util.AttributeSet;
import android.view.View;

public class BottomSheetBehavior extends android.support.design.widget.BottomSheetBehavior {

    public BottomSheetBehavior(Context context, AttributeSet attrs) {
        super();
    }

    @Override
    public final boolean layoutDependsOn(CoordinatorLayout parent, View child, View dependency) {
        return dependency instanceof Snackbar.SnackbarLayout;
    }

    @Override
    public final boolean onDependentViewChanged(CoordinatorLayout parent, View child, View dependency) {
        // Example: a 48px Snackbar at translation 0 gives -48, which lifts the child 48px; once it
        // has slid out to translation 48, the result is 0.
        float translationY = Math.min(0, dependency.getTranslationY() - dependency.getHeight());
        child.setTranslationY(translationY);
        return true;
    }
}
