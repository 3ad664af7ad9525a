/*
 * Handles a tap on a title bar menu view built by clearItems. It reports the click to the trace
 * plugin through a static AspectJ join point, then hands it to the bound TitleBarItem's
 * performClick.
 */
package com.aldazo.evtaria.xmhybrid.provider.ui;

import android.view.View;

import com.ximalaya.ting.android.hybridview.view.TitleBarItem;
import com.ximalaya.ting.android.xmtrace.PluginAgent;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class MenuItemClickListener implements View.OnClickListener {

	private static JoinPoint.StaticPart clickJoinPoint = null;
	final DefaultTitleView titleView;
	/**
	 * clearItems creates one listener per item on each rebuild. The bound item is the one current
	 * at that rebuild, so a later addItem replacement takes effect only after clearItems runs
	 * again.
	 */
	final TitleBarItem menuItem;

	static {
		AppMethodBeat.i(98765);
		initJoinPoints();
		AppMethodBeat.o(98765);
	}

	MenuItemClickListener(DefaultTitleView defaultTitleView,
			TitleBarItem menuItem) {
		this.titleView = defaultTitleView;
		this.menuItem = menuItem;
	}

	private static void initJoinPoints() {
		AppMethodBeat.i(98766);
		Factory factory = new Factory("DefaultTitleView.java", MenuItemClickListener.class);
		clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.aldazo.evtaria.xmhybrid.provider.ui.DefaultTitleView$3", "android.view.View", "v", "", "void"), 388);
		AppMethodBeat.o(98766);
	}
	
	@Override
	public void onClick(View v) {
		AppMethodBeat.i(98764);
		JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, v);
		PluginAgent.aspectOf().onClick(joinPoint);
		menuItem.performClick();
		AppMethodBeat.o(98764);
	}
	
}
