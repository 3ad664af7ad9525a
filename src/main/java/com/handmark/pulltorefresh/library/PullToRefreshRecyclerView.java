/*
 * Vertical RecyclerView with pull-down refresh and automatic load-more at the bottom. setAdapter
 * wraps the caller's adapter in HeaderViewAdapterWrapper and appends a footer whose text and
 * progress bar show the load-more state. The header and footer methods act only once that wrapper
 * is installed. A scroll listener calls startLoadingMore and the listener's onMore when the list
 * can't scroll further down. The caller ends that cycle with setHasMore or
 * onRefreshComplete(boolean), which clear isLoadingMore. Pull-down refreshes reach the same
 * listener through onRefresh, because the view registers itself as its own refresh listener.
 */
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.support.v4.util.SparseArrayCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.aldazo.evtaria.speakerclient.R;

/**
 * Implementation for RecyclerView!
 */
public class PullToRefreshRecyclerView extends PullToRefreshBase<RecyclerView> implements PullToRefreshBase.OnRefreshListener {
    private ProgressBar footerLoadingBar;
    private TextView footerLoadingTV;
    private View footerView;

    private boolean isInsideAppBarLayout = false;

    /**
     * mHasMore gates both the scroll-triggered load and the footer text; isLoadingMore blocks a
     * second onMore until finishLoadingMore runs.
     */
    private boolean mHasMore = false;
    private boolean isLoadingMore = false;

    private IRefreshLoadMoreListener mRefreshLoadMoreListener;
    private AdapterView.OnItemClickListener mOnItemClickListener;

    public PullToRefreshRecyclerView(Context context) {
        super(context);
        init();
    }

    public PullToRefreshRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public PullToRefreshRecyclerView(Context context, Mode mode) {
        super(context, mode);
        init();
    }

    public PullToRefreshRecyclerView(Context context, Mode mode, AnimationStyle animStyle) {
        super(context, mode, animStyle);
        init();
    }

    private void init() {
        // Inflated with no parent, so the layout's own size params are not applied and are set by
        // hand below before the view becomes a RecyclerView row.
        footerView = inflate(getContext(), R.layout.ptr_view_footer_refresh, null);
        footerLoadingBar = (ProgressBar) footerView.findViewById(R.id.ptr_ui_footer_loading_bar);
        footerLoadingTV = (TextView) footerView.findViewById(R.id.ptr_ui_footer_loading_tv);
        RecyclerView.LayoutParams lpFooter = new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT);
        footerView.setLayoutParams(lpFooter);

        // Pull-down refreshes land in onRefresh below, which forwards them to the
        // IRefreshLoadMoreListener.
        setOnRefreshListener(this);
        setPullToRefreshOverScrollEnabled(false); //禁用拖动到边界时候是否还可以下拉秀嗯snack弹开
        // Must run after the footer views are found above, because it hides them.
        resetState();
    }

    public void setHasMore(boolean hasMore) {
        mHasMore = hasMore;
        // Runs first so isLoadingMore is cleared and the no-more and empty footer states are
        // applied. When hasMore is true, the lines below then override them, so even an empty list
        // shows the load-more text.
        finishLoadingMore();
        if (hasMore) {
            footerLoadingBar.setVisibility(GONE);
            footerLoadingTV.setVisibility(VISIBLE);
            footerLoadingTV.setText(R.string.ptr_ui_load_more);
        }
    }

    public void startLoadingMore() {
        // Only sets the flag and the footer; the scroll listener calls onMore itself right after
        // this.
        isLoadingMore = true;

        footerLoadingBar.setVisibility(VISIBLE);
        footerLoadingTV.setVisibility(VISIBLE);
        footerLoadingTV.setText(R.string.ptr_ui_loading_more);
    }

    public void finishLoadingMore() {
        isLoadingMore = false;
        // With no more data, the bar hides and the text is emptied but left visible; an empty list
        // then hides both.
        if (!mHasMore) {
            footerLoadingBar.setVisibility(GONE);
            footerLoadingTV.setVisibility(VISIBLE);
            footerLoadingTV.setText("");
        }
        if (isEmpty()) {
            footerLoadingBar.setVisibility(GONE);
            footerLoadingTV.setVisibility(GONE);
        }
    }

    /**
     * Counts only the caller's items: with the wrapper installed, headers and footers are ignored,
     * so a list holding just the footer counts as empty. Having no adapter at all also counts as
     * empty.
     */
    private boolean isEmpty() {
        boolean isEmpty = true;
        RecyclerView.Adapter adapter = mRefreshableView.getAdapter();
        if (adapter != null) {
            if (!(adapter instanceof HeaderViewAdapterWrapper)) {
                isEmpty = adapter.getItemCount() == 0;
            } else {
                HeaderViewAdapterWrapper wrapper = (HeaderViewAdapterWrapper) adapter;
                isEmpty = wrapper.getRealItemCount() == 0;
            }
        }
        return isEmpty;
    }

    public void resetState() {
        //只允许下拉刷新
        setMode(Mode.PULL_FROM_START);
        footerLoadingBar.setVisibility(GONE);
        footerLoadingTV.setVisibility(GONE);
    }

    @Override
    public Orientation getPullToRefreshScrollDirection() {
        return Orientation.VERTICAL;
    }

    @Override
    protected RecyclerView createRefreshableView(Context context, AttributeSet attrs) {
        RecyclerView recyclerView = new RecyclerView(context, attrs);
        LinearLayoutManager llm = new LinearLayoutManager(context, RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(llm);

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // canScrollVertically(1) is false once the bottom edge is reached. The check runs
                // on each scroll state change, not on every scrolled pixel.
                if (!recyclerView.canScrollVertically(1)) { //检测是否到达位底部。
                    // All four must hold: rows exist, more data is expected, no load is running,
                    // and a listener is there to handle onMore.
                    if (!isEmpty() && mHasMore && !isLoadingMore && mRefreshLoadMoreListener != null) {
                        startLoadingMore();
                        mRefreshLoadMoreListener.onMore();
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });

        recyclerView.setId(android.R.id.list);
        return recyclerView;
    }

    public void setOnRefreshLoadMoreListener(IRefreshLoadMoreListener refreshLoadMoreListener) {
        mRefreshLoadMoreListener = refreshLoadMoreListener;
    }

    public void setOnItemClickListener(AdapterView.OnItemClickListener l) {
        mOnItemClickListener = l;
    }

    public void setAdapter(RecyclerView.Adapter adapter) {
        // Each call builds a fresh wrapper that holds only the footer, so headers added to an
        // earlier wrapper are not kept.
        mRefreshableView.setAdapter(new HeaderViewAdapterWrapper(adapter));
        addFooterView(footerView);
    }

    public void onRefreshComplete(boolean hasMore) {
        // After the base class ends the refresh, setHasMore updates the footer and clears any
        // pending load-more state.
        super.onRefreshComplete();
        setHasMore(hasMore);
    }

    public int getHeaderViewsCount() {
        RecyclerView.Adapter adapter = mRefreshableView.getAdapter();
        int count;
        // Zero until setAdapter has installed the wrapper.
        if (!(adapter instanceof HeaderViewAdapterWrapper)) {
            count = 0;
        } else {
            HeaderViewAdapterWrapper wrapper = (HeaderViewAdapterWrapper) adapter;
            count = wrapper.getHeaderCount();
        }
        return count;
    }

    @Override
    protected boolean isReadyForPullEnd() {
        boolean isReady = false;
        LinearLayoutManager llm = (LinearLayoutManager) mRefreshableView.getLayoutManager();
        if (llm != null) {
            int firstVisiblePosition = llm.findFirstVisibleItemPosition();
            int lastVisiblePosition = llm.findLastVisibleItemPosition();
            // Counts the wrapper's rows, footer included. Example: 20 rows give lastItemPosition
            // 19, so the check passes when row 18 or 19 is the last visible one.
            int lastItemPosition = mRefreshableView.getAdapter().getItemCount() - 1;
            if (lastVisiblePosition >= (lastItemPosition - 1)) {
                // Converts the adapter position into an index among the attached children, which
                // start at the first visible row.
                final int childIndex = lastVisiblePosition - firstVisiblePosition;
                final View lastVisibleChild = mRefreshableView.getChildAt(childIndex);
                if (lastVisibleChild != null) {
                    // Ready only when that row's bottom is at or above the list's bottom edge.
                    isReady = lastVisibleChild.getBottom() <= mRefreshableView.getBottom();
                }
            }
        }
        return isReady;
    }

    @Override
    protected boolean isReadyForPullStart() {
        boolean isReady = false;

        if (isInsideAppBarLayout) {
            //always return false, let AppBarLayout can respond drag and scroll
            return false;
        }

        LinearLayoutManager llm = (LinearLayoutManager) mRefreshableView.getLayoutManager();
        if (llm != null) {
            int firstPos = llm.findFirstVisibleItemPosition();
            // Positions 0 and 1 both pass; readiness then depends on whether the first attached
            // child's top is at or below the list's top.
            if (firstPos <= 1) {
                final View firstVisibleChild = mRefreshableView.getChildAt(0);
                if (firstVisibleChild != null) {
                    isReady = firstVisibleChild.getTop() >= mRefreshableView.getTop();
                }
            }
        }

        return isReady;
    }

    public void addHeaderView(View header) {
        RecyclerView.Adapter adapter = mRefreshableView.getAdapter();
        // Does nothing before setAdapter, since only the wrapper can hold headers.
        if (adapter instanceof HeaderViewAdapterWrapper) {
            HeaderViewAdapterWrapper wrapper = (HeaderViewAdapterWrapper) adapter;
            wrapper.addHeaderView(header);
            // A full refresh, because a new header shifts every later position by one.
            wrapper.notifyDataSetChanged();
        }
    }

    public void addFooterView(View footer) {
        RecyclerView.Adapter adapter = mRefreshableView.getAdapter();
        if (adapter instanceof HeaderViewAdapterWrapper) {
            HeaderViewAdapterWrapper wrapper = (HeaderViewAdapterWrapper) adapter;
            wrapper.addFooterView(footer);
            wrapper.notifyDataSetChanged();
        }
    }

    @Override
    public void onRefresh(PullToRefreshBase refreshView) {
        // Refresh events are dropped when no listener has been set.
        if (mRefreshLoadMoreListener != null)
            mRefreshLoadMoreListener.onRefresh();
    }

    public interface IRefreshLoadMoreListener {
        void onRefresh();

        void onMore();
    }

    /**
     * Presents headers, then the caller's items, then footers, as one list. Headers and footers
     * are stored by view type, so the inner adapter's own view types must avoid the header and
     * footer ranges, or its rows would be created as header or footer holders.
     */
    class HeaderViewAdapterWrapper extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private static final int BASE_ITEM_TYPE_HEADER = 10000;
        private static final int BASE_ITEM_TYPE_FOOTER = 20000;
        private static final int TAG_CLICK_ITEM_POSITION = -1;

        private SparseArrayCompat<View> mHeaderViews = new SparseArrayCompat<>();
        private SparseArrayCompat<View> mFooterViews = new SparseArrayCompat<>();

        private RecyclerView.Adapter mInnerAdapter;

        /**
         * Relays the inner adapter's change events, shifting each position by the header count.
         * Example: with 2 headers, an insert at inner position 0 is reported at position 2.
         */
        private RecyclerView.AdapterDataObserver mDataObserver = new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                super.onChanged();
                notifyDataSetChanged();
            }

            @Override public void onItemRangeChanged(int positionStart, int itemCount) {
                super.onItemRangeChanged(positionStart, itemCount);
                notifyItemRangeChanged(positionStart + getHeaderCount(), itemCount);
            }

            @Override public void onItemRangeInserted(int positionStart, int itemCount) {
                super.onItemRangeInserted(positionStart, itemCount);
                notifyItemRangeInserted(positionStart + getHeaderCount(), itemCount);
            }

            @Override public void onItemRangeRemoved(int positionStart, int itemCount) {
                super.onItemRangeRemoved(positionStart, itemCount);
                notifyItemRangeRemoved(positionStart + getHeaderCount(), itemCount);
            }

            @Override public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
                super.onItemRangeMoved(fromPosition, toPosition, itemCount);
                final int headerViewsCountCount = getHeaderCount();
                notifyItemMoved(fromPosition + headerViewsCountCount, toPosition + headerViewsCountCount);
            }
        };

        public HeaderViewAdapterWrapper(RecyclerView.Adapter adapter) {
            adapter.registerAdapterDataObserver(mDataObserver);
            mInnerAdapter = adapter;
        }

        private boolean isHeaderViewPos(int position) {
            return position < getHeaderCount();
        }

        public int getHeaderCount() {
            return mHeaderViews.size();
        }

        public void addHeaderView(View view) {
            // The key is the current size plus the base, so the first header gets type 10000 and
            // the second 10001, in insertion order.
            mHeaderViews.put(mHeaderViews.size() + BASE_ITEM_TYPE_HEADER, view);
        }

        private boolean isFooterViewPos(int position) {
            // Any position past the headers and the inner items is a footer.
            return position >= getHeaderCount() + mInnerAdapter.getItemCount();
        }

        public int getFooterCount() {
            return mFooterViews.size();
        }

        public void addFooterView(View footer) {
            mFooterViews.put(mFooterViews.size() + BASE_ITEM_TYPE_FOOTER, footer);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            RecyclerView.ViewHolder holder;
            // Header and footer types are checked before delegating, so their stored views are
            // used as they are rather than being created by the inner adapter.
            if (mHeaderViews.get(viewType) != null) {
                return new HeaderViewHolder(mHeaderViews.get(viewType));
            } else if (mFooterViews.get(viewType) != null) {
                return new FooterViewHolder(mFooterViews.get(viewType));
            } else {
                holder = mInnerAdapter.onCreateViewHolder(parent, viewType);
            }
            // Only the inner adapter's rows get this listener; headers and footers keep their own.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int itemPosition = -1;
                    if (mOnItemClickListener != null) {
                        // position is stored as a tag in onBindViewHolder
                        Object obj = v.getTag(TAG_CLICK_ITEM_POSITION);
                        if (obj != null) {
                            itemPosition = (int) obj;
                        }

                        // The reported position is the wrapper position, headers included: with
                        // one header, the inner item at index 0 arrives as position 1. The parent
                        // argument is null and the id equals the position.
                        if (itemPosition >= 0)
                            mOnItemClickListener.onItemClick(null, v, itemPosition, itemPosition);
                    }
                }
            });
            return holder;
        }

        @Override
        public int getItemViewType(int position) {
            // Footer example: 2 headers and 5 items put the first footer at position 7, giving
            // keyAt(7 - 2 - 5), which is keyAt(0).
            return isHeaderViewPos(position) ? mHeaderViews.keyAt(position) :
                    isFooterViewPos(position) ? mFooterViews.keyAt(position - getHeaderCount() - getRealItemCount()) :
                            mInnerAdapter.getItemViewType(position - getHeaderCount());
        }

        private int getRealItemCount() {
            return mInnerAdapter.getItemCount();
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // Header and footer views are fixed, so there is nothing to bind.
            if (isHeaderViewPos(position) || isFooterViewPos(position)) {
                return;
            }

            // Stores the outer position for the click listener set in onCreateViewHolder.
            holder.itemView.setTag(TAG_CLICK_ITEM_POSITION, position);
            // The inner adapter sees its own index, with the headers subtracted.
            mInnerAdapter.onBindViewHolder(holder, position - getHeaderCount());
        }

        @Override
        public int getItemCount() {
            return getHeaderCount() + getRealItemCount() + getFooterCount();
        }

        class HeaderViewHolder extends RecyclerView.ViewHolder {
            public HeaderViewHolder(View itemView) {
                super(itemView);
            }
        }

        class FooterViewHolder extends RecyclerView.ViewHolder {
            public FooterViewHolder(View itemView) {
                super(itemView);
            }
        }
    }
}
