/*
 * Sends each click to the thirdClickCallback of the CommonItemView given at construction. Before
 * that, it reports to PluginAgent's aspect through a JoinPoint built from a static part, made once
 * when the class loads, plus this listener and the clicked view.
 */
package com.aldazo.evtaria.speakerclient.widget.commonitem;

import android.view.View;

import com.ximalaya.ting.android.xmtrace.PluginAgent;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import org.aspectj.runtime.reflect.Factory;
import org.aspectj.lang.JoinPoint;

class ThirdClickListener implements View.OnClickListener {
    final CommonItemView view;

    ThirdClickListener(CommonItemView view) {
        this.view = view;
    }

    /**
     * A single static part serves every instance and is set before any instance exists.
     */
    private static JoinPoint.StaticPart joinPoint = null;

    private static void initJoinPoint() {
        AppMethodBeat.i(128886);
        Factory factory = new Factory("CommonItemView.java", ThirdClickListener.class);
        joinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick",
                        "com.aldazo.evtaria.speakerclient.widget.commonitem.CommonItemView$5",
                        "android.view.View", "v", "", "void"),
                1082
        );
        AppMethodBeat.o(128886);
    }

    static {
        AppMethodBeat.i(128885);
        initJoinPoint();
        AppMethodBeat.o(128885);
    }

    @Override
    public void onClick(View v) {
        AppMethodBeat.i(128884);
        JoinPoint jp = Factory.makeJP(joinPoint, this, this, v);
        PluginAgent.aspectOf().onClick(jp);
        // There is no null check here, so thirdClickCallback must be assigned before clicks
        // arrive.
        view.thirdClickCallback.onClickListener();
        AppMethodBeat.o(128884);
    }
}
