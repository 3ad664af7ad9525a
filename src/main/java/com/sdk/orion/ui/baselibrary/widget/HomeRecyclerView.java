/*
 * Extends XRecyclerView so that the refresh header sits at the last adapter position and the
 * load-more footer sits at position 0, and handles pull gestures at the bottom end of the list.
 * setAdapter wraps the caller's adapter in HomeWrapAdapter, and isOnBottom and the scroll checks
 * rely on that position mapping through mWrapAdapter. dispatchTouchEvent passes damped finger
 * movement to the shared mRefreshHeader. On release at the bottom, it asks the header whether to
 * fire onRefresh. onScrollStateChanged fires onLoadMore when the list comes to rest with position
 * 0 in view.
 */
package com.sdk.orion.ui.baselibrary.widget;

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

/**
 * 首页RecyclerView
 */
public class HomeRecyclerView extends XRecyclerView {
    public HomeRecyclerView(Context context) throws Throwable {
        super(context);
        // Every method brackets its body with AppMethodBeat.i and AppMethodBeat.o using the same
        // id, and each early return in this class calls o first so the pair stays balanced.
        AppMethodBeat.i(87798);
        initHome();
        AppMethodBeat.o(87798);
    }

    public HomeRecyclerView(Context context, AttributeSet attrs) throws Throwable {
        super(context, attrs);
        AppMethodBeat.i(87800);
        initHome();
        AppMethodBeat.o(87800);
    }

    public HomeRecyclerView(Context context, AttributeSet attrs, int defStyle) throws Throwable {
        super(context, attrs, defStyle);
        AppMethodBeat.i(87802);
        initHome();
        AppMethodBeat.o(87802);
    }

    /**
     * 初始化Home
     */
    private void initHome() throws Throwable {
        AppMethodBeat.i(87804);
        // This passes null for both footer texts, then installs HomeRefreshHeader, whose container
        // starts at height 0, so nothing shows until a drag enlarges it.
        setFootViewText(null, null);
        setRefreshHeader(new HomeRefreshHeader(getContext()));
        AppMethodBeat.o(87804);
    }

    /**
     * 判断是否到最底部
     */
    private boolean isOnBottom() {
        AppMethodBeat.i(87809);
        boolean ret;

        // This reads the last completely visible position from the layout manager; a manager that
        // is neither a grid nor a staggered grid must be a LinearLayoutManager, or the cast
        // throws.
        RecyclerView.LayoutManager layoutManager = getLayoutManager();
        int lastVisibleItemPosition;
        if (layoutManager instanceof GridLayoutManager) {
            lastVisibleItemPosition = ((GridLayoutManager) layoutManager).findLastCompletelyVisibleItemPosition();
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            // Staggered grids report one position per span, and findMax takes the largest of them.
            int[] into = new int[((StaggeredGridLayoutManager) layoutManager).getSpanCount()];
            ((StaggeredGridLayoutManager) layoutManager).findLastCompletelyVisibleItemPositions(into);
            lastVisibleItemPosition = findMax(into);
        } else {
            lastVisibleItemPosition = ((LinearLayoutManager) layoutManager).findLastCompletelyVisibleItemPosition();
        }
        // On bottom means last visible plus header count plus 2 equals the wrapped item count;
        // e.g. with 2 headers and 10 items in total, position 6 must be the last fully visible
        // one.
        ret = lastVisibleItemPosition + mWrapAdapter.getHeadersCount() + 2 == mWrapAdapter.getItemCount();
        AppMethodBeat.o(87809);
        return ret;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        AppMethodBeat.i(87813);
        boolean result;
        // A value of -1 means no touch is in progress, for example after a release or when
        // ACTION_DOWN never arrived here; seeding it from this event makes the first delta 0
        // instead of a distance measured from -1.
        if (mLastY == -1) {
            mLastY = event.getRawY();
        }

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mLastY = event.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                // Example: a 30 px upward move gives deltaY -30, so onMove(-10) grows the header
                // by 10 and scrollBy(0, 10) scrolls the content with it, giving a one-third
                // damping.
                final float deltaY = event.getRawY() - mLastY;
                mLastY = event.getRawY();
                //处理拉到底部的情况，主要是为了处理上拉刷新时 拉到底部，并且列表底部不能加载的情况；如果只需要处理RecyclerView正常高度，可删除
                if (mRefreshHeader.getParent() != null && pullRefreshEnabled && appbarState == AppBarStateChangeListener.State.EXPANDED) {
                    mRefreshHeader.onMove(deltaY / 3.0F);
                    scrollBy(0, -(int) (deltaY / 3.0F));
                    AppMethodBeat.o(87813);
                    // Returning without calling super keeps the list from also handling this move
                    // while the header has a parent.
                    return false;
                }
                break;
            default:
                // ACTION_UP, ACTION_CANCEL and any other action that is not down or move land here
                // and end the drag.
                mLastY = -1; // reset
                //处理拉到底部的情况，主要是为了处理上拉刷新时 拉到底部，并且列表底部不能加载的情况；如果只需要处理RecyclerView正常高度，可删除
                if (isOnBottom() && pullRefreshEnabled && appbarState == AppBarStateChangeListener.State.EXPANDED) {
                    // releaseAction returns true only when this release moves the header into
                    // state 2, so onRefresh fires once per pull and not again during a running
                    // refresh.
                    if (mRefreshHeader.releaseAction() && mLoadingListener != null) {
                        mLoadingListener.onRefresh();
                    }
                }
                break;
        }

        // Down events, moves without an attached header, and all releases still reach normal
        // RecyclerView handling.
        result = super.dispatchTouchEvent(event);
        AppMethodBeat.o(87813);
        return result;
    }

    @Override
    public void onScrollStateChanged(int state) {
        AppMethodBeat.i(87807);
        if (state == RecyclerView.SCROLL_STATE_IDLE && mLoadingListener != null && !isLoadingData &&
                loadingMoreEnabled) {

            RecyclerView.LayoutManager layoutManager = getLayoutManager();
            int lastVisibleItemPosition;
            if (layoutManager instanceof GridLayoutManager) {
                // Although it is stored as lastVisibleItemPosition, this is the first visible
                // position, because the footer sits at position 0.
                lastVisibleItemPosition = ((GridLayoutManager) layoutManager).findFirstVisibleItemPosition();
            } else if (layoutManager instanceof StaggeredGridLayoutManager) {
                int[] into = new int[((StaggeredGridLayoutManager) layoutManager).getSpanCount()];
                ((StaggeredGridLayoutManager) layoutManager).findFirstVisibleItemPositions(into);
                lastVisibleItemPosition = findMax(into);
            } else {
                lastVisibleItemPosition = ((LinearLayoutManager) layoutManager).findFirstVisibleItemPosition();
            }

            // This triggers only when position 0 is visible, more data remains, and the header
            // state is below 2, so loading more never starts during a refresh; isLoadingData is
            // set first so that later idle events skip this block.
            if (layoutManager.getChildCount() > 0
                    && lastVisibleItemPosition <= 0
                    && !isNoMore && mRefreshHeader.getState() < 2) {
                isLoadingData = true;

                // A LoadingMoreFooter is given state 0; any other footer view is simply made
                // visible.
                if (mFootView instanceof LoadingMoreFooter) {
                    ((LoadingMoreFooter) mFootView).setState(0);
                } else {
                    mFootView.setVisibility(View.VISIBLE);
                }

                mLoadingListener.onLoadMore();
            }
        }
        AppMethodBeat.o(87807);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        AppMethodBeat.i(87814);
        boolean result = super.onTouchEvent(event);
        AppMethodBeat.o(87814);
        return result;
    }

    @Override
    public void setAdapter(Adapter adapter) {
        AppMethodBeat.i(87815);
        // The wrapper is stored in mWrapAdapter before it is handed to super, so isOnBottom and
        // the position checks use this mapping.
        mWrapAdapter = new HomeWrapAdapter(adapter);
        super.setAdapter(mWrapAdapter);
        AppMethodBeat.o(87815);
    }

    /**
     * This adapter places the footer at 0 when load-more is on, places the refresh header at the
     * last position, and offsets the caller's items by getHeadersCount().
     */
    protected class HomeWrapAdapter extends WrapAdapter {
        public HomeWrapAdapter(Adapter adapter) {
            super(adapter);
        }

        @Override
        public int getItemCount() {
            AppMethodBeat.i(87787);
            int count;
            // The footer slot is counted only when load-more is enabled; e.g. a header count of 2
            // and 5 adapter items give 8 with load-more on and 7 with it off.
            int itemCount = (loadingMoreEnabled ? 1 : 0);
            if (adapter != null) {
                count = getHeadersCount() + adapter.getItemCount() + itemCount;
            } else {
                count = getHeadersCount() + itemCount;
            }
            AppMethodBeat.o(87787);
            return count;
        }

        @Override
        public int getItemViewType(int position) {
            AppMethodBeat.i(87788);
            int ret;
            int adjPosition = position - getHeadersCount();
            // The order of checks matters: the last position is typed as the refresh header even
            // if isHeader would also accept it, and headers are checked before the footer.
            if (isRefreshHeader(position)) {
                ret = 10000; // 头类型ViewType
                AppMethodBeat.o(87788);
                return ret;
            }
            if (isHeader(position)) {
                // 头类型ViewType
                ret = sHeaderTypes.get(position - 1);
                AppMethodBeat.o(87788);
                return ret;
            }

            if (isFooter(position)) {
                ret = 10001; // 尾部类型ViewType
                AppMethodBeat.o(87788);
                return ret;
            }
            if (adapter != null) {
                if (adjPosition < adapter.getItemCount()) {
                    int type = adapter.getItemViewType(adjPosition);
                    // Caller types in the reserved range are rejected so they cannot collide with
                    // the header and footer types 10000 and 10001.
                    if (isReservedItemViewType(type)) {
                        IllegalStateException e = new IllegalStateException("XRecyclerView require itemViewType in adapter should be" +
                                " less than 10000 ");
                        AppMethodBeat.o(87788);
                        throw e;
                    }
                    AppMethodBeat.o(87788);
                    return type;
                }
            }
            // Positions past the caller's items fall back to type 0.
            AppMethodBeat.o(87788);
            return 0;
        }

        @Override
        public boolean isFooter(int position) {
            AppMethodBeat.i(87780);
            // Position 0 is the footer only while load-more is enabled; otherwise it maps like any
            // other position.
            boolean isFooter = loadingMoreEnabled && position == 0;
            AppMethodBeat.o(87780);
            return isFooter;
        }

        @Override
        public boolean isRefreshHeader(int position) {
            AppMethodBeat.i(87781);
            // The refresh header is computed from the current getItemCount, so it moves as items
            // are added or removed.
            boolean refreshHeader = position == (getItemCount() - 1);
            AppMethodBeat.o(87781);
            return refreshHeader;
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position, List<Object> payloads) {
            AppMethodBeat.i(87790);
            if (isHeader(position) || isRefreshHeader(position) || isFooter(position)) {
                AppMethodBeat.o(87790);
                return;
            }
            int adjPosition = position - getHeadersCount();
            if (adapter != null) {
                if (adjPosition < adapter.getItemCount()) {
                    // An empty payload list means a full bind; otherwise the partial-update
                    // overload receives the payloads. Example: with a header count of 1, position
                    // 3 binds caller item 2.
                    if (payloads.isEmpty()) {
                        adapter.onBindViewHolder(holder, adjPosition);
                    } else {
                        adapter.onBindViewHolder(holder, adjPosition, payloads);
                    }
                    AppMethodBeat.o(87790);
                    return;
                }
            }
            AppMethodBeat.o(87790);
        }
    }
}
