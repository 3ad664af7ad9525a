/*
 * A FrameLayout whose static block builds, once at class load, an AspectJ join-point part
 * describing the execution of a lambda that takes a View.
 */
package com.aldazo.evtaria.speakerclient.widget.correctguide;

import android.annotation.SuppressLint;
import android.widget.FrameLayout;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@SuppressLint("ViewConstructor")
public class CorrectGuide extends FrameLayout {
	private static JoinPoint.StaticPart staticPart = null;

	static {
		AppMethodBeat.i(129113);
		initStaticPart();
		AppMethodBeat.o(129113);
	}


	private static void initStaticPart() {
		AppMethodBeat.i(129115);
		Factory factory = new Factory("CorrectGuide.java", CorrectGuide.class);
		staticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1002", "lambda$initView$0", "com.aldazo.evtaria.speakerclient.widget.correctguide.CorrectGuide", "android.view.View", "v", "", "void"), 48);
		AppMethodBeat.o(129115);
	}


	/**
	 * Protected no-argument constructor that passes null as the context to FrameLayout.
	 */
	protected CorrectGuide() {
		super(null);
	}

}
