package com.ximalaya.ting.android.xdeviceframework.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import org.aspectj.lang.JoinPoint;

public class OnInflateViewJoinPoint extends f.a.a.a.a_2
{

	public OnInflateViewJoinPoint(Object arguments[])
	{
		super(arguments);
	}

	@Override
	public Object run(Object arguments[])
	{
		AppMethodBeat.i(12434);
		// Same layout as the other join points: fragment, inflater, unwrapped slot 2, parent,
		// unwrapped slot 4, join point; run's argument is unused.
		Object[] closureState = state;
		View view = BaseFragment.inflateOnInflateView((BaseFragment)closureState[0], (LayoutInflater)closureState[1], f.a.a.a.b_2.b(closureState[2]), (ViewGroup)closureState[3], f.a.a.a.b_2.a(closureState[4]), (JoinPoint)closureState[5]);
		AppMethodBeat.o(12434);
		return view;
	}
}
