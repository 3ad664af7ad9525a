/*
 * Click listener for a back button that reports each click to PluginAgent through an AspectJ join
 * point and then finishes its fragment. The static part of the join point is built once, when the
 * class is initialised.
 */
package com.aldazo.evtaria.xmlogin.fragment.base;

import android.view.View;

import com.ximalaya.ting.android.xmtrace.PluginAgent;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * 返回键单击侦听器
 */
class BackButtonClickListener implements View.OnClickListener {

    /**
     * 静态连接点
     */
    private static JoinPoint.StaticPart joinPoint;


    static {
        AppMethodBeat.i(16964);
        initJoinPoints();
        AppMethodBeat.o(16964);
    }


    /**
     * this
     */
    final BaseFragment2 fragment;

    /**
     * 返回键单击侦听器
     * @param fragment this
     */
    BackButtonClickListener(BaseFragment2 fragment) {this.fragment = fragment;}

    /**
     * 初始连接点
     */
    private static void initJoinPoints() {
        AppMethodBeat.i(16965);
        Factory factory = new Factory("BaseFragment2.java", BackButtonClickListener.class);
        joinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.aldazo.evtaria.xmlogin" +
                ".fragment.base.BaseFragment2$8", "android.view.View", "view", "", "void"), 532);
        AppMethodBeat.o(16965);
    }

    @Override
    public void onClick(View view) {
        AppMethodBeat.i(16963);
        JoinPoint p = Factory.makeJP(joinPoint, this, this, view);
        PluginAgent.aspectOf().onClick(p);
        fragment.finishFragment();
        AppMethodBeat.o(16963);
    }

}
