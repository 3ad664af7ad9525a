/*
 * Handles a tap on an album item. It reports the click to the PluginAgent aspect through a join
 * point, then opens AlbumDetailFragment inside ContainsXyFragmentActivity. The fragment gets a
 * bundle built from an Album that carries only the tapped model's id. Last, it sends a trace click
 * event tagged with the vipChannel page and that id. The static join point descriptor is built
 * once, when the class loads, and every click reuses it.
 */
package com.aldazo.evtaria.speakerclient.ui.ximalaya.view.component.adapter;

import android.content.Intent;
import android.view.View;

import com.aldazo.evtaria.speakerclient.base.ContainsXyFragmentActivity;
import com.aldazo.evtaria.speakerclient.ui.ximalaya.fragment.AlbumDetailFragment;
import com.aldazo.evtaria.speakerclient.ui.ximalaya.model.AlbumModel;
import com.aldazo.evtaria.speakerclient.ui.ximalaya.util.XimalayaUtil;
import com.aldazo.evtaria.speakerclient.ui.ximalaya.model.Album;
import com.ximalaya.ting.android.xmtrace.PluginAgent;
import com.ximalaya.ting.android.xmtrace.XMTraceApi;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class AlbumClickListener implements View.OnClickListener {
        /**
         * ajc$preClinit fills this field from the static block below. That block must stay after
         * this initializer: static initializers run in textual order, so an earlier block would
         * have its result reset to null.
         */
        private static JoinPoint.StaticPart clickJoinPoint = null;
        final AlbumModel model;
        final VIPAlbumChangeBatchRecycleAdapter adapter;

        static {
            AppMethodBeat.i(124181);
            ajc$preClinit();
            AppMethodBeat.o(124181);
        }

        AlbumClickListener(VIPAlbumChangeBatchRecycleAdapter adapter, AlbumModel model) {
            this.adapter = adapter;
            this.model = model;
        }

        private static void ajc$preClinit() {
            AppMethodBeat.i(124182);
            Factory factory = new Factory("VIPAlbumChangeBatchRecycleAdapter.java", AlbumClickListener.class);
            clickJoinPoint = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "onClick",
                    "com.aldazo.evtaria.speakerclient.ui.ximalaya.view.component.adapter.VIPAlbumChangeBatchRecycleAdapter$1",
                    "android.view.View", "v", "", "void"), 77);
            AppMethodBeat.o(124182);
        }

        @Override
        public void onClick(View v) {
            AppMethodBeat.i(124180);
            // The click aspect is notified first, before any navigation. It gets this listener as
            // both this and target, and the clicked view as the only argument.
            JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, v);
            PluginAgent.aspectOf().onClick(joinPoint);
            // Only the id is set on this Album, so the detail screen is opened from the tapped
            // model's id alone.
            Album album = new Album();
            album.setId(model.getId());
            Intent intent = ContainsXyFragmentActivity.getStartIntent(adapter.context, AlbumDetailFragment.class, "专辑详情");
            intent.putExtras(XimalayaUtil.albumToBundle(album));
            adapter.context.startActivity(intent);

            XMTraceApi.EventBuilder builder = new XMTraceApi.EventBuilder();
            builder.click(8309);
            builder.put("currPage", "vipChannel");
            builder.put("currPageId", "v215pg1909002");
            // The trace payload takes string values, so the long id is turned into a string by
            // concatenation.
            builder.put("albumId", model.getId() + "");
            builder.send();
            AppMethodBeat.o(124180);
        }
    }
