/*
 * Holds one process-wide default load-more view: the static initializer creates the singleton b
 * and a SimpleLoadMoreView, and a() returns that same view instance to every caller.
 */
package com.chad.library.adapter.base.e;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import org.jetbrains.annotations.NotNull;

public final class h {
    public static final h b;
    @NotNull
    private static com.chad.library.adapter.base.loadmore.BaseLoadMoreView a;

    static {
        AppMethodBeat.i(74508);
        b = new h();
        a = new com.chad.library.adapter.base.loadmore.SimpleLoadMoreView();
        AppMethodBeat.o(74508);
    }

    private h() {
    }

    @NotNull
    public static final com.chad.library.adapter.base.loadmore.BaseLoadMoreView a() {
        return a;
    }
}
