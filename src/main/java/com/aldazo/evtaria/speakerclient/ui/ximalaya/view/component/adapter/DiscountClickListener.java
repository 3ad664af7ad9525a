/*
 * Opens the album detail screen for one discounted album after reporting the click to the trace
 * agent. The join point descriptor is static and created once when the class loads. Each click
 * wraps it with this listener and the clicked view before the agent sees it. The adapter only
 * supplies the context used to build and start the intent.
 */
package com.aldazo.evtaria.speakerclient.ui.ximalaya.view.component.adapter;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.aldazo.evtaria.speakerclient.base.ContainsXyFragmentActivity;
import com.aldazo.evtaria.speakerclient.ui.ximalaya.fragment.AlbumDetailFragment;
import com.aldazo.evtaria.speakerclient.ui.ximalaya.model.AlbumModel;
import com.aldazo.evtaria.speakerclient.ui.ximalaya.util.XimalayaUtil;
import com.ximalaya.ting.android.xmtrace.PluginAgent;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class DiscountClickListener implements View.OnClickListener {
            /**
             * Its null initializer runs before the static block below, which then fills it in, so
             * that block must stay after this declaration.
             */
            private static JoinPoint.StaticPart joinPoint = null;
            private static void initJoinPoint() {
                AppMethodBeat.i(123911);
                Factory factory = new Factory("DiscountAdapter.java", DiscountClickListener.class);
                joinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.aldazo.evtaria.speakerclient.ui.ximalaya.view.component.adapter.DiscountAdapter$1", "android.view.View", "v", "", "void"), 96);
                AppMethodBeat.o(123911);
            }
            final DiscountAdapter adapter;
            final AlbumModel album;
            static {
                AppMethodBeat.i(123910);
                initJoinPoint();
                AppMethodBeat.o(123910);
            }
            DiscountClickListener(DiscountAdapter adapter, AlbumModel album) {
                this.adapter = adapter;
                this.album = album;
            }
            @Override
            public void onClick(final View view) {
                AppMethodBeat.i(123909);
                org.aspectj.lang.JoinPoint beforeJoinPoint = Factory.makeJP(joinPoint, this, this, view);
                PluginAgent.aspectOf().onClick(beforeJoinPoint);
                Intent intent = ContainsXyFragmentActivity.getStartIntent(adapter.context, AlbumDetailFragment.class, "专辑详情");
                // Unlike the recommendation listener, this passes the whole album model into the
                // bundle, not just its id.
                Bundle bundle = XimalayaUtil.albumToBundle(album);
                intent.putExtras(bundle);
                adapter.context.startActivity(intent);
                AppMethodBeat.o(123909);
            }
        }
