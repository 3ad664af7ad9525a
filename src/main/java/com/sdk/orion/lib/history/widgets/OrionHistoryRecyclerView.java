/*
 * Adapts the pull-to-refresh list to an inverted layout: the load-more footer is position 0, the
 * refresh header is the last position, and header rows and items sit in between. setAdapter wraps
 * each adapter in HomeWrapAdapter, whose counts and positions isOnBottom, dispatchTouchEvent and
 * onScrollStateChanged rely on. Dragging while the header is attached feeds onMove on
 * OrionHistoryRefreshHeader. Lifting a finger at the bottom calls releaseAction and may fire
 * onRefresh, and coming to rest with position 0 in view fires onLoadMore. State such as mLastY,
 * mWrapAdapter and isLoadingData is inherited from XRecyclerView.
 */
package com.sdk.orion.lib.history.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.sdk.orion.ui.baselibrary.widget.xrecyclerview.AppBarStateChangeListener;
import com.sdk.orion.ui.baselibrary.widget.xrecyclerview.IRefreshHeader;
import com.sdk.orion.ui.baselibrary.widget.xrecyclerview.LoadingMoreFooter;
import com.sdk.orion.ui.baselibrary.widget.xrecyclerview.XRecyclerView;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import java.util.List;

public class OrionHistoryRecyclerView extends XRecyclerView {

	public OrionHistoryRecyclerView(Context context) throws Throwable {
		super(context);
		AppMethodBeat.i(63353);
		initHome();
		AppMethodBeat.o(63353);
	}

	public OrionHistoryRecyclerView(Context context, AttributeSet attrs) throws Throwable {
		super(context, attrs);
		AppMethodBeat.i(63356);
		initHome();
		AppMethodBeat.o(63356);
	}

	public OrionHistoryRecyclerView(Context context, AttributeSet attrs, int defStyle) throws Throwable {
		super(context, attrs, defStyle);
		AppMethodBeat.i(63359);
		initHome();
		AppMethodBeat.o(63359);
	}

	private void initHome() throws Throwable {
        AppMethodBeat.i(63361);
        // Runs from each constructor after the parent has set up, swapping in
        // OrionHistoryRefreshHeader as the header that dispatchTouchEvent drives.
        setFootViewText(null, null);
		setRefreshHeader(new OrionHistoryRefreshHeader(getContext()));
		AppMethodBeat.o(63361);
	}
	/**
	 * Bottom means the last completely visible position equals the wrapped item count minus
	 * headers minus 2; e.g. with no headers and 6 wrapped items that is position 4. For staggered
	 * grids the per-span positions are reduced to one by findMax, and any other manager is cast to
	 * LinearLayoutManager.
	 */
	private boolean isOnBottom(){
		AppMethodBeat.i(63372);
		RecyclerView.LayoutManager layoutManager = getLayoutManager();
		int lastVisibleItemPosition;
		if (layoutManager instanceof GridLayoutManager) {
			lastVisibleItemPosition = ((GridLayoutManager) layoutManager).findLastCompletelyVisibleItemPosition();
		} else if (layoutManager instanceof StaggeredGridLayoutManager) {
			StaggeredGridLayoutManager staggeredGridLayoutManager = (StaggeredGridLayoutManager) layoutManager;
			int[] into = new int[staggeredGridLayoutManager.getSpanCount()];
			staggeredGridLayoutManager.findLastCompletelyVisibleItemPositions(into);
			lastVisibleItemPosition = findMax(into);
		} else {
			LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
			lastVisibleItemPosition = linearLayoutManager.findLastCompletelyVisibleItemPosition();
		}
		boolean isBottom = lastVisibleItemPosition + (mWrapAdapter.getHeadersCount()+2) == mWrapAdapter.getItemCount();
		AppMethodBeat.o(63372);
		return isBottom;
	}


	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
            AppMethodBeat.i(63377);
        // mLastY of -1 marks no pointer tracked yet, so the first event seen, even a move, becomes
        // the reference point.
        if (mLastY == -1) {
            mLastY = ev.getRawY();
        }
		switch (ev.getAction()) {
			case MotionEvent.ACTION_DOWN:
				mLastY = ev.getRawY();
				break;
			case MotionEvent.ACTION_MOVE:
				// deltaY is positive when the finger moves down; mLastY is updated on each move,
				// so the delta is per event and not measured from the touch start.
				final float deltaY = ev.getRawY() - mLastY;
                        mLastY = ev.getRawY();
				// While the header is attached, refresh is enabled and the app bar is expanded, a
				// third of the finger travel goes to the header and the list scrolls the opposite
				// way by the same amount. Returning false skips the parent's dispatch for this
				// move. E.g. a 30 px upward move gives onMove(-10) and scrollBy(0, 10).
				if (mRefreshHeader.getParent() != null && pullRefreshEnabled && appbarState == AppBarStateChangeListener.State.EXPANDED) {
					mRefreshHeader.onMove(deltaY / 3.0F);
					scrollBy(0, (int) -(deltaY / 3.0F));
					AppMethodBeat.o(63377);
					return false;
                    }
                    break;
			default:
                        // Up, cancel and any other action end the gesture; at the bottom the
                        // header decides via releaseAction, and onRefresh fires only when it
                        // returns true and a listener is set.
                        mLastY = -1;
				if (isOnBottom() && pullRefreshEnabled && appbarState == AppBarStateChangeListener.State.EXPANDED) {
					if (mRefreshHeader.releaseAction()) {
						if (mLoadingListener != null) {
							mLoadingListener.onRefresh();

						}
                        }
                    }
                    break;
            }
		// Down events, moves not claimed above and gesture ends all still reach the parent.
		boolean dispatchTouchEvent = super.dispatchTouchEvent(ev);
		AppMethodBeat.o(63377);
		return dispatchTouchEvent;
	}

	@Override
	public void onScrollStateChanged(int state) {
            AppMethodBeat.i(63367);
			// Checks only on coming to rest and not while a load is under way; isLoadingData is
			// set before onLoadMore, so later idle states skip this block while it stays true.
			if (state == RecyclerView.SCROLL_STATE_IDLE && mLoadingListener != null && !isLoadingData && loadingMoreEnabled) {
                RecyclerView.LayoutManager layoutManager = getLayoutManager();
                int lastVisibleItemPosition;
                // Despite its name the variable holds the first visible position, since in this
                // layout the footer sits at position 0.
                if (layoutManager instanceof GridLayoutManager) {
                    lastVisibleItemPosition = ((GridLayoutManager) layoutManager).findFirstVisibleItemPosition();
                } else if (layoutManager instanceof StaggeredGridLayoutManager) {
                    StaggeredGridLayoutManager staggeredGridLayoutManager = (StaggeredGridLayoutManager) layoutManager;
                    int[] into = new int[staggeredGridLayoutManager.getSpanCount()];
                    staggeredGridLayoutManager.findFirstVisibleItemPositions(into);
                    lastVisibleItemPosition = findMax(into);
                } else {
                    LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
                    lastVisibleItemPosition = linearLayoutManager.findFirstVisibleItemPosition();
                }

                // Loads more only when the list has children, position 0 is in view, more data may
                // exist and the header is below the refreshing state, so a refresh and a load do
                // not start together.
                if (layoutManager.getChildCount() > 0
                        && lastVisibleItemPosition <= 0
                        && !isNoMore
                        && mRefreshHeader.getState() < IRefreshHeader.STATE_REFRESHING) {
                    isLoadingData = true;
                    // A LoadingMoreFooter is switched to its loading state; any other footer view
                    // is just made visible.
                    if (mFootView instanceof LoadingMoreFooter) {
                        ((LoadingMoreFooter) mFootView).setState(LoadingMoreFooter.STATE_LOADING);
                    } else {
                        mFootView.setVisibility(View.VISIBLE);
                    }
                    mLoadingListener.onLoadMore();
                }
		            }
            AppMethodBeat.o(63367);
		    }
		
		@Override
		public boolean onTouchEvent (MotionEvent event){
            AppMethodBeat.i(63380);
			final boolean onTouchEvent = super.onTouchEvent(event);
            AppMethodBeat.o(63380);
			return onTouchEvent;
        }

	@Override
	public void setAdapter(Adapter adapter) {
            AppMethodBeat.i(63383);
            // Storing the wrapper in mWrapAdapter makes isOnBottom and the parent count positions
            // through it rather than through the raw adapter.
            mWrapAdapter = new HomeWrapAdapter(adapter);
            super.setAdapter(mWrapAdapter);
            AppMethodBeat.o(63383);
        }

	/**
	 * Places the footer at position 0 when load-more is enabled and the refresh header at the last
	 * position, with header rows and adapter items counted between them.
	 */
	protected class HomeWrapAdapter extends WrapAdapter {

		public HomeWrapAdapter(Adapter adapter) {
			super(adapter);
            }

		@Override
		public int getItemCount() {
            AppMethodBeat.i(63332);
			// Adds one slot for the footer only; e.g. 2 headers, 5 items and load-more enabled
			// give 8, and with no adapter the count is headers plus footer.
			final int downCount = loadingMoreEnabled?1:0;
			if (adapter != null) {
				final int itemCount = getHeadersCount() + adapter.getItemCount() + downCount;
                AppMethodBeat.o(63332);
				return itemCount;
            } else {
				final int itemCount = getHeadersCount() + downCount;
                AppMethodBeat.o(63332);
				return itemCount;
		    }
        }

		@Override
		public boolean isFooter(int position) {
            AppMethodBeat.i(63327);
			final boolean footer = loadingMoreEnabled && position == 0;
            AppMethodBeat.o(63327);
			return footer;
        }

		@Override
		public boolean isRefreshHeader(int position) {
            AppMethodBeat.i(63329);
			// Only the last position counts as the refresh header, whatever loadingMoreEnabled is.
			final boolean refreshHeader = position == getItemCount() - 1;
            AppMethodBeat.o(63329);
			return refreshHeader;
		}

		@Override
		public int getItemViewType(int position) {
            AppMethodBeat.i(63335);

			final int offset = position - getHeadersCount();
			// Checks run refresh header, then header rows, then footer, so a position matching
			// more than one takes the first type; e.g. with a count of 1, position 0 returns
			// 10000, not 10001.
			if (isRefreshHeader(position)) {
                AppMethodBeat.o(63335);
				return 10000;
            }
            if (isHeader(position)) {
				// Header types are looked up one below the position.
				final int itemViewType = sHeaderTypes.get(position - 1);
                AppMethodBeat.o(63335);
				return itemViewType;
		    }
            if (isFooter(position)) {
                AppMethodBeat.o(63335);
				return 10001;
			}
            // Positions past the adapter's items, or any position when there is no adapter, get
            // type 0.
            if (adapter == null || offset >= adapter.getItemCount()) {
                AppMethodBeat.o(63335);
				return 0;
			}
			final int adapterViewType = adapter.getItemViewType(offset);
            // Adapter types in the reserved range would collide with the 10000 and 10001 types
            // above, so they are rejected.
            if (isReservedItemViewType(adapterViewType)) {
                AppMethodBeat.o(63335);
				throw new IllegalStateException("XRecyclerView require itemViewType in adapter should be less than 10000 ");
			}
            AppMethodBeat.o(63335);
			return adapterViewType;
			}
			
		@Override
		@SuppressWarnings("unchecked")
		public void onBindViewHolder(ViewHolder holder, int position, List<Object> payloads) {
            AppMethodBeat.i(63339);
			// Decoration positions carry no adapter data and are not bound.
			if (isHeader(position) || isRefreshHeader(position) || isFooter(position)) {
                AppMethodBeat.o(63339);
				return;
			}
			int adjPosition = position - (getHeadersCount());
			if (adapter != null) {
				if (adjPosition < adapter.getItemCount()) {
					// An empty payload list means a full bind; otherwise the partial-bind overload
					// receives the payloads.
					if (payloads.isEmpty()) {
						adapter.onBindViewHolder(holder, adjPosition);
					} else {
						adapter.onBindViewHolder(holder, adjPosition, payloads);
		}
		}
			}
			AppMethodBeat.o(63339);
        }
    }
}
