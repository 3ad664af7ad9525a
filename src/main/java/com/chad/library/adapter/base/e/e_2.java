package com.chad.library.adapter.base.e;

import android.view.View;

import com.chad.library.adapter.base.loadmore.LoadMoreStatus;
import com.ximalaya.ting.android.xmtrace.PluginAgent;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import org.aspectj.lang.JoinPoint;

/**
 * Click handler that calls g() only for certain load-more states, after reporting the click to
 * PluginAgent.
 */
final class e_2 implements View.OnClickListener {
    private static JoinPoint.StaticPart a = null;
    final f_2 b;

    static {
        AppMethodBeat.i(74414);
        // Builds the join-point metadata once per class load, so each click only wraps the
        // arguments.
        a();
        AppMethodBeat.o(74414);
    }

    e_2(f_2 module) {
        this.b = module;
    }

    private static void a() {
        AppMethodBeat.i(74416);
        f.a.a.b.b_2 factory = new f.a.a.b.b_2("LoadMoreModule.kt", e_2.class);
        a = factory.a("method-execution", factory.a("11", "onClick", "com.chad.library.adapter.base.module.BaseLoadMoreModule$setupViewHolder$1", "android.view.View", "it", "", "void"), 113);
        AppMethodBeat.o(74416);
    }

    @Override
    public final void onClick(View view) {
        AppMethodBeat.i(74411);
        // The click is reported first, whether or not any state below matches.
        PluginAgent.aspectOf().onClick(f.a.a.b.b_2.a(a, this, this, view));
        if (this.b.c() == LoadMoreStatus.Fail) {
            this.b.g();
        } else if (this.b.c() == LoadMoreStatus.Complete) {
            this.b.g();
        } else if (this.b.b() && this.b.c() == LoadMoreStatus.End) {
            this.b.g();
        }
        AppMethodBeat.o(74411);
    }
}
