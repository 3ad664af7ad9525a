/*
 * AspectJ around-closure that, when run, calls SpringView.inflateAltAroundBody with the arguments
 * stored in its state array. This lets the around advice proceed to the real inflate work and
 * return the inflated View.
 */
package com.cmcm.xiaobao.phone.smarthome.widget.springview.widget;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class SpringViewInflateAltProceed extends AroundClosure {
	public SpringViewInflateAltProceed(Object[] state) {
		super(state);
	}

	@Override
	public Object run(Object[] state) {
		AppMethodBeat.i(28558);
		// Reads the stored field state, not the run argument. The slots are, in order: SpringView,
		// inflater, int, parent, boolean, join point, and Conversions unboxes slots 2 and 4.
		View view = SpringView.inflateAltAroundBody((SpringView) this.state[0],
				(LayoutInflater) this.state[1],
				Conversions.intValue(this.state[2]),
				(ViewGroup) this.state[3],
				Conversions.booleanValue(this.state[4]),
				(JoinPoint) this.state[5]);
		AppMethodBeat.o(28558);
		return view;
	}
}
