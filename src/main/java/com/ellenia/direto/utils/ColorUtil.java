package com.ellenia.direto.utils;

import android.graphics.Color;
import android.support.v4.graphics.ColorUtils;

/**
 * Colour parsing and mixing for the store theme colours.
 */
public class ColorUtil {

    /** Below this contrast ratio against the background a colour counts as unreadable (WCAG large text). */
    private static final double MIN_CONTRAST = 3.0d;

    /**
     * A colour string such as "#RRGGBB" or "#AARRGGBB" to its colour int; dark grey while a screen has no
     * store colour yet (null or empty). Color.parseColor throws IllegalArgumentException for anything else.
     */
    public static int parseColor(String color) {
        return color == null || color.isEmpty() ? Color.DKGRAY : Color.parseColor(color);
    }

    /** A colour already parsed is passed through. */
    public static int parseColor(int color) {
        return color;
    }

    /**
     * Each colour channel halfway between the two colours, opaque whatever their alpha; mix(0xFF000000,
     * 0xFFFFFF) is 0xFF7F7F7F.
     */
    public static int mix(int first, int second) {
        return Color.rgb((Color.red(first) + Color.red(second)) / 2,
                (Color.green(first) + Color.green(second)) / 2,
                (Color.blue(first) + Color.blue(second)) / 2);
    }

    /**
     * The colour itself when it reads well on the background; otherwise black or white, whichever
     * contrasts more with the background. A light yellow on white gives black.
     */
    public static int readableColor(int color, int background) {
        int opaqueBackground = ColorUtils.setAlphaComponent(background, 255);
        if (ColorUtils.calculateContrast(ColorUtils.setAlphaComponent(color, 255), opaqueBackground) >= MIN_CONTRAST) {
            return color;
        }
        return ColorUtils.calculateContrast(Color.BLACK, opaqueBackground)
                >= ColorUtils.calculateContrast(Color.WHITE, opaqueBackground) ? Color.BLACK : Color.WHITE;
    }

    /** "#AARRGGBB", which parseColor reads back. */
    public static String toHexString(int color) {
        return String.format("#%08X", color);
    }
}
