/*
 * Forwards a click on a CommonItemView to the view's second click callback, after giving
 * PluginAgent an AspectJ join point for the click. The join-point part is built once in the static
 * block, so every click reuses it and only adds the per-call join point.
 */
package com.aldazo.evtaria.speakerclient.widget.commonitem;

import android.view.View;

import com.ximalaya.ting.android.xmtrace.PluginAgent;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class CommonItemClickListener7 implements View.OnClickListener {

	private static JoinPoint.StaticPart staticPart = null;
	/**
	 * The owning view. Its secondClickCallback is looked up on each click, so a callback replaced
	 * after this listener exists is the one that runs.
	 */
	final CommonItemView itemView;

	static {
		AppMethodBeat.i(128891);
		initStaticPart();
		AppMethodBeat.o(128891);
	}

	CommonItemClickListener7(CommonItemView view) {
		itemView = view;
	}

	private static void initStaticPart() {
		AppMethodBeat.i(128892);
		Factory factory = new Factory("CommonItemView.java", CommonItemClickListener7.class);
		staticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.aldazo.evtaria.speakerclient.widget.commonitem.CommonItemView$7", "android.view.View", "v", "", "void"), 1110);
		AppMethodBeat.o(128892);
	}

	@Override
	public void onClick(View view) {
		AppMethodBeat.i(128890);

		JoinPoint jp = Factory.makeJP(staticPart, this, this, view);
		PluginAgent.aspectOf().onClick(jp);

		itemView.secondClickCallback.onClickListener();
		AppMethodBeat.o(128890);
	}
}
