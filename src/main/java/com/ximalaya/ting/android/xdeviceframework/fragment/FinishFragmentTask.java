/*
 * Runnable that takes its fragment off the host's managed stack, but only when the host activity's
 * class name contains "MainActivity"; BaseActivityLikeFragment.finish() runs it on the main
 * thread.
 */
package com.ximalaya.ting.android.xdeviceframework.fragment;

import com.ximalaya.ting.android.xdeviceframework.activity.BaseFragmentActivity;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

class FinishFragmentTask
	implements Runnable
{
	final BaseActivityLikeFragment fragment;

	FinishFragmentTask(BaseActivityLikeFragment baseactivitylikefragment)
	{
		fragment = baseactivitylikefragment;
	}

	@Override
	public void run()
	{
		AppMethodBeat.i(12408);
		// Any other host class, or no host, leaves the fragment where it is.
		if (fragment.getHostActivity() != null && fragment.getHostActivity().getClass().getName().contains("MainActivity"))
		{
			((BaseFragmentActivity)fragment.getHostActivity()).removeFragmentFromManageFragment(fragment);
		}
		AppMethodBeat.o(12408);
	}
}
