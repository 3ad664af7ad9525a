package com.aldazo.evtaria.speakerclient.widget.commonitem;

import android.widget.CompoundButton;

import com.ximalaya.ting.android.xmtrace.PluginAgent;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import f.a.a.b.b_2;
import org.aspectj.lang.JoinPoint;

/**
 * Checked-change handler that reports the change to PluginAgent, then forwards it to
 * secondCheckedChangeListener on the owning CommonItemView. When that listener is null, only the
 * report happens.
 */
class CheckedListener2 implements CompoundButton.OnCheckedChangeListener {
    final CommonItemView view;

    CheckedListener2(CommonItemView view) {
        this.view = view;
    }

    private static JoinPoint.StaticPart joinPoint = null;

    /**
     * Called once during class initialisation. The descriptor names CommonItemView$2 in
     * CommonItemView.java, with the parameters buttonView and isChecked.
     */
    private static void initJoinPoint() {
        AppMethodBeat.i(128871);
        b_2 factory = new b_2("CommonItemView.java", CheckedListener2.class);
        joinPoint = factory.a(
                "method-execution",
                factory.a("1", "onCheckedChanged",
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
        // Both the button and the new checked state become join point arguments.
        JoinPoint jp = b_2.a(joinPoint, this, this, buttonView, f.a.a.a.b_2.a(isChecked));
        PluginAgent.aspectOf().onCheckedChanged(jp);
        if (view.secondCheckedChangeListener != null) {
            view.secondCheckedChangeListener.onCheckedChanged(buttonView, isChecked);
        }
        AppMethodBeat.o(128869);
    }
}
