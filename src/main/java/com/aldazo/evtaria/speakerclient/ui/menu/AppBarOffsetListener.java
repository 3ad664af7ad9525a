/*
 * Turns app bar collapse and expand events into the pull-to-refresh state of ContentFragment. It
 * records the header's total scroll range and the current offset. The refresh layout is enabled
 * only when the bar is fully expanded and the fragment's scrollEnabled flag allows it.
 */
package com.aldazo.evtaria.speakerclient.ui.menu;

import android.util.Log;

import com.google.android.material.appbar.AppBarLayout;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

class AppBarOffsetListener implements AppBarLayout.OnOffsetChangedListener {
    final ContentFragment contentFragment;

    AppBarOffsetListener(ContentFragment fragment) {
        this.contentFragment = fragment;
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int offset) {
        AppMethodBeat.i(92106);

        Log.i(ContentFragment.TAG, "appBarLayout offset=" + offset);
        Log.i(ContentFragment.TAG, "getTotalScrollRange=" + appBarLayout.getTotalScrollRange());

        contentFragment.headerOffset = appBarLayout.getTotalScrollRange();
        //为 0 表示展开完全，可以下拉刷新
        contentFragment.refreshDisabledFlag = offset;
        // pageSelected is set from shouldRouteH5 by ContentPageChangeListener. Such pages skip the
        // enable logic, but the offsets above are still recorded.
        if (contentFragment.pageSelected) {
            AppMethodBeat.o(92106);
            return;
        }
        if (offset == 0) {
            Log.i("myListView", "mFloorPageListViewFirstIsVisible=" + contentFragment.scrollEnabled);
            contentFragment.refreshLayout.setEnabled(contentFragment.scrollEnabled);
        } else {
            contentFragment.refreshLayout.setEnabled(false);
            Log.i("myListView", "offset != 0=setEnabled(false)");
        }
        Log.i("myListView", "mPtrContent.setEnabled="+contentFragment.refreshLayout.isEnabled());
        AppMethodBeat.o(92106);
    }
}
