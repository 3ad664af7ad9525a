/*
 * The join-point descriptor is built once, when the class loads, and reused by every click;
 * onClick pairs it with the clicked view so the report is made before any status check or state
 * change.
 */
package com.chad.library.adapter.base.e;

import android.view.View;

import com.chad.library.adapter.base.loadmore.LoadMoreStatus;
import com.chad.library.adapter.base.module.BaseLoadMoreModule;
import com.ximalaya.ting.android.xmtrace.PluginAgent;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Click handler that calls loadMoreToLoading() only for certain load-more states, after reporting the click to
 * PluginAgent.
 */
final class e_2 implements View.OnClickListener {
    /**
     * Static join-point descriptor; it stays null until a() runs in the static initializer, and
     * onClick relies on it being set.
     */
    private static JoinPoint.StaticPart a = null;
    final BaseLoadMoreModule b;

    static {
        AppMethodBeat.i(74414);
        a();
        AppMethodBeat.o(74414);
    }

    e_2(BaseLoadMoreModule module) {
        this.b = module;
    }

    private static void a() {
        AppMethodBeat.i(74416);
        Factory factory = new Factory("LoadMoreModule.kt", e_2.class);
        // Describes the intercepted code as an execution of onClick taking a View parameter named
        // it, with LoadMoreModule.kt as the source name.
        a = factory.makeSJP("method-execution", factory.makeMethodSig("11", "onClick", "com.chad.library.adapter.base.module.BaseLoadMoreModule$setupViewHolder$1", "android.view.View", "it", "", "void"), 113);
        AppMethodBeat.o(74416);
    }

    @Override
    public final void onClick(View view) {
        AppMethodBeat.i(74411);
        PluginAgent.aspectOf().onClick(Factory.makeJP(a, this, this, view));
        if (this.b.getLoadMoreStatus() == LoadMoreStatus.Fail) {
            this.b.loadMoreToLoading();
        } else if (this.b.getLoadMoreStatus() == LoadMoreStatus.Complete) {
            this.b.loadMoreToLoading();
        } else if (this.b.getEnableLoadMoreEndClick() && this.b.getLoadMoreStatus() == LoadMoreStatus.End) {
            this.b.loadMoreToLoading();
        }
        AppMethodBeat.o(74411);
    }
}
