package com.ximalaya.ting.android.xdeviceframework.fragment;

import android.view.View;

import com.ximalaya.ting.android.xmtrace.PluginAgent;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import org.aspectj.lang.JoinPoint;

class ReloadClickListener
	implements View.OnClickListener
{
	/**
	 * Built once in the static initializer and reused for every click.
	 */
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
		f.a.a.b.b_2 aspectfactory = new f.a.a.b.b_2("BaseFragment.java", ReloadClickListener.class);
		// The signature names BaseFragment$1.onClick(View v), so click traces are attributed to
		// that name rather than to this class.
		clickJoinPoint = aspectfactory.a("method-execution", aspectfactory.a("1", "onClick", "com.ximalaya.ting.android.xdeviceframework.fragment.BaseFragment$1", "android.view.View", "v", "", "void"), 639);
		AppMethodBeat.o(12420);
	}

	@Override
	public void onClick(View view)
	{
		AppMethodBeat.i(12416);
		JoinPoint joinpoint = f.a.a.b.b_2.a(clickJoinPoint, this, this, view);
		// The click is reported before reloading, so it is recorded even if loadData throws.
		PluginAgent.aspectOf().onClick(joinpoint);
		// Switches the fragment to its loading state before loadData runs.
		fragment.onLoadCompleted(BaseFragment.LoadCompleteType.LOADING);
		fragment.loadData();
		AppMethodBeat.o(12416);
	}
}
