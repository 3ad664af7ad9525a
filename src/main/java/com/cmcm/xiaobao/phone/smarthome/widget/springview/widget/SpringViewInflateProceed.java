/*
 * AspectJ around-closure whose run calls SpringView.inflateAroundBody with the arguments packed in
 * its state array. This lets the around advice proceed to the actual inflate and return the
 * resulting View.
 */
package com.cmcm.xiaobao.phone.smarthome.widget.springview.widget;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class SpringViewInflateProceed extends AroundClosure {
	public SpringViewInflateProceed(Object[] state) {
		super(state);
	}

	@Override
	public Object run(Object[] state) {
		AppMethodBeat.i(28550);
		// Uses this.state rather than the run parameter. The slot order must be SpringView,
		// inflater, int, parent, boolean, join point, with slots 2 and 4 unboxed by Conversions.
		View view = SpringView.inflateAroundBody((SpringView) this.state[0],
				(LayoutInflater) this.state[1],
				Conversions.intValue(this.state[2]),
				(ViewGroup) this.state[3],
				Conversions.booleanValue(this.state[4]),
				(JoinPoint) this.state[5]);
		AppMethodBeat.o(28550);
		return view;
	}
}
