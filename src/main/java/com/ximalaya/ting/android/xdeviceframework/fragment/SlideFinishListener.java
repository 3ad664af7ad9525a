/*
 * Passes a SlideView finish gesture on to BaseActivityLikeFragment.finish(); onFinish returns true
 * even when finish() returned early and removed nothing.
 */
package com.ximalaya.ting.android.xdeviceframework.fragment;

import com.ximalaya.ting.android.xdeviceframework.view.SlideView;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

class SlideFinishListener implements SlideView.OnFinishListener
{

	final BaseActivityLikeFragment fragment;

	SlideFinishListener(BaseActivityLikeFragment baseactivitylikefragment)
	{
		fragment = baseactivitylikefragment;
	}

	@Override
	public boolean onFinish()
	{
		AppMethodBeat.i(12406);
		fragment.finish();
		AppMethodBeat.o(12406);
		return true;
	}
}
