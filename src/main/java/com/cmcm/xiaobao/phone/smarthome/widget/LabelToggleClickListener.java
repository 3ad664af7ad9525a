/*
 * Toggles the labels after the first two in the SupportDeviceLabelView container between shown and
 * hidden, and sets moreView to the opposite state. Like the expand listener, it passes an AspectJ
 * join point to PluginAgent's click hook first. It then reports detail code "2" before toggling.
 * The static join point part is built once when the class loads.
 */
package com.cmcm.xiaobao.phone.smarthome.widget;

import android.view.View;
import android.widget.TextView;

import com.cmcm.xiaobao.phone.infoc.reporter.NewSmartHomeReporter;
import com.ximalaya.ting.android.xmtrace.PluginAgent;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

// 切换标签的展开/收起状态
class LabelToggleClickListener implements View.OnClickListener {
	private static JoinPoint.StaticPart clickStaticPart = null;
	final SupportDeviceLabelView labelView;
	final TextView moreView;

	static {
		AppMethodBeat.i(27294);
		initStaticPart();
		AppMethodBeat.o(27294);
	}

	LabelToggleClickListener(SupportDeviceLabelView labelView, TextView moreView) {
		this.labelView = labelView;
		this.moreView = moreView;
	}

	private static void initStaticPart() {
		AppMethodBeat.i(27296);
		Factory factory = new Factory("SupportDeviceLabelView.java", LabelToggleClickListener.class);
		clickStaticPart = factory.makeSJP("method-execution",
				factory.makeMethodSig("1", "onClick", "com.cmcm.xiaobao.phone.smarthome.widget.SupportDeviceLabelView$2",
						"android.view.View", "v", "", "void"), 102);
		AppMethodBeat.o(27296);
	}

	@Override
	public void onClick(View v) {
		AppMethodBeat.i(27293);
		JoinPoint joinPoint = Factory.makeJP(clickStaticPart, this, this, v);
		PluginAgent.aspectOf().onClick(joinPoint);
		NewSmartHomeReporter.reportDetailClickData("2");
		// moreView's visibility serves as the state flag. GONE means the labels are expanded, so
		// this branch hides them and shows moreView again; otherwise the else branch expands them.
		if (moreView.getVisibility() == View.GONE) {
			// Only index 2 onward is touched. With two or fewer children neither branch changes
			// anything, including moreView.
			for (int i = 2; i < labelView.container.getChildCount(); i++) {
				labelView.container.getChildAt(i).setVisibility(View.GONE);
				moreView.setVisibility(View.VISIBLE);
			}
		} else {
			for (int i = 2; i < labelView.container.getChildCount(); i++) {
				labelView.container.getChildAt(i).setVisibility(View.VISIBLE);
				moreView.setVisibility(View.GONE);
			}
		}
		AppMethodBeat.o(27293);
	}
}
