/*
 * Click listener that reports each tap to PluginAgent and then pushes the host fragment's current
 * favorite flag back through updateFavorite. It reaches the fragment only through the callback
 * object passed to its constructor, and its static block builds the join-point descriptor that
 * every onClick call reuses.
 */
package com.aldazo.evtaria.speakerclient.ui.ximalaya.fragment;

import android.view.View;

import com.ximalaya.ting.android.xmtrace.PluginAgent;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class AlbumPayDiscountClickListener implements android.view.View.OnClickListener {
    final AlbumPayDiscountCallback host;

    AlbumPayDiscountClickListener(AlbumPayDiscountCallback host) {
        this.host = host;
    }

    @Override
    public void onClick(View v) {
        AppMethodBeat.i(115846);
        // The click is reported before the favorite state changes, using the descriptor set once
        // by the static block when the class loads, which happens before any instance can receive
        // a click.
        PluginAgent.aspectOf().onClick(Factory.makeJP(joinPointOnClick, this, this, v));
        if (host.fragment.isFavorite){
            host.fragment.updateFavorite(true);
        }else{
            host.fragment.updateFavorite(false);
        }
        AppMethodBeat.o(115846);
    }

    private static JoinPoint.StaticPart joinPointOnClick = null;

    static {
        AppMethodBeat.i(115847);
        initJoinPoints();
        AppMethodBeat.o(115847);
    }
    private static void initJoinPoints() {
        AppMethodBeat.i(115848);
        Factory factory = new Factory("AlbumDetailFragment.java", AlbumPayDiscountClickListener.class);
        joinPointOnClick = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.aldazo.evtaria.speakerclient.ui.ximalaya.fragment.AlbumDetailFragment$6$1", "android.view.View", "v", "", "void"), 568);
        AppMethodBeat.o(115848);
    }
}
