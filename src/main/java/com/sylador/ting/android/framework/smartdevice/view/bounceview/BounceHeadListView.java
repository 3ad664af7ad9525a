/*
 * A ListView whose tracked header stretches when the user drags down past the top and springs back
 * to its rest height on release, and which can pin a copy of a float layout over the list once the
 * header's float area scrolls out of view. Touch events go to BounceViewHelper and also update
 * preY, delY and isTouchUp. onOverScrolled uses these to grow the header or start Flinger, which
 * animates the header height back through a Scroller posted frame by frame. originalHeight is read
 * on the first dispatched touch, so a header must be added before any touch arrives.
 */
package com.sylador.ting.android.framework.smartdevice.view.bounceview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;
import android.widget.RelativeLayout;
import android.widget.Scroller;

import com.sylador.ting.android.framework.R;
import com.sylador.ting.android.framework.smartdevice.view.pulltorefresh.FixedListView;
import com.ximalaya.ting.android.xmutil.Logger;

/**
 * pullToGrow Listview
 * 
 * 
 */
public class BounceHeadListView extends FixedListView {

    private BounceViewHelper bounceViewHelper;
    private View headView, floatView, cloneFloatView;
    /**
     * Header height at rest, captured on the first touch; 0 means not yet captured. The header
     * never grows below it and springs back to it.
     */
    private int originalHeight;
    private float preY;
    /**
     * Finger movement between the last two ACTION_MOVE events in pixels; positive means downward.
     */
    private int delY;
    private Interpolator interpolator;

    private Flinger flinger;
    private OnCloneFloatVisibilityChangedCallback callback;
    private Context mContext;
    /**
     * Spring-back duration in milliseconds, passed to Scroller.startScroll; a change affects only
     * animations started afterwards.
     */
    private int duratime = 800;
    /**
     * False from ACTION_DOWN until UP or CANCEL; it decides whether an overscroll grows the header
     * or restarts the spring-back.
     */
    private boolean isTouchUp = true;

    public BounceHeadListView(Context context) {
        super(context);
        originalHeight = 0;

        initBounceListView(context);
    }

    public BounceHeadListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        originalHeight = 0;
        initBounceListView(context);
    }

    public BounceHeadListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        originalHeight = 0;

        initBounceListView(context);
    }

    public void setDuratime(int duratime) {
        this.duratime = duratime;
    }

    /**
     * Restores the in-header float view and hides the pinned copy. The callback fires on every
     * call, not only on a change, because onScrollChanged calls this on every scroll.
     */
    private void hideCloneFloatView() {
        if (null != cloneFloatView && null != floatView) {
            floatView.setVisibility(View.VISIBLE);
            cloneFloatView.setVisibility(View.GONE);

            if (null != callback) {
                callback.OnCloneFloatVisibilityChanged(cloneFloatView, View.GONE);
            }
        }
    }

    private void initBounceListView(Context context) {
        this.mContext = context;
        bounceViewHelper = new BounceViewHelper(context, this, BounceViewHelper.VERTICAL);
        interpolator = new LinearInterpolator();
        flinger = new Flinger(mContext);
    }

    @Override
    public void addHeaderView(View v) {
        super.addHeaderView(v);
        headView = v;
    }

    /**
     * Registers v as a list header, but makes it the stretching header only when isAdd is true;
     * otherwise any earlier headView stays in use.
     */
    public void addHeaderView(View v, boolean isAdd) {
        super.addHeaderView(v);
        if(isAdd) {
            headView = v;
        }
    }

    @SuppressLint("InflateParams")
    @SuppressWarnings("deprecation")
    public View addHeaderView(View view ,int res,RelativeLayout relativeLayout) {
        super.addHeaderView(view);
        cloneFloatView = LayoutInflater.from(mContext).inflate(res,null,false);
        headView = view;
        floatView = headView.findViewById(R.id.smartdevice_float_view);
        if (floatView == null) {
            Logger.throwRuntimeException("浮层跟节点id必须命名为@+id/float_view");
        }

        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        relativeLayout.addView(cloneFloatView, params);

        hideCloneFloatView();
        return cloneFloatView;
    }

    @SuppressLint("InflateParams")
    public View addHeaderView(View view, int res) {
        super.addHeaderView(view);
        cloneFloatView = LayoutInflater.from(mContext).inflate(res, null, false);
        headView = view;
        floatView = headView.findViewById(R.id.smartdevice_float_view);
        if (floatView == null) {
            Logger.throwRuntimeException("浮层跟节点id必须命名为@+id/float_view");
        }

        ((ViewGroup) getParent()).addView(cloneFloatView);

        hideCloneFloatView();
        return cloneFloatView;
    }

    /**
     * 设置同效果浮层的背景
     */
    @SuppressWarnings("deprecation")
    public void setCloneFloatViewBackground(Drawable background) {
        if (null != cloneFloatView) {
            cloneFloatView.setBackgroundDrawable(background);
        }
    }

    /**
     * 默认透明背景
     */
    public void setCloneFloatViewBackgroundDefualt() {
        if (null != cloneFloatView) {
            cloneFloatView.setBackgroundResource(R.color.smartdevice_transparent_background_deeper_gray);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        bounceViewHelper.dispatchTouchEvent(ev);
        // Read lazily because the header has no height until it is laid out; without a header set,
        // this line cannot run.
        if (originalHeight == 0) {
            originalHeight = headView.getHeight();
        }
        // Also recorded here because onTouchEvent may not receive ACTION_DOWN when a child
        // consumes it, which would leave the first MOVE delta measured from a stale preY.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            isTouchUp = false;
            preY = ev.getY();
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onOverScrolled(int scrollX, int scrollY, boolean clampedX, boolean clampedY) {
        // Skipped while a spring-back runs, so its frames are not disturbed.
        if (!flinger.isFlinging() && null != headView) {
            if (delY > 0) {
                // after release the header springs back; while dragging it grows
                if (isTouchUp) {
                    flinger.forceFinished();
                    flinger.start(this, originalHeight - headView.getHeight());
                } else {
                    // While dragging, the header grows by two thirds of the finger movement. For
                    // example, a 30 px downward move adds 20 px; integer division means a 1 px
                    // move adds nothing.
                    reLayoutHeadView(delY * 2 / 3);
                }
            } else {
                // Upward or zero movement falls back to the helper's generic overscroll bounce.
                bounceViewHelper.onOverScrolled(scrollX, scrollY, clampedX, clampedY);
            }
        }
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        if (null != cloneFloatView && null != floatView) {
            // Shows the copy once the header's bottom, minus the float view's height, is above the
            // list top; e.g. top -150, height 200, float 60 gives -10, so the copy is shown.
            if ((headView.getTop() + headView.getHeight() - floatView.getHeight()) < 0) {
                showCloneFloatView();
            } else {
                hideCloneFloatView();
            }
        }
        super.onScrollChanged(l, t, oldl, oldt);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        bounceViewHelper.onTouchEvent(ev);
        float y = ev.getY();
        switch (ev.getAction()) {
        case MotionEvent.ACTION_DOWN:
            flinger.forceFinished();
            isTouchUp = false;
            preY = y;
            break;
        case MotionEvent.ACTION_MOVE:
            delY = (int) (y - preY);
            preY = y;
            break;
        case MotionEvent.ACTION_UP:
            isTouchUp = true;
            flinger.forceFinished();
            // Springs back by the gap to originalHeight; Flinger.start ignores a zero gap, so
            // releasing without stretching starts nothing.
            flinger.start(this, originalHeight - headView.getHeight());
            break;
        case MotionEvent.ACTION_CANCEL:
            isTouchUp = true;
            flinger.forceFinished();
            flinger.start(this, originalHeight - headView.getHeight());
            break;
        }
        return super.onTouchEvent(ev);
    }

    /**
     * Adds volume pixels to the header height through its layout params. A result below
     * originalHeight is dropped whole, so the header never shrinks under its rest height here. The
     * new height shows only after the next layout pass.
     */
    public void reLayoutHeadView(int volume) {
        int next = headView.getHeight() + volume;
        if (next < originalHeight) {
            return;
        }
        ViewGroup.LayoutParams params = headView.getLayoutParams();
        params.height = next;
        headView.setLayoutParams(params);
    }

    public void reSetHeadView() {
        ViewGroup.LayoutParams params = headView.getLayoutParams();
        params.height = originalHeight;
        headView.setLayoutParams(params);
    }

    public void setOnPullFinishListener(BounceViewHelper.PullFinishListener pullFinishListener) {
        bounceViewHelper.setOnPullFinishListener(pullFinishListener);
    }

    public interface OnCloneFloatVisibilityChangedCallback {
        void OnCloneFloatVisibilityChanged(View cloneFloatView, int visibility);
    }

    public void setOnCloneFloatViewVisibilityChangedCallback(OnCloneFloatVisibilityChangedCallback callback) {
        this.callback = callback;
    }

    public void setInterpolator(Interpolator interpolator) {
        this.interpolator = interpolator;
        // Rebuilt because a Scroller takes its interpolator only when constructed; a pass running
        // on the old Flinger is not stopped here.
        flinger = new Flinger(mContext);
    }

    /**
     * Runs a Scroller from the current header height by the gap to originalHeight. Each posted
     * frame applies the change since the previous frame through reLayoutHeadView.
     */
    private class Flinger implements Runnable {

        private final Scroller scroller;
        private int lastVaule = 0;
        private View targetView;

        public Flinger(Context context) {
            scroller = new Scroller(context, interpolator);
        }

        void forceFinished() {
            if (!scroller.isFinished()) {
                scroller.abortAnimation();
            }
            if (targetView != null) {
                targetView.removeCallbacks(this);
            }
        }

        boolean isFlinging() {
            return !scroller.isFinished();
        }

        @Override
        public void run() {
            // Once the Scroller has finished, a gap over 10 px starts another pass, and a smaller
            // gap is closed by snapping to originalHeight.
            if (scroller.isFinished()) {
                int delH = originalHeight - headView.getHeight();
                if (Math.abs(delH) > 10) {
                    flinger.start(BounceHeadListView.this, originalHeight - headView.getHeight());
                } else {
                    reSetHeadView();
                }
                return;
            }
            boolean more = scroller.computeScrollOffset();

            int newVaule = scroller.getCurrY();
            // Only the per-frame difference is applied; with a 300 to 200 spring-back, a frame
            // moving from 300 to 280 gives -20. reLayoutHeadView rejects a last step that would go
            // below originalHeight, leaving the snap to finish it.
            int volume = newVaule - lastVaule;
            if (volume != 0) {
                reLayoutHeadView(volume);
                lastVaule = newVaule;
            }
            // If the Scroller's remaining distance and the real remaining height gap drift apart
            // by more than 10 px, the pass restarts from the current height.
            if (Math.abs(Math.abs(scroller.getFinalY() - scroller.getCurrY()) - Math.abs(originalHeight - headView.getHeight())) > 10) {
                flinger.forceFinished();
                flinger.start(BounceHeadListView.this, originalHeight - headView.getHeight());
                return;
            }

            if (more) {
                targetView.post(this);
            }
        }

        /**
         * Starts a spring-back of delY pixels from the current header height over duratime; a zero
         * delta does nothing. Callers first stop any running pass with forceFinished.
         */
        public void start(View target, int delY) {
            if (delY == 0) {
                return;
            }
            this.targetView = target;
            lastVaule = headView.getHeight();
            scroller.startScroll(0, lastVaule, 0, delY, duratime);
            targetView.post(this);
        }
    }

    /**
     * Swaps the in-header float view for the pinned copy and notifies the callback. It does
     * nothing until one of the addHeaderView forms taking a layout resource has inflated the copy.
     */
    public void showCloneFloatView() {
        if (null != cloneFloatView && null != floatView) {
            floatView.setVisibility(View.GONE);
            cloneFloatView.setVisibility(View.VISIBLE);

            if (null != callback) {
                callback.OnCloneFloatVisibilityChanged(cloneFloatView, View.VISIBLE);
            }
        }
    }
}
