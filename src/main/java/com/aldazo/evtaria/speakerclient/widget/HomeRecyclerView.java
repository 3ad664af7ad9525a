/*
 * XRecyclerView variant whose wrap adapter puts the footer row at position 0 and the refresh
 * header at the last position. A refresh fires when the user drags and releases at the bottom, and
 * load-more fires when scrolling stops at the top. It relies on inherited state (mLastY,
 * mWrapAdapter, mRefreshHeader, the enable flags and the loading listener). It also relies on
 * setAdapter wrapping every adapter in HomeWrapAdapter, whose counts isOnBottom reads.
 */
package com.aldazo.evtaria.speakerclient.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.sdk.orion.ui.baselibrary.widget.xrecyclerview.AppBarStateChangeListener;
import com.sdk.orion.ui.baselibrary.widget.xrecyclerview.LoadingMoreFooter;
import com.sdk.orion.ui.baselibrary.widget.xrecyclerview.XRecyclerView;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import java.util.List;

public class HomeRecyclerView extends XRecyclerView {

    public HomeRecyclerView(Context context) throws Throwable {
        super(context);
        AppMethodBeat.i(128017);
        initHome();
        AppMethodBeat.o(128017);
    }

    public HomeRecyclerView(Context context, AttributeSet attrs) throws Throwable {
        super(context, attrs);
        AppMethodBeat.i(128018);
        initHome();
        AppMethodBeat.o(128018);
    }

    public HomeRecyclerView(Context context, AttributeSet attrs, int defStyle) throws Throwable {
        super(context, attrs, defStyle);
        AppMethodBeat.i(128019);
        initHome();
        AppMethodBeat.o(128019);
    }

    /**
     * Clears the footer texts and installs HomeRefreshHeader, after the XRecyclerView constructor
     * has run.
     */
    private void initHome() throws Throwable {
        AppMethodBeat.i(128021);
        setFootViewText(null, null);
        setRefreshHeader(new HomeRefreshHeader(getContext()));
        AppMethodBeat.o(128021);
    }

    /**
     * The layout manager must be a LinearLayoutManager (or subclass) or a
     * StaggeredGridLayoutManager, since any other type reaches the LinearLayoutManager cast. For
     * example, with 1 header and 10 wrapped items, a last completely visible position of 7 gives 7
     * + 1 + 2 = 10, so it returns true.
     */
    private boolean isOnBottom() {
        AppMethodBeat.i(128027);
        int lastVisibleItemPosition;
        RecyclerView.LayoutManager layoutManager = getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            lastVisibleItemPosition = ((GridLayoutManager) layoutManager).findLastCompletelyVisibleItemPosition();
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            // Staggered grids report one position per span, reduced to a single value by findMax.
            int[] into = new int[((StaggeredGridLayoutManager) layoutManager).getSpanCount()];
            ((StaggeredGridLayoutManager) layoutManager).findLastCompletelyVisibleItemPositions(into);
            lastVisibleItemPosition = findMax(into);
        } else {
            lastVisibleItemPosition = ((LinearLayoutManager) layoutManager).findLastCompletelyVisibleItemPosition();
        }
        if (lastVisibleItemPosition + mWrapAdapter.getHeadersCount() + 2 == mWrapAdapter.getItemCount()) {
            AppMethodBeat.o(128027);
            return true;
        }
        AppMethodBeat.o(128027);
        return false;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        AppMethodBeat.i(128028);
        // -1 marks that no reference Y is held; it is re-seeded from this event so the next delta
        // is measured from here.
        if (this.mLastY == -1.0f) {
            this.mLastY = ev.getRawY();
        }
        float delY;
        switch (ev.getAction()) {
            // 0 is ACTION_DOWN and 2 is ACTION_MOVE. Every other action, such as up or cancel,
            // falls into default, which drops the reference Y.
            case 0:
                this.mLastY = ev.getRawY();
                break;
            default:
                this.mLastY = -1.0f;
                // releaseAction is called only once the list is at the bottom with refresh enabled
                // and the app bar expanded. onRefresh runs only if it returns true and a listener
                // is set.
                if (isOnBottom() && this.pullRefreshEnabled && this.appbarState == AppBarStateChangeListener.State.EXPANDED &&
                        this.mRefreshHeader.releaseAction() && this.mLoadingListener != null) {
                    this.mLoadingListener.onRefresh();
                }
                break;
            case 2:
                // The drag is damped to a third: a 30 px finger move gives onMove(10) and
                // scrollBy(0, -10). Returning false without calling super keeps RecyclerView from
                // also handling this move.
                delY = ev.getRawY() - this.mLastY;
                this.mLastY = ev.getRawY();
                if (this.mRefreshHeader.getParent() != null && this.pullRefreshEnabled && this.appbarState == AppBarStateChangeListener.State.EXPANDED) {
                    this.mRefreshHeader.onMove(delY / 3.0f);
                    scrollBy(0, (int) (-delY / 3.0f));
                    AppMethodBeat.o(128028);
                    return false;
                }
                break;
        }
        boolean dispatchTouchEvent = super.dispatchTouchEvent(ev);
        AppMethodBeat.o(128028);
        return dispatchTouchEvent;
    }

    @Override
    public void onScrollStateChanged(int state) {
        int lastVisibleItemPosition;
        AppMethodBeat.i(128024);
        // Runs only when scrolling has stopped (state 0), a listener exists, no load is in
        // progress and load-more is enabled.
        if (state == 0 && this.mLoadingListener != null && !isLoadingData && this.loadingMoreEnabled) {
            RecyclerView.LayoutManager layoutManager = getLayoutManager();
            if (layoutManager instanceof GridLayoutManager) {
                // The variable holds the first visible position, not the last, because load-more
                // sits at the top here.
                lastVisibleItemPosition = ((GridLayoutManager) layoutManager).findFirstVisibleItemPosition();
            } else if (layoutManager instanceof StaggeredGridLayoutManager) {
                int[] into = new int[((StaggeredGridLayoutManager) layoutManager).getSpanCount()];
                ((StaggeredGridLayoutManager) layoutManager).findFirstVisibleItemPositions(into);
                lastVisibleItemPosition = findMax(into);
            } else {
                lastVisibleItemPosition = ((LinearLayoutManager) layoutManager).findFirstVisibleItemPosition();
            }
            // Load-more starts when rows exist, the first visible position is 0 or less, more data
            // remains and the refresh header state is below 2. isLoadingData is set first so later
            // idle events do not start a second load.
            if (layoutManager.getChildCount() > 0 && lastVisibleItemPosition <= 0 && !this.isNoMore && this.mRefreshHeader.getState() < 2) {
                this.isLoadingData = true;
                if (this.mFootView instanceof LoadingMoreFooter) {
                    ((LoadingMoreFooter) this.mFootView).setState(0);
                } else {
                    this.mFootView.setVisibility(View.VISIBLE);
                }
                this.mLoadingListener.onLoadMore();
            }
        }
        AppMethodBeat.o(128024);
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        AppMethodBeat.i(128029);
        boolean onTouchEvent = super.onTouchEvent(e);
        AppMethodBeat.o(128029);
        return onTouchEvent;
    }

    @Override
    public void setAdapter(RecyclerView.Adapter adapter) {
        AppMethodBeat.i(128031);
        // Wrapping gives the header, footer and refresh rows their footer-first positions, and
        // mWrapAdapter is also what isOnBottom counts.
        this.mWrapAdapter = new HomeWrapAdapter(adapter);
        super.setAdapter(this.mWrapAdapter);
        AppMethodBeat.o(128031);
    }

    protected class HomeWrapAdapter extends XRecyclerView.WrapAdapter {
        public HomeWrapAdapter(RecyclerView.Adapter adapter) {
            super(adapter);
        }

        @Override
        public int getItemCount() {
            AppMethodBeat.i(128010);
            // One footer row is counted only while load-more is enabled. For example, 1 header, 20
            // items and load-more on give 22.
            int footerViewNum = HomeRecyclerView.this.loadingMoreEnabled ? 1 : 0;
            if (adapter != null) {
                int itemCount = (getHeadersCount() + adapter.getItemCount()) + footerViewNum;
                AppMethodBeat.o(128010);
                return itemCount;
            }
            int itemCount = footerViewNum + getHeadersCount();
            AppMethodBeat.o(128010);
            return itemCount;
        }

        @Override
        public int getItemViewType(int position) {
            AppMethodBeat.i(128012);
            int adjPosition = position - getHeadersCount();
            // Checks run in the order refresh header, header, footer, then wrapped items, so the
            // first matching test decides. Positions past the wrapped items fall back to type 0.
            if (isRefreshHeader(position)) {
                AppMethodBeat.o(128012);
                return 10000;
            } else if (isHeader(position)) {
                int i = ((Integer) XRecyclerView.sHeaderTypes.get(position - 1)).intValue();
                AppMethodBeat.o(128012);
                return i;
            } else if (isFooter(position)) {
                AppMethodBeat.o(128012);
                return 10001;
            } else if (adapter == null || adjPosition >= adapter.getItemCount()) {
                AppMethodBeat.o(128012);
                return 0;
            } else {
                // Wrapped adapters must keep view types out of the range isReservedItemViewType
                // rejects, otherwise an IllegalStateException is thrown.
                int type = adapter.getItemViewType(adjPosition);
                if (HomeRecyclerView.this.isReservedItemViewType(type)) {
                    IllegalStateException illegalStateException = new IllegalStateException("XRecyclerView require itemViewType in adapter should be less than 10000 ");
                    AppMethodBeat.o(128012);
                    throw illegalStateException;
                }
                AppMethodBeat.o(128012);
                return type;
            }

        }

        @Override
        public boolean isFooter(int position) {
            AppMethodBeat.i(128007);
            // Only position 0 is the footer, and only while load-more is enabled.
            if (!HomeRecyclerView.this.loadingMoreEnabled || position != 0) {
                AppMethodBeat.o(128007);
                return false;
            }
            AppMethodBeat.o(128007);
            return true;

        }

        @Override
        public boolean isRefreshHeader(int position) {
            AppMethodBeat.i(128008);
            // The refresh header is always the last row: with 22 items it is position 21.
            if (position == getItemCount() - 1) {
                AppMethodBeat.o(128008);
                return true;
            }
            AppMethodBeat.o(128008);
            return false;

        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List<Object> object) {
            AppMethodBeat.i(128014);
            // Decoration rows are not bound. Wrapped rows get a full bind when the payload list is
            // empty and a partial bind with the payloads otherwise.
            if (isHeader(position) || isRefreshHeader(position) || isFooter(position)) {
                AppMethodBeat.o(128014);
                return;
            }
            int adjPosition = position - getHeadersCount();
            if (adapter != null && adjPosition < adapter.getItemCount()) {
                if (object.isEmpty()) {
                    adapter.onBindViewHolder(holder, adjPosition);
                } else {
                    adapter.onBindViewHolder(holder, adjPosition, object);
                }
            }
            AppMethodBeat.o(128014);

        }
    }
}
