/*
 * Reveals every label after the first two in the SupportDeviceLabelView container and hides
 * moreView when clicked. Each click first builds an AspectJ method-execution join point and hands
 * it to PluginAgent's click hook, then changes visibility, then sends a detail-click report with
 * code "3". The join point's static description is built once in the static initializer, so it is
 * ready before any click arrives.
 */
package com.cmcm.xiaobao.phone.smarthome.widget;

import android.view.View;
import android.widget.TextView;

import com.cmcm.xiaobao.phone.infoc.reporter.NewSmartHomeReporter;
import com.ximalaya.ting.android.xmtrace.PluginAgent;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

// 显示全部标签并隐藏 moreView
class LabelExpandClickListener implements View.OnClickListener {
	/**
	 * Shared by all instances; it is set only by initStaticPart and reused for every join point
	 * built in onClick.
	 */
	private static JoinPoint.StaticPart clickStaticPart = null;
	final SupportDeviceLabelView labelView;
	final TextView moreView;

	static {
		AppMethodBeat.i(24012);
		initStaticPart();
		AppMethodBeat.o(24012);
	}

	LabelExpandClickListener(SupportDeviceLabelView labelView, TextView moreView) {
		this.labelView = labelView;
		this.moreView = moreView;
	}

	private static void initStaticPart() {
		AppMethodBeat.i(24013);
		Factory factory = new Factory("SupportDeviceLabelView.java", LabelExpandClickListener.class);
		clickStaticPart = factory.makeSJP("method-execution",
				factory.makeMethodSig("1", "onClick", "com.cmcm.xiaobao.phone.smarthome.widget.SupportDeviceLabelView$1",
						"android.view.View", "v", "", "void"), 91);
		AppMethodBeat.o(24013);
	}

	@Override
	public void onClick(final View v) {
		AppMethodBeat.i(24009);
		JoinPoint joinPoint = Factory.makeJP(clickStaticPart, this, this, v);
		PluginAgent.aspectOf().onClick(joinPoint);
		// Starts at index 2, so the first two children are left as they are. With two or fewer
		// children the loop body never runs, and moreView is not hidden either.
		for (int i = 2; i < labelView.container.getChildCount(); i++) {
			labelView.container.getChildAt(i).setVisibility(View.VISIBLE);
			moreView.setVisibility(View.GONE);
		}
		NewSmartHomeReporter.reportDetailClickData("3");
		AppMethodBeat.o(24009);
	}
}
