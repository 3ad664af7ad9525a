/*
 * Adds a fixed gap after every item except the last in a LinearLayoutManager list: on the right
 * when horizontal, below otherwise.
 */
package com.aldazo.evtaria.speakerclient.ui.base;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class PaddingItemDecoration extends RecyclerView.ItemDecoration {

    private int padding;


    public PaddingItemDecoration(Activity activity,
                                 int spaceDimenId) {
        // getDimension returns pixels as a float; the cast drops any fraction, e.g. 10.5 becomes
        // 10.
        padding = (int) activity.getApplication().getResources().getDimension(spaceDimenId);
    }


    @Override
    public void getItemOffsets(Rect outRect,
                               View view,
                               RecyclerView parent,
                               RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        int itemPosition = parent.getChildAdapterPosition(view);
        // Views not yet bound to an adapter position keep the zero offsets set by the superclass.
        if (itemPosition == RecyclerView.NO_POSITION) {
            return;
        }
        int itemCount = state.getItemCount();

        int left = 0;
        int right = 0;
        int top = 0;
        int bottom = 0;

        // With 3 items and padding 8, positions 0 and 1 get 8 on the right or bottom and position
        // 2 gets nothing, so no gap trails the list.
        if (getOrientation2(parent) == LinearLayoutManager.HORIZONTAL) {
            if (itemPosition != itemCount - 1) {
                right = padding;
            }
        } else if (itemPosition != itemCount - 1) {
            bottom = padding;
        }

        outRect.set(left, top, right, bottom);
    }


    private static int getOrientation2(RecyclerView parent) {
        // Subclasses such as GridLayoutManager pass this check; any other layout manager throws.
        if (parent.getLayoutManager() instanceof LinearLayoutManager) {
            LinearLayoutManager layoutManager = (LinearLayoutManager) parent.getLayoutManager();
            int orientation = layoutManager.getOrientation();
            return orientation;
        }
        throw new IllegalStateException("PaddingItemDecoration can only be used with a LinearLayoutManager.");
    }
}
