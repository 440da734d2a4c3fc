package com.ellenia.direto.utils;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.view.Window;
import android.view.WindowManager;

/**
 * Tints the status bar of an activity, as the toolbars are tinted with the store colour.
 */
public class StatusBarColor {

    /** How much a darkened status bar keeps of each colour channel, like colorPrimaryDark. */
    private static final float DARKEN = 0.8f;

    /**
     * With darken, the bar gets a darker shade of the colour so that it stands apart from a toolbar
     * of the same colour. Does nothing before Lollipop, which has no status bar colour.
     */
    public static void setColor(Activity activity, int color, boolean darken) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            return;
        }
        if (darken) {
            color = Color.argb(Color.alpha(color), (int) (Color.red(color) * DARKEN),
                    (int) (Color.green(color) * DARKEN), (int) (Color.blue(color) * DARKEN));
        }
        Window window = activity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(color);
    }
}
