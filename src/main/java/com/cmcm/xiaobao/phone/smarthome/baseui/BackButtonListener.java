/*
 * Click listener for a ContainsFragmentActivity: each click is first reported to PluginAgent
 * through an AspectJ join point, then offered to the activity's content fragment as a back click.
 * The activity finishes only if the fragment declines it. The join point's static part is built
 * once, in the static initializer, before any click can arrive.
 */
package com.cmcm.xiaobao.phone.smarthome.baseui;

import android.view.View;

import com.ximalaya.ting.android.xmtrace.PluginAgent;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class BackButtonListener implements View.OnClickListener {
    final ContainsFragmentActivity activity;

    BackButtonListener(ContainsFragmentActivity activity) {
        this.activity = activity;
    }

    private static JoinPoint.StaticPart onClickStaticPart = null;

    static {
        AppMethodBeat.i(15953);
        initStaticParts();
        AppMethodBeat.o(15953);
    }

    private static void initStaticParts() {
        AppMethodBeat.i(15957);
        Factory factory = new Factory("ContainsFragmentActivity.java", BackButtonListener.class);
        onClickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.cmcm.xiaobao.phone.smarthome.baseui.ContainsFragmentActivity$1", "android.view.View", "v", "", "void"), 67);
        AppMethodBeat.o(15957);
    }

    @Override
    public void onClick(View v) {
        AppMethodBeat.i(15950);
        JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, v);
        PluginAgent.aspectOf().onClick(joinPoint);

        // A true result from handleClickBack means the fragment consumed the click, so the
        // activity stays open.
        if (!activity.contentFragment.handleClickBack()) {
            activity.finish();
        }
        AppMethodBeat.o(15950);
    }
}
