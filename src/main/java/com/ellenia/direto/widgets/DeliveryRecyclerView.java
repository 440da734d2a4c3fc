/*
 * RecyclerView that can paint a drawable strip along its bottom edge. The strip height comes from
 * a styleable attribute. A nonzero height enables the strip and loads the fading_edge drawable.
 * onDrawForeground then draws the strip over the list after the normal foreground.
 */
package com.ellenia.direto.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

import com.ellenia.lugs.R;

public class DeliveryRecyclerView extends RecyclerView {

    /**
     * Height of the strip in pixels; 0 leaves the strip off.
     */
    private int fadingEdgeSize;
    private boolean hasFadingEdge;
    private Drawable fadingEdge;

    public DeliveryRecyclerView(Context context) {
        this(context, null);
    }

    public DeliveryRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DeliveryRecyclerView(Context context, AttributeSet attrs, int defStyle) {

        super(context, attrs, defStyle);

        // Views created in code without attributes keep a height of 0 and get no strip.
        if(attrs != null) {

            // Read style attributes
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.DeliveryRecyclerView, 0, defStyle);
            // Index 0 is the first attribute of the DeliveryRecyclerView styleable, and it
            // defaults to 0 when unset.
            fadingEdgeSize = a.getDimensionPixelSize(0, 0);
            a.recycle();

        }

        if(fadingEdgeSize != 0) {
            hasFadingEdge = true;
            fadingEdge = ContextCompat.getDrawable(getContext(), com.ellenia.lugs.R.drawable.fading_edge);
        }
    }

    @Override
    public void onDrawForeground(Canvas canvas) {

        // Drawing after super places the strip above the list content and the foreground.
        super.onDrawForeground(canvas);

        if(hasFadingEdge) {

            // For example, with a height of 800 px and a strip of 48 px, the canvas moves down 752
            // px and the strip covers rows 752 to 800; restore then undoes the translation for
            // later drawing.
            canvas.save();

            // Translate canvas to foot of RecyclerView
            canvas.translate(0, getHeight() - fadingEdgeSize);

            // Update bounds
            fadingEdge.setBounds(0, 0, getWidth(), fadingEdgeSize);

            // Draw
            fadingEdge.draw(canvas);
            canvas.restore();
        }
    }
}
