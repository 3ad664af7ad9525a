/*
 * Draws thin lines between the cells of a RecyclerView grid. getItemOffsets reserves a strip of
 * size pixels to the right of and below each cell, and onDraw paints into those same strips. Both
 * call isLastColumn, so they agree on which cells get no right strip. Outside a GridLayoutManager,
 * every cell counts as not last.
 */
package com.cmcm.xiaobao.phone.smarthome.util;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Thin grey lines between the cells of a grid list: one under every cell and one right of every
 * cell that is not last in its row.
 */
public class DividerGridItemDecoration extends RecyclerView.ItemDecoration {
    private final int size;
    private final Paint paint = new Paint();

    public DividerGridItemDecoration(Context context) {
        // Line thickness is the screen density rounded and is never below 1 pixel: density 2.75
        // gives 3, and 0.75 gives 1.
        size = Math.max(1, Math.round(context.getResources().getDisplayMetrics().density));
        paint.setColor(0xFFE5E5E5);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // Reserves a right gap and a bottom gap. A cell that ends its row gets no right gap, so
        // the grid has no line along its right edge.
        outRect.set(0, 0, isLastColumn(parent, view) ? 0 : size, size);
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            boolean last = isLastColumn(parent, child);
            // The bottom line runs on across the right gap, so the corner where the two lines meet
            // is filled.
            c.drawRect(child.getLeft(), child.getBottom(), child.getRight() + (last ? 0 : size), child.getBottom() + size, paint);
            if (!last) {
                c.drawRect(child.getRight(), child.getTop(), child.getRight() + size, child.getBottom(), paint);
            }
        }
    }

    private boolean isLastColumn(RecyclerView parent, View view) {
        RecyclerView.LayoutManager lm = parent.getLayoutManager();
        if (!(lm instanceof GridLayoutManager) || !(view.getLayoutParams() instanceof GridLayoutManager.LayoutParams)) {
            return false;
        }
        GridLayoutManager.LayoutParams lp = (GridLayoutManager.LayoutParams) view.getLayoutParams();
        // The span index is negative while the grid has not yet assigned one, and that counts as
        // not last. Example with 4 spans: index 3 with size 1 gives 4 >= 4, so the cell is last;
        // index 1 with size 2 gives 3, so it is not.
        return lp.getSpanIndex() >= 0 && lp.getSpanIndex() + lp.getSpanSize() >= ((GridLayoutManager) lm).getSpanCount();
    }
}
