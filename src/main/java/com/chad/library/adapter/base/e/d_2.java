/*
 * Runnable that reads the load-more listener held by the f_2 module and calls its onLoadMore; with
 * no listener set, running it does nothing.
 */
package com.chad.library.adapter.base.e;

import com.chad.library.adapter.base.d.k;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

final class d_2 implements Runnable {
    final f_2 a;

    d_2(f_2 module) {
        this.a = module;
    }

    @Override
    public final void run() {
        AppMethodBeat.i(74400);
        k listener = f_2.b(this.a);
        if (listener != null) {
            listener.onLoadMore();
        }
        AppMethodBeat.o(74400);
    }
}
