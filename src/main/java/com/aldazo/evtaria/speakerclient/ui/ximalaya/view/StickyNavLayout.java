/*
 * A vertical LinearLayout that scrolls its own content by up to the top view's height, so the top
 * view can slide out of sight before the inner list takes over. Touches pass through
 * dispatchTouchEvent, which returns a pull-down while stuck to this layout by cancelling the
 * child's gesture and replaying it as a DOWN. onInterceptTouchEvent claims moves beyond the touch
 * slop, and onTouchEvent scrolls, starts OverScroller flings and reports settling. computeScroll
 * steps a running fling, while scrollTo clamps the offset, keeps isStuck current and notifies both
 * listeners.
 */
package com.aldazo.evtaria.speakerclient.ui.ximalaya.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.OverScroller;
import android.widget.ScrollView;

import androidx.core.view.ViewCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.aldazo.evtaria.speakerclient.R;
import com.aldazo.evtaria.speakerclient.ui.ximalaya.util.ViewUtil;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

/**
 * StickyNavLayout - 聚合了顶部视图、粘性Tab指示器与可滑动内容容器。
 * <p>
 * 该类扩展自 {@link LinearLayout}，通过在 {@code onInterceptTouchEvent} 中捕捉
 * 滑动手势并委托给一个 {@link OverScroller} 来实现类似 NestedScrollView 的嵌套
 * 滑动效果，使得顶部视图和 Tab 指示器在滑动时表现粘性跟随。
 * <p>
 * 设计要点：
 * - 在滑动过程中根据 {@code topViewHeight} 控制视图偏移量；
 * - 支持与内部可滚动视图（ScrollView / ListView / RecyclerView）协作；
 * - 提供滑动监听回调，用于同步上层 UI 行为。
 */
public class StickyNavLayout extends LinearLayout {

    /**
     * 滚动偏移回调接口，每次 scrollTo 时提供当前 Y 偏移。
     */
    public interface OnNavScrollListener {
        /**
         * Called from every scrollTo with the clamped offset, even when the offset did not change.
         */
        void onNavScrolled(int scrollY);
    }

    /**
     * 更详细的滚动监听接口，包含 onSettle(滑动结束) 事件以及 sticky 状态切换。
     */
    public interface StickyScrollListener {
        /**
         * @param scrollY 当前 Y 滚动值
         * @param maxY    可滚动的最大值（一般为 topViewHeight）
         */
        void onScrollPosition(int scrollY, int maxY);

        /**
         * Sent only on transitions, which scrollTo tracks through stuckNotified.
         */
        void onStuckChanged(boolean stuck);

        /**
         * @param direction 12 表示手指向下滑动，21 表示手指向上滑动，0 表示无方向
         * @param scrollY   当前 Y 滚动值
         * @param maxY      可滚动的最大值
         */
        void onSettle(int direction, int scrollY, int maxY);

        /**
         * @param scrollY        滚动偏移
         * @param maxScroll      最大可滚动距离
         */
        void onScrolled(int scrollY, int maxScroll);
    }

    /**
     * Found by id in onFinishInflate. If it is a ViewPager, the inner scroll view is searched
     * inside the current page's fragment; otherwise it is itself the inner scroll view.
     */
    private ViewGroup contentView;
    /**
     * Its scroll position decides whether a drag belongs to this layout or to the child;
     * getCurrentScrollView refreshes it on every move. Only ScrollView, ListView and RecyclerView
     * are recognised, and any other type leaves gestures to default handling.
     */
    private ViewGroup innerScrollView;
    private View topView;
    private View indicatorView;

    /**
     * Upper bound of this layout's scroll offset: scrollTo clamps to the range 0 to topViewHeight,
     * and startFling uses it as the fling maximum. dispatchTouchEvent re-reads it from the top
     * view's measured height on each move.
     */
    private int topViewHeight;
    private int baseTopViewHeight;

    /**
     * Y of the last position this layout consumed. onInterceptTouchEvent updates it only when it
     * claims a move, so movement below the slop accumulates across events.
     */
    private float lastTouchY;
    /**
     * Y at DOWN; on a slow lift its sign against the lift position gives the settle direction.
     */
    private float downTouchY;
    private final int touchSlop;
    private final int maximumFlingVelocity;
    private final int minimumFlingVelocity;
    private final OverScroller scroller;
    private VelocityTracker velocityTracker;
    /**
     * True once a move passes the touch slop. While it is set, computeScroll sends no onScrolled
     * or onSettle, so only onTouchEvent reports during a drag.
     */
    private boolean isDragging;

    private StickyScrollListener scrollListener;

    private OnNavScrollListener navScrollListener;

    /**
     * onMeasure subtracts it, together with the indicator height, from the screen height when
     * sizing the content view.
     */
    private int topOffset;
    /**
     * When false, dispatchTouchEvent, onInterceptTouchEvent and onTouchEvent all return true at
     * once, so neither this layout nor its children react to touches.
     */
    private boolean canScroll = true;

    /**
     * True exactly when the scroll offset equals topViewHeight; recomputed on every scrollTo.
     */
    private boolean isStuck = false;

    /**
     * Limits the cancel-and-redispatch in dispatchTouchEvent to once per pull-down. onTouchEvent
     * clears it when an upward drag reaches the stuck offset.
     */
    private boolean cancelSent = false;

    /**
     * Starts at -1 so the first lookup always runs. Afterwards getCurrentScrollView skips the
     * search while the ViewPager's current item stays the same.
     */
    private int currentPageIndex = -1;

    /**
     * 标记是否已经通知 onStuckChanged(true)，防止重复回调。
     */
    private boolean stuckNotified;

    /**
     * 记录最近一次抬手时的 Y 方向速度（像素/秒），在惯性滑动结束时用于计算 settle 方向。
     */
    private int lastVelocityY;

    /**
     * 构造器：初始化自定义 Scroller、收集触摸阈值并设置布局方向。
     */
    public StickyNavLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        AppMethodBeat.i(123680);
        setOrientation(LinearLayout.VERTICAL);
        scroller = new OverScroller(context, new DecelerateInterpolator(10));
        // These are scaled values from ViewConfiguration, so the slop is in pixels and the
        // velocities are in pixels per second for this display.
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        maximumFlingVelocity = ViewConfiguration.get(context).getScaledMaximumFlingVelocity();
        minimumFlingVelocity = ViewConfiguration.get(context).getScaledMinimumFlingVelocity();
        AppMethodBeat.o(123680);
    }

    /**
     * 触发惯性滑动：使用 OverScroller 根据速度计算滑动位移。
     *
     * @param velocityY 初始速度（向上为正）
     */
    private void startFling(int velocityY) {
         AppMethodBeat.i(123718);
         // The fling keeps x at 0 and bounds y to the range 0 to topViewHeight; invalidate makes
         // computeScroll step it frame by frame. Example: lifting at velocity -3000 (finger moving
         // up) calls startFling(3000), which drives the offset toward topViewHeight.
         scroller.fling(0, getScrollY(), 0, velocityY, 0, 0, 0, topViewHeight);
        invalidate();
        AppMethodBeat.o(123718);
    }

    /**
     * 回收并清理速度追踪器，释放系统资源。
     */
    private void recycleVelocityTracker() {
         AppMethodBeat.i(123724);
         if (velocityTracker != null) {
             velocityTracker.recycle();
             velocityTracker = null;
         }
         AppMethodBeat.o(123724);
    }

    /**
     * Resolves innerScrollView. For a ViewPager it gets the current page's fragment from the
     * adapter's instantiateItem and finds the scroll view in that fragment's layout. It uses the
     * adapter's own id when the adapter is a ResourceIdProvider, and
     * id_stickynavlayout_innerscrollview for plain fragment pager adapters.
     */
    private void getCurrentScrollView() {
        AppMethodBeat.i(123713);
        if (contentView instanceof ViewPager) {
            int currentItem = ((ViewPager) contentView).getCurrentItem();
            // Same page as the last lookup, so the cached innerScrollView is kept.
            if (currentItem == currentPageIndex) {
                AppMethodBeat.o(123713);
                return;
            }

            currentPageIndex = currentItem;
            PagerAdapter pagerAdapter = ((ViewPager) contentView).getAdapter();

            // ResourceIdProvider is checked first, so an adapter that is also a
            // FragmentPagerAdapter uses its own view id.
            if (pagerAdapter instanceof ResourceIdProvider) {
                // The cast requires the adapter's items to be Fragments. If the page's view is not
                // created yet, innerScrollView keeps its previous value.
                Fragment fragment = (Fragment) pagerAdapter.instantiateItem(contentView, currentItem);
                if (fragment != null && fragment.getView() != null) {
                    innerScrollView = fragment.getView().findViewById(((ResourceIdProvider) pagerAdapter).getViewId());
                }
            } else if (pagerAdapter instanceof FragmentPagerAdapter) {
                Fragment fragment = (Fragment) ((FragmentPagerAdapter) pagerAdapter).instantiateItem(contentView, currentItem);
                if (fragment != null && fragment.getView() != null) {
                    innerScrollView = fragment.getView().findViewById(R.id.id_stickynavlayout_innerscrollview);
                }
            } else if (pagerAdapter instanceof FragmentStatePagerAdapter) {
                Fragment fragment = (Fragment) ((FragmentStatePagerAdapter) pagerAdapter).instantiateItem(contentView, currentItem);
                if (fragment != null && fragment.getView() != null) {
                    innerScrollView = fragment.getView().findViewById(R.id.id_stickynavlayout_innerscrollview);
                }
            }
        } else {
            innerScrollView = contentView;
        }
        AppMethodBeat.o(123713);
    }

    @Override
    public void computeScroll() {
         AppMethodBeat.i(123721);
         // While a fling runs, each frame moves to the scroller's current y (scrollTo clamps it
         // again) and invalidates to request the next frame.
         if (scroller.computeScrollOffset()) {
             scrollTo(0, scroller.getCurrY());
             invalidate();

             // During a drag onTouchEvent sends onScrolled itself, so here it is sent only after
             // the finger is up.
             if (!isDragging && scrollListener != null) {
                 scrollListener.onScrolled(getScrollY(), topViewHeight);
             }
         } else if (scrollListener != null && !isDragging && Math.abs(lastVelocityY) > minimumFlingVelocity) {
             //scrollEnd
             int direction = 0;
             // After a fling ends, the direction comes from the sign of the lift velocity:
             // positive (finger moving down) gives 12, negative gives 21. Zeroing lastVelocityY
             // afterwards makes onSettle fire once per fling, and slow lifts never get here
             // because onTouchEvent settles them.
             if (lastVelocityY > 0) {
                 direction = 12;
             } else if (lastVelocityY < 0) {
                 direction = 21;
             }

             scrollListener.onSettle(direction, getScrollY(), topViewHeight);
             lastVelocityY = 0;
         }
         AppMethodBeat.o(123721);
    }

    /**
     * 分发触摸事件以兼容内部 rows 与外层手势拦截逻辑。
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        AppMethodBeat.i(123694);
        // Swallows the event when scrolling is disabled, so children never receive it.
        if (!canScroll) {
            AppMethodBeat.o(123694);
            return true;
        }

        int action = ev.getAction();
        float y = ev.getY();

        switch (action) {
            case MotionEvent.ACTION_DOWN:
                lastTouchY = y;
                downTouchY = y;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = y - lastTouchY;
                // Re-reading the height on every move lets changes in the top view's measured
                // height take effect without a size change.
                topViewHeight = topView.getMeasuredHeight();
                getCurrentScrollView();
                //吸顶时向下拖动且内部视图满足条件：取消子视图事件并重新以 DOWN 分发
                if (innerScrollView instanceof ScrollView) {
                    // Stuck, ScrollView at its top, finger moving down: the child first gets a
                    // CANCEL that ends its gesture. A copy is then re-dispatched as a DOWN, which
                    // resets lastTouchY and downTouchY to this y, so this layout starts a fresh
                    // gesture and can pull the top view back.
                    if (innerScrollView.getScrollY() == 0 && isStuck && dy > 0 && !cancelSent) {
                        cancelSent = true;
                        //cancel childView Action
                        ev.setAction(MotionEvent.ACTION_CANCEL);
                        // The copy is taken while the action is CANCEL and switched to DOWN only
                        // after the cancel has been dispatched. That keeps the order
                        // cancel-then-down.
                        MotionEvent ev1 = MotionEvent.obtain(ev);
                        dispatchTouchEvent(ev);
                        //re-dispatch as a new down event
                        ev1.setAction(MotionEvent.ACTION_DOWN);
                        boolean handled = dispatchTouchEvent(ev1);
                        // ev1 came from MotionEvent.obtain, so it must be recycled once it has
                        // been dispatched.
                        ev1.recycle();
                        AppMethodBeat.o(123694);
                        return handled;
                    }
                } else if (innerScrollView instanceof ListView) {
                    ListView listView = (ListView) innerScrollView;
                    View child = listView.getChildAt(listView.getFirstVisiblePosition());
                    // Same hand-back for a ListView. It requires the child at that index to exist
                    // and sit with its top at 0.
                    if (!cancelSent && (child != null) && (child.getTop() == 0) && isStuck && (dy > 0)) {
                        cancelSent = true;
                        ev.setAction(MotionEvent.ACTION_CANCEL);
                        MotionEvent ev1 = MotionEvent.obtain(ev);
                        dispatchTouchEvent(ev);
                        ev1.setAction(MotionEvent.ACTION_DOWN);
                        boolean handled = dispatchTouchEvent(ev1);
                        ev1.recycle();
                        AppMethodBeat.o(123694);
                        return handled;
                    }
                } else if (innerScrollView instanceof RecyclerView) {
                    RecyclerView recyclerView = (RecyclerView) innerScrollView;
                    // canScrollVertically(-1) being false means the RecyclerView cannot scroll
                    // further toward its start, so it sits at its top.
                    if (!cancelSent && !ViewCompat.canScrollVertically(recyclerView, -1) && isStuck && dy > 0) {
                        cancelSent = true;
                        ev.setAction(MotionEvent.ACTION_CANCEL);
                        MotionEvent ev1 = MotionEvent.obtain(ev);
                        dispatchTouchEvent(ev);
                        ev1.setAction(MotionEvent.ACTION_DOWN);
                        boolean handled = dispatchTouchEvent(ev1);
                        ev1.recycle();
                        AppMethodBeat.o(123694);
                        return handled;
                    }
                }
                break;
        }

        // All other actions, and moves that meet no hand-back condition, take the normal path,
        // which consults onInterceptTouchEvent.
        boolean handled = super.dispatchTouchEvent(ev);
        AppMethodBeat.o(123694);
        return handled;
    }

    /**
     * 获取顶部视图在 StickyNavLayout 中的偏移（顶部停靠时的 y）。
     */
    public int getTopOffset() {
        return topOffset;
    }

    /**
     * 获取当前顶部可折叠视图的高度（也是可滚动的最大偏移）。
     */
    public int getTopViewHeight() {
        return topViewHeight;
    }

    @Override
    protected void onFinishInflate() {
        AppMethodBeat.i(123683);
        super.onFinishInflate();
        // The layout must contain these three ids, and the content view must be a ViewGroup.
        // onMeasure and dispatchTouchEvent dereference these views.
        topView = findViewById(R.id.main_id_stickynavlayout_topview);
        indicatorView = findViewById(R.id.main_id_stickynavlayout_indicator);
        contentView = (ViewGroup) findViewById(R.id.main_id_stickynavlayout_content);
        AppMethodBeat.o(123683);
    }

    /**
     * 拦截滑动事件并决定是否把事件交给子滚动视图或自身处理。
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        AppMethodBeat.i(123711);
        if (!canScroll) {
            AppMethodBeat.o(123711);
            return true;
        }

        int action = ev.getAction();
        float y = ev.getY();

        switch (action) {
            case MotionEvent.ACTION_DOWN:
                lastTouchY = y;
                downTouchY = y;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = y - lastTouchY;
                // A move is judged only after it has travelled more than touchSlop from the last
                // claimed position.
                getCurrentScrollView();
                if (Math.abs(dy) > touchSlop) {
                    // Set as soon as the slop is passed, even when the checks below leave the
                    // event with the child.
                    isDragging = true;
                    if (innerScrollView instanceof ScrollView) {
                        // ScrollView: this layout takes every drag while not stuck. Once stuck, it
                        // takes only a downward drag with the ScrollView at scroll 0.
                        if (!isStuck || (innerScrollView.getScrollY() == 0 && isStuck && dy > 0)) {
                            ensureVelocityTracker();
                            // The claimed move goes into the velocity tracker so a fling started
                            // on lift includes it.
                            velocityTracker.addMovement(ev);
                            lastTouchY = y;
                            AppMethodBeat.o(123711);
                            return true;
                        }
                    } else if (innerScrollView instanceof ListView) {
                        // ListView rule: when not stuck, claim while the first visible position is
                        // 0 or 1, except a downward drag with this layout already at offset 0.
                        // When stuck, claim only a downward drag whose first child's top is 0.
                        ListView listView = (ListView) innerScrollView;
                        View child = listView.getChildAt(listView.getFirstVisiblePosition());
                        //未吸顶时由本布局处理滑动
                        if ((!isStuck && (listView.getFirstVisiblePosition() <= 1 && (getScrollY() != 0 || !(dy > 0)))) ||
                                //内部列表已到顶且吸顶时向下拖动，由本布局处理滑动
                                ((child != null) && (child.getTop() == 0) && isStuck && dy > 0)) {
                            ensureVelocityTracker();
                            velocityTracker.addMovement(ev);
                            lastTouchY = y;
                            AppMethodBeat.o(123711);
                            return true;
                        }
                    } else if (innerScrollView instanceof RecyclerView) {
                        RecyclerView recyclerView = (RecyclerView) innerScrollView;
                        // RecyclerView rule: when not stuck, claim any drag; when stuck, claim
                        // only a downward drag once the list cannot scroll further up.
                        if (!isStuck || (!ViewCompat.canScrollVertically(recyclerView, -1) && isStuck && dy > 0)) {
                            ensureVelocityTracker();
                            velocityTracker.addMovement(ev);
                            lastTouchY = y;
                            AppMethodBeat.o(123711);
                            return true;
                        }
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // A lift or cancel reaching interception means this layout never claimed the
                // gesture, so dragging is cleared and the tracker released.
                isDragging = false;
                recycleVelocityTracker();
                break;
        }

        boolean intercepted = super.onInterceptTouchEvent(ev);
        AppMethodBeat.o(123711);
        return intercepted;
    }

    /**
     * 测量时调整内容区域的高度以填满剩余可视空间。
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        AppMethodBeat.i(123685);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int screenHeight = ViewUtil.getScreenHeight(getContext());
        // Content height is the screen height minus the indicator height minus topOffset. Example:
        // screen 2000, indicator 120, topOffset 100 gives 1780.
        contentView.getLayoutParams().height = screenHeight - indicatorView.getMeasuredHeight() - topOffset;
        AppMethodBeat.o(123685);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        AppMethodBeat.i(123687);
        super.onSizeChanged(w, h, oldw, oldh);
        //init
        baseTopViewHeight = topView.getMeasuredHeight();
        topViewHeight = baseTopViewHeight;
        AppMethodBeat.o(123687);
    }

    /**
     * 处理自身滑动事件：根据拖动方向更新滚动位置、触发惯性滑动或 settle 回调。
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
      AppMethodBeat.i(123717);
      if (!canScroll) {
          AppMethodBeat.o(123717);
          return true;
      }

      // Every event, DOWN included, feeds the tracker. It is created on demand and recycled on UP
      // or CANCEL.
      ensureVelocityTracker();
      velocityTracker.addMovement(event);

      int action = event.getAction();
      float y = event.getY();

      switch (action) {
          case MotionEvent.ACTION_DOWN:
            // A touch during a fling stops it, so the finger takes over at the current offset.
            if (!scroller.isFinished()) {
                scroller.abortAnimation();
            }

            lastTouchY = y;
            downTouchY = y;
            AppMethodBeat.o(123717);
            // Returning true for DOWN keeps the rest of the gesture coming to this view.
            return true;
          case MotionEvent.ACTION_MOVE:
            // dy is positive when the finger moves down, and scrollBy(-dy) then lowers the offset
            // to reveal the top view. Example: moving from y 500 to 470 gives dy -30 and
            // scrollBy(0, 30).
            float dy = y - lastTouchY;

            if (!isDragging && Math.abs(dy) > touchSlop) {
                isDragging = true;
            }

            if (isDragging) {
                scrollBy(0, (int) -dy);
                if (scrollListener != null) {
                    scrollListener.onScrolled(getScrollY(), topViewHeight);
                }

                // At the stuck offset while still dragging up, the event is re-dispatched as a
                // DOWN so the child can begin its own gesture. cancelSent is cleared so a later
                // pull-down at the child's top can hand back again.
                if (getScrollY() == topViewHeight && dy < 0) {
                    //已吸顶且继续向上拖动：以 DOWN 重新分发，交还给子视图
                    event.setAction(MotionEvent.ACTION_DOWN);
                    dispatchTouchEvent(event);
                    cancelSent = false;
                }
            }
            lastTouchY = y;
            break;
          case MotionEvent.ACTION_UP:
            isDragging = false;
            // Velocity is in pixels per second, capped at maximumFlingVelocity, and is kept in
            // lastVelocityY for computeScroll's settle direction.
            velocityTracker.computeCurrentVelocity(1000, maximumFlingVelocity);
                int velocityY = (int) velocityTracker.getYVelocity();
                this.lastVelocityY = velocityY;
            // A fast lift flings with the velocity negated, because a finger moving up (negative
            // velocity) must raise the offset. A slow lift settles at once, with direction taken
            // from the total travel since DOWN: lifting at y 300 after DOWN at 200 gives +100, so
            // 12.
            if (Math.abs(velocityY) > minimumFlingVelocity) {
                startFling(-velocityY);
            } else if (scrollListener != null) {
                //scrollEnd
                int direction = 0;
                if ((y - downTouchY) > 0) {
                    direction = 12;
                } else if ((y - downTouchY) < 0) {
                    direction = 21;
                }

                scrollListener.onSettle(direction, getScrollY(), topViewHeight);
            }
            recycleVelocityTracker();
            break;
          case MotionEvent.ACTION_CANCEL:
            isDragging = false;
            recycleVelocityTracker();
            // A cancelled gesture also stops any running fling.
            if (!scroller.isFinished()) {
                scroller.abortAnimation();
            }
            break;
      }
      boolean handled = super.onTouchEvent(event);
      AppMethodBeat.o(123717);
      return handled;
    }

    /**
     * 控制自身滚动范围并通过 navScrollListener 报告偏移变化。
     */
    @Override
    public void scrollTo(int x, int y) {
      AppMethodBeat.i(123719);
      // Clamp to the range 0 to topViewHeight: with topViewHeight 600, y -20 becomes 0 and y 650
      // becomes 600. An unchanged offset skips super.scrollTo, but the listeners are still called.
      if (y < 0) {
        y = 0;
      }
      if (y > topViewHeight) {
        y = topViewHeight;
      }
      if (y != getScrollY()) {
        super.scrollTo(x, y);
      }
      // Uses the offset after clamping. If topViewHeight is 0, every position counts as stuck.
      isStuck = getScrollY() == topViewHeight;

      if (navScrollListener != null) {
        navScrollListener.onNavScrolled(getScrollY());
      }

      if (scrollListener != null) {
          // onScrollPosition fires on every call that lands on an end, 0 or topViewHeight, not
          // only when the position changes.
          if (y == 0 || y == topViewHeight) {
              scrollListener.onScrollPosition(y, topViewHeight);
              // stuckNotified turns repeated end-position calls into single onStuckChanged
              // transitions: true on first reaching topViewHeight, false on leaving it for 0 or
              // any offset in between.
              if (!stuckNotified && y == topViewHeight) {
                  stuckNotified = true;
                  scrollListener.onStuckChanged(true);
              } else if (stuckNotified && y != topViewHeight) {
                  stuckNotified = false;
                  scrollListener.onStuckChanged(false);
              }
              
          } else if (stuckNotified) {
              stuckNotified = false;
              scrollListener.onStuckChanged(false);
          }
      }
      AppMethodBeat.o(123719);
    }

    /**
     * 设置是否允许滚动。
     */
    public void setCanScroll(boolean canScroll) {
      this.canScroll = canScroll;
    }

    /**
     * 设置滚动偏移变更回调接口。
     */
    public void setOnNavScrollListener(OnNavScrollListener listener) {
      this.navScrollListener = listener;
    }

    /**
     * 设置滚动监听器（接收更详细事件）。
     */
    public void setScrollListener(StickyScrollListener scrollListener) {
        this.scrollListener = scrollListener;
    }

    /**
     * 设置顶部视图在 sticky 布局中的偏移（相对顶部）。
     */
    public void setTopOffset(int topOffset) {
        // onMeasure reads this value, so it changes the content height only on the next measure
        // pass.
        this.topOffset = topOffset;
    }

    /**
     * 动态设置顶部视图高度，并同步基准值。
     */
    public void setTopViewHeight(int topViewHeight) {
        // The next size change replaces both values with the top view's measured height;
        // dispatchTouchEvent also replaces topViewHeight on each move.
        this.topViewHeight = topViewHeight;
        this.baseTopViewHeight = topViewHeight;
    }

    /**
     * Lazily obtains a tracker. recycleVelocityTracker nulls it, so each gesture after a lift or
     * cancel gets a fresh one.
     */
    private void ensureVelocityTracker() {
        AppMethodBeat.i(123722);
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        AppMethodBeat.o(123722);
    }

}
