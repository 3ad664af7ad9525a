/*
 * AspectJ around-closure whose run ignores its arguments and passes the six values captured at
 * construction to BaseFragment.inflateOnViewCreated, returning that View.
 */
package com.ximalaya.ting.android.xdeviceframework.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import org.aspectj.lang.JoinPoint;

public class OnViewCreatedJoinPoint extends org.aspectj.runtime.internal.AroundClosure
{

	public OnViewCreatedJoinPoint(Object arguments[])
	{
		super(arguments);
	}

	@Override
	public Object run(Object arguments[])
	{
		AppMethodBeat.i(12431);
		Object[] closureState = state;
		// The closure state supplies, in order, the fragment, the inflater, an int, the parent
		// ViewGroup, a boolean and the JoinPoint; a mismatched array makes the casts throw.
		View view = BaseFragment.inflateOnViewCreated((BaseFragment)closureState[0], (LayoutInflater)closureState[1], org.aspectj.runtime.internal.Conversions.intValue(closureState[2]), (ViewGroup)closureState[3], org.aspectj.runtime.internal.Conversions.booleanValue(closureState[4]), (JoinPoint)closureState[5]);
		AppMethodBeat.o(12431);
		return view;
	}
}
