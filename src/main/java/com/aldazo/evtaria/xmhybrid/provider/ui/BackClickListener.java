/*
 * Handles a tap on the title bar's back button. It first reports the click to the trace plugin
 * through a prebuilt AspectJ join point. It then offers the back action to the hosting fragment,
 * and only if the fragment does not consume it does it forward the action to the Activity behind
 * the title view's context.
 */
package com.aldazo.evtaria.xmhybrid.provider.ui;

import android.annotation.TargetApi;
import android.app.Activity;
import android.os.Build;
import android.view.View;

import com.aldazo.evtaria.xmhybrid.HybridBaseFragment;
import com.ximalaya.ting.android.xmtrace.PluginAgent;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class BackClickListener implements View.OnClickListener {

	/**
	 * Built once by the static initializer and reused for every click, since onClick passes it to
	 * Factory.makeJP; it must therefore be set before the first tap.
	 */
	private static JoinPoint.StaticPart clickJoinPoint = null;
	final HybridBaseFragment fragment;
	final DefaultTitleView titleView;

	static {
		AppMethodBeat.i(98750);
		initJoinPoints();
		AppMethodBeat.o(98750);
	}
	
	BackClickListener(DefaultTitleView defaultTitleView,
			HybridBaseFragment fragment) {
		this.titleView = defaultTitleView;
		this.fragment = fragment;
	}

	private static void initJoinPoints() {
		AppMethodBeat.i(98751);
		Factory factory = new Factory("DefaultTitleView.java", BackClickListener.class);
		clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.aldazo.evtaria.xmhybrid.provider.ui.DefaultTitleView$1", "android.view.View", "v", "", "void"), 127);
		AppMethodBeat.o(98751);
	}
	
	@Override
	@TargetApi(Build.VERSION_CODES.ECLAIR)
	public void onClick(View v) {
		AppMethodBeat.i(98749);
		JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, v);
		PluginAgent.aspectOf().onClick(joinPoint);
		
		// A null fragment, or a fragment whose onBackPressed returns false, falls through to the
		// Activity; if the context is not an Activity, the tap does nothing more.
		boolean flag = false;
		if (fragment != null) {
			flag = fragment.onBackPressed();
		}
		if (!flag) {
			if (titleView.context instanceof Activity) {
				Activity activity = (Activity) titleView.context;
				activity.onBackPressed();
			}
		}
		AppMethodBeat.o(98749);
	}
	
}
