/*
 * Drives the guide's main button: after tracing the click it chooses between advancing the guide
 * and sending the user to install an app. On the app-download step with the app already installed,
 * or on any other step, it calls moveToStep(true). On the download step without the app, it opens
 * the store for currentGuide.package_name and records a detail-click statistic.
 */
package com.cmcm.xiaobao.phone.smarthome;

import android.view.View;

import com.cmcm.xiaobao.phone.infoc.reporter.NewSmartHomeReporter;
import com.ximalaya.ting.android.xmtrace.PluginAgent;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import org.aspectj.lang.JoinPoint;

class SmartHomeGuideClickListener implements View.OnClickListener {

    /**
     * Built once by the static initializer and shared by all instances.
     */
    private static JoinPoint.StaticPart clickStaticPart = null;

    final SmartHomeGuideFragment fragment;

    static {
        AppMethodBeat.i(6200);
        initStaticParts();
        AppMethodBeat.o(6200);
    }

    SmartHomeGuideClickListener(SmartHomeGuideFragment fragment) {
        this.fragment = fragment;
    }

    // Join point description used by the click tracing aspect
    private static void initStaticParts() {
        AppMethodBeat.i(6204);
        org.aspectj.runtime.reflect.Factory factory = new org.aspectj.runtime.reflect.Factory("SmartHomeGuideFragment.java", SmartHomeGuideClickListener.class);
        clickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.cmcm.xiaobao.phone.smarthome.SmartHomeGuideFragment$1", "android.view.View",
                        "v", "", "void"), 114);
        AppMethodBeat.o(6204);
    }

    @Override
    public void onClick(View v) {
        AppMethodBeat.i(6198);
        JoinPoint joinPoint = org.aspectj.runtime.reflect.Factory.makeJP(clickStaticPart, this, this, v);
        PluginAgent.aspectOf().onClick(joinPoint);

        if (fragment.isAppDownloadStep()){
            if (fragment.appInstalled){
                fragment.moveToStep(true);
            }else {
                // The guide does not advance in this branch; the user stays on the download step.
                fragment.openAppStore(fragment.currentGuide.package_name);
                NewSmartHomeReporter.reportDetailClickData("12");
            }
        }else {
            fragment.moveToStep(true);
        }
        AppMethodBeat.o(6198);
    }
}
