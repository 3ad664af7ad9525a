/*
 * Posted check for a linear layout: when f_2's test on the module and this layout manager returns
 * true, it passes true back to the module through f_2.a(module, true).
 */
package com.chad.library.adapter.base.e;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

final class b_2 implements Runnable {
    final f_2 a;
    final RecyclerView.LayoutManager b;

    @Override
    public final void run() {
        AppMethodBeat.i(74350);
        // The cast fails at run time unless b really is a LinearLayoutManager.
        if (f_2.a(this.a, (LinearLayoutManager) this.b)) {
            f_2.a(this.a, true);
        }
        AppMethodBeat.o(74350);
    }

    b_2(f_2 module, RecyclerView.LayoutManager layoutManager) {
        this.a = module;
        this.b = layoutManager;
    }
}
