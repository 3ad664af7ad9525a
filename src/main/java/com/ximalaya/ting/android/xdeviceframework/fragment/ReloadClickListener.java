/*
 * Click listener that retries loading for a BaseFragment. Each click reports an AspectJ join point
 * to PluginAgent's aspect, puts the fragment into the LOADING state through onLoadCompleted, then
 * calls loadData. The join point's static part is built once, in the static initializer.
 */
package com.ximalaya.ting.android.xdeviceframework.fragment;

import android.view.View;

import com.ximalaya.ting.android.xmtrace.PluginAgent;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import org.aspectj.lang.JoinPoint;

class ReloadClickListener
	implements View.OnClickListener
{
	private static JoinPoint.StaticPart clickJoinPoint = null;

	final BaseFragment fragment;

	static 
	{
		AppMethodBeat.i(12418);
		initJoinPoints();
		AppMethodBeat.o(12418);
	}

	ReloadClickListener(BaseFragment basefragment)
	{
		fragment = basefragment;
	}

	private static void initJoinPoints()
	{
		AppMethodBeat.i(12420);
		org.aspectj.runtime.reflect.Factory aspectfactory = new org.aspectj.runtime.reflect.Factory("BaseFragment.java", ReloadClickListener.class);
		// The static part records a method-execution of onClick(View), declared on BaseFragment$1
		// with BaseFragment.java as its source file; every click shares this one object.
		clickJoinPoint = aspectfactory.makeSJP("method-execution", aspectfactory.makeMethodSig("1", "onClick", "com.ximalaya.ting.android.xdeviceframework.fragment.BaseFragment$1", "android.view.View", "v", "", "void"), 639);
		AppMethodBeat.o(12420);
	}

	@Override
	public void onClick(View view)
	{
		AppMethodBeat.i(12416);
		JoinPoint joinpoint = org.aspectj.runtime.reflect.Factory.makeJP(clickJoinPoint, this, this, view);
		PluginAgent.aspectOf().onClick(joinpoint);
		// The state changes before loadData runs, so loading always begins from LOADING rather
		// than from an error or empty state.
		fragment.onLoadCompleted(BaseFragment.LoadCompleteType.LOADING);
		fragment.loadData();
		AppMethodBeat.o(12416);
	}
}
