/*
 * Lets one listener follow the vertical scroll offset of a ScrollView. setScrollListener stores or
 * clears the listener in a single field, and onScrollChanged hands the new top offset to it after
 * ScrollView's own handling.
 */
package com.ellenia.direto.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * A ScrollView that reports each change of its vertical scroll position to one listener.
 */
public class DeliveryScrollView extends ScrollView {

    public interface ScrollListener {
        void onScrollChanged(int scrollY);
    }

    private ScrollListener scrollListener;

    public DeliveryScrollView(Context context) {
        super(context);
    }

    public DeliveryScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DeliveryScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Replaces the listener; null stops the reports. */
    public void setScrollListener(ScrollListener scrollListener) {
        this.scrollListener = scrollListener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // Only vertical moves are forwarded: a horizontal-only change leaves t equal to oldt. A
        // scroll from 0 to 120 reports 120.
        if (scrollListener != null && t != oldt) {
            scrollListener.onScrollChanged(t);
        }
    }
}
