/*
 * A container that keeps a panel child parked out of view by scrolling its contents, and lets a
 * drag or fling slide it in over a content child: vertically when direction is 0, horizontally
 * when it is 1. Measurement and layout size the panel to the container minus a margin along that
 * axis. They also derive upDistance, the scroll offset at which the panel is hidden, and the first
 * draw scrolls it there. Touches pass through onInterceptTouchEvent, which decides whether to take
 * a gesture, to onTouchEvent, which drags the panel with the finger and on release starts a
 * Scroller animation toward open (scroll 0) or closed (upDistance). computeScroll plays that
 * animation frame by frame, a shade view between content and panel darkens as the panel opens, and
 * a PullCallback hears each open or close decision.
 */
package com.ximalaya.ting.android.xdeviceframework.view;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AccelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Scroller;

import com.ximalaya.ting.android.xdeviceframework.ResourceIds;
import com.ximalaya.ting.android.xdeviceframework.util.DensityUtil2;

/**
 * Children are expected as content at index 0, the shade at 1 and the panel above it; the panel is
 * found by id after inflation or set in code, and it must exist before measuring.
 */
public class MultiDirectionSlidingDrawer extends FrameLayout {

    /**
     * Last touch position, written by both onInterceptTouchEvent and onTouchEvent, so that a move
     * measures its step from the previous event.
     */
    private float lastX;
    private float lastY;
    private View pullDownView;
    private View contentView;
    /**
     * Full-size overlay whose alpha tracks how far the panel is open, from 0 when hidden to 200
     * when fully open.
     */
    private ImageView shadeView;
    private int touchSlop;
    private VelocityTracker velocityTracker;
    private Scroller scroller;
    /**
     * Pixels along the sliding axis that the panel leaves uncovered; it shrinks the panel and, on
     * first layout, the travel distance.
     */
    private int pullDownMarginBottom;
    /**
     * Set once the first draw has scrolled the panel to its hidden offset.
     */
    private boolean offsetApplied;
    /**
     * Scroll offset of the panel when hidden; 0 is fully open and values between mean partly open.
     * Animation durations and the shade alpha divide by it, so it must be nonzero once touches or
     * animations run.
     */
    private int upDistance;
    /**
     * True when a touch below the open panel was taken; the following up or cancel then closes the
     * panel instead of judging velocity.
     */
    private boolean interceptPending;
    /**
     * Cleared while the panel is open and set again when it closes, so gestures on an open panel
     * reach its children unless alwaysGestureControl is on.
     */
    private boolean interceptEnabled = true;
    private PullCallback callback;
    // 0 pulls the panel from the top, 1 from the right
    private int direction = 0;
    /**
     * Keeps drag detection in onInterceptTouchEvent active even while interceptEnabled is false.
     */
    private boolean alwaysGestureControl = false;

    /**
     * When true and the panel is not open, onInterceptTouchEvent defers entirely to FrameLayout.
     */
    private boolean interceptLocked = false;

    /**
     * True once the panel has been dragged fully open or an open animation has started.
     */
    private boolean pulledDown = false;

    /**
     * Stays -1 until setPullDownViewHeight stores a value.
     */
    private int pullDownViewHeight = -1;

    public MultiDirectionSlidingDrawer(Context context) {
        super(context);
        init(context);
    }

    public MultiDirectionSlidingDrawer(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public MultiDirectionSlidingDrawer(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }


    public void setInterceptEnabled(boolean enabled) {
        this.interceptEnabled = enabled;
    }

    /**
     * The shade is created here but only becomes a child in onFinishInflate or
     * setPullDownContentView; alpha 0 keeps it invisible while the panel is hidden.
     */
    private void init(Context context) {
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        scroller = new Scroller(context);
        shadeView = new ImageView(context);
        shadeView.setAlpha(0);
    }

    /**
     * Maps the panel offset linearly to shade alpha: with upDistance 800 and scroll 200, the
     * factor is 600 / 800 = 0.75 and the alpha is 150. A direction other than 0 or 1 leaves the
     * factor at 0.
     */
    private void updateShadeAlpha() {
        float factor = 0;
        switch (direction) {
            case 0:
                factor = (float) (upDistance - pullDownView.getScrollY()) / upDistance;
                break;
            case 1:
                factor = (float) (upDistance - pullDownView.getScrollX()) / upDistance;
                break;
        }
        shadeView.setAlpha((int) (factor * 200));
    }

    /**
     * Closes the panel with a zero-duration Scroller, so the next computeScroll puts it at
     * upDistance in one step. The callback and re-enabled interception take effect immediately,
     * before that frame.
     */
    public void animatePullBack() {
        scroller = new Scroller(getContext(), new AccelerateInterpolator());
        switch (direction) {
            case 0:
                scroller.startScroll(0, pullDownView.getScrollY(), 0, upDistance - pullDownView.getScrollY(), 0);
                break;
            case 1:
                scroller.startScroll(pullDownView.getScrollX(), 0, upDistance - pullDownView.getScrollX(), 0, 0);
                break;
        }
        pulledDown = false;
        if (null != callback) {
            callback.onCompletePullBack();
        }
        setInterceptEnabled(true);
        // Schedules a draw so that computeScroll runs and applies the scroll.
        invalidate();
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        // Adding is refused once more than three children are already present; the shade counts
        // among them.
        if (getChildCount() > 3) {
            throw new IllegalArgumentException("The widget only and must only have 2 child views");
        }
        super.addView(child, index, params);
    }

    /**
     * Called during drawing; while the Scroller runs, it moves the panel to the current position
     * on the active axis, refreshes the shade and invalidates again to get the next frame.
     */
    @Override
    public void computeScroll() {
        if (scroller.computeScrollOffset()) {
            switch (direction) {
                case 0:
                    pullDownView.scrollTo(0, scroller.getCurrY());
                    break;
                case 1:
                    pullDownView.scrollTo(scroller.getCurrX(), 0);
                    break;
            }
            updateShadeAlpha();
            invalidate();
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // upDistance is set by onLayout, which runs before the first draw, so the panel starts
        // hidden. A direction other than 0 or 1 leaves the flag false and the panel unscrolled.
        if (!offsetApplied) {
            switch (direction) {
                case 0:
                    pullDownView.scrollTo(0, upDistance);
                    offsetApplied = true;
                    break;
                case 1:
                    pullDownView.scrollTo(upDistance, 0);
                    offsetApplied = true;
                    break;
            }
        }
        super.dispatchDraw(canvas);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        pullDownView = findViewById(ResourceIds.pulldown_widget);
        contentView = findViewById(ResourceIds.content);
        // Index 1 puts the shade above the first child and below later ones, so with content first
        // and the panel second in XML, the panel draws over the shade.
        addView(shadeView, 1);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Only matters while the lock is set; an open panel still gets the close and drag handling
        // below.
        if (interceptLocked && !pulledDown) {
            return super.onInterceptTouchEvent(ev);
        }
        switch (direction) {
            case 0:
                // With the panel fully open, a touch beyond its bottom edge lands on the uncovered
                // strip; it is claimed for the whole gesture and marked so that release closes the
                // panel. This check runs on every event, before the enabled test below.
                if (pullDownView.getScrollY() == 0 && ev.getY() > pullDownView.getHeight()) {
                    interceptPending = true;
                    return true;
                }
                break;
            case 1:
                // Same rule along x for direction 1: a touch to the right of the open panel closes
                // it on release.
                if (pullDownView.getScrollX() == 0 && ev.getX() > pullDownView.getWidth()) {
                    interceptPending = true;
                    return true;
                }
                break;
        }
        // While the panel is open, interception is off so its children receive gestures, unless
        // alwaysGestureControl keeps detection on.
        if (!interceptEnabled && !alwaysGestureControl) {
            return super.onInterceptTouchEvent(ev);
        }

        float currX = ev.getX();
        float currY = ev.getY();
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastX = currX;
                lastY = currY;
                // A touch during an animation takes the gesture so that onTouchEvent can stop the
                // animation and let the finger take over.
                if (!scroller.isFinished()) {
                    return true;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                switch (direction) {
                    case 0:
                        // Takes a drag that is mostly along the axis and past the touch slop; with
                        // a slop of 8, a move with dy 12 and dx 5 is claimed, while dy 6 is not.
                        if (Math.abs(currY - lastY) > Math.abs(currX - lastX)) {
                            if (Math.abs(currY - lastY) > touchSlop) {
                                return true;
                            }
                        }
                        break;
                    case 1:
                        // Same test along x for direction 1.
                        if (Math.abs(currX - lastX) > Math.abs(currY - lastY)) {
                            if (Math.abs(currX - lastX) > touchSlop) {
                                return true;
                            }
                        }
                        break;
                }
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int childCount = getChildCount();
        if (childCount > 3) {
            throw new IllegalArgumentException("The widget only and must only have 2 child views");
        }
        // Every child is placed at the origin; whether the panel is hidden or shown comes from its
        // scroll offset, not its position.
        for (int i = 0; i < childCount; i++) {
            View v = getChildAt(i);
            if (v.getVisibility() == GONE) {
                continue;
            }
            if (v == pullDownView) {
                switch (direction) {
                    case 0:
                        v.layout(0, 0, v.getMeasuredWidth(), v.getMeasuredHeight());
                        break;
                    case 1:
                        // For direction 1 the width is the container width minus the margin,
                        // matching onMeasure.
                        v.layout(0, 0, r - l - pullDownMarginBottom, v.getMeasuredHeight());
                        break;
                }
            } else if (v == contentView) {
                v.layout(0, 0, v.getMeasuredWidth(), v.getMeasuredHeight());
            } else if (v == shadeView) {
                // The shade spans the whole container so it dims the content everywhere.
                v.layout(0, 0, r - l, getMeasuredHeight());
            }
        }
        // upDistance is derived only while it is 0, so a value from setUpDistance wins and later
        // size or margin changes do not update it. Example: a height of 1000 and a margin of 200
        // give 800, the panel's own height, so scrolling by 800 hides it and leaves a 200 px strip
        // when open.
        if (upDistance == 0) {
            switch (direction) {
                case 0:
                    upDistance = getHeight() - pullDownMarginBottom;
                    break;
                case 1:
                    upDistance = getWidth() - pullDownMarginBottom;
                    break;
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // FrameLayout measures all children first; the panel is then measured again so that its
        // size along the sliding axis is exactly the container size minus the margin.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int h = MeasureSpec.getSize(heightMeasureSpec);
        int w = MeasureSpec.getSize(widthMeasureSpec);
        // Throws when no panel was found by id or set before measuring.
        if (null == pullDownView) {
            throw new IllegalArgumentException("Pull down panel can't be null");
        }
        switch (direction) {
            case 0:
                pullDownView.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(h - pullDownMarginBottom, MeasureSpec.EXACTLY));
                break;
            case 1:
                pullDownView.measure(MeasureSpec.makeMeasureSpec(w - pullDownMarginBottom, MeasureSpec.EXACTLY), heightMeasureSpec);
                break;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        float currX = ev.getX();
        float currY = ev.getY();
        // The tracker is obtained on the first touch and reused for later gestures.
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(ev);

        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // A touch during an animation stops it, and the panel stays where the last frame
                // left it.
                if (!scroller.isFinished()) {
                    scroller.abortAnimation();
                }
                // onStartPullDown fires on every down handled here, whether the panel is open or
                // closed.
                if (null != callback) {
                    callback.onStartPullDown();
                }
                lastX = currX;
                lastY = currY;
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // A tap taken below the open panel closes it and skips the velocity logic.
                if (interceptPending) {
                    interceptPending = false;
                    animatePullBack();
                    return true;
                }
                lastX = 0;
                lastY = 0;

                // Velocity in pixels per second; a positive y value means the finger moved down.
                velocityTracker.computeCurrentVelocity(1000);
                int yVelocity = (int) velocityTracker.getYVelocity();
                int xVelocity = (int) velocityTracker.getXVelocity();

                switch (direction) {
                    case 0:
                        // A downward fling faster than 300 px/s opens the panel from wherever it
                        // is. The duration is proportional to the remaining distance: with
                        // upDistance 800 and scroll 400, it is 400 * 400 / 800 = 200 ms.
                        if (yVelocity > 300) {
                            if (pullDownView.getScrollY() > 0) {
                                scroller = new Scroller(getContext(), new AccelerateDecelerateInterpolator());
                                scroller.startScroll(0, pullDownView.getScrollY(), 0, -pullDownView.getScrollY(), 400 * pullDownView.getScrollY() / upDistance);
                                // State and callbacks are updated when the animation starts, not
                                // when it ends; interception is turned off so that the open
                                // panel's children get touches.
                                pulledDown = true;
                                if (null != callback) {
                                    callback.onCompletePullDown();
                                }
                                setInterceptEnabled(false);
                                invalidate();
                            }
                        } else if (yVelocity < -300) {
                            if (pullDownView.getScrollY() < upDistance) {
                                scroller = new Scroller(getContext(), new AccelerateInterpolator());
                                scroller.startScroll(0, pullDownView.getScrollY(), 0, upDistance - pullDownView.getScrollY(), 400 * (upDistance - pullDownView.getScrollY()) / upDistance);
                                pulledDown = false;
                                if (null != callback) {
                                    callback.onCompletePullBack();
                                }
                                setInterceptEnabled(true);
                                invalidate();
                            }
                        } else {
                            // Without a fling, position decides. upDistance >> 2 is a quarter, so
                            // with 800 the threshold is 600: a scroll of 650 (150 px showing)
                            // snaps closed, and 500 (300 px showing) snaps open.
                            if (pullDownView.getScrollY() > upDistance - (upDistance >> 2)) {
                                if (pullDownView.getScrollY() < upDistance) {
                                    scroller = new Scroller(getContext(), new AccelerateInterpolator());
                                    scroller.startScroll(0, pullDownView.getScrollY(), 0, upDistance - pullDownView.getScrollY(), 400 * (upDistance - pullDownView.getScrollY()) / upDistance);
                                    pulledDown = false;
                                    if (null != callback) {
                                        callback.onCompletePullBack();
                                    }
                                    setInterceptEnabled(true);
                                    invalidate();
                                }
                            } else {
                                if (pullDownView.getScrollY() > 0) {
                                    scroller = new Scroller(getContext(), new AccelerateDecelerateInterpolator());
                                    scroller.startScroll(0, pullDownView.getScrollY(), 0, -pullDownView.getScrollY(), 400 * pullDownView.getScrollY() / upDistance);
                                    pulledDown = true;
                                    if (null != callback) {
                                        callback.onCompletePullDown();
                                    }
                                    setInterceptEnabled(false);
                                    invalidate();
                                }

                            }
                        }
                        break;
                    case 1:
                        // Direction 1 repeats the same rules on the x axis, with positive x
                        // velocity opening the panel.
                        if (xVelocity > 300) {
                            if (pullDownView.getScrollX() > 0) {
                                scroller = new Scroller(getContext(), new AccelerateDecelerateInterpolator());
                                scroller.startScroll(pullDownView.getScrollX(), 0, -pullDownView.getScrollX(), 0, 400 * pullDownView.getScrollX() / upDistance);
                                pulledDown = true;
                                if (null != callback) {
                                    callback.onCompletePullDown();
                                }
                                setInterceptEnabled(false);
                                invalidate();
                            }
                        } else if (xVelocity < -300) {
                            if (pullDownView.getScrollX() < upDistance) {
                                scroller = new Scroller(getContext(), new AccelerateInterpolator());
                                scroller.startScroll(pullDownView.getScrollX(), 0, upDistance - pullDownView.getScrollX(), 0, 400 * (upDistance - pullDownView.getScrollX()) / upDistance);
                                pulledDown = false;
                                if (null != callback) {
                                    callback.onCompletePullBack();
                                }
                                setInterceptEnabled(true);
                                invalidate();
                            }
                        } else {
                            if (pullDownView.getScrollX() > upDistance - (upDistance >> 2)) {
                                if (pullDownView.getScrollX() < upDistance) {
                                    scroller = new Scroller(getContext(), new AccelerateInterpolator());
                                    scroller.startScroll(pullDownView.getScrollX(), 0, upDistance - pullDownView.getScrollX(), 0, 400 * (upDistance - pullDownView.getScrollX()) / upDistance);
                                    pulledDown = false;
                                    if (null != callback) {
                                        callback.onCompletePullBack();
                                    }
                                    setInterceptEnabled(true);
                                    invalidate();
                                }
                            } else {
                                if (pullDownView.getScrollX() > 0) {
                                    scroller = new Scroller(getContext(), new AccelerateDecelerateInterpolator());
                                    scroller.startScroll(pullDownView.getScrollX(), 0, -pullDownView.getScrollX(), 0, 400 * pullDownView.getScrollX() / upDistance);
                                    pulledDown = true;
                                    if (null != callback) {
                                        callback.onCompletePullDown();
                                    }
                                    setInterceptEnabled(false);
                                    invalidate();
                                }
                            }
                        }
                        break;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = 0;
                float dx = 0;
                // Step since the last event, reversed so that a finger moving up or left gives a
                // positive value, which raises the scroll offset and hides more of the panel.
                dy = lastY - currY;
                dx = lastX - currX;
                lastX = currX;
                lastY = currY;
                switch (direction) {
                    case 0:
                        // If the panel is already fully open and dragged further open, or fully
                        // closed and dragged further closed, nothing moves; the event is reported
                        // as handled only while interceptPending is set.
                        if (pullDownView.getScrollY() <= 0 && dy < 0) {
                            return interceptPending;
                        }
                        if (pullDownView.getScrollY() >= upDistance && dy > 0) {
                            return interceptPending;
                        }
                        // A step that would pass an end is clamped to land exactly on it, and the
                        // open or closed state is recorded then: with scroll 10 and dy -25, dy
                        // becomes -10 and the panel ends at 0.
                        if (pullDownView.getScrollY() + dy <= 0 && dy < 0) {
                            dy = -pullDownView.getScrollY();
                            pulledDown = true;
                            if (null != callback) {
                                callback.onCompletePullDown();
                            }
                            setInterceptEnabled(false);
                        } else if (pullDownView.getScrollY() + dy >= upDistance && dy > 0) {
                            dy = upDistance - pullDownView.getScrollY();
                            pulledDown = false;
                            if (null != callback) {
                                callback.onCompletePullBack();
                            }
                            setInterceptEnabled(true);
                        }
                        // The float step is truncated to whole pixels before scrolling.
                        pullDownView.scrollBy(0, (int) dy);
                        updateShadeAlpha();
                        break;
                    case 1:
                        // Same clamping along x for direction 1.
                        if (pullDownView.getScrollX() <= 0 && dx < 0) {
                            return interceptPending;
                        }
                        if (pullDownView.getScrollX() >= upDistance && dx > 0) {
                            return interceptPending;
                        }
                        if (pullDownView.getScrollX() + dx <= 0 && dx < 0) {
                            dx = -pullDownView.getScrollX();
                            pulledDown = true;
                            if (null != callback) {
                                callback.onCompletePullDown();
                            }
                            setInterceptEnabled(false);
                        } else if (pullDownView.getScrollX() + dx >= upDistance && dx > 0) {
                            dx = upDistance - pullDownView.getScrollX();
                            pulledDown = false;
                            if (null != callback) {
                                callback.onCompletePullBack();
                            }
                            setInterceptEnabled(true);
                        }
                        pullDownView.scrollBy((int) dx, 0);
                        updateShadeAlpha();
                        break;
                }
                break;
            default:
                break;
        }
        // Every other event is consumed so that this view keeps receiving the gesture.
        return true;
    }

    /**
     * Enables drag detection in onInterceptTouchEvent while the panel is open.
     */
    public void setAlwaysGesureControl(boolean alwaysGesureControl) {
        this.alwaysGestureControl = alwaysGesureControl;
    }

    /**
     * Holds one listener; a later call replaces it, and null silences the callbacks.
     */
    public void setCallback(PullCallback callback) {
        this.callback = callback;
    }

    /**
     * The new content view is added first, so it draws below the shade and the panel.
     */
    public void setContentView(View contentView) {
        if (null != this.contentView) {
            removeView(this.contentView);
        }
        this.contentView = contentView;
        addView(contentView, 0);
    }

    /**
     * Read on every measure, layout, draw and touch, but upDistance and the initial hidden offset
     * are fixed once computed, so set it before the first layout.
     */
    public void setFrom(int from) {
        this.direction = from;
    }

    /**
     * Replaces the panel. With content present, the shade is moved to index 1 and the panel
     * inserted at 2, giving content, shade and panel from bottom to top; removing a shade that is
     * not yet a child does nothing. Without content, the panel is simply appended. offsetApplied
     * is not reset, so after the first draw a new panel is not scrolled to its hidden offset.
     */
    public void setPullDownContentView(View pullDownView) {
        if (null != this.pullDownView) {
            removeView(this.pullDownView);
        }
        this.pullDownView = pullDownView;
        if (null != contentView) {
            removeView(shadeView);
            addView(shadeView, 1);
            addView(this.pullDownView, 2);
        } else {
            addView(pullDownView);
        }
    }

    /**
     * The height is stored only if it is smaller than the screen height reported by DensityUtil2;
     * otherwise the previous value, initially -1, stays.
     */
    public void setPullDownViewHeight(int height) {
        if (height < DensityUtil2.getScreenHeight(getContext())) {
            pullDownViewHeight = height;
        }
    }

    /**
     * Triggers a new measure and layout so the panel shrinks or grows; upDistance is recomputed
     * only if it is still 0.
     */
    public void setPullDownViewMarginBottom(int marginBottom) {
        this.pullDownMarginBottom = marginBottom;
        requestLayout();
    }

    /**
     * Overrides the travel derived in onLayout; setting 0 makes the next layout derive it again.
     */
    public void setUpDistance(int upDistance) {
        this.upDistance = upDistance;
    }

    /**
     * Calls happen when a decision is made: at the start of an open or close animation, when a
     * drag reaches an end, or on touch-down for onStartPullDown.
     */
    public interface PullCallback {
        void onCompletePullDown();

        void onCompletePullBack();

        void onStartPullDown();
    }
}
