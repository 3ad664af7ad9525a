/*
 * Adds a damped rubber-band overscroll to a host view and animates the view's scroll offset back
 * to zero when the finger lifts. The host forwards its dispatchTouchEvent, onTouchEvent and
 * onOverScrolled calls here. Touch calls record the finger position and the change per move.
 * Overscroll calls turn that change into extra scrolling. An up or cancel hands the current offset
 * to the inner Flinger, which drives a Scroller frame by frame through View.post and may tell a
 * PullFinishListener which way the view was pulled. Only the one axis given to the constructor is
 * handled.
 */
package com.sylador.ting.android.framework.smartdevice.view.bounceview;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.OvershootInterpolator;
import android.widget.Scroller;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

/**
 * 界面回弹效果
 */
public class BounceViewHelper {

    public static final int bounceOffset = 6;
    /**
     * Orientation codes compared with the constructor's orientation argument; with any other value
     * every method here leaves the view alone.
     */
    public static int VERTICAL = 1;
    public static int HORIZONTAL = 0;
    private float preY;
    private float preX;
    /**
     * Finger movement per MOVE event in pixels, computed as previous minus current, so moving the
     * finger up or left gives a positive value.
     */
    private int delY;
    private int delX;
    /**
     * Once the absolute scroll offset reaches this many pixels, dragging adds no more overscroll;
     * the bounce back still runs from the touch release.
     */
    private int mMaxOverscrollDistance = 400;
    /**
     * False from a down until the next up or cancel; it decides whether onOverScrolled drags the
     * view further or starts the bounce.
     */
    private boolean isTouchUp = true;
    private Flinger flinger;
    private View mView;
    private Context mContext;
    private int orientation = VERTICAL;
    private PullFinishListener mPullFinishListener;

    public BounceViewHelper(Context context, View view, int orientation) {
        AppMethodBeat.i(44197);
        mContext = context;
        mView = view;
        this.orientation = orientation;
        flinger = new Flinger(mContext, orientation);
        AppMethodBeat.o(44197);
    }

    /**
     * The down position is recorded here as well because a parent's dispatchTouchEvent sees the
     * down even when a child consumes it and onTouchEvent never gets it.
     */
    public void dispatchTouchEvent(MotionEvent ev) {
        AppMethodBeat.i(44201);
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            isTouchUp = false;
            preY = ev.getY();
            preX = ev.getX();
        }
        AppMethodBeat.o(44201);
    }

    public void onOverScrolled(int scrollX, int scrollY, boolean clampedX, boolean clampedY) {
        AppMethodBeat.i(44207);
        // Overscroll callbacks are ignored while a bounce is animating, so drag scrolling cannot
        // fight the animation.
        if (!flinger.isFlinging()) {
            if (orientation == VERTICAL && Math.abs(mView.getScrollY()) < mMaxOverscrollDistance) {
                // Dragging adds a sixth of the finger movement: a 30 px move scrolls 5 px, and a
                // move under 6 px adds nothing because of integer division.
                if (!isTouchUp)
                    mView.scrollBy(0, delY / 6);
                // If an overscroll arrives after the finger has lifted, for example a fling
                // reaching the edge, the bounce restarts from the current offset.
                if (isTouchUp) {
                    flinger.forceFinished();
                    flinger.start(mView, mView.getScrollY());
                }

            } else if (orientation == HORIZONTAL && Math.abs(mView.getScrollX()) < mMaxOverscrollDistance) {
                if (!isTouchUp)
                    mView.scrollBy(delX / 6, 0);
                if (isTouchUp) {
                    flinger.forceFinished();
                    flinger.start(mView, mView.getScrollX());
                }
            }
        }
        AppMethodBeat.o(44207);
    }

    public void onTouchEvent(MotionEvent ev) {
        AppMethodBeat.i(44213);
        float moveY = ev.getY();
        float moveX = ev.getX();
        switch (ev.getAction()) {
            case MotionEvent.ACTION_MOVE: {
                // Each delta is taken before the stored position advances, so every MOVE yields
                // only the change since the previous event.
                delY = (int) (preY - moveY);
                preY = moveY;
                delX = (int) (preX - moveX);
                preX = moveX;
                break;
            }
            case MotionEvent.ACTION_DOWN: {
                delY = 0;
                isTouchUp = false;
                preY = moveY;
                preX = moveX;
                break;
            }
            // Up and cancel both count as a release. Any running bounce is aborted and a new one
            // starts from the present offset, unless the view already rests at zero.
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL: {
                delY = 0;
                isTouchUp = true;
                flinger.forceFinished();
                if (orientation == VERTICAL && mView.getScrollY() != 0)
                    flinger.start(mView, mView.getScrollY());
                else if (orientation == HORIZONTAL && mView.getScrollX() != 0)
                    flinger.start(mView, mView.getScrollX());
            }
        }
        AppMethodBeat.o(44213);
    }

    public void setOnPullFinishListener(PullFinishListener pullFinishListener) {
        mPullFinishListener = pullFinishListener;
    }

    public interface PullFinishListener {
        void pullUp();

        void pullDown();
    }

    /**
     * Animates the target view's scroll offset from its released value back to zero, posting
     * itself again on the view for every frame until the Scroller ends.
     */
    private class Flinger implements Runnable {
        private final Scroller scroller;
        private View targetView;
        private int lastVaule = 0;
        private int orient;
        private boolean isUp = false;

        public Flinger(Context context, int orient) {
            AppMethodBeat.i(44180);
            this.orient = orient;
            // The overshoot tension lets the offset swing slightly past zero before it settles.
            scroller = new Scroller(context, new OvershootInterpolator(0.75f));//可以控制回弹速度
            AppMethodBeat.o(44180);
        }

        void forceFinished() {
            AppMethodBeat.i(44181);
            if (!scroller.isFinished()) {
                scroller.abortAnimation();
            }
            AppMethodBeat.o(44181);
        }

        boolean isFlinging() {
            AppMethodBeat.i(44183);
            boolean finished = scroller.isFinished();
            AppMethodBeat.o(44183);
            return !finished;
        }

        @Override
        public void run() {
            AppMethodBeat.i(44186);
            // This branch runs only if the scroller is already finished when run begins, as when
            // forceFinished aborted it while a frame was pending. It snaps the view to the origin
            // and reports the direction recorded by start.
            if (scroller.isFinished()) {
                targetView.scrollTo(0, 0);
                if (mPullFinishListener != null) {
                    if (isUp) {
                        mPullFinishListener.pullUp();
                    } else {
                        mPullFinishListener.pullDown();
                    }
                }

                AppMethodBeat.o(44186);
                return;
            }

            boolean more = scroller.computeScrollOffset();
            if (orient == VERTICAL) {

                int y = scroller.getCurrY();
                // The Scroller runs from v to 2v, and each step is applied as the opposite
                // scrollBy, so the view moves back by v in total. With v = 120, currY goes from
                // 120 to 240 and the view's offset goes from 120 to 0.
                int delta = lastVaule - y;
                if (delta != 0) {
                    targetView.scrollBy(0, delta);
                    lastVaule = y;
                }
            } else {
                int x = scroller.getCurrX();
                int delta = lastVaule - x;
                if (delta != 0) {
                    targetView.scrollBy(delta, 0);
                    lastVaule = x;
                }
            }
            // When the scroller has no more steps, the offset is forced to exactly zero to drop
            // any rounding remainder. The listener is not called on this path.
            if (more) {
                targetView.post(this);
            } else {
                targetView.scrollTo(0, 0);
            }
            AppMethodBeat.o(44186);
        }

        public void start(View targetView, int lastVaule) {
            AppMethodBeat.i(44189);
            // A view already at rest needs no animation; isUp and the target view keep their
            // previous values.
            if (lastVaule == 0) {
                AppMethodBeat.o(44189);
                return;
            }
            this.targetView = targetView;
            if (orient == VERTICAL) {
                // The distance equals the start value, so the Scroller spans v to 2v over 500 ms.
                scroller.startScroll(0, lastVaule, 0, lastVaule, 500);
            } else {
                scroller.startScroll(lastVaule, 0, lastVaule, 0, 500);
            }
            this.lastVaule = lastVaule;
            // A positive offset means the content was pulled up, and it is reported as pullUp.
            if (lastVaule < 0) {
                isUp = false;
            } else {
                isUp = true;
            }
            // Pending callbacks are removed before posting, so a restart never runs two frame
            // chains at once.
            this.targetView.removeCallbacks(this);
            this.targetView.post(this);
            AppMethodBeat.o(44189);
        }
    }
}
