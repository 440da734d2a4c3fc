/*
 * Card that turns on compat padding and, during every layout pass, overwrites its left and right
 * margins with the card_margin_horizontal dimension before laying out its children.
 */
package com.ellenia.direto.widgets;

import android.content.Context;
import android.support.v7.widget.CardView;
import android.util.AttributeSet;
import android.view.ViewGroup;

import com.ellenia.lugs.R;

public class DeliveryCardView extends CardView {

    public DeliveryCardView(Context context) {
        this(context, null);
    }

    public DeliveryCardView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DeliveryCardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Compat padding makes the card reserve room for its shadow on every API level.
        setUseCompatPadding(true);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {

        // The cast throws ClassCastException unless the parent supplies MarginLayoutParams, as
        // RecyclerView's layout params do.
        ViewGroup.MarginLayoutParams params = ViewGroup.MarginLayoutParams.class.cast(getLayoutParams());
        params.leftMargin = getContext().getResources().getDimensionPixelOffset(R.dimen.card_margin_horizontal);
        params.rightMargin = getContext().getResources().getDimensionPixelOffset(R.dimen.card_margin_horizontal);
        // setLayoutParams requests another layout, so margins changed here take effect on the
        // following pass.
        setLayoutParams(params);

        super.onLayout(changed, left, top, right, bottom);
    }

}
