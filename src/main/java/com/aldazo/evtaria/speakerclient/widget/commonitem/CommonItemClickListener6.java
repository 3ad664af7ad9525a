/*
 * Forwards a click on a CommonItemView to the view's first click callback, after handing
 * PluginAgent an AspectJ join point for the click. The static join-point part is built once when
 * the class loads, so each click only builds a per-call join point from it.
 */
package com.aldazo.evtaria.speakerclient.widget.commonitem;

import android.view.View;

import com.ximalaya.ting.android.xmtrace.PluginAgent;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class CommonItemClickListener6 implements View.OnClickListener {

	private static JoinPoint.StaticPart staticPart = null;
	/**
	 * The owning view. Its firstClickCallback is read on each click, not at construction, so a
	 * callback set after this listener is created is still used.
	 */
	final CommonItemView itemView;

	static {
		AppMethodBeat.i(128888);
		initStaticPart();
		AppMethodBeat.o(128888);
	}

	CommonItemClickListener6(CommonItemView view) {
		itemView = view;
	}

	private static void initStaticPart() {
		AppMethodBeat.i(128889);
		Factory factory = new Factory("CommonItemView.java", CommonItemClickListener6.class);
		staticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.aldazo.evtaria.speakerclient.widget.commonitem.CommonItemView$6", "android.view.View", "v", "", "void"), 1101);
		AppMethodBeat.o(128889);
	}

	@Override
	public void onClick(View view) {
		AppMethodBeat.i(128887);

		JoinPoint jp = Factory.makeJP(staticPart, this, this, view);
		PluginAgent.aspectOf().onClick(jp);

		itemView.firstClickCallback.onClickListener();
		AppMethodBeat.o(128887);
	}
}
