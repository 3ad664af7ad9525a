/*
 * Forwards a click on a CommonItemView to the view's third click callback, passing an AspectJ join
 * point for the click to PluginAgent first. The static block builds the join-point part once at
 * class load, and each click builds only the per-call join point.
 */
package com.aldazo.evtaria.speakerclient.widget.commonitem;

import android.view.View;

import com.ximalaya.ting.android.xmtrace.PluginAgent;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class CommonItemClickListener8 implements View.OnClickListener {

	private static JoinPoint.StaticPart staticPart = null;
	/**
	 * The owning view. Its thirdClickCallback is read at click time rather than stored here, so
	 * later assignments to it take effect.
	 */
	final CommonItemView itemView;

	static {
		AppMethodBeat.i(128896);
		initStaticPart();
		AppMethodBeat.o(128896);
	}

	CommonItemClickListener8(CommonItemView view) {
		itemView = view;
	}

	private static void initStaticPart() {
		AppMethodBeat.i(128898);
		Factory factory = new Factory("CommonItemView.java", CommonItemClickListener8.class);
		staticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.aldazo.evtaria.speakerclient.widget.commonitem.CommonItemView$8", "android.view.View", "v", "", "void"), 1118);
		AppMethodBeat.o(128898);
	}

	@Override
	public void onClick(View view) {
		AppMethodBeat.i(128895);

		JoinPoint jp = Factory.makeJP(staticPart, this, this, view);
		PluginAgent.aspectOf().onClick(jp);

		itemView.thirdClickCallback.onClickListener();
		AppMethodBeat.o(128895);
	}
}
