/*
 * Handles a tap on one action-list row: it passes the click to the tracing agent, forwards the row
 * position to the adapter's listener when one is set, and records a detail-click statistic. The
 * join-point description is built once when the class loads and is shared by all instances.
 */
package com.cmcm.xiaobao.phone.smarthome;

import android.view.View;

import com.cmcm.xiaobao.phone.infoc.reporter.NewSmartHomeReporter;
import com.ximalaya.ting.android.xmtrace.PluginAgent;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import org.aspectj.lang.JoinPoint;

class BLActionAdapterClickListener implements View.OnClickListener{

    /**
     * Filled by initStaticParts() from the static initializer, which runs before any instance
     * exists, so onClick always finds it set.
     */
    private static JoinPoint.StaticPart clickStaticPart = null;

    final int position;
    final BLActionAdapter adapter;

    static {
        AppMethodBeat.i(4518);
        initStaticParts();
        AppMethodBeat.o(4518);
    }

    BLActionAdapterClickListener(BLActionAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    // Join point description used by the click tracing aspect
    private static void initStaticParts() {
        AppMethodBeat.i(4520);
        org.aspectj.runtime.reflect.Factory factory = new org.aspectj.runtime.reflect.Factory("BLActionAdapter.java", BLActionAdapterClickListener.class);
        clickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.cmcm.xiaobao.phone.smarthome.BLActionAdapter$2", "android.view.View", "v", "",
                        "void"), 97);
        AppMethodBeat.o(4520);
    }

    @Override
    public void onClick(View v) {
        AppMethodBeat.i(4514);
        JoinPoint joinPoint = org.aspectj.runtime.reflect.Factory.makeJP(clickStaticPart, this, this, v);
        PluginAgent.aspectOf().onClick(joinPoint);

        // Without a listener the tap is still traced and reported; only the configure step is
        // skipped.
        if (adapter.listener != null){
            adapter.listener.onConfigureClick(position);
        }

        NewSmartHomeReporter.reportDetailClickData("18");
        AppMethodBeat.o(4514);
    }
}
