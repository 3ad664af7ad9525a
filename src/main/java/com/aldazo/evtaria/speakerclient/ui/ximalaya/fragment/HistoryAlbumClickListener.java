/*
 * Responds to a tap on a play-history album. It records the click for tracking, passes the history
 * entry to HistoryXmFragment.loadHistoryTracks, and opens the album detail page. The join-point
 * description is built once in the static initializer and reused for every click. In screen mode
 * with child mode on, a timestamp is also posted on the EventBus before navigation.
 */
package com.aldazo.evtaria.speakerclient.ui.ximalaya.fragment;

import android.content.Intent;
import android.view.View;

import com.aldazo.evtaria.speakerclient.base.ContainsXyFragmentActivity;
import com.aldazo.evtaria.speakerclient.push.LongValue;
import com.aldazo.evtaria.speakerclient.ui.ximalaya.util.XimalayaUtil;
import com.sdk.orion.utils.Constant;
import com.sdk.orion.utils.OrionSpeakerMode;
import com.ximalaya.ting.android.opensdk.model.history.PlayHistory;
import com.ximalaya.ting.android.opensdk.model.history.PlayHistoryAlbum;
import com.ximalaya.ting.android.xmtrace.PluginAgent;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import org.aspectj.runtime.reflect.Factory;

import org.aspectj.lang.JoinPoint;
import org.greenrobot.eventbus.EventBus;

class HistoryAlbumClickListener implements View.OnClickListener {
    private static JoinPoint.StaticPart pointcut = null;
    final HistoryXmFragment.HistoryAdapter adapter;
    final PlayHistory history;
    final PlayHistoryAlbum album;

    HistoryAlbumClickListener(HistoryXmFragment.HistoryAdapter adapter, PlayHistory history, PlayHistoryAlbum album) {
        this.adapter = adapter;
        this.history = history;
        this.album = album;
    }

    private static void initPointcut() {
        AppMethodBeat.i(117487);
        Factory aspectFactory = new Factory("HistoryXmFragment.java", HistoryAlbumClickListener.class);
        pointcut = aspectFactory.makeSJP("method-execution", aspectFactory.makeMethodSig("1", "onClick", "com.aldazo.evtaria.speakerclient.ui.ximalaya.fragment.HistoryXmFragment$Adapter$1", "android.view.View", "v", "", "void"), 220);
        AppMethodBeat.o(117487);
    }

    static {
        AppMethodBeat.i(117482);
        initPointcut();
        AppMethodBeat.o(117482);
    }

    @Override
    public void onClick(View v) {
        AppMethodBeat.i(117479);
        JoinPoint makeJP = Factory.makeJP(pointcut, (Object) this, (Object) this, v);

        PluginAgent.aspectOf().onClick(makeJP);

        // The adapter's fragment is passed as an explicit argument because loadHistoryTracks is
        // static.
        HistoryXmFragment.loadHistoryTracks(adapter.fragment, history);
        //屏幕模式下，如果开启了儿童模式，发送当前时间
        if (OrionSpeakerMode.isModeScreen() && Constant.getChildModel(Constant.getSpeakerSn())){
            // postSticky keeps the last LongValue on the bus, so a subscriber that registers after
            // this click still receives the time.
            EventBus.getDefault().postSticky(new LongValue(System.currentTimeMillis()));
        }
        Intent intent = ContainsXyFragmentActivity.getStartIntent(adapter.fragment.getContext(), AlbumDetailFragment.class, album.getAlbumTitle());
        // The album's fields travel as Bundle extras built by XimalayaUtil, and the album title
        // becomes the page title passed to getStartIntent.
        intent.putExtras(XimalayaUtil.playHistoryAlbumToBundle(album));
        adapter.fragment.getContext().startActivity(intent);
        AppMethodBeat.o(117479);
    }
}
