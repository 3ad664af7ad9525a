/*
 * Handles a click on one action row of a BLActionAdapter list. It hands the click to the
 * PluginAgent tracer through an AspectJ join point, passes the row position to the adapter's
 * listener, and then reports a detail-click event. The static join-point part is built once when
 * the class loads, so each click only builds its own JoinPoint from it.
 */
package com.cmcm.xiaobao.phone.smarthome;

import android.view.View;

import com.cmcm.xiaobao.phone.infoc.reporter.NewSmartHomeReporter;
import com.ximalaya.ting.android.xmtrace.PluginAgent;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class ActionItemClickListener implements View.OnClickListener {
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    final BLActionAdapter adapter;
    /**
     * Row index captured when the listener is created. onConfigureClick receives it unchanged, so
     * it must match the row this listener was bound to.
     */
    final int position;

    ActionItemClickListener(BLActionAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    static {
        AppMethodBeat.i(4495);
        ajc$preClinit();
        AppMethodBeat.o(4495);
    }

    private static void ajc$preClinit(){
        AppMethodBeat.i(4499);
        Factory factory = new Factory("BLActionAdapter.java", ActionItemClickListener.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.cmcm.xiaobao.phone.smarthome.BLActionAdapter$1", "android.view.View", "v", "", "void"), 88);
        AppMethodBeat.o(4499);
    }

    @Override
    public void onClick(View v) {
        AppMethodBeat.i(4492);
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, v);
        PluginAgent.aspectOf().onClick(joinPoint);
        // The adapter's listener may be absent. In that case the click is still traced and
        // reported, and only the forwarding is skipped.
        if (adapter.listener != null)
            adapter.listener.onConfigureClick(position);
        NewSmartHomeReporter.reportDetailClickData("19");
        AppMethodBeat.o(4492);
    }
}
