/*
 * Handles a tap on a VIP track row. It reports the click to PluginAgent, opens an album detail
 * page set to play the tapped track, and then sends a click event through XMTraceApi. onClick
 * reads the adapter's trackId and context fields directly, so it sees their values at click time.
 * The static join point part is built in the class initializer, before any click can run.
 */
package com.aldazo.evtaria.speakerclient.ui.ximalaya.view.component.adapter;

import android.content.Intent;
import android.view.View;

import com.aldazo.evtaria.speakerclient.base.ContainsXyFragmentActivity;
import com.aldazo.evtaria.speakerclient.ui.ximalaya.fragment.AlbumDetailFragment;
import com.aldazo.evtaria.speakerclient.ui.ximalaya.model.AlbumModel;
import com.aldazo.evtaria.speakerclient.ui.ximalaya.model.vip.XimaLectureBookModel;
import com.aldazo.evtaria.speakerclient.ui.ximalaya.util.XimalayaUtil;
import com.ximalaya.ting.android.xmtrace.PluginAgent;
import com.ximalaya.ting.android.xmtrace.XMTraceApi;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import org.aspectj.runtime.reflect.Factory;

import org.aspectj.lang.JoinPoint;

/**
 * 点击曲目后打开所属专辑详情，并带上要播放的曲目id
 */
class VipTrackClickListener implements View.OnClickListener {
    private static JoinPoint.StaticPart clickStaticPart = null;
    final VIPTrackChangeBatchRecycleAdapter adapter;
    final XimaLectureBookModel model;

    static {
        AppMethodBeat.i(124472);
        ajc$preClinit();
        AppMethodBeat.o(124472);
    }

    /**
     * Both references are kept as given. A null model would throw once onClick reads its track id.
     */
    VipTrackClickListener(VIPTrackChangeBatchRecycleAdapter adapter, XimaLectureBookModel model) {
        this.adapter = adapter;
        this.model = model;
    }

    // 初始化切面使用的连接点静态信息
    private static void ajc$preClinit() {
        AppMethodBeat.i(124473);
        Factory factory = new Factory("VIPTrackChangeBatchRecycleAdapter.java", VipTrackClickListener.class);
        // The part describes an onClick(View) method with parameter v, so the join point built on
        // each click pairs it with the clicked view.
        clickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick",
                "com.aldazo.evtaria.speakerclient.ui.ximalaya.view.component.adapter.VIPTrackChangeBatchRecycleAdapter$1",
                "android.view.View", "v", "", "void"), 69);
        AppMethodBeat.o(124473);
    }

    @Override
    public void onClick(View v) {
        AppMethodBeat.i(124471);
        JoinPoint joinPoint = Factory.makeJP(clickStaticPart, this, this, v);
        PluginAgent.aspectOf().onClick(joinPoint);
        AlbumModel albumModel = new AlbumModel();
        // The album model carries adapter.trackId as its id, has book-track play set, and names
        // the model's track id as the current track. albumModelToBundle then turns it into intent
        // extras.
        albumModel.setId(adapter.trackId);
        albumModel.setXimaBookTrackPlay(true);
        albumModel.setCurrentPlayTrackId(model.getTrack_id());
        final Intent intent = ContainsXyFragmentActivity.getStartIntent(adapter.context, AlbumDetailFragment.class, "专辑详情");
        intent.putExtras(XimalayaUtil.albumModelToBundle(albumModel));
        adapter.context.startActivity(intent);
        // 上报点击埋点
        XMTraceApi.EventBuilder builder = new XMTraceApi.EventBuilder();
        builder.click(8311);
        builder.put("currPage", "vipChannel");
        builder.put("currPageId", "v215pg1909002");
        // Appending an empty string sends each id as its decimal text; for example, 42 becomes
        // "42".
        builder.put("albumId", adapter.trackId + "");
        builder.put("trackId", model.getTrack_id() + "");
        builder.send();
        AppMethodBeat.o(124471);
    }
}
