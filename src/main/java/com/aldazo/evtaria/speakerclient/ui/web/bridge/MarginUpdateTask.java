/*
 * Sets the host activity's margin to 70 dp when useWideMargin is true and 15 dp otherwise,
 * converting to pixels with DensityUtil.
 */
package com.aldazo.evtaria.speakerclient.ui.web.bridge;

import com.sdk.orion.ui.baselibrary.activity.BaseActivity;
import com.sdk.orion.ui.baselibrary.utils.DensityUtil;
import com.sdk.orion.utils.GrabLogUtils;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

class MarginUpdateTask implements Runnable{

    final BaseWebViewFragment fragment;
    final boolean useWideMargin;

    MarginUpdateTask(BaseWebViewFragment fragment, boolean useWideMargin){
        this.fragment = fragment;
        this.useWideMargin = useWideMargin;
    }

    @Override
    public void run() {
        AppMethodBeat.i(114673);
        try {
            // The cast assumes the host activity is a BaseActivity; if it is not, the
            // ClassCastException is caught and written to the grab log.
            if (fragment.mActivity != null) {
                ((BaseActivity) fragment.mActivity).updateMargin(useWideMargin ? DensityUtil.dip2px(fragment.mActivity, 70) : DensityUtil.dip2px(fragment.mActivity, 15));
            }
        }catch (Exception e){
            e.printStackTrace();
            GrabLogUtils.write(e);
        }
        AppMethodBeat.o(114673);
    }
}
