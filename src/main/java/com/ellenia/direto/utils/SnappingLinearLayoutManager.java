package com.ellenia.direto.utils;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.LinearSmoothScroller;
import android.support.v7.widget.RecyclerView;

/**
 * A LinearLayoutManager whose smooth scrolls stop with the target row at the top of the list,
 * pushed down by an offset (e.g. to clear a toolbar).
 */
public class SnappingLinearLayoutManager extends LinearLayoutManager {

    private final int offset;

    /** offsetDimen is a dimension resource, read in pixels. */
    public SnappingLinearLayoutManager(Context context, int orientation, boolean reverseLayout, int offsetDimen) {
        super(context, orientation, reverseLayout);
        offset = context.getResources().getDimensionPixelSize(offsetDimen);
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        LinearSmoothScroller scroller = new LinearSmoothScroller(recyclerView.getContext()) {
            @Override
            protected int getVerticalSnapPreference() {
                return SNAP_TO_START;
            }

            @Override
            protected int getHorizontalSnapPreference() {
                return SNAP_TO_START;
            }

            @Override
            public int calculateDtToFit(int viewStart, int viewEnd, int boxStart, int boxEnd, int snapPreference) {
                return super.calculateDtToFit(viewStart, viewEnd, boxStart, boxEnd, snapPreference) + offset;
            }
        };
        scroller.setTargetPosition(position);
        startSmoothScroll(scroller);
    }
}
