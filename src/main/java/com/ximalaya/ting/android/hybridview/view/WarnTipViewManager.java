/*
 * Shows a warning tip once per reset and hides it two seconds later. The tip is created lazily
 * from a ViewStub whose layout getStub sets, and it is located by its "component_tip_warn" tag.
 * showTip makes it visible and posts a delayed message, which TipHandler handles on the main
 * thread by hiding the tip again. The stub returned by getStub must be added to a parent before
 * the first show, because inflating a ViewStub requires one.
 */
package com.ximalaya.ting.android.hybridview.view;

import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.view.ViewStub;

import com.ximalaya.ting.android.hybridview.HybridConfig;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class WarnTipViewManager {

	private static JoinPoint.StaticPart inflateJoinPoint = null;
	private Handler handler;
	private View tipView;
	private ViewStub tipStub;
	private boolean pendingShow = false;
	private boolean enabled = true;

	static {
		AppMethodBeat.i(44666);
		initJoinPoints();
		AppMethodBeat.o(44666);
	}

	public WarnTipViewManager(Context context) {
		AppMethodBeat.i(44637);
		// reset arms pendingShow, so the first showTip after construction displays the tip.
		reset();
		tipStub = new ViewStub(context);
		handler = new TipHandler(this, context.getMainLooper());
		AppMethodBeat.o(44637);
	}

	private static void initJoinPoints() {
		AppMethodBeat.i(44669);
		Factory factory = new Factory("WarnTipViewManager.java", WarnTipViewManager.class);
		inflateJoinPoint = factory.makeSJP("method-call", factory.makeMethodSig("1", "inflate", "android.view.LayoutInflater", "int:android.view.ViewGroup", "resource:root", "", "android.view.View"), 103);
		AppMethodBeat.o(44669);
	}

	private View findTipView() {
		AppMethodBeat.i(44650);
		if (tipView == null && tipStub != null) {
  			// Inflation happens once; later calls reuse the cached tipView.
  			View view = tipStub.inflate();
  			tipView = view.findViewWithTag("component_tip_warn");
		}
		View view = tipView;
		AppMethodBeat.o(44650);
		return view;
	}

	public void reset() {
 		pendingShow = true;
 		enabled = true;
	}

	public void showTip() {
		AppMethodBeat.i(44661);
		// Each reset allows one display; further calls show nothing until reset runs again.
		if (pendingShow) {
  			pendingShow = false;
  			setTipVisibility(View.VISIBLE);
  			if (handler != null) {
				handler.sendEmptyMessageDelayed(0x00, 2000);
			}
		}
		AppMethodBeat.o(44661);
	}

	public View getStub() {
		AppMethodBeat.i(44647);
		int layoutResId = HybridConfig.getResourceId("component_tip_warn", "layout");
		// If the layout is not found (an id of 0 or less), the stub keeps its previous layout
		// resource.
		if (layoutResId > 0) {
			tipStub.setLayoutResource(layoutResId);
		}
		ViewStub viewStub = tipStub;
		AppMethodBeat.o(44647);
		return viewStub;
	}

	final void setTipVisibility(int visible) {
  		AppMethodBeat.i(44654);
  		View view = findTipView();
  		if (view != null) {
			view.setVisibility(visible);
		}
		AppMethodBeat.o(44654);
	}
}
