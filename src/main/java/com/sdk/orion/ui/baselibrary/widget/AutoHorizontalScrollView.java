/*
 * Makes a horizontal scroll view that, once attached to a window, keeps scrolling its first child
 * from the left edge to its right end whenever the child is wider than the view, then pauses,
 * jumps back to the start and runs again. An ObjectAnimator drives the "offset" property, which
 * lands in setOffset and so in scrollTo. The animator's end listener reposts the shared runnable,
 * which starts the next pass. Attaching starts the loop and blocks touch input, while detaching
 * removes the pending runnable, cancels the animator and strips its listeners. When the child
 * fits, layout centres it instead of scrolling.
 */
package com.sdk.orion.ui.baselibrary.widget;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.HorizontalScrollView;

public class AutoHorizontalScrollView extends HorizontalScrollView {
    private final String TAG = AutoHorizontalScrollView.class.getName();
    public Runnable mScrollRunnable;
    private ObjectAnimator mScrollAnimator;
    /**
     * These are the child and view widths that the animator's range and duration were last
     * computed for. The first run always differs from the zero start values, so it always sets
     * them.
     */
    private int mChildWidth = 0;
    private int mWidth = 0;
    private Animator.AnimatorListener mAnimatorListener = new Animator.AnimatorListener() {
        @Override
        public void onAnimationStart(Animator animation) {
            Log.d(TAG, "start animation");
        }

        @Override
        public void onAnimationEnd(Animator animation) {
            // Waiting one second here, on top of the animator's one-second start delay, makes each
            // pass pause at the far end and then again at the start.
            postDelayed(mScrollRunnable, 1000);
        }

        @Override
        public void onAnimationCancel(Animator animation) {
            Log.d(TAG, "cancel animation");
        }

        @Override
        public void onAnimationRepeat(Animator animation) {

        }
    };

    {
        mScrollRunnable = new Runnable() {
            @Override
            public void run() {
                View innerView = getChildAt(0);
                // Content no wider than the view has nothing to scroll, so the loop stops here and
                // is not posted again until the view is reattached.
                if (innerView.getWidth() <= AutoHorizontalScrollView.this.getWidth()) {
                    return;
                }
                scrollTo(0, 0);
                if (mScrollAnimator == null) {
                    // The "offset" property is resolved by the animator to setOffset, and the
                    // scroll runs from 0 to the overflow width of child minus view.
                    mScrollAnimator = ObjectAnimator.ofInt(AutoHorizontalScrollView.this, "offset", 0, innerView.getWidth() - AutoHorizontalScrollView.this.getWidth());
                    mScrollAnimator.setStartDelay(1000);
                    mScrollAnimator.setInterpolator(new LinearInterpolator());
                    mScrollAnimator.addListener(mAnimatorListener);
                }
                // Range and duration are recomputed only when either width changed since the last
                // pass.
                if (mChildWidth != innerView.getWidth() || mWidth != AutoHorizontalScrollView.this.getWidth()) {
                    mChildWidth = innerView.getWidth();
                    mWidth = AutoHorizontalScrollView.this.getWidth();
                    mScrollAnimator.setIntValues(0, innerView.getWidth() - AutoHorizontalScrollView.this.getWidth());
                    // The duration is ten milliseconds per pixel of overflow, so a 500 px child in
                    // a 300 px view scrolls 200 px over 2000 ms.
                    mScrollAnimator.setDuration((innerView.getWidth() - AutoHorizontalScrollView.this.getWidth()) * 10);
                }
                mScrollAnimator.start();
            }
        };
    }

    public AutoHorizontalScrollView(Context context) {
        super(context);
    }

    public AutoHorizontalScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AutoHorizontalScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * 在View加入到Window时调用，开始自动滚动
     */
    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // 隐藏滚动条
        setHorizontalScrollBarEnabled(false);
        // 拦截触摸事件，禁止手动滚动
        setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Consuming every touch stops the user from scrolling by hand against the
                // animation.
                return true;
            }
        });
        // Detaching removes all listeners, so a reused animator needs its end listener back or the
        // loop would stop after one pass.
        if (mScrollAnimator != null) {
            mScrollAnimator.addListener(mAnimatorListener);
        }
        // Posting instead of calling directly makes the runnable read the widths on a later turn
        // of the message loop rather than during attach.
        post(mScrollRunnable);
    }

    /**
     * 在View从Window中分离时调用，停止自动滚动
     */
    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        removeCallbacks(mScrollRunnable);

        if (mScrollAnimator != null) {
            mScrollAnimator.cancel();
            mScrollAnimator.removeAllListeners();
        }
    }

    /**
     * 决定View的大小和位置
     * 在这进行重新设置主视图的位置，主要是为了让子视图当子视图大小小于父控件时居中显示
     */
    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        View childView = getChildAt(0);
        // Equal widths also take the centring branch. For example, a 300 px view with a 200 px
        // child places the child at left 50, and height is centred the same way.
        if (getMeasuredWidth() < childView.getMeasuredWidth()) {
            // 子控件大于控件大小，控件中显示不完全
            super.onLayout(changed, l, t, r, b);
        } else {
            // 控件不滚动时子控件显示的位置为控件的左上角，现在使控件不滚动时子控件居中显示
            // 父控件的宽度显示
            int mrl = getMeasuredWidth();
            // 父控件的高度显示
            int mrh = getMeasuredHeight();
            // 子控件的宽度
            int mrwl = childView.getMeasuredWidth();
            // 子控件的高度
            int mrhl = childView.getMeasuredHeight();
            // 设置子视图起始位置以及大小
            childView.layout(((mrl - mrwl) / 2), ((mrh - mrhl) / 2), ((mrl - mrwl) / 2) + mrwl, ((mrh - mrhl) / 2)
                    + mrhl);
        }
    }

    /**
     * 需要配合属性动画使用
     *
     * @param h
     */
    public void setOffset(int h) {
        // Only the x position changes; this is called through the "offset" property by the
        // animator.
        scrollTo(h, 0);
    }

}
