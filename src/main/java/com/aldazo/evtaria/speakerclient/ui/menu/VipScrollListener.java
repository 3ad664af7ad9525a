/*
 * Drives the VIP page's sticky information header and its end-of-page footer from list scroll
 * events. onScroll stores the first visible position in the fragment and decides header visibility
 * from where the VIPInformationView row sits. It also sets the footer text once the list cannot
 * scroll further down.
 */
package com.aldazo.evtaria.speakerclient.ui.menu;

import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;

import com.aldazo.evtaria.speakerclient.R;
import com.aldazo.evtaria.speakerclient.ui.ximalaya.view.component.view.VIPInformationView;
import com.ximalaya.ting.android.xdeviceframework.util.DensityUtil2;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

class VipScrollListener implements AbsListView.OnScrollListener {
    final VIPFragment fragment;

    VipScrollListener(VIPFragment vipFragment) {
        fragment = vipFragment;
    }

    @Override
    public void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        AppMethodBeat.i(92866);
        fragment.visibleState = firstVisibleItem;
        // The sticky header shows once the VIP information view has scrolled up out of sight
        boolean toppest = true;
        View child = fragment.getVisibleChild(absListView, firstVisibleItem);
        if (child instanceof VIPInformationView) {
            // The header counts as scrolled past only when the view's top is at least 63dp above
            // the list top. This row's position is also saved as scrollThreshold for later frames.
            boolean compareTop = child.getY() <= -DensityUtil2.dp2px(fragment.getActivity(), 63.0F);
            toppest = compareTop;
            fragment.scrollThreshold = firstVisibleItem;
        }
        // Example with the information row at position 2: a y of -70dp shows the header and -30dp
        // hides it. Once another view is returned for first position 3, 3 >= 2 shows it, and a
        // non-information view at position 1 hides it.
        boolean show = toppest && firstVisibleItem >= fragment.scrollThreshold;
        fragment.stickyVipInformation.setVisibility(show ? View.VISIBLE:View.GONE );
        if(!((ListView) fragment.mainListview.getRefreshableView()).canScrollVertically(1)) {
            fragment.mainListview.setFootViewText(fragment.getResources().getString(R.string.vip_tab_page_end_tip));
        }
        AppMethodBeat.o(92866);
    }

    @Override
    public void onScrollStateChanged(AbsListView absListView, int scrollState) {
        AppMethodBeat.i(92859);
        if(scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
            ((ListView) fragment.mainListview.getRefreshableView()).canScrollVertically(1);
        }
        AppMethodBeat.o(92859);
    }
}
