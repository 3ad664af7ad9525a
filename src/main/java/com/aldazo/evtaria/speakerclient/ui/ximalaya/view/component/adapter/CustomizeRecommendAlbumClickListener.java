/*
 * Handles a click on one recommended album: it first reports the click to the trace agent as a
 * join point, then logs an item-click analytics event, and finally opens the album detail screen.
 * A single static join point descriptor is built once when the class loads and reused for every
 * click. Each instance binds one album model to the adapter that supplies the context and the
 * recommendation title and source.
 */
package com.aldazo.evtaria.speakerclient.ui.ximalaya.view.component.adapter;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.aldazo.evtaria.speakerclient.base.ContainsXyFragmentActivity;
import com.aldazo.evtaria.speakerclient.ui.ximalaya.fragment.AlbumDetailFragment;
import com.aldazo.evtaria.speakerclient.ui.ximalaya.model.AlbumModel;
import com.aldazo.evtaria.speakerclient.ui.ximalaya.util.XimalayaUtil;
import com.aldazo.evtaria.speakerclient.utils.AnalyticsTracker;
import com.aldazo.evtaria.speakerclient.ui.ximalaya.model.Album;
import com.ximalaya.ting.android.xmtrace.PluginAgent;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class CustomizeRecommendAlbumClickListener implements View.OnClickListener {
    private static JoinPoint.StaticPart joinPoint = null;
    private static void initJoinPoint() {
        AppMethodBeat.i(123851);
        Factory factory = new Factory("CustomizeRecommendViewRecycleAdapter.java", CustomizeRecommendAlbumClickListener.class);
        joinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.aldazo.evtaria.speakerclient.ui.ximalaya.view.component.adapter.CustomizeRecommendViewRecycleAdapter$1", "android.view.View", "v", "", "void"), 94);
        AppMethodBeat.o(123851);
    }
    final CustomizeRecommendViewRecycleAdapter adapter;
    final AlbumModel album;
    static {
        AppMethodBeat.i(123849);
        initJoinPoint();
        AppMethodBeat.o(123849);
    }
    CustomizeRecommendAlbumClickListener(CustomizeRecommendViewRecycleAdapter adapter, AlbumModel album) {
        this.adapter = adapter;
        this.album = album;
    }
    @Override
    public void onClick(final View view) {
        AppMethodBeat.i(123848);
        JoinPoint beforeJoinPoint = Factory.makeJP(joinPoint, this, this, view);
        PluginAgent.aspectOf().onClick(beforeJoinPoint);
        AnalyticsTracker.getInstance().reportItemClick(album.getAlbumTitle(), album.getId(), album.getKind(), adapter.recommendTitle, adapter.recommendSource);
        // Only the clicked model's id is copied into the Album handed to the bundle.
        Album album1 = new Album();
        album1.setId(album.getId());
        Intent intent = ContainsXyFragmentActivity.getStartIntent(adapter.context, AlbumDetailFragment.class, "专辑详情");
        Bundle bundle = XimalayaUtil.albumToBundle(album1);
        intent.putExtras(bundle);
        adapter.context.startActivity(intent);
        AppMethodBeat.o(123848);
    }
}
