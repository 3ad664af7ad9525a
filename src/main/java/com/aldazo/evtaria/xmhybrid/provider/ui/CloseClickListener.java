/*
 * Handles a tap on the title bar's close button. After reporting the click to the trace plugin, it
 * runs the TitleBar2.TitleBarCallback stored as the clicked view's tag if one is present.
 * Otherwise it asks the fragment to reapply its action bar color.
 */
package com.aldazo.evtaria.xmhybrid.provider.ui;

import android.view.View;

import com.aldazo.evtaria.xmhybrid.HybridBaseFragment;
import com.aldazo.evtaria.xmhybrid.HybridFragment;
import com.ximalaya.ting.android.hybridview.view.TitleBar2;
import com.ximalaya.ting.android.xmtrace.PluginAgent;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class CloseClickListener implements View.OnClickListener {

	/**
	 * Set once by the static initializer and combined with this listener and the clicked view on
	 * every onClick.
	 */
	private static JoinPoint.StaticPart clickJoinPoint = null;
	final HybridBaseFragment fragment;
	final DefaultTitleView titleView;

	static {
		AppMethodBeat.i(98755);
		initJoinPoints();
		AppMethodBeat.o(98755);
	}

	CloseClickListener(DefaultTitleView defaultTitleView,
			HybridBaseFragment fragment) {
		this.titleView = defaultTitleView;
		this.fragment = fragment;
	}

	private static void initJoinPoints() {
		AppMethodBeat.i(98757);
		Factory factory = new Factory("DefaultTitleView.java", CloseClickListener.class);
		clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.aldazo.evtaria.xmhybrid.provider.ui.DefaultTitleView$2", "android.view.View", "v", "", "void"), 139);
		AppMethodBeat.o(98757);
	}

	@Override
	public void onClick(View v) {
		AppMethodBeat.i(98754);
		JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, v);
		PluginAgent.aspectOf().onClick(joinPoint);
		// The tag acts as a per-button override; the instanceof test also rejects null, so a
		// missing tag or any other tag type takes the fragment branch.
		Object callback = v.getTag();
		if (callback != null && callback instanceof TitleBar2.TitleBarCallback) {
			((TitleBar2.TitleBarCallback) callback).onAction();
		} else {
			// This branch requires the fragment given to the constructor to be a HybridFragment,
			// since it is cast before the call; with no fragment the tap only reaches the trace
			// plugin.
			if(fragment!=null){
				((HybridFragment) fragment).applyActionBarColor();
			}
		}
		AppMethodBeat.o(98754);
	}
	
}
