/*
 * Adds a bottom gap of mSpace pixels under each row of a vertical RecyclerView, except the
 * adapter's last row.
 */
package com.sdk.orion.ui.baselibrary.widget.recyclerview;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/** Gap below every row but the last of a vertical list (in pixels). */
public class ListViewDecoration extends RecyclerView.ItemDecoration {
    private final int mSpace;

    public ListViewDecoration(int space) {
        mSpace = space;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        RecyclerView.Adapter<?> adapter = parent.getAdapter();
        // Compares against the adapter's last index. With 5 items, position 4 gets 0 and positions
        // 0 to 3 get mSpace. Without an adapter, every row gets the gap.
        boolean last = adapter != null && position == adapter.getItemCount() - 1;
        outRect.set(0, 0, 0, last ? 0 : mSpace);
    }
}
