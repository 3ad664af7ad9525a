/*
 * Opens the album detail screen when an item bound from a SingleLineThreeAlbumViewModel is tapped
 * in SingleLineThreeAlbumAdapter. The static initializer builds one shared join-point descriptor
 * before any instance exists. Each onClick first passes a join point built from that descriptor to
 * PluginAgent. It then builds an Album carrying only the view model's id and starts the detail
 * activity through the adapter's context, without sending any analytics report.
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

class AlbumOpenClickListener implements View.OnClickListener {
    /**
     * Shared by every instance and set once by initJoinPoints from the static initializer, so it
     * is non-null by the time any onClick runs.
     */
    private static JoinPoint.StaticPart clickStaticPart = null;
    final SingleLineThreeAlbumAdapter adapter;
    final SingleLineThreeAlbumViewModel viewModel;

    static {
        AppMethodBeat.i(124117);
        initJoinPoints();
        AppMethodBeat.o(124117);
    }

    AlbumOpenClickListener(SingleLineThreeAlbumAdapter adapterPtr, SingleLineThreeAlbumViewModel viewModel) {
        this.adapter = adapterPtr;
        this.viewModel = viewModel;
    }

    private static void initJoinPoints() {
        AppMethodBeat.i(124118);
        Factory factory = new Factory("SingleLineThreeAlbumAdapter.java", AlbumOpenClickListener.class);
        // The signature strings and source position are descriptive data carried to the aspect
        // with each join point. Editing them changes what the click is reported as, not what the
        // click does.
        clickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick",
                        "com.aldazo.evtaria.speakerclient.ui.ximalaya.view.component.adapter.SingleLineThreeAlbumAdapter$2",
                        "android.view.View", "v", "", "void"), 135);
        AppMethodBeat.o(124118);
    }

    @Override
    public void onClick(View view) {
        AppMethodBeat.i(124116);
        // The listener is passed as both this and target, and the tapped view is the single
        // argument.
        JoinPoint joinPoint = Factory.makeJP(clickStaticPart, this, this, view);
        PluginAgent.aspectOf().onClick(joinPoint);
        // Only the id is set, so the bundle built from this Album carries nothing else from the
        // view model.
        Album album = new Album();
        album.setId(viewModel.getAlbum_id());
        Intent intent = ContainsXyFragmentActivity.getStartIntent(adapter.context, AlbumDetailFragment.class, "专辑详情");
        intent.putExtras(XimalayaUtil.albumToBundle(album));
        adapter.context.startActivity(intent);
        AppMethodBeat.o(124116);
    }
}
