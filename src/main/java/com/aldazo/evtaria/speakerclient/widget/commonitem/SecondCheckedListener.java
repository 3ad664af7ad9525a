/*
 * Relays check changes to the secondCheckedChangeListener of the CommonItemView given at
 * construction. Each change is first reported to PluginAgent's aspect as a JoinPoint. That
 * JoinPoint holds a static part built once when the class loads, this listener, the button and the
 * checked state.
 */
package com.aldazo.evtaria.speakerclient.widget.commonitem;

import android.widget.CompoundButton;

import com.ximalaya.ting.android.xmtrace.PluginAgent;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import org.aspectj.runtime.reflect.Factory;
import org.aspectj.lang.JoinPoint;

class SecondCheckedListener implements CompoundButton.OnCheckedChangeListener {
    final CommonItemView view;

    SecondCheckedListener(CommonItemView view) {
        this.view = view;
    }

    /**
     * One static part for every instance, assigned by the static block before any instance exists.
     */
    private static JoinPoint.StaticPart joinPoint = null;

    private static void initJoinPoint() {
        AppMethodBeat.i(128871);
        Factory factory = new Factory("CommonItemView.java", SecondCheckedListener.class);
        joinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onCheckedChanged",
                        "com.aldazo.evtaria.speakerclient.widget.commonitem.CommonItemView$2",
                        "android.widget.CompoundButton:boolean",
                        "buttonView:isChecked", "", "void"),
                793
        );
        AppMethodBeat.o(128871);
    }

    static {
        AppMethodBeat.i(128870);
        initJoinPoint();
        AppMethodBeat.o(128870);
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        AppMethodBeat.i(128869);
        // The checked flag is boxed with Conversions.booleanObject, since JoinPoint arguments are
        // held as objects.
        JoinPoint jp = Factory.makeJP(joinPoint, this, this, buttonView, org.aspectj.runtime.internal.Conversions.booleanObject(isChecked));
        PluginAgent.aspectOf().onCheckedChanged(jp);
        // With no listener set, nothing is forwarded, though PluginAgent has still been told of
        // the change.
        if (view.secondCheckedChangeListener != null) {
            view.secondCheckedChangeListener.onCheckedChanged(buttonView, isChecked);
        }
        AppMethodBeat.o(128869);
    }
}
