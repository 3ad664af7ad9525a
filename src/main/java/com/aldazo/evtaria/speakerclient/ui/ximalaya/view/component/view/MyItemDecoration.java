/*
 * Gives each grid item horizontal insets that split a fixed pixel space by column. The column is
 * the adapter position modulo spanCount, and top and bottom stay as the base call leaves them.
 */
package com.aldazo.evtaria.speakerclient.ui.ximalaya.view.component.view;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

public class MyItemDecoration extends RecyclerView.ItemDecoration {
    private int space;
    private int spanCount;

    MyItemDecoration(int space, int spanCount) {
        this.space = space;
        this.spanCount = spanCount;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        AppMethodBeat.i(125174);
        super.getItemOffsets(outRect, view, parent, state);
        int pos = parent.getChildAdapterPosition(view);
        // Left shrinks and right grows by space / spanCount per column. With space 10 and
        // spanCount 5, position 7 is column 2, so left is (1 - 0.4) * 10 = 6 and right is 3 / 5 *
        // 10 = 6; column 0 gets 10 and 2. spanCount must be non-zero, or the modulo throws.
        outRect.left = (int) ((1.0f - (pos % spanCount) * 1.0f / (float) spanCount) * (float) space);
        outRect.right = (int) (((pos % spanCount) + 1) * 1.0f / (float) spanCount * (float) space);
        AppMethodBeat.o(125174);
    }
}
