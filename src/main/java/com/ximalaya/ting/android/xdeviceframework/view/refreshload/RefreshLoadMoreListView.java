/*
 * Pull-to-refresh ListView that adds a footer row for paging. When the last item shows, hasMore is
 * set and no load is running, it puts the footer into a loading state and calls the listener's
 * onMore. The caller then reports back through setHasMore or onRefreshComplete, which clear
 * loadingMore and set the footer text. A pull refresh resets both flags before calling onRefresh.
 * It also reports drag direction from raw touch moves, forwards scrollTo to a listener, and inside
 * a tagged ViewPager picks a black or white header from a background provider.
 */
package com.ximalaya.ting.android.xdeviceframework.view.refreshload;

import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.view.NestedScrollingChild2;
import androidx.core.view.NestedScrollingChildHelper;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.viewpager.widget.ViewPager;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.handmark.pulltorefresh.library.internal.LoadingLayout;
import com.ximalaya.ting.android.xdeviceframework.R;
import com.ximalaya.ting.android.xdeviceframework.util.DensityUtil2;

/**
 * 带加载更多功能的下拉刷新列表控件。
 */
public class RefreshLoadMoreListView extends PullToRefreshListView implements PullToRefreshBase.OnLastItemVisibleListener, PullToRefreshBase.OnRefreshListener<ListView>, NestedScrollingChild2 {

    OnScrollHeightChangeListener scrollHeightListener;
    
    public interface OnScrollHeightChangeListener {
        void onScrollHeightChange(int scrollHeight);
    }
    
    public void setScrollHeightListener(OnScrollHeightChangeListener listener){
    	scrollHeightListener = listener;
    }
    
    /**
     * 除了ui的scroll事件外，还会发送一份给其他监听者
     */
    public static final String SCROLL_CHANGE_LISTENER_ACTION = "scroll_change_listener_action";
    /**
     * 列表滚动位置变化监听
     */
    public interface OnScrollChangeListener {
    	public void onScrollChange(View scrollView, int x, int y);
	}
    
    /**
	 * 判断用户手指滑动方向：0为向上，1为向下
	 */
    public interface OnDragDirectionListener {
    	public void onDragDirectionChanged(int direcion);
	}
    
    private OnDragDirectionListener dragDirectionListener;
    
    private OnScrollChangeListener scrollChangeListener;
    
    private RefreshLoadMoreListener refreshLoadMoreListener;
    
    private View footerView;

    private ProgressBar loadingProgressBar;

    private TextView footerTextView;
    
    private View cloneFloatView;
    
    private CloneFloatVisibilityCallback cloneFloatVisibilityCallback;
    
    AbsListView.OnScrollListener scrollListener;

    /**
     * 是否正在加载更多
     */
    public boolean loadingMore = false;

    /**
     * 判断是否还有更多
     */
    private boolean hasMore = true;

    //判断该控件是否位于首页的ViewPager中
    boolean inHomePagerList = false;
    //是否是scroollView里面的子列表
    boolean inScrollViewInside = false;

    /**
     * Opaque black by default; getLoadingLayout reads it for each header layout it builds.
     */
    private int headerViewColor = 0xFF000000;
    /**
     * Last color pushed to the loading layouts, so setAllHeaderViewColor can skip repeats.
     */
    private int currentHeaderColor = headerViewColor;
    private boolean showLastSoundInfo;

    /**
     * Read by ScrollOffsets to convert dp to pixels.
     */
    Context context;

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
        init();
    }


    /**
     * Walks up through every View parent and stops at the first ViewPager tagged with Boolean true
     * under framework_home_page_view_pager. It only ever sets the flag to true, so a true value
     * set earlier through setSendScrollListener is kept.
     */
    private void checkIsInHomePagerList() {
        View rootView = this;
        while ((rootView.getParent() instanceof View)) {
            rootView = (View) rootView.getParent();
            if (rootView instanceof ViewPager) {
                Object tag = ((ViewPager) rootView).getTag(R.id.framework_home_page_view_pager);
                if (tag instanceof Boolean) {
                    if ((Boolean) tag) {
                        inHomePagerList = true;
                        break;
                    }
                }
            }
        }
    }

    private void init() {
        // Inflated with no parent. Its progress bar and text view must be looked up before
        // resetState runs below, because resetState changes their visibility.
        footerView = View.inflate(getContext(), R.layout.framework_view_footer_refresh, null);
        loadingProgressBar = (ProgressBar) footerView.findViewById(R.id.ui_footer_loading_bar);
        footerTextView = (TextView) footerView.findViewById(R.id.ui_footer_loading_tv);
        getRefreshableView().addFooterView(footerView);
        // The list registers itself for both callbacks, so last-item and refresh events reach
        // onLastItemVisible and onRefresh, which relay them to refreshLoadMoreListener.
        setOnLastItemVisibleListener(this);
        setOnRefreshListener(this);
        setPullToRefreshOverScrollEnabled(false);
        // setFooterViewClickListener replaces this click handler.
        footerView.setOnClickListener(new LoadMoreClickListener(this));
        resetState();
        // The field is static, so every instance overwrites it with the same 40dp value, e.g. 120
        // px at density 3.
        loadMoreHeight = DensityUtil2.dp2px(getContext(), 40f);
        // super is called directly because this class's own setOnScrollListener only stores the
        // listener.
        super.setOnScrollListener(new LoadMoreScrollListener(this));
        // The helper must exist before setNestedScrollingEnabled, since every nested-scrolling
        // override delegates to it.
        nestedScrollingHelper = new NestedScrollingChildHelper(this);
		// Below Lollipop this call is skipped, leaving the helper in its initial state.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			setNestedScrollingEnabled(true);
		}
    }

    /**
     * @return 判断列表是否为空
     */
    private boolean isEmpty() {
        // With no adapter the list counts as empty; otherwise the adapter's count decides.
        if (getRefreshableView().getAdapter() == null) {
            return true;
        }
        return getRefreshableView().getAdapter().getCount() == 0;
    }

    public void setIsShowLastSoundInfo(boolean showInfo) {
        this.showLastSoundInfo = showInfo;
    }

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		// Positions are stored on every down and move event, so each move compares against the
		// previous event rather than the start of the drag.
		int moveY = (int) ev.getY();
 		int moveX = (int) ev.getX();
		switch (ev.getAction()) {
 			case MotionEvent.ACTION_DOWN:
 				lastTouchY = moveY;
 				lastTouchX = moveX;
 				break;
 			case MotionEvent.ACTION_MOVE:
 				int offsetY = lastTouchY - moveY; 
 				int offsetX = lastTouchX - moveX;
 				lastTouchY = moveY;
 				lastTouchX = moveX;
 				if (null != dragDirectionListener) {
					// Reports a direction only when the vertical step exceeds 8 px and outweighs
					// the horizontal one. Example: y going from 500 to 480 gives offsetY 20, so
					// direction 0 (up); y going from 480 to 500 gives 1.
					if (Math.abs(offsetY) > 8 && Math.abs(offsetY) > Math.abs(offsetX)) {
						if (offsetY >= 0) {
							dragDirectionListener.onDragDirectionChanged(0);
						} else {
							dragDirectionListener.onDragDirectionChanged(1);
						}
					}
				}
 				break;
		}
		
		// An exception from the base dispatch is printed and swallowed, and the event is then
		// reported as consumed.
		boolean result = true;
		try {
			result = super.dispatchTouchEvent(ev);
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		return result;
	}

	
    /**
     * Clears the loading flag. With no more pages the footer text is blanked. If the list is
     * empty, the "none" string overrides that. When pages remain and the list has rows, the footer
     * is left for the caller to set.
     */
    public void finishLoadingMore() {
        loadingMore = false;
        if (!hasMore) {
            loadingProgressBar.setVisibility(View.GONE);
            footerTextView.setVisibility(View.VISIBLE);
            footerTextView.setText("");
        }

        if (isEmpty()) {
        	loadingProgressBar.setVisibility(View.GONE);
        	footerTextView.setVisibility(View.VISIBLE);
        	footerTextView.setText(R.string.framework_ui_loading_none);
        }
    }

    public View getFooterView() {
        return footerView;
    }

    public boolean getHasMore() {
        return hasMore;
    }

    public int getHeaderViewColor() {
        return headerViewColor;
    }

    /**
     * headerViewColor reads 0 if this runs before this class's field initializers, for example
     * from the superclass constructor; the check maps that to black.
     */
    @Override
    public LoadingLayout getLoadingLayout(Context context, Mode mode, Orientation scrollDirection, TypedArray attrs) {
        XmLoadingLayout layout = new XmLoadingLayout(context, mode, scrollDirection, attrs);
        if (headerViewColor == 0) {
            headerViewColor = 0xFF000000;
        }
        layout.setAllViewColor(headerViewColor);
        return layout;
    }

    public int getMyHeaderSize() {
        return getHeaderSize();
    }

     /**
      * Created in init. Every NestedScrollingChild2 method below forwards to it unchanged.
      */
     private NestedScrollingChildHelper nestedScrollingHelper;
     
     @Override
     public boolean hasNestedScrollingParent() {
       return nestedScrollingHelper.hasNestedScrollingParent();
     }
     
     @Override
     public boolean isNestedScrollingEnabled() {
       return nestedScrollingHelper.isNestedScrollingEnabled();
     }

     @Override
     public boolean startNestedScroll(int axes) {
       return nestedScrollingHelper.startNestedScroll(axes);
     }
     
     @Override
     public void stopNestedScroll() {
       nestedScrollingHelper.stopNestedScroll();
     }
     
     @Override
     public boolean hasNestedScrollingParent(int type) {
       return nestedScrollingHelper.hasNestedScrollingParent(type);
     }

      @Override
    public boolean dispatchNestedScroll(int dxConsumed, int dyConsumed, int dxUnconsumed,
            int dyUnconsumed, @Nullable int[] offsetInWindow, int type) {
          return nestedScrollingHelper.dispatchNestedScroll(dxConsumed, dyConsumed,
                  dxUnconsumed, dyUnconsumed, offsetInWindow, type);
      }

      @Override
       public boolean dispatchNestedPreScroll(int dx, int dy, @Nullable int[] consumed,
               @Nullable int[] offsetInWindow, int type) {
           return nestedScrollingHelper.dispatchNestedPreScroll(dx, dy, consumed, offsetInWindow,
                   type);
       }

     @Override
     public boolean startNestedScroll(int axes, int type) {
         return nestedScrollingHelper.startNestedScroll(axes, type);
     }

     @Override
     public void stopNestedScroll(int type) {
         nestedScrollingHelper.stopNestedScroll(type);
     }

     @Override
     public void setNestedScrollingEnabled(boolean enabled) {
         nestedScrollingHelper.setNestedScrollingEnabled(enabled);
     }

     @Override
      public boolean dispatchNestedScroll(int dxConsumed, int dyConsumed, int dxUnconsumed,
              int dyUnconsumed, @Nullable int[] offsetInWindow) {
          return nestedScrollingHelper.dispatchNestedScroll(dxConsumed, dyConsumed,
                  dxUnconsumed, dyUnconsumed, offsetInWindow);
      }

      @Override
       public boolean dispatchNestedPreScroll(int dx, int dy, @Nullable int[] consumed,
               @Nullable int[] offsetInWindow) {
           return nestedScrollingHelper.dispatchNestedPreScroll(dx, dy, consumed, offsetInWindow);
       }

      @Override
       public boolean dispatchNestedFling(float velocityX, float velocityY, boolean consumed) {
           return nestedScrollingHelper.dispatchNestedFling(velocityX, velocityY, consumed);
       }

      @Override
       public boolean dispatchNestedPreFling(float velocityX, float velocityY) {
           return nestedScrollingHelper.dispatchNestedPreFling(velocityX, velocityY);
       }

	/**
	 * Reads the outer context field, so it must be created after a constructor has assigned it.
	 * endOffset is 18dp in pixels, e.g. 54 at density 3.
	 */
	class ScrollOffsets {
		int startOffset = 0, endOffset = 0;

		ScrollOffsets() {
			endOffset = DensityUtil2.dp2px(context, 18f);
		}

	}

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Rechecked on each attach, because the parent chain only exists while the view is
        // attached.
        checkIsInHomePagerList();
        
        View rootView = getRootView();
        if(rootView != null) {
            View bgView = rootView.findViewById(R.id.framework_tab_top_bg);
            // The view is kept only if it implements BgColorProvider; when none is found, any
            // earlier provider stays.
            if(rootView != null && bgView instanceof BgColorProvider ) {
                bgColorProvider = (BgColorProvider)bgView;
            }
        }
    }

    @Override
    public void onLastItemVisible() {
        // An empty list never triggers paging.
        if (isEmpty()) {
            return;
        }

        if (hasMore && !loadingMore) {
            if (refreshLoadMoreListener != null) {
                // The footer enters the loading state before onMore runs. That way, a listener
                // that calls setHasMore synchronously gets the final footer state and a cleared
                // loadingMore flag instead of having them overwritten by the loading state.
                startLoadingMore();
                refreshLoadMoreListener.onMore();
            }
        }
    }

    @Override
    public void onRefresh(PullToRefreshBase<ListView> refreshView) {
        // A refresh restarts paging even if a load-more was still running, so the next last-item
        // event can load again.
        hasMore = true;
        loadingMore = false;
        if (refreshLoadMoreListener != null) {
             refreshLoadMoreListener.onRefresh();
        }
    }

	/**
	 * 
	 * @param isShow
	 *            是否还有更多
	 */
	public void onRefreshComplete(boolean isShow) {
		// Ends the pull animation first, then applies the page flag and footer text through
		// setHasMore.
		super.onRefreshComplete();
		setHasMore(isShow);
	}

	/**
	 * 重置状态：只允许下拉刷新，并隐藏底部加载提示
	 */
	public void resetState() {
		// Pulling from the end is disabled, so paging depends only on the last-item callback.
		setMode(Mode.PULL_FROM_START);
		loadingProgressBar.setVisibility(View.GONE);
		footerTextView.setVisibility(View.GONE);
	}
	
	public void setAllHeaderViewColor(int color) {
	    if (currentHeaderColor == color) {
	        return;
	    }
	    currentHeaderColor = color;
	    headerViewColor = color;
	    
	    // The proxy applies the color to all of the base class's loading layouts.
	    getLoadingLayoutProxy().setAllViewColor(color);
	    
	}
	
	public void setFooterViewColor(int color) {
		if (footerView != null) {
			footerView.setBackgroundColor(color);
		}
	}
	
	public void setFooterTextViewColor(int color) {
		if (footerTextView != null) {
			footerTextView.setTextColor(color);
		}
	}
	
	/**
	 * 隐藏or显示加载更多
	 * 
	 * @param visible
	 */
	public void setFooterViewVisible(int visible) {
		if (footerView != null) {
		    // Turns off the divider before the footer whenever its visibility is changed here.
		    getRefreshableView().setFooterDividersEnabled(false);
			footerView.setVisibility(visible);
		}
	}

    /**
     * 重置加载更多
     * 
     * @param morePage
     *            是否已更多页面
     */
    public void setHasMore(boolean morePage) {
        // finishLoadingMore runs first, and the branch below then overrides its text. Example:
        // setHasMore(true) on an empty list first shows the "none" string, then replaces it with
        // the load-more text.
        hasMore = morePage;
        finishLoadingMore();
        if (hasMore) {
            loadingProgressBar.setVisibility(View.GONE);
            footerTextView.setVisibility(View.VISIBLE);
            footerTextView.setText(R.string.framework_ui_load_more);
        }
    }

    /**
     * 和setHasMore的区别在于：hasMore为false时隐藏底部提示
     * 
     * @param morePage
     */
    public void setHasMoreNoFooterView(boolean morePage) {
        // Unlike setHasMore, false hides the footer text entirely, including the "none" string
        // that finishLoadingMore sets for an empty list.
        hasMore = morePage;
        finishLoadingMore();
        if (hasMore) {
            loadingProgressBar.setVisibility(View.GONE);
            footerTextView.setVisibility(View.VISIBLE);
            footerTextView.setText(R.string.framework_ui_load_more);
        } else {
            loadingProgressBar.setVisibility(View.GONE);
            footerTextView.setVisibility(View.GONE);
        }
    }

    public void setFootViewText(int strId) {
        // This int overload clears loadingMore, so the next last-item event can start a load; the
        // String overload leaves the flag unchanged.
        loadingMore = false;
        loadingProgressBar.setVisibility(View.GONE);
        footerTextView.setVisibility(View.VISIBLE);
        footerTextView.setText(strId);
    }

	/**
	 * 设置加载更多显示文字
	 * 
	 * @param text
	 */
	public void setFootViewText(String text) {
		loadingProgressBar.setVisibility(View.GONE);
		footerTextView.setVisibility(View.VISIBLE);
		footerTextView.setText(text);
	}

	/**
	 * 
	 * 提示框的点击事件
	 */
	public void setFooterViewClickListener(OnClickListener listener) {
		footerView.setOnClickListener(listener);
	}

	/**
	 * 开始加载更多
	 */
	public void startLoadingMore() {
		// While this flag is true, onLastItemVisible starts no further load. finishLoadingMore,
		// setHasMore, onRefresh or setFootViewText(int) clears it.
		loadingMore = true;
		loadingProgressBar.setVisibility(View.VISIBLE);
		footerTextView.setVisibility(View.VISIBLE);
		footerTextView.setText(R.string.framework_ui_loading_more);
	}

	public void setInScrollViewInside(boolean inScrollViewInside){
	    this.inScrollViewInside = inScrollViewInside;
	}

    private boolean paddingForStatusBar;
    
    final void sendScrollChangeData(int scrollY) {
        // Sent through LocalBroadcastManager, so only receivers registered in this process for
        // SCROLL_CHANGE_LISTENER_ACTION get the value under "scroll_change_data".
        Intent intent = new Intent(SCROLL_CHANGE_LISTENER_ACTION);
        intent.putExtra("scroll_change_data", scrollY);
        LocalBroadcastManager.getInstance(getContext()).sendBroadcast(intent);
    }

    public void setCloneFloatViewBackground(Drawable bg) {
        if(cloneFloatView != null){
            cloneFloatView.setBackgroundDrawable(bg);
        }
    }

    public void setCloneFloatViewBackgroundDefualt() {
        if(cloneFloatView != null){
            cloneFloatView.setBackgroundResource(R.drawable.framework_transparent_gray);
        }
    }
    
    /**
     * 顶部背景色提供者，用于根据背景色切换下拉刷新头部的颜色
     */
    private BgColorProvider bgColorProvider;
    
    @Override
    public void scrollTo(int x, int y) {
        // The scroll listener is notified after the base scroll has been applied.
        super.scrollTo(x, y);
        if(scrollChangeListener != null){
            scrollChangeListener.onScrollChange(this, x, y);
        }
        
        if(inHomePagerList && bgColorProvider != null){
            // A background of 0 or opaque white gives a black header; any other color, e.g.
            // 0xFF202020, gives white. Repeated scrolls with the same result return early in
            // setAllHeaderViewColor.
            setAllHeaderViewColor((bgColorProvider.getBgColor() == 0 || bgColorProvider.getBgColor() == 0xFFFFFFFF) ? 0xFF000000 : 0xFFFFFFFF);
        }
    }
    
    public void setPaddingForStatusBar(boolean hidden) {
        this.paddingForStatusBar = hidden;
    }

    /**
     * Applied to both the header layout and the list's loading view so they stay in step.
     */
    public void setIsRandomLabel(boolean isRandomLabel) {
    	getHeaderLayout().setIsRandomRefresh(isRandomLabel);
    	getListViewLoadingView().setIsRandomRefresh(isRandomLabel);
    }

    public void setIsShowLoadingLabel(boolean isShowLable) {
    	getHeaderLayout().setIsShowRefreshText(isShowLable);
    	getListViewLoadingView().setIsShowRefreshText(isShowLable);
    }
    
    public void setOnCloneFloatViewVisibilityChangedCallback(CloneFloatVisibilityCallback callback){
        cloneFloatVisibilityCallback = callback;
    }

    public void setOnRefreshLoadMoreListener(RefreshLoadMoreListener refreshLoadMoreListener) {
        this.refreshLoadMoreListener = refreshLoadMoreListener;
    }

    public void setOnScrollChangeListener(OnScrollChangeListener scrollChangeListener) {
        this.scrollChangeListener = scrollChangeListener;
    }
    
    public void setOnScrollDirectionListener(OnDragDirectionListener listener) {
        this.dragDirectionListener = listener;
    }

    /**
     * The listener is only stored and never passed to the base list, so the LoadMoreScrollListener
     * installed in init stays in place.
     */
    @Override
    public void setOnScrollListener(AbsListView.OnScrollListener listener) {
        scrollListener = listener;
    }
    
    public void setSendScrollListener(boolean isSend){
        // This also turns on header recoloring in scrollTo whenever a provider was found.
        inHomePagerList = isSend;
    }
    
    public interface CloneFloatVisibilityCallback {
    }

	/** Fades the pull header out as the home list scrolls past loadMoreHeight (called by LoadMoreScrollListener). */
	void companyLogoFade(int scrollHeight) {
		// Example: with loadMoreHeight 120, a scroll of 60 gives alpha 0.5 and a scroll of 150
		// clamps to 0; a loadMoreHeight of 0 or less keeps alpha at 1.
		float alpha = loadMoreHeight <= 0 ? 1f : Math.max(0f, 1f - (float) scrollHeight / loadMoreHeight);
		getHeaderLayout().setAlpha(alpha);
	}

	/**
	 * Static, so it is shared by every instance and the last init call sets its value.
	 */
	public static int loadMoreHeight;
	/**
	 * Previous touch coordinates, updated by dispatchTouchEvent to compute per-event offsets.
	 */
	int lastTouchY;
	int lastTouchX;
}
