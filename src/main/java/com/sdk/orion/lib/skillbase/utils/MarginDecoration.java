/*
 * Sets item spacing for a RecyclerView grid so every item, including those on the outer edges, is
 * separated by the same gap. Two sizes are passed through DensityUtil.dip2px once in the
 * constructor and kept in fields. getItemOffsets then reads the grid's orientation, span count and
 * each item's span index and span size to split those sizes between the sides of the item.
 */
package com.sdk.orion.lib.skillbase.utils;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sdk.orion.ui.baselibrary.utils.DensityUtil;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

public class MarginDecoration extends RecyclerView.ItemDecoration {

    private int leftRight;
    private int topBottom;

    public MarginDecoration(Context context, int leftRight, int topBottom) {
        AppMethodBeat.i(42967);
        this.leftRight = DensityUtil.dip2px(context, leftRight);
        this.topBottom = DensityUtil.dip2px(context, topBottom);
        AppMethodBeat.o(42967);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        AppMethodBeat.i(42975);
        // Both casts require a GridLayoutManager and its layout params; any other layout manager
        // makes them throw ClassCastException.
        GridLayoutManager layoutManager = (GridLayoutManager) parent.getLayoutManager();
        GridLayoutManager.LayoutParams params = (GridLayoutManager.LayoutParams)view.getLayoutParams();
        int position = parent.getChildAdapterPosition(view);
        int spanCount = layoutManager.getSpanCount();
        if (layoutManager.getOrientation() == RecyclerView.VERTICAL) {
            // Only the first span group gets a leading offset, while every item gets a trailing
            // one, so the gap between two rows is one topBottom rather than two.
            if (layoutManager.getSpanSizeLookup().getSpanGroupIndex(position, spanCount) == 0) {
                outRect.top = topBottom;
            }
            outRect.bottom = topBottom;
            if (params.getSpanSize() == spanCount) {
                outRect.left = outRect.right = leftRight;
            } else {
                // Splits leftRight*(spanCount+1)/spanCount per item so edge and middle gaps match.
                // With spanCount 3 and leftRight 30: span index 0 gives left 30, right 10; index 1
                // gives 20, 20; index 2 gives 10, 30. The gaps between items are then 10+20 = 30,
                // the same as the edges.
                float col = spanCount - params.getSpanIndex();
                outRect.left = (int)((col / spanCount) * leftRight);
                outRect.right = (int)(((float) leftRight * (spanCount + 1))/spanCount - outRect.left);
            }
        } else {
            if (layoutManager.getSpanSizeLookup().getSpanGroupIndex(position, spanCount) == 0) {
                outRect.left = leftRight;
            }
            outRect.right = leftRight;
            if (params.getSpanSize() == spanCount) {
                outRect.bottom = outRect.top = topBottom;
            } else {
                float col = spanCount - params.getSpanIndex();
                outRect.top = (int)((col / spanCount) * topBottom);
                outRect.bottom = (int)(((float) topBottom * (spanCount + 1))/spanCount - outRect.top);
            }
        }
        AppMethodBeat.o(42975);
    }
}
