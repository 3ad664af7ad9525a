/*
 * Handles a tap on an ad card's content area. Each click first hands a method-execution join point
 * to the PluginAgent aspect. Then, if the app has a host jump listener, the click passes that
 * listener the ad body's link URL and posts a MaskLayerGoneEvent on the default EventBus.
 * AdCardViewFactory.bind creates one of these for the first ad body of each card it binds.
 */
package com.aldazo.evtaria.speakerclient.ui.home.history;

import android.view.View;

import com.sdk.orion.bean.XYSpeakerHistory;
import com.sdk.orion.lib.history.event.MaskLayerGoneEvent;
import com.sdk.orion.ui.baselibrary.BaseApp;
import com.ximalaya.ting.android.xmtrace.PluginAgent;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import org.aspectj.lang.JoinPoint;
import org.greenrobot.eventbus.EventBus;

class AdCardClickListener implements View.OnClickListener {
    // onClick 执行的织入切点
    private static JoinPoint.StaticPart clickStaticPart = null;
    final XYSpeakerHistory.ListBean.ResponseBean.CardBean.AdBean.AdBodyBean body;
    final AdCardViewFactory owner;

    static {
        AppMethodBeat.i(86097);
        initJoinPoints();
        AppMethodBeat.o(86097);
    }

    AdCardClickListener(AdCardViewFactory owner, XYSpeakerHistory.ListBean.ResponseBean.CardBean.AdBean.AdBodyBean body) {
        this.owner = owner;
        this.body = body;
    }

    private static void initJoinPoints() {
        AppMethodBeat.i(86100);
        org.aspectj.runtime.reflect.Factory factory = new org.aspectj.runtime.reflect.Factory("OrionHistoryAdVHome.java", AdCardClickListener.class);
        // The signature gives the parameter type, parameter name and void return, so the aspect
        // sees this as an onClick(View) execution. The static part is built once at class load and
        // reused by every instance.
        clickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.aldazo.evtaria.speakerclient.ui.home.view.OrionHistoryAdVHome$1",
                        "android.view.View", "v", "", "void"), 103);
        AppMethodBeat.o(86100);
    }

    @Override
    public void onClick(View v) {
        AppMethodBeat.i(86095);
        JoinPoint joinPoint = org.aspectj.runtime.reflect.Factory.makeJP(clickStaticPart, this, this, v);
        PluginAgent.aspectOf().onClick(joinPoint);

        BaseApp.HostJumpListener hostJumpListener = BaseApp.getInstance().getHostJumpListener();

        // Without a host jump listener, the click is only reported to the aspect: no jump happens
        // and no mask layer event is posted.
        if (hostJumpListener != null) {
            hostJumpListener.onClick(body.getlinkUrl());
            EventBus.getDefault().post(new MaskLayerGoneEvent());
        }
        AppMethodBeat.o(86095);
    }
}
