/*
 * AspectJ around-closure that, when run, passes the six values captured at construction to
 * BaseFragment.inflateOnInflateView and returns the resulting View, ignoring its own arguments.
 */
package com.ximalaya.ting.android.xdeviceframework.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import org.aspectj.lang.JoinPoint;

public class OnInflateViewJoinPoint extends org.aspectj.runtime.internal.AroundClosure
{

	public OnInflateViewJoinPoint(Object arguments[])
	{
		super(arguments);
	}

	@Override
	public Object run(Object arguments[])
	{
		AppMethodBeat.i(12434);
		Object[] closureState = state;
		// Slot 2 is unboxed to an int and slot 4 to a boolean through Conversions; the others are
		// cast to the fragment, inflater, parent and JoinPoint, so the array's order must match.
		View view = BaseFragment.inflateOnInflateView((BaseFragment)closureState[0], (LayoutInflater)closureState[1], org.aspectj.runtime.internal.Conversions.intValue(closureState[2]), (ViewGroup)closureState[3], org.aspectj.runtime.internal.Conversions.booleanValue(closureState[4]), (JoinPoint)closureState[5]);
		AppMethodBeat.o(12434);
		return view;
	}
}
