/*
 * Swaps only the left compound drawable and keeps the top, right and bottom ones, using intrinsic
 * bounds.
 */
package com.ellenia.direto.extensions

import android.graphics.drawable.Drawable
import android.widget.TextView

fun TextView.setLeftDrawable(drawable: Drawable?) {
    setCompoundDrawablesWithIntrinsicBounds(drawable, compoundDrawables[1], compoundDrawables[2]
            , compoundDrawables[3])
}
