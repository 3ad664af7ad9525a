/*
 * Runs load-more and row wrapping for a RecyclerView. Load-more starts in onScrollStateChanged:
 * when scrolling stops at the last position, the footer shows its loading state and onLoadMore is
 * called. The caller then ends it with loadMoreComplete, setNoMore or refreshComplete, which clear
 * isLoadingData. DataObserver forwards changes from the user's adapter to WrapAdapter, shifted by
 * getHeadersCount(). An enclosing CoordinatorLayout's AppBarLayout is tracked while attached and
 * kept in appbarState.
 */
package com.sdk.orion.ui.baselibrary.widget.xrecyclerview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.google.android.material.appbar.AppBarLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView with a pull-to-refresh header and a load-more footer. The user's adapter is wrapped
 * in a WrapAdapter: position 0 is the refresh header, then the header views, the items and, with
 * load-more on, the footer. getHeadersCount() counts the refresh header with the header views, so an
 * item's adapter position is its list position minus getHeadersCount(). Subclasses may reorder the
 * rows with their own WrapAdapter (setAdapter then takes it as it is).
 */
public class XRecyclerView extends RecyclerView {
    /**
     * Wrapper view types start at 10000. getItemViewType throws IllegalStateException if the
     * user's adapter returns any of these reserved values.
     */
    private static final int TYPE_REFRESH_HEADER = 10000;
    private static final int TYPE_FOOTER = 10001;
    /**
     * The nth header view added gets type 10002 + n, counted per instance: 10002, 10003 and so on.
     */
    private static final int HEADER_INIT_INDEX = 10002;

    /**
     * This list is static, so every XRecyclerView in the process shares it. addHeaderView appends
     * to it, nothing in this class removes entries, and header rows read their type from it by
     * index.
     */
    protected static List<Integer> sHeaderTypes = new ArrayList<>();

    /**
     * Set when onLoadMore is called, and cleared by loadMoreComplete or setNoMore. While set,
     * further scroll stops do not call onLoadMore again.
     */
    protected boolean isLoadingData = false;
    protected boolean isNoMore = false;
    protected boolean pullRefreshEnabled = true;
    protected boolean loadingMoreEnabled = true;
    protected float mLastY = -1;
    protected BaseRefreshHeader mRefreshHeader;
    protected View mFootView;
    protected WrapAdapter mWrapAdapter;
    protected LoadingListener mLoadingListener;
    protected AppBarStateChangeListener.State appbarState = AppBarStateChangeListener.State.EXPANDED;

    private final ArrayList<View> mHeaderViews = new ArrayList<>();
    private final AdapterDataObserver mDataObserver = new DataObserver();
    private AppBarLayout mAppBarLayout;
    private AppBarStateChangeListener mAppBarListener;

    public XRecyclerView(Context context) {
        this(context, null);
    }

    public XRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public XRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        LoadingMoreFooter footView = new LoadingMoreFooter(getContext());
        // The footer stays hidden until the first load-more, although its row is counted whenever
        // loading more is enabled.
        footView.setVisibility(GONE);
        mFootView = footView;
    }

    public interface LoadingListener {
        void onRefresh();

        void onLoadMore();
    }

    public void setLoadingListener(LoadingListener listener) {
        mLoadingListener = listener;
    }

    /**
     * The header is read when row 0's holder is created. If none is set by then, row 0 is an empty
     * View.
     */
    public void setRefreshHeader(BaseRefreshHeader refreshHeader) {
        mRefreshHeader = refreshHeader;
    }

    public void setFootViewText(String loading, String noMore) {
        if (mFootView instanceof LoadingMoreFooter) {
            ((LoadingMoreFooter) mFootView).setLoadingHint(loading);
            ((LoadingMoreFooter) mFootView).setNoMoreHint(noMore);
        }
    }

    public void addHeaderView(View view) {
        // The type is derived before the view is added: with one header already present, the new
        // one gets 10003.
        sHeaderTypes.add(HEADER_INIT_INDEX + mHeaderViews.size());
        mHeaderViews.add(view);
        if (mWrapAdapter != null) {
            mWrapAdapter.notifyDataSetChanged();
        }
    }

    public void setRefreshProgressStyle(int style) {
        if (mRefreshHeader != null) {
            mRefreshHeader.setProgressStyle(style);
        }
    }

    public void setLoadingMoreProgressStyle(int style) {
        if (mFootView instanceof LoadingMoreFooter) {
            ((LoadingMoreFooter) mFootView).setProgressStyle(style);
        }
    }

    public void setPullRefreshEnabled(boolean enabled) {
        pullRefreshEnabled = enabled;
    }

    public void setLoadingMoreEnabled(boolean enabled) {
        // The footer row is added or removed through getItemCount, so the adapter is notified only
        // when the flag actually flips.
        boolean changed = loadingMoreEnabled != enabled;
        loadingMoreEnabled = enabled;
        if (changed && mWrapAdapter != null) {
            mWrapAdapter.notifyDataSetChanged();
        }
        if (!enabled && mFootView instanceof LoadingMoreFooter) {
            ((LoadingMoreFooter) mFootView).setState(LoadingMoreFooter.STATE_COMPLETE);
        }
    }

    public void setNoMore(boolean noMore) {
        // Ends any load in progress. While noMore is true, onScrollStateChanged stops calling
        // onLoadMore.
        isLoadingData = false;
        isNoMore = noMore;
        if (mFootView instanceof LoadingMoreFooter) {
            ((LoadingMoreFooter) mFootView).setState(noMore ? LoadingMoreFooter.STATE_NOMORE : LoadingMoreFooter.STATE_COMPLETE);
        } else {
            mFootView.setVisibility(GONE);
        }
    }

    public void loadMoreComplete() {
        isLoadingData = false;
        if (mFootView instanceof LoadingMoreFooter) {
            ((LoadingMoreFooter) mFootView).setState(LoadingMoreFooter.STATE_COMPLETE);
        } else {
            mFootView.setVisibility(GONE);
        }
    }

    public void refreshComplete() {
        if (mRefreshHeader != null) {
            mRefreshHeader.refreshComplete();
        }
        // A finished refresh also clears the no-more flag and returns the footer to its complete
        // state, so loading more can start again.
        setNoMore(false);
    }

    @Override
    public void setAdapter(Adapter adapter) {
        // a subclass may set mWrapAdapter to its own wrapper before passing it here: that one is not registered yet
        if (mWrapAdapter != null && mWrapAdapter != adapter && mWrapAdapter.adapter != null) {
            mWrapAdapter.adapter.unregisterAdapterDataObserver(mDataObserver);
        }
        // A plain adapter is wrapped. A WrapAdapter is used as given, so a subclass's own row
        // layout stays in effect.
        mWrapAdapter = adapter instanceof WrapAdapter ? (WrapAdapter) adapter : new WrapAdapter(adapter);
        super.setAdapter(mWrapAdapter);
        // Only the user's adapter is observed. DataObserver turns its notifications into wrapper
        // notifications.
        if (mWrapAdapter.adapter != null) {
            mWrapAdapter.adapter.registerAdapterDataObserver(mDataObserver);
        }
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        // Load-more is checked only when scrolling comes to rest, and only when nothing is
        // loading, loading more is enabled and a listener exists.
        if (state != SCROLL_STATE_IDLE || mLoadingListener == null || isLoadingData || !loadingMoreEnabled) {
            return;
        }
        LayoutManager layoutManager = getLayoutManager();
        if (layoutManager == null) return;
        int lastVisibleItemPosition;
        if (layoutManager instanceof GridLayoutManager) {
            lastVisibleItemPosition = ((GridLayoutManager) layoutManager).findLastVisibleItemPosition();
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            StaggeredGridLayoutManager staggered = (StaggeredGridLayoutManager) layoutManager;
            int[] into = new int[staggered.getSpanCount()];
            staggered.findLastVisibleItemPositions(into);
            lastVisibleItemPosition = findMax(into);
        } else {
            // Any manager that is neither grid nor staggered is cast to LinearLayoutManager, so a
            // custom manager of another type throws ClassCastException here.
            lastVisibleItemPosition = ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
        }
        // getItemCount counts every wrapper row. With 2 header views, 10 items and the footer
        // there are 14 rows, so reaching position 13 triggers a load. A header in the REFRESHING
        // or DONE state blocks load-more; NORMAL and RELEASE_TO_REFRESH allow it.
        if (layoutManager.getChildCount() > 0 && lastVisibleItemPosition >= layoutManager.getItemCount() - 1
                && !isNoMore && (mRefreshHeader == null || mRefreshHeader.getState() < IRefreshHeader.STATE_REFRESHING)) {
            isLoadingData = true;
            if (mFootView instanceof LoadingMoreFooter) {
                ((LoadingMoreFooter) mFootView).setState(LoadingMoreFooter.STATE_LOADING);
            } else {
                mFootView.setVisibility(VISIBLE);
            }
            mLoadingListener.onLoadMore();
        }
    }

    /**
     * Returns the largest last-visible position across the staggered spans: [7, 9, 8] gives 9. The
     * array must have at least one element.
     */
    protected int findMax(int[] lastPositions) {
        int max = lastPositions[0];
        for (int value : lastPositions) {
            if (value > max) {
                max = value;
            }
        }
        return max;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Pulling to refresh only works while an enclosing app bar is fully expanded.
        ViewParent p = getParent();
        // Finds the nearest CoordinatorLayout ancestor. Without one, no app bar is tracked and
        // appbarState keeps its last value.
        while (p != null && !(p instanceof CoordinatorLayout)) {
            p = p.getParent();
        }
        if (p instanceof CoordinatorLayout) {
            CoordinatorLayout coordinatorLayout = (CoordinatorLayout) p;
            // Children are scanned from last to first, so the last AppBarLayout in the coordinator
            // is the one tracked.
            for (int i = coordinatorLayout.getChildCount() - 1; i >= 0; i--) {
                View child = coordinatorLayout.getChildAt(i);
                if (child instanceof AppBarLayout) {
                    mAppBarLayout = (AppBarLayout) child;
                    mAppBarListener = new AppBarStateChangeListener() {
                        @Override
                        public void onStateChanged(AppBarLayout appBarLayout, State state) {
                            appbarState = state;
                        }
                    };
                    // A new listener is added on each attach and removed in onDetachedFromWindow,
                    // so each attach leaves exactly one listener registered.
                    mAppBarLayout.addOnOffsetChangedListener(mAppBarListener);
                    break;
                }
            }
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (mAppBarLayout != null) {
            mAppBarLayout.removeOnOffsetChangedListener(mAppBarListener);
            mAppBarLayout = null;
            mAppBarListener = null;
        }
    }

    /** Passes the user's adapter's changes on to the wrapper, shifted past the header rows. */
    private class DataObserver extends AdapterDataObserver {
        @Override
        public void onChanged() {
            if (mWrapAdapter != null) mWrapAdapter.notifyDataSetChanged();
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount) {
            // Positions are shifted past the refresh header and the header views. With 2 header
            // views, user item 0 is wrapper row 3.
            mWrapAdapter.notifyItemRangeChanged(positionStart + mWrapAdapter.getHeadersCount(), itemCount);
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
            mWrapAdapter.notifyItemRangeChanged(positionStart + mWrapAdapter.getHeadersCount(), itemCount, payload);
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            // An insert at user position 4 with 2 header views is reported at wrapper row 7.
            mWrapAdapter.notifyItemRangeInserted(positionStart + mWrapAdapter.getHeadersCount(), itemCount);
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            mWrapAdapter.notifyItemRangeRemoved(positionStart + mWrapAdapter.getHeadersCount(), itemCount);
        }

        @Override
        public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
            // Only the two positions are shifted; itemCount is not passed on to notifyItemMoved.
            int headers = mWrapAdapter.getHeadersCount();
            mWrapAdapter.notifyItemMoved(fromPosition + headers, toPosition + headers);
        }
    }

    /** Wraps the user's adapter with the refresh header, the header views and the footer. */
    public class WrapAdapter extends Adapter<ViewHolder> {
        protected Adapter adapter;

        public WrapAdapter(Adapter adapter) {
            this.adapter = adapter;
        }

        /** The refresh header and the header views. */
        public int getHeadersCount() {
            // The +1 is the refresh-header row at position 0. It is counted even when
            // pull-to-refresh is disabled.
            return mHeaderViews.size() + 1;
        }

        public boolean isHeader(int position) {
            // Header views occupy rows 1 to mHeaderViews.size(). Row 0 is the refresh header.
            return position >= 1 && position < mHeaderViews.size() + 1;
        }

        public boolean isFooter(int position) {
            // The footer exists only while loading more is enabled, and then it is always the last
            // row.
            return loadingMoreEnabled && position == getItemCount() - 1;
        }

        public boolean isRefreshHeader(int position) {
            return position == 0;
        }

        public boolean isReservedItemViewType(int itemViewType) {
            return itemViewType == TYPE_REFRESH_HEADER || itemViewType == TYPE_FOOTER || sHeaderTypes.contains(itemViewType);
        }

        @Override
        public int getItemCount() {
            int footer = loadingMoreEnabled ? 1 : 0;
            // For example, 2 header views, 10 items and load-more on give 1 + 2 + 10 + 1 = 14
            // rows. With no user adapter, only headers and the footer remain.
            return getHeadersCount() + (adapter != null ? adapter.getItemCount() : 0) + footer;
        }

        @Override
        public int getItemViewType(int position) {
            if (isRefreshHeader(position)) {
                return TYPE_REFRESH_HEADER;
            }
            if (isHeader(position)) {
                // Header row n reads index n - 1 of the shared list.
                return sHeaderTypes.get(position - 1);
            }
            if (isFooter(position)) {
                return TYPE_FOOTER;
            }
            int adjPosition = position - getHeadersCount();
            if (adapter != null && adjPosition < adapter.getItemCount()) {
                int type = adapter.getItemViewType(adjPosition);
                if (isReservedItemViewType(type)) {
                    throw new IllegalStateException("XRecyclerView require itemViewType in adapter should be less than 10000 ");
                }
                return type;
            }
            // Positions past the user's items get type 0, and onBindViewHolder does not bind them.
            return 0;
        }

        @Override
        public long getItemId(int position) {
            int adjPosition = position - getHeadersCount();
            if (adapter != null && position >= getHeadersCount() && adjPosition < adapter.getItemCount()) {
                return adapter.getItemId(adjPosition);
            }
            // Header and footer rows return -1, which equals RecyclerView.NO_ID.
            return -1;
        }

        @NonNull
        @Override
        @SuppressWarnings("unchecked")
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            if (viewType == TYPE_REFRESH_HEADER) {
                View header = mRefreshHeader != null ? mRefreshHeader : new View(parent.getContext());
                // The same header instance serves every holder created for its type. It is taken
                // out of any previous parent first, because a view with a parent cannot be added
                // again.
                detach(header);
                return new SimpleViewHolder(header);
            }
            // indexOf returns the first matching entry of the shared list, which is then used as
            // this instance's header index.
            int headerIndex = sHeaderTypes.indexOf(viewType);
            if (headerIndex >= 0 && headerIndex < mHeaderViews.size()) {
                View header = mHeaderViews.get(headerIndex);
                detach(header);
                return new SimpleViewHolder(header);
            }
            if (viewType == TYPE_FOOTER) {
                detach(mFootView);
                return new SimpleViewHolder(mFootView);
            }
            // Every other type goes to the user's adapter. This is only reached when that adapter
            // exists, because without one no item rows are counted.
            return adapter.onCreateViewHolder(parent, viewType);
        }

        private void detach(View view) {
            if (view.getParent() instanceof ViewGroup) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
        }

        @Override
        @SuppressWarnings("unchecked")
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            // Header, refresh-header and footer rows display fixed views, so they are never bound.
            if (isHeader(position) || isRefreshHeader(position) || isFooter(position)) {
                return;
            }
            int adjPosition = position - getHeadersCount();
            if (adapter != null && adjPosition < adapter.getItemCount()) {
                adapter.onBindViewHolder(holder, adjPosition);
            }
        }

        @Override
        @SuppressWarnings("unchecked")
        public void onBindViewHolder(@NonNull ViewHolder holder, int position, @NonNull List<Object> payloads) {
            if (isHeader(position) || isRefreshHeader(position) || isFooter(position)) {
                return;
            }
            int adjPosition = position - getHeadersCount();
            if (adapter != null && adjPosition < adapter.getItemCount()) {
                // An empty payload list means a full rebind, so the user's adapter gets the plain
                // bind call.
                if (payloads.isEmpty()) {
                    adapter.onBindViewHolder(holder, adjPosition);
                } else {
                    adapter.onBindViewHolder(holder, adjPosition, payloads);
                }
            }
        }

        @Override
        public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
            super.onAttachedToRecyclerView(recyclerView);
            LayoutManager manager = recyclerView.getLayoutManager();
            // The grid manager must be set before setAdapter, since it is read here when the
            // adapter attaches. Header and footer rows then span the full width. The lookup
            // replaces any one set earlier.
            if (manager instanceof GridLayoutManager) {
                final GridLayoutManager gridManager = (GridLayoutManager) manager;
                gridManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                    @Override
                    public int getSpanSize(int position) {
                        return isHeader(position) || isFooter(position) || isRefreshHeader(position)
                                ? gridManager.getSpanCount() : 1;
                    }
                });
            }
            if (adapter != null) adapter.onAttachedToRecyclerView(recyclerView);
        }

        @Override
        @SuppressWarnings("unchecked")
        public void onViewRecycled(@NonNull ViewHolder holder) {
            // SimpleViewHolder marks the wrapper's own rows. Only the user's holders go back to
            // the user's adapter for recycled, attached and detached events.
            if (adapter != null && !(holder instanceof SimpleViewHolder)) adapter.onViewRecycled(holder);
        }

        @Override
        @SuppressWarnings("unchecked")
        public void onViewAttachedToWindow(@NonNull ViewHolder holder) {
            ViewGroup.LayoutParams lp = holder.itemView.getLayoutParams();
            // In a staggered grid, the wrapper's own rows are made to span all columns.
            if (lp instanceof StaggeredGridLayoutManager.LayoutParams && holder instanceof SimpleViewHolder) {
                ((StaggeredGridLayoutManager.LayoutParams) lp).setFullSpan(true);
            }
            if (adapter != null && !(holder instanceof SimpleViewHolder)) adapter.onViewAttachedToWindow(holder);
        }

        @Override
        @SuppressWarnings("unchecked")
        public void onViewDetachedFromWindow(@NonNull ViewHolder holder) {
            if (adapter != null && !(holder instanceof SimpleViewHolder)) adapter.onViewDetachedFromWindow(holder);
        }
    }

    /**
     * Holder for the refresh header, the header views and the footer. Its type tells these rows
     * apart from the user's items.
     */
    private static class SimpleViewHolder extends ViewHolder {
        SimpleViewHolder(View itemView) {
            super(itemView);
        }
    }
}
