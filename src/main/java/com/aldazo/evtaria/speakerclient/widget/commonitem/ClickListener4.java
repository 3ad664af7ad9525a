package com.aldazo.evtaria.speakerclient.widget.commonitem;

import android.view.View;

import com.ximalaya.ting.android.xmtrace.PluginAgent;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import f.a.a.b.b_2;
import org.aspectj.lang.JoinPoint;

/**
 * Click handler that reports the click to PluginAgent with a join point built once, then calls
 * secondClickCallback on the owning CommonItemView.
 */
class ClickListener4 implements View.OnClickListener {
    final CommonItemView view;

    ClickListener4(CommonItemView view) {
        this.view = view;
    }

    private static JoinPoint.StaticPart joinPoint = null;

    /**
     * Called only during class initialisation. The descriptor names CommonItemView$4 in
     * CommonItemView.java rather than this class.
     */
    private static void initJoinPoint() {
        AppMethodBeat.i(128880);
        b_2 factory = new b_2("CommonItemView.java", ClickListener4.class);
        joinPoint = factory.a(
                "method-execution",
                factory.a("1", "onClick",
                        "com.aldazo.evtaria.speakerclient.widget.commonitem.CommonItemView$4",
                        "android.view.View", "v", "", "void"),
                1074
        );
        AppMethodBeat.o(128880);
    }

    static {
        AppMethodBeat.i(128878);
        initJoinPoint();
        AppMethodBeat.o(128878);
    }

    @Override
    public void onClick(View v) {
        AppMethodBeat.i(128877);
        // The click is reported before the callback runs.
        JoinPoint jp = b_2.a(joinPoint, this, this, v);
        PluginAgent.aspectOf().onClick(jp);
        view.secondClickCallback.onClickListener();
        AppMethodBeat.o(128877);
    }
}
