/*
 * Tracks how far the owning list has scrolled, in pixels, and passes scroll events on to it. Each
 * onScroll first hands the raw event to the list's optional scrollListener. It then records the
 * first visible child's height and top under its adapter position and rebuilds a running total
 * from those records in computeScrollHeight. That total goes to scrollHeightListener. For a home
 * page list that is not nested in a scroll view, the total also drives companyLogoFade. Scroll
 * state changes are only passed on.
 */
package com.ximalaya.ting.android.xdeviceframework.view.refreshload;

import android.util.SparseArray;
import android.view.View;
import android.widget.AbsListView;

import com.ximalaya.ting.android.xdeviceframework.util.DensityUtil2;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

class LoadMoreScrollListener implements AbsListView.OnScrollListener {
    final RefreshLoadMoreListView listView;

    /**
     * Keyed by adapter position; each entry holds the height (startOffset) and top (endOffset)
     * that the item had when it was last the first visible child. Positions never seen at the top
     * have no entry and add nothing to the total.
     */
    private SparseArray itemInfos;
    private int firstVisiblePosition;
    private int lastScrollHeight;
    /**
     * Becomes true once a height above loadMoreHeight has been sent to companyLogoFade, so later
     * heights above it are not sent until the height drops back to or below the threshold.
     */
    private boolean scrollOverThreshold;

    LoadMoreScrollListener(RefreshLoadMoreListView listView) {
        this.listView = listView;
        AppMethodBeat.i(25096);

        this.itemInfos = new SparseArray(0);

        this.firstVisiblePosition = 0;
        this.lastScrollHeight = 0;
        AppMethodBeat.o(25096);
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        AppMethodBeat.i(25099);
        if (null != listView.scrollListener) {
            listView.scrollListener.onScrollStateChanged(view, scrollState);
        }
        AppMethodBeat.o(25099);
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCode) {
        AppMethodBeat.i(25107);
        if (listView.scrollListener != null) {
            listView.scrollListener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCode);
        }
        this.firstVisiblePosition = firstVisibleItem;
        // With no children, as in an empty list, nothing is recorded and no listener receives a
        // height.
        View firstVisibleView = view.getChildAt(0);
        if (firstVisibleView != null) {
            RefreshLoadMoreListView.ScrollOffsets
                    itemInfo = (RefreshLoadMoreListView.ScrollOffsets) itemInfos.get(firstVisibleItem);
            if (itemInfo == null) {
                itemInfo = listView.new ScrollOffsets();
            }
            itemInfo.startOffset = firstVisibleView.getHeight();
            itemInfo.endOffset = firstVisibleView.getTop();
            // Calling append on a key that is already present replaces its entry, so each position
            // keeps only its latest values.
            itemInfos.append(firstVisibleItem, itemInfo);

            int scrollHeight = computeScrollHeight();
            if (listView.scrollHeightListener != null) {
                listView.scrollHeightListener.onScrollHeightChange(scrollHeight);
            }

            // lastScrollHeight changes only here, so a repeated height skips the fade logic, and
            // so does a first height of zero.
            if (listView.inHomePagerList && !listView.inScrollViewInside && lastScrollHeight != scrollHeight) {
                lastScrollHeight = scrollHeight;
                // Below the threshold every change is forwarded; above it only the first one
                if (scrollHeight <= RefreshLoadMoreListView.loadMoreHeight) {
                    listView.companyLogoFade(scrollHeight);
                    scrollOverThreshold = false;
                } else if (!scrollOverThreshold) {
                    listView.companyLogoFade(scrollHeight);
                    scrollOverThreshold = true;
                }
            }
        }
        AppMethodBeat.o(25107);
    }

    // Sums the recorded heights of the items above the first visible one, plus its own scrolled part
    private int computeScrollHeight() {
        AppMethodBeat.i(25111);
        int scrollHeight = 0;
        for (int i = 0; i < firstVisiblePosition; i++) {
            RefreshLoadMoreListView.ScrollOffsets itemInfo = (RefreshLoadMoreListView.ScrollOffsets) itemInfos.get(i);
            if (itemInfo != null) {
                scrollHeight = scrollHeight + itemInfo.startOffset;
            }
        }
        RefreshLoadMoreListView.ScrollOffsets firstVisibleItemInfo =
                (RefreshLoadMoreListView.ScrollOffsets) itemInfos.get(firstVisiblePosition);
        if (firstVisibleItemInfo == null) {
            firstVisibleItemInfo = listView.new ScrollOffsets();
        }
        // The extra 18dp is added only when the first visible item has a positive height. Example:
        // items 0 and 1 recorded at heights 100 and 120, and first visible item 2 with height 80
        // and top -30, give 100 + 120 + 18dp + 30.
        if (firstVisibleItemInfo.startOffset > 0) {
            scrollHeight = scrollHeight
                    + DensityUtil2.dp2px(listView.context, 18f);
        }
        // A child pushed above the list's top has a negative top, so subtracting it adds the part
        // that has scrolled out of view.
        scrollHeight = scrollHeight - firstVisibleItemInfo.endOffset;
        AppMethodBeat.o(25111);
        return scrollHeight;
    }
}
