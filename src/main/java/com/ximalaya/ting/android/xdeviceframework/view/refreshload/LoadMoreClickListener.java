/*
 * Handles a click by reporting it to the tracing plugin as an AspectJ join point and then asking
 * the owning RefreshLoadMoreListView to run its last-item-visible path. The static part of that
 * join point is built once when the class loads and is reused for every click.
 */
package com.ximalaya.ting.android.xdeviceframework.view.refreshload;

import android.view.View;

import com.ximalaya.ting.android.xmtrace.PluginAgent;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import org.aspectj.lang.JoinPoint;

import org.aspectj.runtime.reflect.Factory;

class LoadMoreClickListener implements View.OnClickListener {
    /**
     * Set once by the static initializer, so it is ready before any click reaches onClick.
     */
    private static JoinPoint.StaticPart onClickStaticPart = null;
    final RefreshLoadMoreListView listView;

    static {
        AppMethodBeat.i(25088);
        initStaticPart();
        AppMethodBeat.o(25088);
    }

    LoadMoreClickListener(RefreshLoadMoreListView listView) {
        this.listView = listView;
    }

    // Builds the static join point used to trace onClick executions
    private static void initStaticPart() {
        AppMethodBeat.i(25091);
        Factory factory;
        onClickStaticPart = (factory = new Factory("RefreshLoadMoreListView.java", LoadMoreClickListener.class))
                .makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick",
                "com.ximalaya.ting.android.xdeviceframework.view.refreshload.RefreshLoadMoreListView$1",
                "android.view.View", "v", "", "void"), 114);
        AppMethodBeat.o(25091);
    }

    @Override
    public void onClick(View v) {
        AppMethodBeat.i(25086);
        JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, v);
        // The report happens before the list is told to load, so the click is traced even if
        // onLastItemVisible throws.
        PluginAgent.aspectOf().onClick(joinPoint);
        listView.onLastItemVisible();
        AppMethodBeat.o(25086);
    }
}
