package com.ellenia.direto.utils;

import android.view.View;
import android.view.ViewTreeObserver;

/**
 * ViewTreeObserver helpers.
 */
public class ViewTreeObserverUtil {

    /** Detaches a global layout listener from the view's current tree observer. */
    public static void removeOnGlobalLayoutListener(View view, ViewTreeObserver.OnGlobalLayoutListener listener) {
        view.getViewTreeObserver().removeOnGlobalLayoutListener(listener);
    }
}
