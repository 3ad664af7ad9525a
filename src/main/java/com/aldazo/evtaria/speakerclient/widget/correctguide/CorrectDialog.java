/*
 * Defines a FrameLayout that shows three strings in three text views and keeps a public static
 * counter. Its static block runs once at class load: it builds two AspectJ join-point parts, one
 * for a LayoutInflater.inflate call and one for a lambda taking a View, and then sets the counter.
 */
package com.aldazo.evtaria.speakerclient.widget.correctguide;

import android.annotation.SuppressLint;
import android.content.Context;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * The lint suppression covers that this view declares only a Context constructor.
 */
@SuppressLint("ViewConstructor")
public class CorrectDialog extends FrameLayout {

	private static JoinPoint.StaticPart inflateStaticPart = null;
	private static JoinPoint.StaticPart lambdaStaticPart = null;

	static {
		AppMethodBeat.i(129071);
		initJoinPoints();
		// The declaration of counter further down has no initializer, so this 0 is the value it
		// holds once the class is loaded.
		counter = 0;
		AppMethodBeat.o(129071);
	}

	private TextView firstText;
	private TextView secondText;
	private TextView thirdText;
	public static int counter;

	private static void initJoinPoints() {
		AppMethodBeat.i(129073);
		Factory factory = new Factory("CorrectDialog.java", CorrectDialog.class);
		inflateStaticPart = factory.makeSJP("method-call", factory.makeMethodSig("1", "inflate", "android.view.LayoutInflater", "int:android.view.ViewGroup:boolean", "resource:root:attachToRoot", "", "android.view.View"), 53);
		lambdaStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1002", "lambda$initView$0", "com.aldazo.evtaria.speakerclient.widget.correctguide.CorrectDialog", "android.view.View", "v", "", "void"), 65);
		AppMethodBeat.o(129073);
	}

	/**
	 * Writes the three strings to the three views in the order first, second, third, each passed
	 * straight to TextView.setText.
	 */
	public void setText(String first, String second, String third) {
		AppMethodBeat.i(129069);
		this.firstText.setText(first);
		this.secondText.setText(second);
		this.thirdText.setText(third);
		AppMethodBeat.o(129069);
	}

	protected CorrectDialog(Context context) {
		super(context);
	}

}
