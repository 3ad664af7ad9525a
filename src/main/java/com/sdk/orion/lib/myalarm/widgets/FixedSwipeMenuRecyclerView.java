/*
 * A SwipeMenuRecyclerView that turns off item animations, can swap the fling interpolator through
 * reflection, notifies a draw listener, and can replace the y fling velocity with one it measures
 * itself. onInterceptTouchEvent and onTouchEvent both pass through one private routine. That
 * routine tracks the active pointer and its last position, and during MOVE it forwards only
 * gestures that run along a scrollable axis; it then calls the superclass's intercept or touch
 * handler, depending on a flag. When hooking is on, every event first goes into a VelocityTracker
 * using raw screen y. On UP the measured velocity is stored before the superclass handles the
 * event, and the overridden fling uses it in place of the y value it receives.
 */
package com.sdk.orion.lib.myalarm.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.ViewConfiguration;
import android.view.animation.Interpolator;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.evlavo.swipe.SwipeMenuRecyclerView;
import com.sdk.orion.ui.baselibrary.utils.ReflectUtils;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

public class FixedSwipeMenuRecyclerView extends SwipeMenuRecyclerView {

    public interface OnDrawListener {
        void onDraw();
    }

    /**
     * Created only while hooking is on and recycled in onDetachedFromWindow.
     */
    private VelocityTracker mVelocityTracker;
    /**
     * Stays -1 until the first DOWN.
     */
    private int mScrollPointerId = -1;

    private OnDrawListener mDrawListener = null;

    /**
     * Rounded, view-local position of the active pointer. It is the reference point for the MOVE
     * direction test.
     */
    private int mLastTouchX;
    private int mLastTouchY;

    private boolean mHookVelocity = false;
    /**
     * Fling velocity measured on the last UP, in px/s; reset to 0 on each DOWN.
     */
    private int mVelocityY = 0;

    /**
     * Stays at Integer.MAX_VALUE until hooking is enabled, then becomes the system's scaled
     * maximum fling velocity.
     */
    private int mMaxFlingVelocity = Integer.MAX_VALUE;

    public FixedSwipeMenuRecyclerView(Context context) {
        super(context);
        AppMethodBeat.i(47831);
        init(context, null);
        AppMethodBeat.o(47831);
    }

    public FixedSwipeMenuRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        AppMethodBeat.i(49718);
        init(context, attrs);
        AppMethodBeat.o(49718);
    }

    public FixedSwipeMenuRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        AppMethodBeat.i(49722);
        init(context, attrs);
        AppMethodBeat.o(49722);
    }

    private void init(Context context, AttributeSet attrs) {
        AppMethodBeat.i(49724);
        closeDefaultAnimator();
        AppMethodBeat.o(49724);
    }

    private void closeDefaultAnimator() {
        AppMethodBeat.i(49727);
        // Zero durations make adds, changes, moves and removals appear at once, without animation.
        getItemAnimator().setAddDuration(0);
        getItemAnimator().setChangeDuration(0);
        getItemAnimator().setMoveDuration(0);
        getItemAnimator().setRemoveDuration(0);
        AppMethodBeat.o(49727);
    }

    // ==========================================================================================
    // 重写的系列事件
    // ==========================================================================================

    public void setInterpolator(Interpolator interpolator) {
        AppMethodBeat.i(49731);
        // Reads RecyclerView's private field mViewFlinger, then sets the interpolator on it and on
        // its OverScroller. If a lookup yields null, the remaining steps are skipped.
        Object mViewFlinger = ReflectUtils.getFieldValue(this, RecyclerView.class, "mViewFlinger");
        if (mViewFlinger != null) {
            ReflectUtils.setField(mViewFlinger, mViewFlinger.getClass(), "mInterpolator", interpolator);
            Object mScroller = ReflectUtils.getFieldValue(mViewFlinger, mViewFlinger.getClass(), "mOverScroller");
            if (mScroller != null) {
                ReflectUtils.setField(mScroller, mScroller.getClass(), "mInterpolator", interpolator);
            }
        }
        AppMethodBeat.o(49731);
    }

    @Override
    public void draw(Canvas c) {
        AppMethodBeat.i(49737);
        super.draw(c);
        if (mDrawListener != null) {
            mDrawListener.onDraw();
        }
        AppMethodBeat.o(49737);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // The tracker is released here; a later gesture with hooking on obtains a new one.
        if (mVelocityTracker != null) {
            mVelocityTracker.recycle();
            mVelocityTracker = null;
        }
    }

    @Override
    public boolean fling(int velocityX, int velocityY) {
        AppMethodBeat.i(49739);
        // Only the y value is replaced; velocityX always passes through unchanged.
        boolean ret = super.fling(velocityX, mHookVelocity ? mVelocityY : velocityY);
        AppMethodBeat.o(49739);
        return ret;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        AppMethodBeat.i(49743);
        // Both the intercept and touch phases share one routine; the boolean selects which
        // superclass handler is finally called.
        boolean ret = onInterceptTouchEvent(ev, true);
        AppMethodBeat.o(49743);
        return ret;
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        AppMethodBeat.i(49747);
        boolean ret = onInterceptTouchEvent(e, false);
        AppMethodBeat.o(49747);
        return ret;
    }

    // ==========================================================================================
    // 自定义接口
    // ==========================================================================================

    /**
     * 设置draw结果监听
     * @param drawListener 用户定义接口
     */
    public void setOnDrawListener(OnDrawListener drawListener) {
        AppMethodBeat.i(49734);
        mDrawListener = drawListener;
        setWillNotDraw(false);
        AppMethodBeat.o(49734);
    }

    /**
     * 设置是否接管fling的y轴速度
     * @param hookVelocity 是否使用自行计算的y轴速度
     */
    public void setHookVelocityBehavior(boolean hookVelocity) {
        AppMethodBeat.i(49735);
        mHookVelocity = hookVelocity;
        if (mHookVelocity) {
            mMaxFlingVelocity = ViewConfiguration.get(getContext()).getScaledMaximumFlingVelocity();
        }
        AppMethodBeat.o(49735);
    }

    // ==========================================================================================
    // 控制点击时y轴方向上的速度
    // ==========================================================================================

    /**
     * 拦截事件处理
     * @param e 事件
     * @param intercept true为拦截阶段，false为触摸处理阶段
     * @return 是否拦截
     */
    private boolean onInterceptTouchEvent(MotionEvent e, boolean intercept) {
        AppMethodBeat.i(49802);
        // A frozen layout, or the missing layout manager below, returns false without passing the
        // event to the superclass at all.
        if (isLayoutFrozen()) {
            AppMethodBeat.o(49802);
            return false;
        }
        if (getLayoutManager() == null) {
            AppMethodBeat.o(49802);
            return false;
        }
        boolean canScrollHorizontally = getLayoutManager().canScrollHorizontally();
        boolean canScrollVertically = getLayoutManager().canScrollVertically();
        final int action = e.getActionMasked();
        final int actionIndex = e.getActionIndex();
        //重新计算
        if (mHookVelocity) {
            if (mVelocityTracker == null) {
                mVelocityTracker = VelocityTracker.obtain();
            }
            if (action == MotionEvent.ACTION_DOWN) {
                // Each gesture starts with an empty tracker.
                mVelocityTracker.clear();
                mVelocityY = 0;
            }
            // A copy with y replaced by raw screen y, so the measured speed is not affected by the
            // list moving under the finger. The copy is recycled and e itself is unchanged.
            MotionEvent event = MotionEvent.obtain(e);
            event.setLocation(event.getX(), e.getRawY());
            mVelocityTracker.addMovement(event);
            event.recycle();
            if (action == MotionEvent.ACTION_UP) {
                // 1000 gives px per second, capped at mMaxFlingVelocity.
                mVelocityTracker.computeCurrentVelocity(1000, mMaxFlingVelocity);
                // A finger moving up gives a negative y velocity while the content must scroll
                // forward, hence the negation; e.g. -2000 becomes 2000. It is 0 when the list
                // cannot scroll vertically.
                mVelocityY = (int) (canScrollVertically ? -mVelocityTracker.getYVelocity(mScrollPointerId) : 0);
            }
        }
        switch (action) {
            case MotionEvent.ACTION_DOWN: {
                // The first pointer becomes the one whose movement is tracked.
                mScrollPointerId = e.getPointerId(0);
                mLastTouchX = (int) (e.getX() + 0.5f);
                mLastTouchY = (int) (e.getY() + 0.5f);
                boolean ret = onInterceptTouchEventPrivate(e, intercept);
                AppMethodBeat.o(49802);
                return ret;
            }
            case MotionEvent.ACTION_POINTER_DOWN: {
                // The newest pointer takes over tracking.
                mScrollPointerId = e.getPointerId(actionIndex);
                mLastTouchX = (int) (e.getX(actionIndex) + 0.5f);
                mLastTouchY = (int) (e.getY(actionIndex) + 0.5f);
                boolean ret = onInterceptTouchEventPrivate(e, intercept);
                AppMethodBeat.o(49802);
                return ret;
            }
            case MotionEvent.ACTION_MOVE: {
                final int index = e.findPointerIndex(mScrollPointerId);
                // The tracked pointer is not in this event, so the event is forwarded without the
                // direction test.
                if (index < 0) {
                    boolean ret = onInterceptTouchEventPrivate(e, intercept);
                    AppMethodBeat.o(49802);
                    return ret;
                }
                final int x = (int) (e.getX(index) + 0.5f);
                final int y = (int) (e.getY(index) + 0.5f);
                // Before dragging starts, a move is forwarded only when its larger component lies
                // on a scrollable axis; e.g. dx 5, dy 20 on a vertical list qualifies, while equal
                // magnitudes do not. Rejected moves never reach the superclass.
                if (getScrollState() != SCROLL_STATE_DRAGGING) {
                    boolean mIsScrolling = false;
                    final int dx = mLastTouchX - x;
                    final int dy = mLastTouchY - y;
                    mIsScrolling |= canScrollHorizontally && Math.abs(dx) > Math.abs(dy);
                    mIsScrolling |= canScrollVertically && Math.abs(dy) > Math.abs(dx);
                    if (mIsScrolling && onInterceptTouchEventPrivate(e, intercept)) {
                        // The reference point advances only when the superclass accepts the move,
                        // so the offset from it keeps growing until one does.
                        mLastTouchX = x;
                        mLastTouchY = y;
                        AppMethodBeat.o(49802);
                        return true;
                    }
                    AppMethodBeat.o(49802);
                    return false;
                }
                boolean ret = onInterceptTouchEventPrivate(e, intercept);
                AppMethodBeat.o(49802);
                return ret;
            }
            case MotionEvent.ACTION_POINTER_UP: {
                if (e.getPointerId(actionIndex) == mScrollPointerId) {
                    // When the tracked pointer lifts, index 0 or 1 of the remaining pointers takes
                    // over.
                    final int newIndex = actionIndex == 0 ? 1 : 0;
                    mScrollPointerId = e.getPointerId(newIndex);
                    mLastTouchX = (int) (e.getX(newIndex) + 0.5f);
                    mLastTouchY = (int) (e.getY(newIndex) + 0.5f);
                }
                boolean ret = onInterceptTouchEventPrivate(e, intercept);
                AppMethodBeat.o(49802);
                return ret;
            }
        }
        // UP, CANCEL and any other action are forwarded unchanged.
        boolean ret = onInterceptTouchEventPrivate(e, intercept);
        AppMethodBeat.o(49802);
        return ret;
    }

    /**
     * 重新拦截事件
     * @param e 事件
     * @param intercept true为拦截阶段，false为触摸处理阶段
     * @return 是否拦截
     */
    private boolean onInterceptTouchEventPrivate(MotionEvent e, boolean intercept) {
        AppMethodBeat.i(49807);
        // true runs the superclass's interception logic; false runs its touch handling, which on
        // UP may call the overridden fling.
        if (intercept) {
            boolean ret = super.onInterceptTouchEvent(e);
            AppMethodBeat.o(49807);
            return ret;
        } else {
            boolean ret = super.onTouchEvent(e);
            AppMethodBeat.o(49807);
            return ret;
        }
    }
}
