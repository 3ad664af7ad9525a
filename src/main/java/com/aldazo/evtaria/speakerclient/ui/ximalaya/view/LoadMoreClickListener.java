/*
 * Click handler for a LoadMoreListView that asks the list to load its next page. An AspectJ
 * join-point descriptor for onClick is built once, when the class loads. Each click wraps the call
 * in a join point and passes it to PluginAgent's aspect before loading.
 */
package com.aldazo.evtaria.speakerclient.ui.ximalaya.view;

import android.view.View;

import com.ximalaya.ting.android.xmtrace.PluginAgent;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import org.aspectj.runtime.reflect.Factory;

import org.aspectj.lang.JoinPoint;

class LoadMoreClickListener implements View.OnClickListener {
    /**
     * Set by the static initializer, so it is non-null whenever onClick can run.
     */
    private static JoinPoint.StaticPart staticPart = null;
    final LoadMoreListView listView;

    static {
        AppMethodBeat.i(123357);
        initJoinPoints();
        AppMethodBeat.o(123357);
    }

    private static void initJoinPoints() {
        AppMethodBeat.i(123359);
        Factory aspectFactory = new Factory("LoadMoreListView.java", LoadMoreClickListener.class);
        staticPart = aspectFactory.makeSJP("method-execution", aspectFactory.makeMethodSig("1", "onClick", "com.aldazo.evtaria.speakerclient.ui.ximalaya.view.LoadMoreListView$2", "android.view.View", "v", "", "void"), 89);
        AppMethodBeat.o(123359);
    }

    LoadMoreClickListener(LoadMoreListView view) {
        this.listView = view;
    }

    @Override
    public void onClick(View v) {
        AppMethodBeat.i(123355);
        JoinPoint makeJP = Factory.makeJP(staticPart, this, this, v);
        PluginAgent.aspectOf().onClick(makeJP);
        // Unlike the scroll path, this makes no loading, bottom or state check, so each click
        // requests a page.
        LoadMoreListView.loadNextPage(this.listView);
        AppMethodBeat.o(123355);
    }
}
