/*
 * A CoordinatorLayout that reports one vertical scrollbar covering both its collapsing
 * AppBarLayout and its RecyclerView, and can scroll itself to the top or to the start of the list.
 * onFinishInflate picks those two views out of its direct children. Both scrollbar callbacks first
 * run compute(), which caches the list's offset and range and derives a ratio that scales the app
 * bar's share whenever the list's average item height has changed. scrollToOffset moves the app
 * bar by writing its behavior's top/bottom offset directly and stops any running list fling first.
 * draw notifies an optional listener after each frame, and dispatchTouchEvent records whether a
 * finger is down.
 */
package com.sdk.orion.lib.myalarm.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

public class FixedCoordinatorLayout extends CoordinatorLayout {

    /**
     * Called from draw() after super.draw has finished, so the whole frame, children included, has
     * already been drawn.
     */
    public interface OnDrawListener {
        void onDraw();
    }

    /**
     * Both views are taken from direct children in onFinishInflate, and the last match of each
     * kind wins. They stay null when no such child exists, which is why every use checks for null.
     */
    private AppBarLayout mAppBarLayout;
    private RecyclerView mRecyclerView;

    private OnDrawListener mDrawListener = null;

    /**
     * Set on ACTION_DOWN and cleared on UP or CANCEL before the event reaches the children.
     */
    private boolean mIsBeingDragged = false;

    /**
     * Multiplier for the app bar's pixels in the scrollbar values; 1 unless compute() finds that
     * the average item height has changed.
     */
    private float mRatio = 1;

    private int mRecyclerViewOffset = 0;

    private int mRecyclerViewRange = 0;

    /**
     * Baseline per-item height, taken whenever the list reports offset 0. It stays 0 until that
     * first happens.
     */
    private float mAvgItemHeight = 0;

    public FixedCoordinatorLayout(Context context) {
        super(context);
        AppMethodBeat.i(47793);
        init();
        AppMethodBeat.o(47793);
    }

    public FixedCoordinatorLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        AppMethodBeat.i(47795);
        init();
        AppMethodBeat.o(47795);
    }

    public FixedCoordinatorLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        AppMethodBeat.i(47797);
        init();
        AppMethodBeat.o(47797);
    }

    // ==========================================================================================
    // 初始化
    // ==========================================================================================

    private void init(){
        AppMethodBeat.i(47798);
        //设置为可重绘制
        setWillNotDraw(false);
        AppMethodBeat.o(47798);
    }

    // ==========================================================================================
    // 绘制（计算）
    // ==========================================================================================

    @Override
    public void draw(Canvas canvas) {
        AppMethodBeat.i(47808);
        super.draw(canvas);
        if (mDrawListener != null) {
            mDrawListener.onDraw();
        }
        AppMethodBeat.o(47808);
    }

    @Override
    public boolean awakenScrollBars() {
        AppMethodBeat.i(47809);
        boolean ret = super.awakenScrollBars();
        AppMethodBeat.o(47809);
        return ret;
    }

    @Override
    protected int computeVerticalScrollOffset() {
        AppMethodBeat.i(47805);
        // Refreshes the cached list values and the ratio before they are used.
        // computeVerticalScrollRange does the same.
        compute();
        int offset = 0;
        //AppBarLayout.
        if (mAppBarLayout != null && mAppBarLayout.getVisibility() != GONE) {
            CoordinatorLayout.Behavior behavior = ((CoordinatorLayout.LayoutParams) mAppBarLayout.getLayoutParams()).getBehavior();
            if (behavior instanceof AppBarLayout.Behavior) {
                //顶部范围
                AppBarLayout.Behavior appBarLayoutBehavior = (AppBarLayout.Behavior) behavior;
                // The behavior's offset is 0 when the app bar is expanded and grows negative as it
                // collapses, so negating it gives the pixels scrolled; e.g. -120 with ratio 1.5
                // adds 180.
                offset += Math.round((-appBarLayoutBehavior.getTopAndBottomOffset()) * mRatio);
            }
        }
        // The list's own offset is added unscaled.
        offset += mRecyclerViewOffset;
        AppMethodBeat.o(47805);
        return offset;
    }

    @Override
    protected int computeVerticalScrollRange() {
        AppMethodBeat.i(47802);
        compute();
        int range = 0;
        if (mAppBarLayout != null && mAppBarLayout.getVisibility() != GONE) {
            // Scaled by the same ratio as the offset, so both values keep the same proportion.
            range += Math.round(mAppBarLayout.getTotalScrollRange() * mRatio);
        }
        range += mRecyclerViewRange;
        AppMethodBeat.o(47802);
        return range;
    }

    private void compute() {
        AppMethodBeat.i(47806);
        // A missing or GONE list adds nothing to the scrollbar values and resets the ratio.
        if (mRecyclerView != null && mRecyclerView.getVisibility() != GONE) {
            //记录offset
            mRecyclerViewOffset = mRecyclerView.computeVerticalScrollOffset();
            mRecyclerViewRange = mRecyclerView.computeVerticalScrollRange();
            RecyclerView.Adapter adapter = mRecyclerView.getAdapter();
            if (adapter != null && adapter.getItemCount() > 0) {
                // At the top of the list the current average becomes the baseline; e.g. range 1000
                // over 10 items gives 100 px and ratio 1.
                if (mRecyclerViewOffset == 0) {
                    //进行平均计算
                    mAvgItemHeight = mRecyclerViewRange / (float) adapter.getItemCount();
                    mRatio = 1;
                } else if(mAvgItemHeight > 0) {
                    // Current average divided by the baseline; e.g. range 1500 over 10 items is
                    // 150 px, so the ratio is 1.5 against a 100 px baseline.
                    mRatio = (mRecyclerViewRange / (float) adapter.getItemCount()) / mAvgItemHeight;
                } else {
                    // No baseline has been recorded yet, so the app bar is left unscaled.
                    mRatio = 1;
                }
            } else {
                mRatio = 1;
            }
        } else {
            //记录offset
            mRecyclerViewOffset = 0;
            mRecyclerViewRange = 0;
            mRatio = 1;
        }
        AppMethodBeat.o(47806);
    }

    // ==========================================================================================
    // 重写的系列事件
    // ==========================================================================================

    @Override
    protected void onFinishInflate() {
        AppMethodBeat.i(47801);
        super.onFinishInflate();
        int count = getChildCount();
        for (int i = 0; i < count; i++) {
            View view = getChildAt(i);
            if (view instanceof AppBarLayout) {
                mAppBarLayout = (AppBarLayout) view;
            } else if (view instanceof RecyclerView) {
                mRecyclerView = (RecyclerView) view;
            }
        }
        AppMethodBeat.o(47801);
    }

    public boolean isBeingDragged() {
        return mIsBeingDragged;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        AppMethodBeat.i(47812);
        // Masking strips the pointer index, so only the primary DOWN, UP and CANCEL change the
        // flag; secondary pointers do not.
        int action = ev.getAction() & MotionEvent.ACTION_MASK;
        if (action == MotionEvent.ACTION_DOWN) {
            mIsBeingDragged = true;
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            mIsBeingDragged = false;
        }
        boolean ret = super.dispatchTouchEvent(ev);
        AppMethodBeat.o(47812);
        return ret;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        AppMethodBeat.i(47824);
        if (mRecyclerView != null) {
            // Halts any running list fling on every intercept pass, so a new touch stops the list
            // before the coordinator and its behaviors handle it.
            mRecyclerView.stopScroll();
        }
        boolean ret = super.onInterceptTouchEvent(ev);
        AppMethodBeat.o(47824);
        return ret;
    }

    // ==========================================================================================
    // 自定义接口
    // ==========================================================================================

    /**
     * 滚动到顶部
     */
    public void scrollToTop() {
        AppMethodBeat.i(47813);
        scrollToOffset(0);
        AppMethodBeat.o(47813);
    }

    /**
     * 是否滚动到RecyclerView
     * @return 是否滚动到RecyclerView
     */
    public boolean isScrollToRecyclerView() {
        AppMethodBeat.i(47818);
        // Needs a collapsible app bar and a list that has been laid out; otherwise the answer is
        // false.
        if (mAppBarLayout != null && mAppBarLayout.getTotalScrollRange() > 0
                && mRecyclerView != null  && mRecyclerView.getHeight() > 0) {
            // This is how far the app bar must collapse before the list fills the space below it.
            // E.g. app bar range 300, layout height 1000 and list height 800 give 300 - 200 = 100.
            int targetOffset = mAppBarLayout.getTotalScrollRange() - (getHeight() - mRecyclerView.getHeight());
            // Compared with the unscaled offset, which includes the list's own offset. It
            // therefore holds only when the list is at its first item and the app bar sits exactly
            // at the target.
            boolean ret = (Math.max(0, targetOffset) == calcVerticalScrollOffset());
            AppMethodBeat.o(47818);
            return ret;
        }
        AppMethodBeat.o(47818);
        return false;
    }

    /**
     * 滚动到RecyclerView
     */
    public void scrollToRecyclerView() {
        AppMethodBeat.i(47816);
        if (mAppBarLayout != null && mAppBarLayout.getTotalScrollRange() > 0
                && mRecyclerView != null && mRecyclerView.getHeight() > 0) {
            int targetOffset = mAppBarLayout.getTotalScrollRange() - (getHeight() - mRecyclerView.getHeight());
            if (targetOffset < 0) {
                targetOffset = 0;
            }
            scrollToOffset(targetOffset);
            // The list is returned to its first item after the app bar has been moved.
            mRecyclerView.scrollToPosition(0);
        }
        AppMethodBeat.o(47816);
    }

    /**
     * 重新计算滚动条偏移值
     * @return 滚动条偏移值
     */
    private int calcVerticalScrollOffset() {
        // Same sum as computeVerticalScrollOffset, but without ratio scaling and without touching
        // the cached fields.
        AppMethodBeat.i(47823);
        int offset = 0;
        if (mAppBarLayout != null && mAppBarLayout.getVisibility() != GONE) {
            CoordinatorLayout.Behavior behavior = ((CoordinatorLayout.LayoutParams) mAppBarLayout.getLayoutParams()).getBehavior();
            if (behavior instanceof AppBarLayout.Behavior) {
                //顶部范围
                AppBarLayout.Behavior appBarLayoutBehavior = (AppBarLayout.Behavior) behavior;
                offset += (-appBarLayoutBehavior.getTopAndBottomOffset());
            }
        }
        if (mRecyclerView != null && mRecyclerView.getVisibility() != GONE) {
            offset += mRecyclerView.computeVerticalScrollOffset();
        }
        AppMethodBeat.o(47823);
        return offset;
    }

    /**
     * The offset is not clamped here; the callers pass 0 or a target that is already clamped to at
     * least 0.
     */
    private void scrollToOffset(int targetOffset) {
        AppMethodBeat.i(47820);
        if (mRecyclerView != null) {
            mRecyclerView.stopScroll();
        }
        if (mAppBarLayout != null) {
            CoordinatorLayout.Behavior behavior = ((CoordinatorLayout.LayoutParams) mAppBarLayout.getLayoutParams()).getBehavior();
            if (behavior instanceof AppBarLayout.Behavior) {
                AppBarLayout.Behavior appBarLayoutBehavior = (AppBarLayout.Behavior) behavior;
                //顶部范围
                if (appBarLayoutBehavior.getTopAndBottomOffset() != (-targetOffset)) {
                    // Negated because a collapsed app bar has a negative behavior offset; nothing
                    // is written when the value already matches.
                    appBarLayoutBehavior.setTopAndBottomOffset(-targetOffset);
                }
            }
        }
        AppMethodBeat.o(47820);
    }

    /**
     * 设置draw监听
     */
    public void setOnDrawListener(OnDrawListener drawListener) {
        AppMethodBeat.i(47800);
        // Repeated here so the listener fires even if the flag was changed after construction.
        setWillNotDraw(false);
        mDrawListener = drawListener;
        AppMethodBeat.o(47800);
    }
}
