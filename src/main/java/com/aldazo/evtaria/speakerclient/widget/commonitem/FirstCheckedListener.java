/*
 * Relays check changes to the firstCheckedChangeListener of the CommonItemView given at
 * construction. Each change first goes to PluginAgent's aspect as a JoinPoint. That JoinPoint
 * combines a static part built once at class initialisation, this listener, the button and the new
 * checked state.
 */
package com.aldazo.evtaria.speakerclient.widget.commonitem;

import android.widget.CompoundButton;

import com.ximalaya.ting.android.xmtrace.PluginAgent;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import org.aspectj.runtime.reflect.Factory;
import org.aspectj.lang.JoinPoint;

class FirstCheckedListener implements CompoundButton.OnCheckedChangeListener {
    final CommonItemView view;

    FirstCheckedListener(CommonItemView view) {
        this.view = view;
    }

    /**
     * Shared by all instances; assigned in the static block before any instance exists.
     */
    private static JoinPoint.StaticPart joinPoint = null;

    private static void initJoinPoint() {
        AppMethodBeat.i(128836);
        Factory factory = new Factory("CommonItemView.java", FirstCheckedListener.class);
        joinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onCheckedChanged",
                        "com.aldazo.evtaria.speakerclient.widget.commonitem.CommonItemView$1",
                        "android.widget.CompoundButton:boolean",
                        "buttonView:isChecked", "", "void"),
                736
        );
        AppMethodBeat.o(128836);
    }

    static {
        AppMethodBeat.i(128834);
        initJoinPoint();
        AppMethodBeat.o(128834);
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        AppMethodBeat.i(128833);
        // isChecked is boxed through Conversions.booleanObject because JoinPoint arguments are
        // objects.
        JoinPoint jp = Factory.makeJP(joinPoint, this, this, buttonView, org.aspectj.runtime.internal.Conversions.booleanObject(isChecked));
        PluginAgent.aspectOf().onCheckedChanged(jp);
        // A missing listener is skipped, but the PluginAgent report above has already been made.
        if (view.firstCheckedChangeListener != null) {
            view.firstCheckedChangeListener.onCheckedChanged(buttonView, isChecked);
        }
        AppMethodBeat.o(128833);
    }
}
