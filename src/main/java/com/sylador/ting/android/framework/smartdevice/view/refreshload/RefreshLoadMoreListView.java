/*
 * Extends a pull-to-refresh list with a footer that drives paging, an optional floating copy of a
 * header, and reporting of how far the list has scrolled. Pulling from the top calls onRefresh,
 * which resets hasMore and isLoadingMore and forwards to IRefreshLoadMoreListener. Reaching the
 * last item or tapping the footer calls onLastItemVisible, which marks loading and asks the
 * listener for more. The caller ends each round with onRefreshComplete, setHasMore or
 * finishLoadingMore, which update the footer. One internal scroll listener, installed in init,
 * estimates the scrolled height, reports it, may broadcast it locally, and forwards every event to
 * the listener stored by setOnScrollListener.
 */
package com.sylador.ting.android.framework.smartdevice.view.refreshload;

import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.view.NestedScrollingChild2;
import androidx.core.view.NestedScrollingChildHelper;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.viewpager.widget.ViewPager;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.handmark.pulltorefresh.library.internal.LoadingLayout;
import com.sylador.ting.android.framework.R;
import com.sylador.ting.android.framework.smartdevice.util.BaseUtil;
import com.ximalaya.ting.android.xmutil.Logger;

/**
 * Acts as its own last-item and refresh listener, so callers should register through
 * setOnRefreshLoadMoreListener; replacing those base-class listeners would stop the footer state
 * from updating.
 */
public class RefreshLoadMoreListView extends PullToRefreshListView implements PullToRefreshBase.OnLastItemVisibleListener, PullToRefreshBase.OnRefreshListener<ListView>, NestedScrollingChild2 {
    public static final String SCROLL_CHANGE_DATA = "scroll_change_data";
    public static final String SCROLL_CHANGE_LISTENER_ACTION = "scroll_change_listener_action";
    /**
     * Pixel height up to which every scroll change is broadcast. It is set from 40dp in init, so
     * it is shared by all instances and holds the value from the last one constructed.
     */
    public static int MAX_SEND_BROAD_H;
    private OnCloneFloatVisibilityChangedCallback callback;
    private View cloneFloatView;
    private Context context;
    private View floatView;
    private View headView;
    private View footerView;
    private TextView footerLoadingTV;
    private ProgressBar footerLoadingBar;
    /**
     * Receives the estimated scroll height on every scroll event that has a first child, whether
     * or not broadcasting is on.
     */
    private IScrollHeight mScrollHeightListener;
    /**
     * Caller's scroll listener. The listener installed in init forwards both callbacks to it, and
     * buildFloatHeader replaces it.
     */
    private AbsListView.OnScrollListener mScrollListener;
    private NestedScrollingChildHelper mScrollingChildHelper;
    /**
     * Receives onRefresh and onMore. Without it, the last-item trigger does nothing and the footer
     * never enters the loading state.
     */
    private IRefreshLoadMoreListener refreshLoadMoreListener;
    /**
     * 是否正在加载更多
     */
    public boolean isLoadingMore = false;

    /**
     * 是否还有更多
     */
    private boolean hasMore = true;
    /**
     * 是否发送滚动广播（位于首页ViewPager中时自动开启）
     */
    private boolean isSendScrollListener = false;
    /**
     * 是否嵌套在滚动容器内部，是则不发送滚动广播
     */
    private boolean isInScrollViewInside = false;
    /**
     * 头部加载View的颜色
     */
    private int allHeaderViewColor = 0XFF000000;
    /**
     * Background view found under the root view on attach. Its color chooses black or white
     * loading indicators in scrollTo.
     */
    private IViewGetColor mIViewGetColor;
    /**
     * Last color applied to the loading layouts, used by setAllHeaderViewColor to skip repeated
     * identical updates.
     */
    private int lastColor = allHeaderViewColor;
    private OnScrollChangeListener mOnScrollChangeListener;
    private OnScrollDirectionListener mScrollDirectionListener;
    /**
     * 是否显示上次播放信息
     */
    private boolean isShow;

    /**
     * Each constructor stores the context for dp and status-bar conversions, then runs init once
     * the base class has built the refreshable ListView.
     */
    public RefreshLoadMoreListView(Context context) {
        super(context);
        this.context = context;
        init();
    }

    public RefreshLoadMoreListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
    }

    public RefreshLoadMoreListView(Context context, Mode mode) {
        super(context, mode);
        this.context = context;
        init();
    }

    public RefreshLoadMoreListView(Context context, Mode mode, AnimationStyle style) {
        super(context, mode, style);
        this.context = context;
        init();
    }

    /**
     * 向上查找父View，若位于首页ViewPager中则开启滚动广播
     */
    private void checkIsInHomePagerList() {
        // Walks up from this view. A parent that is not a View, including a null parent, ends the
        // search and leaves the flag unchanged.
        View view = RefreshLoadMoreListView.this;

        while (true) {
            ViewParent parent = view.getParent();
            if (parent instanceof View) {
                view = (View) parent;
                if (parent instanceof ViewPager) {
                    // Only a ViewPager tagged with Boolean true under this id turns broadcasting
                    // on. An untagged pager is passed over and the walk continues above it.
                    Object register = ((ViewPager) parent).getTag(R.id.framework_home_page_view_pager);
                    if (register instanceof Boolean && ((Boolean) register)) {
                        isSendScrollListener = true;
                        return;
                    }
                }
            } else {
                return;
            }
        }
    }

    /**
     * 隐藏浮层
     */
    private void hideCloneFloatView() {
        // Restores the in-list view and hides the clone. Does nothing until buildFloatHeader has
        // created both views.
        if (cloneFloatView != null && floatView != null) {
            floatView.setVisibility(View.VISIBLE);
            cloneFloatView.setVisibility(View.GONE);
            if (callback != null) {
                callback.OnCloneFloatVisibilityChanged(cloneFloatView, View.GONE);
            }

        }
    }

    private void init() {
        // The footer is added in init, and its default click runs the same load-more check as
        // reaching the last item.
        footerView = View.inflate(getContext(), R.layout.smart_framework_view_footer_refresh, null);
        footerLoadingBar = footerView.findViewById(R.id.ui_footer_loading_bar);
        footerLoadingTV = footerView.findViewById(R.id.ui_footer_loading_tv);
        ((ListView) getRefreshableView()).addFooterView(footerView);
        setOnLastItemVisibleListener(this);
        setOnRefreshListener(this);
        setPullToRefreshOverScrollEnabled(false);
        footerView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onLastItemVisible();
            }
        });
        // resetState uses footerLoadingBar and footerLoadingTV, so it must run after they are
        // looked up.
        resetState();
        MAX_SEND_BROAD_H = BaseUtil.dp2px(getContext(), 40.0F);
        // Installed through super, because this class's own setOnScrollListener only stores the
        // caller's listener for forwarding; that keeps this tracker in place.
        super.setOnScrollListener(new AbsListView.OnScrollListener() {
            // Maps adapter positions to the last measured height and top of that row while it was
            // the first visible child.
            private SparseArray recordSp;
            private boolean lastSendValue;
            private int mCurrentfirstVisibleItem;
            private int lastScrollHeight;

            {
                this.recordSp = new SparseArray(0);
                this.mCurrentfirstVisibleItem = 0;
                this.lastScrollHeight = 0;
            }

            // Estimates the distance scrolled from the list top. It sums the recorded heights of
            // rows above the first visible one (rows never seen first count as 0), adds 18dp when
            // the current row has a height, and subtracts its top. Example at density 3: rows 0
            // and 1 recorded at 100 and 200 px, with row 2 first visible at top -30, give 100 +
            // 200 + 54 + 30 = 384.
            private int getScrollY() {
                int height = 0;
                for (int i = 0; i < this.mCurrentfirstVisibleItem; ++i) {
                    ItemRecod recod = (ItemRecod) this.recordSp.get(i);
                    if (recod != null) {
                        height += recod.height;
                    }
                }

                ItemRecod storedRecord = (ItemRecod) this.recordSp.get(this.mCurrentfirstVisibleItem);
                ItemRecod currentRecord = storedRecord == null ? new RefreshLoadMoreListView.ItemRecod() : storedRecord;
                if (currentRecord.height > 0) {
                    height += BaseUtil.dp2px(RefreshLoadMoreListView.this.context, 18.0F);
                }

                height -= currentRecord.top;
                return height;
            }

            @Override
            public void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                if (RefreshLoadMoreListView.this.mScrollListener != null) {
                    RefreshLoadMoreListView.this.mScrollListener.onScroll(absListView, firstVisibleItem, visibleItemCount, totalItemCount);
                }

                // Stored before getScrollY runs, since that method reads this position.
                this.mCurrentfirstVisibleItem = firstVisibleItem;
                View firstView = absListView.getChildAt(0);
                if (firstView != null) {
                    ItemRecod itemRecod = (ItemRecod) this.recordSp.get(firstVisibleItem);
                    if (itemRecod == null) {
                        itemRecod = new RefreshLoadMoreListView.ItemRecod();
                    }

                    itemRecod.height = firstView.getHeight();
                    itemRecod.top = firstView.getTop();
                    // append with an existing key replaces the value, so each position keeps only
                    // its latest measurement.
                    this.recordSp.append(firstVisibleItem, itemRecod);
                    int top = getScrollY();
                    if (RefreshLoadMoreListView.this.mScrollHeightListener != null) {
                        RefreshLoadMoreListView.this.mScrollHeightListener.onScrollHeightChange(top);
                    }

                    // Broadcasts only when enabled, when the list is not inside another scroll
                    // container, and when the height differs from the last value checked.
                    if (RefreshLoadMoreListView.this.isSendScrollListener && RefreshLoadMoreListView.this.isInScrollViewInside == false && this.lastScrollHeight != top) {
                        this.lastScrollHeight = top;
                        // Within the limit, every change is sent; beyond it, only the first value
                        // is sent until the list comes back under the limit. Example with a 120 px
                        // limit: heights 100, 130 and 200 send 100 and 130 but not 200.
                        if (top <= RefreshLoadMoreListView.MAX_SEND_BROAD_H) {
                            RefreshLoadMoreListView.this.sendScrollChangeData(top);
                            this.lastSendValue = false;
                        } else if (this.lastSendValue == false) {
                            RefreshLoadMoreListView.this.sendScrollChangeData(top);
                            this.lastSendValue = true;
                        }
                    }

                }
            }

            @Override
            public void onScrollStateChanged(AbsListView listView, int scrollState) {
                // Scroll-state changes are only forwarded and do not affect the height tracking.
                if (RefreshLoadMoreListView.this.mScrollListener != null) {
                    RefreshLoadMoreListView.this.mScrollListener.onScrollStateChanged(listView, scrollState);
                }

            }
        });
        // Every nested-scrolling method below calls this helper, so they rely on init having run.
        mScrollingChildHelper = new NestedScrollingChildHelper(this);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            setNestedScrollingEnabled(true);
        }
    }

    /**
     * 列表是否为空
     *
     * @return 没有Adapter或Adapter中没有数据时返回true
     */
    private boolean isEmpty() {
        return ((ListView) getRefreshableView()).getAdapter() == null || ((ListView) getRefreshableView()).getAdapter().getCount() == 0;
    }

    /**
     * 发送滚动监听的消息。
     */
    private void sendScrollChangeData(int data) {
        // Sent through LocalBroadcastManager, so only receivers in this process registered for
        // SCROLL_CHANGE_LISTENER_ACTION get the height, under SCROLL_CHANGE_DATA.
        Intent intent = new Intent(SCROLL_CHANGE_LISTENER_ACTION);
        intent.putExtra(SCROLL_CHANGE_DATA, data);
        LocalBroadcastManager.getInstance(this.getContext()).sendBroadcast(intent);
    }

    /**
     * @param defautlView    作为列表头部的View
     * @param floatHeaderId  浮层View根节点ID
     * @param floatHeaderRes 放置浮层View的Layout资源文件Id
     * @param parent         这部分放在一个RelativeLayout的容器中
     * @return 浮层View的拷贝
     */
    public View buildFloatHeader(View defautlView, int floatHeaderId, int floatHeaderRes, RelativeLayout parent) throws Throwable {
        ((ListView) getRefreshableView()).addHeaderView(defautlView);
        // The header goes into the list, while the clone is inflated from a separate layout and
        // added to parent. The original scrolls with the list and the clone stays where parent
        // places it.
        LayoutInflater inflater = LayoutInflater.from(getContext());
        cloneFloatView = inflater.inflate(floatHeaderRes, null, false);
        headView = defautlView;
        // floatView is the in-list part that the clone stands in for. The float logic below is
        // skipped while it is null.
        floatView = defautlView.findViewById(floatHeaderId);
        if (floatView == null) {
            Logger.throwRuntimeException("未找到浮层节点");
        }
        ViewGroup.LayoutParams layoutParam = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        parent.addView(cloneFloatView, layoutParam);
        // This call goes to the overridden setOnScrollListener, so it replaces any earlier caller
        // listener. A later call to setOnScrollListener removes the floating behaviour.
        setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                if (cloneFloatView != null && floatView != null) {
                    // When the float view fills the whole header, the clone shows as soon as the
                    // header row is no longer first visible.
                    if (headView.getHeight() == floatView.getHeight()) {
                        if (firstVisibleItem == 0) {
                            hideCloneFloatView();
                        } else {
                            showCloneFloatView();
                        }
                    } else {
                        // Otherwise the header's bottom edge, less the status-bar margin and the
                        // float view's height, is compared with the threshold. Example with no
                        // margin: header 300 px tall, float 60 px and top -200 give 40, so the
                        // clone stays hidden; at top -260 the value is -20 and the clone shows.
                        int margin = 0;
                        if (Build.VERSION.SDK_INT > 18) {
                            if (show) {
                                margin = BaseUtil.getStatusBarHeight(context);
                            }
                        }
                        int compareHeight = headView.getHeight() + headView.getTop() - margin - floatView.getHeight();
                        // 显示上次播放信息时，阈值为 -44dp
                        int threshold = 0;
                        // A negative threshold means the header must scroll 44dp further before
                        // the clone appears.
                        if (isShow) {
                            threshold = -BaseUtil.dp2px(context, 44.0f);
                        }
                        if (compareHeight < threshold) {
                            showCloneFloatView();
                        } else {
                            hideCloneFloatView();
                        }
                    }
                }
            }

            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }
        });
        // Starts hidden, so the in-list view is what shows first.
        hideCloneFloatView();
        return cloneFloatView;
    }

    /**
     * This and the other nested-scrolling overrides pass their arguments unchanged to the helper,
     * which tracks the nested parent.
     */
    @Override
    public boolean dispatchNestedFling(float velocityX, float velocityY, boolean consumed) {
        return mScrollingChildHelper.dispatchNestedFling(velocityX, velocityY, consumed);
    }

    @Override
    public boolean dispatchNestedPreFling(float velocityX, float velocityY) {
        return mScrollingChildHelper.dispatchNestedPreFling(velocityX, velocityY);
    }

    @Override
    public boolean dispatchNestedPreScroll(int dx, int dy, int[] consumed, int[] offsetInWindow) {
        return mScrollingChildHelper.dispatchNestedPreScroll(dx, dy, consumed, offsetInWindow);
    }

    @Override
    public boolean dispatchNestedScroll(int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int[] offsetInWindow) {
        return mScrollingChildHelper.dispatchNestedScroll(dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, offsetInWindow);
    }

    /**
     * Previous touch position, updated on every down and move, so each move is compared with the
     * event just before it.
     */
    int mLastTouchY;
    int mLastTouchX;
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        int y = (int) event.getY();
        int x = (int) event.getX();
        switch (event.getAction()){
            case MotionEvent.ACTION_DOWN:
                mLastTouchY = y;
                mLastTouchX = x;
                break;
            case MotionEvent.ACTION_MOVE:
                    // A positive dy means the finger moved up the screen, which is reported as UP.
                    int dy = mLastTouchY - y;
                    int dx = mLastTouchX - x;
                    mLastTouchY = y;
                    mLastTouchX = x;
                    if (mScrollDirectionListener != null) {
                        // Moves of 8 px or less, and moves more horizontal than vertical, are not
                        // reported. Example: y going from 500 to 490 with x steady gives dy 10 and
                        // reports UP.
                        if (Math.abs(dy) > 8) {
                            if (Math.abs(dy) > Math.abs(dx)) {
                                if (dy >= 0) {
                                    mScrollDirectionListener.onDragDirectionChanged(OnScrollDirectionListener.UP);
                                } else {
                                    mScrollDirectionListener.onDragDirectionChanged(OnScrollDirectionListener.DOWN);
                                }
                            }
                        }
                    }
                break;
        }

        // Exceptions thrown during the base-class dispatch are printed, and the event is reported
        // as handled.
        try {
            return super.dispatchTouchEvent(event);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return true;
    }

    /**
     * 当加载完成的时候
     */
    public void finishLoadingMore() {
        // When no more data remains, the footer shows an empty text line. An empty list then
        // overrides it with the no-data message, so the empty check must stay last.
        isLoadingMore = false;
        if (hasMore == false) {
            footerLoadingBar.setVisibility(View.GONE);
            footerLoadingTV.setVisibility(View.VISIBLE);
            footerLoadingTV.setText("");
        }
        if (isEmpty()) {
            footerLoadingBar.setVisibility(View.GONE);
            footerLoadingTV.setVisibility(View.VISIBLE);
            footerLoadingTV.setText(R.string.framework_ui_loading_none);
        }
    }

    public View getFooterView() {
        return footerView;
    }

    public boolean getHasMore() {
        return hasMore;
    }

    public int getHeaderViewColor() {
        return allHeaderViewColor;
    }

    /**
     * Builds each loading layout for the base class. The color field reads 0 until this object's
     * field initializers have run, and 0 is replaced with opaque black.
     */
    @Override
    public LoadingLayout getLoadingLayout(Context context,
                                          Mode mode, Orientation scrollDirection, TypedArray attrs) {
        XmLoadingLayout loadingLayout = new XmLoadingLayout(context, mode,
                scrollDirection, attrs);
        if (allHeaderViewColor == 0) {
            allHeaderViewColor = 0XFF000000;
        }
        loadingLayout.setAllViewColor(allHeaderViewColor);
        return loadingLayout;
    }

    /**
     * Exposes the base class's header size publicly.
     */
    public int getMyHeaderSize() {
        return getHeaderSize();
    }

    @Override
    public boolean hasNestedScrollingParent() {
        return mScrollingChildHelper.hasNestedScrollingParent();
    }

    @Override
    public boolean isNestedScrollingEnabled() {
        return mScrollingChildHelper.isNestedScrollingEnabled();
    }

    public boolean isSendScrollListener() {
        return isSendScrollListener;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Runs on every attach, so moving the list into a tagged ViewPager turns broadcasting on;
        // this check never turns it off.
        checkIsInHomePagerList();
        View v = this.getRootView();
        if (v != null) {
            // Found through the root view, so the view can be anywhere in the window. A view there
            // that does not implement IViewGetColor is ignored.
            View bottomLayout = v.findViewById(R.id.framework_tab_top_bg);
            if (bottomLayout instanceof IViewGetColor) {
                mIViewGetColor = (IViewGetColor) bottomLayout;
            }
        }
    }

    @Override
    public void onLastItemVisible() {
        // 还得有更多,并且没有正在加载更多
        if (!isEmpty() && hasMore && isLoadingMore == false) {
            if (refreshLoadMoreListener != null) {
                // The loading flag is set before onMore, so calls that arrive while the listener
                // loads are rejected by the check above.
                startLoadingMore();
                refreshLoadMoreListener.onMore();
            }
        }
    }

    @Override
    public void onRefresh(PullToRefreshBase<ListView> refreshView) {
        // A refresh restarts paging, so a list that had reached its end can load more again.
        hasMore = true;
        isLoadingMore = false;
        if (refreshLoadMoreListener != null) {
            refreshLoadMoreListener.onRefresh();
        }
    }

    /**
     * 加载完毕
     *
     * @param hasMore 是否有更多数据
     */
    public void onRefreshComplete(boolean hasMore) {
        // Ends the pull animation first, then updates the footer through setHasMore.
        super.onRefreshComplete();
        setHasMore(hasMore);
    }

    /**
     * 移除默认的 FootView
     */
    public void removeDefaultFootView() {
        // Only detaches the footer. The field is kept, so the footer setters below still change
        // the removed view.
        if (footerView != null) {
            ((ListView) getRefreshableView()).removeFooterView(footerView);
        }
    }

    /**
     * 重置状态
     */
    public void resetState() {
        // Allows pulling only from the top edge. Loading more therefore comes only from the
        // last-item callback or the footer click.
        this.setMode(Mode.PULL_FROM_START);
        footerLoadingBar.setVisibility(View.GONE);
        footerLoadingTV.setVisibility(View.GONE);
    }

    @Override
    public void scrollTo(int x, int y) {
        // Each call notifies the scroll-change listener before any color change.
        super.scrollTo(x, y);
        if (mOnScrollChangeListener != null) {
            mOnScrollChangeListener.onScrollChange(this, x, y);
        }
        if (isSendScrollListener && mIViewGetColor != null) {
            // A background color of 0 (transparent) or -1 (opaque white) gives black indicators;
            // any other color gives white. This applies only when broadcasting is on and a color
            // source was found on attach.
            setAllHeaderViewColor(mIViewGetColor.getBgColor() == 0 || mIViewGetColor.getBgColor() == -1 ? Color.BLACK : Color.WHITE);
        }
    }

    public void setAllHeaderViewColor(int colorRes) {
        // A repeated color returns early, which skips updating every loading view again.
        if (lastColor == colorRes) {
            return;
        }
        lastColor = colorRes;
        allHeaderViewColor = colorRes;
        this.getLoadingLayoutProxy().setAllViewColor(colorRes);
    }

    public void setCloneFloatViewBackground(Drawable drawable) {
        if (cloneFloatView != null) {
            cloneFloatView.setBackgroundDrawable(drawable);
        }
    }

    /**
     * 修改悬浮ListView的拷贝浮层的颜色
     */
    public void setCloneFloatViewBackgroundDefualt() {
        if (cloneFloatView != null) {
            cloneFloatView.setBackgroundResource(R.color.framework_transparent_gray);
        }
    }

    /**
     * 设置脚部的文字
     */
    public void setFootViewText(String text) {
        // Shows only the text. Unlike the int version, it leaves isLoadingMore unchanged, so a
        // pending load keeps blocking further requests.
        footerLoadingBar.setVisibility(View.GONE);
        footerLoadingTV.setVisibility(View.VISIBLE);
        footerLoadingTV.setText(text);
    }


    /**
     * 修改 FootView TextView 文字颜色
     */
    public void setFooterTextViewColor(int color) {
        if (footerLoadingTV != null) {
            footerLoadingTV.setTextColor(color);
        }
    }

    /**
     * 修改 FootView 点击事件
     */
    public void setFooterViewClickListener(View.OnClickListener listener) {
        // Replaces the default click that triggered load more. Tapping the footer no longer loads
        // unless the new listener does so.
        footerView.setOnClickListener(listener);
    }

    /**
     * 修改 FootView 背景颜色
     */
    public void setFooterViewColor(int color) {
        if (footerView != null) {
            footerView.setBackgroundColor(color);
        }
    }

    /**
     * 修改 FootView 显示与隐藏
     */
    public void setFooterViewVisible(int visible) {
        if (footerView != null) {
            ((ListView) getRefreshableView()).setFooterDividersEnabled(false);
            // Footer dividers are turned off whatever visibility is passed.
            footerView.setVisibility(visible);
        }
    }

    /**
     * 设置是否还有更多的数据
     */
    public void setHasMore(boolean hasMore) {
        this.hasMore = hasMore;
        // finishLoadingMore runs first to clear the loading flag and handle the end and empty
        // cases. When more data exists, the load-more text then overwrites them, even on an empty
        // list.
        finishLoadingMore();
        if (hasMore) {
            footerLoadingBar.setVisibility(View.GONE);
            footerLoadingTV.setVisibility(View.VISIBLE);
            footerLoadingTV.setText(R.string.framework_ui_load_more);
        }
    }

    /**
     * 设置是否还有更多的数据，没有更多时隐藏脚部
     */
    public void setHasMoreNoFooterView(boolean hasMore) {
        this.hasMore = hasMore;
        finishLoadingMore();
        if (hasMore) {
            footerLoadingBar.setVisibility(View.GONE);
            footerLoadingTV.setVisibility(View.VISIBLE);
            footerLoadingTV.setText(R.string.framework_ui_load_more);
        } else {
            // Hides the text after finishLoadingMore, so an empty list shows no message either.
            footerLoadingBar.setVisibility(View.GONE);
            footerLoadingTV.setVisibility(View.GONE);
        }
    }

    public void setInScrollViewInside(boolean isInScrollViewInside) {
        // When true, scroll broadcasts stop even inside a home ViewPager, while height callbacks
        // continue.
        this.isInScrollViewInside = isInScrollViewInside;
    }

    /**
     * 设置头部和列表加载View是否随机刷新
     *
     * @param isRandomRefresh 是否随机
     */
    public void setIsRandomLabel(boolean isRandomRefresh) {
        // The pull header and the list's loading view both get the same setting.
        getHeaderLayout().setIsRandomRefresh(isRandomRefresh);
        getListViewLoadingView().setIsRandomRefresh(isRandomRefresh);
    }

    /**
     * 设置是否显示上次播放信息，显示时浮层切换阈值上移44dp
     */
    public void setIsShowLastSoundInfo(boolean isShow) {
        this.isShow = isShow;
    }

    /**
     * 设置是否显示刷新文字
     *
     * @param isShowLabel 是否显示刷新文字
     */
    public void setIsShowLoadingLabel(boolean isShowLabel) {
        getHeaderLayout().setIsShowRefreshText(isShowLabel);
        getListViewLoadingView().setIsShowRefreshText(isShowLabel);
    }

    @Override
    public void setNestedScrollingEnabled(boolean enabled) {
        mScrollingChildHelper.setNestedScrollingEnabled(enabled);
    }

    public void setOnCloneFloatViewVisibilityChangedCallback(OnCloneFloatVisibilityChangedCallback callback) {
        this.callback = callback;
    }

    public void setOnRefreshLoadMoreListener(IRefreshLoadMoreListener refreshLoadMoreListener) {
        this.refreshLoadMoreListener = refreshLoadMoreListener;
    }

    public void setOnScrollChangeListener(OnScrollChangeListener onScrollChangeListener) {
        mOnScrollChangeListener = onScrollChangeListener;
    }

    public void setOnScrollDirectionListener(OnScrollDirectionListener listener) {
        mScrollDirectionListener = listener;
    }

    @Override
    public void setOnScrollListener(AbsListView.OnScrollListener l) {
        mScrollListener = l;
    }

    /**
     * 设置是否给悬浮栏添加padding
     */
    public void setPaddingForStatusBar(boolean isShow) {
        // Read by the float logic and showCloneFloatView. On API levels above 18, it subtracts the
        // status-bar height from the comparison and pads the clone by that height.
        this.show = isShow;
    }

    public void setScrollHeightListener(IScrollHeight listener) {
        this.mScrollHeightListener = listener;
    }

    /**
     * 设置滑动到一定高度发送消息
     */
    public void setSendScrollListener(boolean isSendScroll) {
        // onAttachedToWindow can set this back to true when the list sits in a tagged home
        // ViewPager.
        this.isSendScrollListener = isSendScroll;
    }

    /**
     * 显示浮层
     */
    public void showCloneFloatView() {
        if (cloneFloatView != null && floatView != null) {
            floatView.setVisibility(View.GONE);
            cloneFloatView.setVisibility(View.VISIBLE);
            if (Build.VERSION.SDK_INT > 18) {
                if (show) {
                    cloneFloatView.setPadding(0, BaseUtil.getStatusBarHeight(context), 0, 0);
                }
            }
            if (callback != null) {
                callback.OnCloneFloatVisibilityChanged(cloneFloatView, View.VISIBLE);
            }
        }
    }

    public void startLoadingMore() {
        // The flag stays set until setHasMore, onRefreshComplete, finishLoadingMore, the int
        // setFootViewText or a refresh clears it. No further load starts while it is set.
        isLoadingMore = true;
        footerLoadingBar.setVisibility(View.VISIBLE);
        footerLoadingTV.setVisibility(View.VISIBLE);
        footerLoadingTV.setText(R.string.framework_ui_loading_more);
    }

    @Override
    public boolean startNestedScroll(int axes) {
        return mScrollingChildHelper.startNestedScroll(axes);
    }

    @Override
    public void stopNestedScroll() {
        mScrollingChildHelper.stopNestedScroll();
    }

    @Override
    public boolean dispatchNestedPreScroll(int dx, int dy, @Nullable int[] consumed, @Nullable int[] offsetInWindow, int type) {
        return mScrollingChildHelper.dispatchNestedPreScroll(dx, dy, consumed, offsetInWindow, type);
    }

    @Override
    public boolean dispatchNestedScroll(int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, @Nullable int[] offsetInWindow, int type) {
        return mScrollingChildHelper.dispatchNestedScroll(dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, offsetInWindow, type);
    }

    @Override
    public boolean hasNestedScrollingParent(int type) {
        return mScrollingChildHelper.hasNestedScrollingParent(type);
    }

    @Override
    public boolean startNestedScroll(int axes, int type) {
        return mScrollingChildHelper.startNestedScroll(axes, type);
    }

    @Override
    public void stopNestedScroll(int type) {
        mScrollingChildHelper.stopNestedScroll(type);
    }

    /**
     * Whether the floating clone accounts for the status bar; set by setPaddingForStatusBar.
     */
    private boolean show;

    public interface IScrollHeight {

        /**
         * Receives the estimated distance scrolled from the top, in pixels.
         */
        void onScrollHeightChange(int height);
    }

    /**
     * Measurement of one row while it was first visible. It defaults to height 0 and top 18dp
     * until measured.
     */
    class ItemRecod {
        int height;
        int top;
        ItemRecod() {
            height = 0;
            top = BaseUtil.dp2px(context, 18f);
        }
    }

    /**
     * 设置脚部文字并结束加载更多状态
     */
    public void setFootViewText(int textId) {
        // Also clears isLoadingMore, so a load that ends with a message allows the next one to
        // start.
        isLoadingMore = false;
        footerLoadingBar.setVisibility(View.GONE);
        footerLoadingTV.setVisibility(View.VISIBLE);
        footerLoadingTV.setText(textId);
    }

    public interface OnCloneFloatVisibilityChangedCallback {

        /**
         * Called with GONE or VISIBLE each time the clone is hidden or shown, including repeated
         * calls with no change.
         */
        public void OnCloneFloatVisibilityChanged(View cloneFloatView, int visibility);
    }

    public interface OnScrollDirectionListener {
        /**
         * Values that dispatchTouchEvent passes to onDragDirectionChanged.
         */
        int UP = 0;
        int DOWN = 1;

        void onDragDirectionChanged(int direction);
    }
    public interface OnScrollChangeListener {
        /**
         * Called from scrollTo with the coordinates just applied.
         */
        void onScrollChange(View scrollView, int newX, int newY);
    }
}
