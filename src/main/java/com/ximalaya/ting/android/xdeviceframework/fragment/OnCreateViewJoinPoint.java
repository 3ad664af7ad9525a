/*
 * AspectJ around-closure that, when run, unpacks six captured state slots and passes them to
 * BaseFragment.inflateOnCreateView, returning the View it produces; the run arguments are ignored.
 */
package com.ximalaya.ting.android.xdeviceframework.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import org.aspectj.lang.JoinPoint;

public class OnCreateViewJoinPoint extends org.aspectj.runtime.internal.AroundClosure
{

	public OnCreateViewJoinPoint(Object arguments[])
	{
		super(arguments);
	}

	@Override
	public Object run(Object arguments[])
	{
		AppMethodBeat.i(12427);
		Object[] closureState = state;
		// The slots must hold, in order, the fragment, the inflater, a boxed int, the parent
		// ViewGroup, a boxed boolean and the JoinPoint; any other order fails a cast or a
		// conversion.
		View view = BaseFragment.inflateOnCreateView((BaseFragment)closureState[0], (LayoutInflater)closureState[1], org.aspectj.runtime.internal.Conversions.intValue(closureState[2]), (ViewGroup)closureState[3], org.aspectj.runtime.internal.Conversions.booleanValue(closureState[4]), (JoinPoint)closureState[5]);
		AppMethodBeat.o(12427);
		return view;
	}
}
