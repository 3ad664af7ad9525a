/*
 * Click handler for a VerticalTextview that reports which text entry was tapped and then fires a
 * cycle-complete callback. Like the other click listeners, it first builds an AspectJ join point
 * from a static descriptor and passes it to PluginAgent's aspect.
 */
package com.aldazo.evtaria.speakerclient.ui.ximalaya.view;

import android.view.View;

import com.ximalaya.ting.android.xmtrace.PluginAgent;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import org.aspectj.runtime.reflect.Factory;

import org.aspectj.lang.JoinPoint;

class VerticalTextViewClickListener implements View.OnClickListener {
    /**
     * Set once by the static initializer before any click can arrive.
     */
    private static JoinPoint.StaticPart staticPart = null;
    final VerticalTextview textView;

    static {
        AppMethodBeat.i(123733);
        initJoinPoints();
        AppMethodBeat.o(123733);
    }

    private static void initJoinPoints() {
        AppMethodBeat.i(123734);
        Factory aspectFactory = new Factory("VerticalTextview.java", VerticalTextViewClickListener.class);
        staticPart = aspectFactory.makeSJP("method-execution", aspectFactory.makeMethodSig("1", "onClick", "com.aldazo.evtaria.speakerclient.ui.ximalaya.view.VerticalTextview$1", "android.view.View", "v", "", "void"), 142);
        AppMethodBeat.o(123734);
    }

    VerticalTextViewClickListener(VerticalTextview verticalTextview) {
        this.textView = verticalTextview;
    }

    @Override
    public void onClick(View v) {
        AppMethodBeat.i(123732);
        JoinPoint makeJP = Factory.makeJP(staticPart, this, this, v);
        PluginAgent.aspectOf().onClick(makeJP);
        // The size check keeps the modulo from dividing by zero, and -1 means no entry is current.
        if (this.textView.listener != null && this.textView.textList.size() > 0 && this.textView.currentIndex != -1) {
            // The modulo maps currentIndex into the list's range; for example, index 7 with 3
            // texts reports item 1.
            this.textView.listener.onItemClick(this.textView.currentIndex % this.textView.textList.size());
        }
        // onCycleComplete (the tap's action) still fires when currentIndex is -1, as long as the list is non-empty.
        if (this.textView.listener != null && this.textView.textList.size() > 0) {
            this.textView.listener.onCycleComplete();
        }
        AppMethodBeat.o(123732);
    }
}
