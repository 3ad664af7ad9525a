/*
 * Handles a tap on a FeedBackSelectTextView. It passes an AspectJ join point for the tap to
 * PluginAgent, toggles the view's selected state, and then tells the view's listener whether the
 * option became selected or deselected.
 */
package com.aldazo.evtaria.speakerclient.widget.feedback.view;

import android.view.View;

import com.ximalaya.ting.android.xmtrace.PluginAgent;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class OptionClickListener implements View.OnClickListener {

	private static JoinPoint.StaticPart staticPart = null;
	final FeedBackSelectTextView textView;

	static {
		AppMethodBeat.i(129321);
		initStaticPart();
		AppMethodBeat.o(129321);
	}

	OptionClickListener(FeedBackSelectTextView view) {
		textView = view;
	}

	private static void initStaticPart() {
		AppMethodBeat.i(129322);
		Factory factory = new Factory("FeedBackSelectTextView.java", OptionClickListener.class);
		staticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.aldazo.evtaria.speakerclient.widget.feedback.view.FeedBackSelectTextView$1", "android.view.View", "view", "", "void"), 71);
		AppMethodBeat.o(129322);
	}

	@Override
	public void onClick(View view) {
		AppMethodBeat.i(129320);

		JoinPoint jp = Factory.makeJP(staticPart, this, this, view);
		PluginAgent.aspectOf().onClick(jp);

		// setViewStatus inverts its argument, so passing the current state flips it. The check
		// below reads the new state.
		textView.setViewStatus(textView.selected);
		if (textView.selected) {
			// Reports the view's current option, which is still null if setFeedBackViewContent was
			// never called.
			textView.listener.onSelected(textView.selectedOption);
		} else {
			textView.listener.onDeselected(textView.selectedOption);
		}
		AppMethodBeat.o(129320);
	}
}
