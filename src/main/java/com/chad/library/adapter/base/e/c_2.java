/*
 * Staggered-grid counterpart: it collects the last completely visible position of each span, lets
 * f_2 reduce them to a single position, and calls f_2.a(module, true) unless that position is the
 * final item.
 */
package com.chad.library.adapter.base.e;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

final class c_2 implements Runnable {
    final f_2 a;
    final RecyclerView.LayoutManager b;

    @Override
    public final void run() {
        AppMethodBeat.i(74351);
        int[] into = new int[((StaggeredGridLayoutManager) this.b).getSpanCount()];
        int lastVisiblePosition = f_2.a(this.a, ((StaggeredGridLayoutManager) this.b).findLastCompletelyVisibleItemPositions(into));
        // With 20 items, a reduced position of 19 gives 19 + 1 == 20 and nothing happens; a
        // position of 15 triggers the call.
        if (lastVisiblePosition + 1 != f_2.a(this.a).getItemCount()) {
            f_2.a(this.a, true);
        }
        AppMethodBeat.o(74351);
    }

    c_2(f_2 module, RecyclerView.LayoutManager layoutManager) {
        this.a = module;
        this.b = layoutManager;
    }
}
