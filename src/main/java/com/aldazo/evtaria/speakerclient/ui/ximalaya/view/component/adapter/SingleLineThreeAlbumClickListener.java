/*
 * Opens the album detail screen when an item in a three-album row is tapped. It keeps the adapter
 * for its context and the view model for the album id. On click it reports the tap to PluginAgent,
 * builds an Album holding that id, turns it into intent extras with XimalayaUtil and starts the
 * fragment-hosting activity titled for album details.
 */
package com.aldazo.evtaria.speakerclient.ui.ximalaya.view.component.adapter;

import android.content.Intent;
import android.view.View;

import com.aldazo.evtaria.speakerclient.base.ContainsXyFragmentActivity;
import com.aldazo.evtaria.speakerclient.ui.ximalaya.fragment.AlbumDetailFragment;
import com.aldazo.evtaria.speakerclient.ui.ximalaya.util.XimalayaUtil;
import com.aldazo.evtaria.speakerclient.ui.ximalaya.view.component.model.SingleLineThreeAlbumViewModel;
import com.aldazo.evtaria.speakerclient.ui.ximalaya.model.Album;
import com.ximalaya.ting.android.xmtrace.PluginAgent;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import org.aspectj.runtime.reflect.Factory;

import org.aspectj.lang.JoinPoint;

class SingleLineThreeAlbumClickListener implements View.OnClickListener {

    /**
     * Built once in the static block; every click pairs it with this listener and the tapped view.
     */
    private static JoinPoint.StaticPart onClickJoinPoint = null;
    final SingleLineThreeAlbumAdapter adapter;
    final SingleLineThreeAlbumViewModel model;

    SingleLineThreeAlbumClickListener(SingleLineThreeAlbumAdapter adapter, SingleLineThreeAlbumViewModel model) {
        this.adapter = adapter;
        this.model = model;
    }

    static {
        AppMethodBeat.i(124120);
        initJoinPoints();
        AppMethodBeat.o(124120);
    }

    private static void initJoinPoints() {
        AppMethodBeat.i(124121);
        // The source name and signature point at SingleLineThreeAlbumAdapter$3, so the trace
        // records the click under that adapter's listener.
        Factory factory = new Factory("SingleLineThreeAlbumAdapter.java", SingleLineThreeAlbumClickListener.class);
        onClickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.aldazo.evtaria.speakerclient.ui.ximalaya.view.component.adapter.SingleLineThreeAlbumAdapter$3",
                "android.view.View", "v", "", "void"), 176);
        AppMethodBeat.o(124121);
    }

    @Override
    public void onClick(View v) {
        AppMethodBeat.i(124119);
        JoinPoint joinPoint = Factory.makeJP(onClickJoinPoint, this, this, v);
        PluginAgent.aspectOf().onClick(joinPoint);
        // 跳转到详情页
        Album album = new Album();
        // Only the album id is taken from the model into the Album passed on.
        album.setId(model.getAlbum_id());
        Intent intent = ContainsXyFragmentActivity.getStartIntent(adapter.context, AlbumDetailFragment.class, "专辑详情");
        intent.putExtras(XimalayaUtil.albumToBundle(album));
        // The adapter's context both builds the intent and starts the activity.
        adapter.context.startActivity(intent);
        AppMethodBeat.o(124119);
    }
}
