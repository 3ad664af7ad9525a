/*
 * Click listener for a ContainsFragmentActivity that reports each click to PluginAgent through an
 * AspectJ join point and then passes it to the activity's content fragment through clickRightBtn.
 * The static part is built once in the static initializer and reused for each click's join point.
 */
package com.cmcm.xiaobao.phone.smarthome.baseui;

import android.view.View;

import com.ximalaya.ting.android.xmtrace.PluginAgent;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class RightButtonListener implements View.OnClickListener {
    final ContainsFragmentActivity activity;

    RightButtonListener(ContainsFragmentActivity activity) {
        this.activity = activity;
    }

    private static JoinPoint.StaticPart onClickStaticPart = null;

    static {
        AppMethodBeat.i(16003);
        initStaticParts();
        AppMethodBeat.o(16003);
    }

    private static void initStaticParts() {
        AppMethodBeat.i(16004);
        Factory factory = new Factory("ContainsFragmentActivity.java", RightButtonListener.class);
        onClickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.cmcm.xiaobao.phone.smarthome.baseui.ContainsFragmentActivity$2", "android.view.View", "v", "", "void"), 187);
        AppMethodBeat.o(16004);
    }

    @Override
    public void onClick(View v) {
        AppMethodBeat.i(16002);
        JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, v);
        PluginAgent.aspectOf().onClick(joinPoint);

        // No result is checked: the fragment alone decides what the click does, and the activity
        // is not finished here.
        activity.contentFragment.clickRightBtn();
        AppMethodBeat.o(16002);
    }
}
