/*
 * Shows or hides the fragment's default-recommend subtitle as an AbsListView scrolls, and records
 * the first visible item as resumeCount. Once subTitleScrollEnabled is set, a RelativeLayout row
 * at the top updates lastPosition and decides visibility from its distance to the list top. The
 * subtitle also shows only when the first visible item is at or past lastPosition.
 */
package com.aldazo.evtaria.speakerclient.ui.menu.homepage;

import android.view.View;
import android.widget.AbsListView;
import android.widget.RelativeLayout;

import com.aldazo.evtaria.speakerclient.ui.ximalaya.util.BaseUtil;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

class SubTitleScrollListener implements AbsListView.OnScrollListener {
    final HomePageContentFragment fragment;

    SubTitleScrollListener(HomePageContentFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Scroll state changes are ignored.
     */
    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {

    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        AppMethodBeat.i(95364);
        // Recorded before the enabled check, so it updates even when subtitle handling is off.
        fragment.resumeCount = firstVisibleItem;
        if (!fragment.subTitleScrollEnabled) {
            AppMethodBeat.o(95364);
            return;
        }
        View childView = fragment.findChildAtPosition(view, firstVisibleItem);
        boolean isButtonVisible = true;
        if (childView != null && childView instanceof RelativeLayout) {
            fragment.lastPosition = firstVisibleItem;
            // Visible once the item is within 49dp of the top
            if (childView.getY() <= BaseUtil.dp2px(fragment.getContext(), 49.0f)) {
                isButtonVisible = true;
            } else {
                isButtonVisible = false;
            }
        }
        // When the first visible child is not a RelativeLayout, the flag stays true and only the
        // lastPosition comparison decides.
        isButtonVisible = isButtonVisible && firstVisibleItem >= fragment.lastPosition;
        fragment.mDefaultRecommendViewSubTitle.setVisibility(isButtonVisible ? View.VISIBLE : View.GONE);
        AppMethodBeat.o(95364);
    }
}
