/*
 * Handles a tap on one banner image. Each tap is first reported to the click-tracking aspect as a
 * join point, then forwarded to the page click listener with the position and bean captured when
 * the page was bound. The join point's static description is built once per class load and shared
 * by all instances.
 */
package com.cmcm.xiaobao.phone.smarthome.widget;

import android.view.View;

import com.sdk.orion.bean.BannerListBean;
import com.sdk.orion.ui.baselibrary.widget.banner.BaseViewBinder;
import com.ximalaya.ting.android.xmtrace.PluginAgent;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class BannerItemClickListener implements View.OnClickListener {
    //onClick执行的AspectJ连接点静态信息
    private static JoinPoint.StaticPart clickStaticPart = null;
    final BannerViewBinder binder;
    final BaseViewBinder.OnPageClickListener listener;
    final int position;
    final BannerListBean bean;

    static {
        AppMethodBeat.i(23927);
        // The static part must exist before any onClick runs, so it is built in the static
        // initializer.
        initStaticParts();
        AppMethodBeat.o(23927);
    }

    BannerItemClickListener(BannerViewBinder binder, BaseViewBinder.OnPageClickListener listener, int position, BannerListBean bean) {
        this.binder = binder;
        this.listener = listener;
        this.position = position;
        this.bean = bean;
    }

    private static void initStaticParts() {
        AppMethodBeat.i(23931);
        Factory factory = new Factory("SkillBannerView.java", BannerItemClickListener.class);
        clickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.cmcm.xiaobao.phone.smarthome.widget.SkillBannerView$4$1",
                        "android.view.View", "view", "", "void"), 203);
        AppMethodBeat.o(23931);
    }

    @Override
    public void onClick(View view) {
        AppMethodBeat.i(23924);
        // The join point pairs the shared static part with this listener and the clicked view. It
        // is handed to the aspect before the null check, so taps are tracked even when no listener
        // is set.
        JoinPoint joinPoint = Factory.makeJP(clickStaticPart, this, this, view);
        PluginAgent.aspectOf().onClick(joinPoint);
        if (listener == null) {
            AppMethodBeat.o(23924);
            return;
        }
        // position and bean are the values fixed at bind time, not looked up again.
        listener.onPageClick(position, bean);
        AppMethodBeat.o(23924);
    }
}
