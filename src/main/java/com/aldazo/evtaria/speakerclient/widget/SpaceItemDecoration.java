/*
 * Works out each item's right and bottom offsets from its layout position, the adapter's item
 * count, and the span count and orientation read from the layout manager. Layout managers other
 * than grid or linear are treated as vertical with one span. Both spacing values are in pixels.
 */
package com.aldazo.evtaria.speakerclient.widget;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.Px;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

/**
 * Adds right and bottom spacing between items, except after the last row and column.
 * This ItemDecoration only supports RecyclerView that uses GridLayoutManager
 * or LinearLayoutManager.
 */
public class SpaceItemDecoration extends RecyclerView.ItemDecoration {


    private static final String TAG;

    @Px
    private int rightSpace;

    @Px
    private int bottomSpace;

    static {
        AppMethodBeat.i(128689);
        TAG = SpaceItemDecoration.class
                .getSimpleName();
        AppMethodBeat.o(128689);
    }

    private int getOrientation(RecyclerView parent) {
        AppMethodBeat.i(128688);
        if (parent.getLayoutManager() instanceof GridLayoutManager) {
            int orientation = ((GridLayoutManager) parent.getLayoutManager()).getOrientation();
            AppMethodBeat.o(128688);
            return orientation;
        } else if (parent.getLayoutManager() instanceof LinearLayoutManager) {
            int orientation = ((LinearLayoutManager) parent.getLayoutManager()).getOrientation();
            AppMethodBeat.o(128688);
            return orientation;
        } else {
            AppMethodBeat.o(128688);
            return RecyclerView.VERTICAL;
        }
    }

    private int getSpanCount(RecyclerView parent) {
        AppMethodBeat.i(128687);
        // The GridLayoutManager test has to come before the LinearLayoutManager one because the
        // grid manager is a subclass of it; in the other order a grid would report one span.
        if (parent.getLayoutManager() instanceof GridLayoutManager) {
            int spanCount = ((GridLayoutManager) parent.getLayoutManager()).getSpanCount();
            AppMethodBeat.o(128687);
            return spanCount;
        } else if (parent.getLayoutManager() instanceof LinearLayoutManager) {
            AppMethodBeat.o(128687);
            return 1;
        } else {
            AppMethodBeat.o(128687);
            return 1;
        }
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent,
                               RecyclerView.State state) {
        AppMethodBeat.i(128686);
        // The base call zeroes outRect, so each early return below leaves the item with no
        // spacing.
        super.getItemOffsets(outRect, view, parent, state);
        int pos = ((RecyclerView.LayoutParams) view.getLayoutParams())
                .getViewLayoutPosition();
        // Requires an adapter to be set; getAdapter() returning null would throw here.
        int itemCount = parent.getAdapter().getItemCount();
        int spanCount = getSpanCount(parent);
        int orientation = getOrientation(parent);

        if (itemCount == 0 || spanCount == 0) {
            AppMethodBeat.o(128686);
            return;
        }

        // Positions outside 0 to itemCount-1 get no spacing.
        if (pos < 0 || pos >= itemCount) {
            AppMethodBeat.o(128686);
            return;
        }

        if (orientation == RecyclerView.VERTICAL) {
            boolean lastRow = false;
            boolean lastColumn = false;

            // Example with spanCount 3 and itemCount 7: pos 6 is in row 6/3=2, the same as
            // (7-1)/3=2, so it is in the last row and gets no bottom space; pos 5 gives
            // (5+1)%3==0, so it is in the last column and gets no right space. This assumes each
            // item fills one span.
            if (pos / spanCount == (itemCount - 1) / spanCount) {
                // last row
                lastRow = true;
            }

            if ((pos + 1) % spanCount == 0) {
                // last column
                lastColumn = true;
            }
            outRect.bottom = lastRow ? 0 : bottomSpace;
            outRect.right = lastColumn ? 0 : rightSpace;
        } else if (orientation == RecyclerView.HORIZONTAL) {
            boolean lastRow = false;
            boolean lastColumn = false;

            // With horizontal orientation, spans stack downward, so the span index decides the
            // last row and the span group decides the last column. Example with spanCount 2 and
            // itemCount 5: pos 4 is in group 4/2=2, equal to (5-1)/2=2, so it gets no right space,
            // while (4+1)%2=1 keeps its bottom space.
            if ((pos + 1) % spanCount == 0) {
                // last row
                lastRow = true;
            }

            if (pos / spanCount == (itemCount - 1) / spanCount) {
                // last column
                lastColumn = true;
            }
            outRect.bottom = lastRow ? 0 : bottomSpace;
            outRect.right = lastColumn ? 0 : rightSpace;
        }
        AppMethodBeat.o(128686);
    }

}
