/*
 * Keeps a view above a Snackbar. The view is attached through CoordinatorLayout's (Context,
 * AttributeSet) constructor, which ignores both arguments, and the behavior depends only on
 * SnackbarLayout.
 */
package com.ellenia.direto.behaviors;

import android.content.Context;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.Snackbar;
import android.util.AttributeSet;
import android.view.View;

public class FloatingActionButtonBehavior extends CoordinatorLayout.Behavior<View> {

    public FloatingActionButtonBehavior(Context context, AttributeSet attrs) {
        super();
    }

    @Override
    public final boolean layoutDependsOn(CoordinatorLayout parent, View child, View dependency) {
        return dependency instanceof Snackbar.SnackbarLayout;
    }

    @Override
    public final boolean onDependentViewChanged(CoordinatorLayout parent, View child, View dependency) {
        // The min with 0 stops the child from moving down: a 60px Snackbar half slid out
        // (translation 30) puts the child at -30.
        float translationY = Math.min(0, dependency.getTranslationY() - dependency.getHeight());
        child.setTranslationY(translationY);
        return true;
    }
}
