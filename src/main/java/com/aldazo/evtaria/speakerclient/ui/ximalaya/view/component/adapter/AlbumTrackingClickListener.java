/*
 * Reports an album tap to analytics and then opens the album detail screen for an item described
 * by a SingleLineThreeAlbumViewModel. The static initializer prepares the shared join-point
 * descriptor before any click. Each onClick runs three steps in order: hand a join point to
 * PluginAgent, report the item click with the view model's title, id, floor name and tab name, and
 * start the detail activity through the adapter's context. The started activity receives an Album
 * holding only the id.
 */
package com.aldazo.evtaria.speakerclient.ui.ximalaya.view.component.adapter;

import android.content.Intent;
import android.view.View;

import com.aldazo.evtaria.speakerclient.base.ContainsXyFragmentActivity;
import com.aldazo.evtaria.speakerclient.ui.ximalaya.fragment.AlbumDetailFragment;
import com.aldazo.evtaria.speakerclient.ui.ximalaya.util.XimalayaUtil;
import com.aldazo.evtaria.speakerclient.ui.ximalaya.view.component.model.SingleLineThreeAlbumViewModel;
import com.aldazo.evtaria.speakerclient.utils.AnalyticsTracker;
import com.aldazo.evtaria.speakerclient.ui.ximalaya.model.Album;
import com.ximalaya.ting.android.xmtrace.PluginAgent;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import org.aspectj.runtime.reflect.Factory;

import org.aspectj.lang.JoinPoint;

class AlbumTrackingClickListener implements View.OnClickListener {
    /**
     * Set once from the static initializer and shared by all instances; it must be ready before
     * the first onClick builds a join point from it.
     */
    private static JoinPoint.StaticPart clickStaticPart = null;
    final SingleLineThreeAlbumAdapter adapter;
    final SingleLineThreeAlbumViewModel viewModel;

    static {
        AppMethodBeat.i(124111);
        initJoinPoints();
        AppMethodBeat.o(124111);
    }

    AlbumTrackingClickListener(SingleLineThreeAlbumAdapter adapterPtr, SingleLineThreeAlbumViewModel viewModel) {
        this.adapter = adapterPtr;
        this.viewModel = viewModel;
    }

    private static void initJoinPoints() {
        AppMethodBeat.i(124112);
        Factory factory = new Factory("SingleLineThreeAlbumAdapter.java", AlbumTrackingClickListener.class);
        // The signature and position strings only describe the click to the aspect and do not
        // affect navigation.
        clickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick",
                        "com.aldazo.evtaria.speakerclient.ui.ximalaya.view.component.adapter.SingleLineThreeAlbumAdapter$1",
                        "android.view.View", "v", "", "void"), 108);
        AppMethodBeat.o(124112);
    }

    @Override
    public void onClick(View view) {
        AppMethodBeat.i(124109);
        JoinPoint joinPoint = Factory.makeJP(clickStaticPart, this, this, view);
        PluginAgent.aspectOf().onClick(joinPoint);
        // Reported before navigation, so the click is recorded even if starting the activity
        // fails. The third argument is always an empty string here.
        AnalyticsTracker.getInstance().reportItemClick(viewModel.getAlbum_title(),
                viewModel.getAlbum_id(),
                "",
                viewModel.getAlbumFloorName(),
                viewModel.getTabName());

        // Only the id travels to the detail screen; the title and floor data go only to the
        // tracker.
        Album album = new Album();
        album.setId(viewModel.getAlbum_id());
        Intent intent = ContainsXyFragmentActivity.getStartIntent(adapter.context, AlbumDetailFragment.class, "专辑详情");
        intent.putExtras(XimalayaUtil.albumToBundle(album));
        adapter.context.startActivity(intent);
        AppMethodBeat.o(124109);
    }
}
