/*
 * Lets an AppBarLayout collapse only as far as the content below it needs, and moves the bar
 * directly from touch events. Each path that moves the bar first asks getMinOffset for the lower
 * bound, which also pulls the current offset back inside that bound. It then moves the bar through
 * HeaderBehavior's scroll or fling, found by reflection. onInterceptTouchEvent and onTouchEvent
 * share the drag flag, last Y, active pointer and velocity tracker. When the content is a visible
 * RecyclerView, a release flings the list rather than the bar.
 */
package com.sdk.orion.lib.myalarm.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.sdk.orion.ui.baselibrary.utils.ReflectUtils;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import java.lang.reflect.Method;

/**
 * AppBarLayout 的 Behavior：根据 CoordinatorLayout 中 RecyclerView 的高度限制最小偏移，并自行处理拖动和惯性滑动
 */
public class FixedBehavior extends AppBarLayout.Behavior {

    /**
     * Value of mActivePointerId while no gesture is being tracked.
     */
    private static final int INVALID_POINTER = -1;

    /**
     * Y of the last point used for a drag step; once dragging starts it advances on every move, so
     * each step scrolls by the change since the previous event.
     */
    private int mLastMotionY;
    /**
     * Pointer id captured on a down inside the bar; reset on up or cancel.
     */
    private int mActivePointerId = INVALID_POINTER;
    /**
     * Negative until the first intercept or touch event, which reads it from the parent's
     * ViewConfiguration where a Context is at hand.
     */
    private int mTouchSlop = -1;
    /**
     * Shared by both touch paths: once interception sets it, later moves return true at once and
     * go straight to onTouchEvent.
     */
    private boolean mIsBeingDragged;
    /**
     * Exists only from a down inside the bar until the following up or cancel; null otherwise.
     */
    private VelocityTracker mVelocityTracker;

    public FixedBehavior() {
        super();
    }

    public FixedBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Keeps an existing tracker, so repeated downs do not obtain a second one.
     */
    private void ensureVelocityTracker() {
        AppMethodBeat.i(47774);
        if (mVelocityTracker != null) {
            AppMethodBeat.o(47774);
            return;
        }
        mVelocityTracker = VelocityTracker.obtain();
        AppMethodBeat.o(47774);
    }

    /**
     * Hidden HeaderBehavior and AppBarLayout methods, looked up once in the static block; each
     * lookup has its own try, so a field stays null only if its own lookup throws.
     */
    private static Method sScrollMethod;
    private static Method sMethodFling;
    private static Method sMethodGetDownNestedPreScrollRange;

    static {
        AppMethodBeat.i(47787);
        try {
            Class<?> clazz = Class.forName("com.google.android.material.appbar.HeaderBehavior");
            sScrollMethod = ReflectUtils.getMethod(clazz, "scroll", CoordinatorLayout.class, View.class, int.class, int.class, int.class);
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            Class<?> clazz = Class.forName("com.google.android.material.appbar.HeaderBehavior");
            sMethodFling = ReflectUtils.getMethod(clazz, "fling", CoordinatorLayout.class, View.class, int.class, int.class, float.class);
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            Class<?> clazz = AppBarLayout.class;
            sMethodGetDownNestedPreScrollRange = ReflectUtils.getMethod(clazz, "getDownNestedPreScrollRange");
        } catch (Exception e) {
            e.printStackTrace();
        }

        AppMethodBeat.o(47787);
    }

    /**
     * Moves the bar by dy, clamped to minOffset..maxOffset, through the inherited HeaderBehavior
     * method; onNestedPreScroll reports the returned value as the consumed y distance.
     */
    private int scroll(CoordinatorLayout coordinatorLayout,
                       AppBarLayout header,
                       int dy,
                       int minOffset,
                       int maxOffset) {
        AppMethodBeat.i(47775);
        int invokeInt = ReflectUtils.invokeInt(this, sScrollMethod, coordinatorLayout, header, dy, minOffset, maxOffset);
        AppMethodBeat.o(47775);
        return invokeInt;
    }

    /**
     * Starts the inherited fling of the bar within the given offset bounds, at velocityY pixels
     * per second.
     */
    private void fling(CoordinatorLayout coordinatorLayout,
                       AppBarLayout layout,
                       int minOffset,
                       int maxOffset,
                       float velocityY) {
        AppMethodBeat.i(47776);
        ReflectUtils.invoke(this, sMethodFling, coordinatorLayout, layout, minOffset, maxOffset, velocityY);
        AppMethodBeat.o(47776);
    }

    /**
     * Asks the AppBarLayout for its down pre-scroll range; onNestedPreScroll uses it only when the
     * bound allows full collapse.
     */
    private int getDownNestedPreScrollRange(AppBarLayout appBarLayout) {
        AppMethodBeat.i(47777);
        int invokeInt = ReflectUtils.invokeInt(appBarLayout, sMethodGetDownNestedPreScrollRange);
        AppMethodBeat.o(47777);
        return invokeInt;
    }

    /**
     * Scans children from last to first, so the last RecyclerView child wins; returns null when
     * there is none or the layout is null.
     */
    private RecyclerView getRecyclerView(CoordinatorLayout coordinatorLayout) {
        AppMethodBeat.i(47778);
        if (coordinatorLayout != null) {
            for (int i = coordinatorLayout.getChildCount() - 1; i >= 0; i--) {
                final View child = coordinatorLayout.getChildAt(i);
                if (child instanceof RecyclerView) {
                    RecyclerView recyclerView = (RecyclerView) child;
                    AppMethodBeat.o(47778);
                    return recyclerView;
                }
            }
        }
        AppMethodBeat.o(47778);
        return null;
    }

    /**
     * Besides returning the bound, raises the current offset to it when the bar sits below it. A
     * bar collapsed further than the current content allows is therefore pulled back before any
     * scroll uses the bound.
     */
    public int getMinOffset(CoordinatorLayout coordinatorLayout, AppBarLayout child) {
        AppMethodBeat.i(47770);
        int newMinOffset = getMinOffsetTmp(coordinatorLayout, child);
        if (getTopAndBottomOffset() < newMinOffset) {
            setTopAndBottomOffset(newMinOffset);
        }
        AppMethodBeat.o(47770);
        return newMinOffset;
    }

    /**
     * Computes how far up the bar may move, as a value from -totalScrollRange to 0. With a layout
     * 1000 high and a range of 300, a visible list 600 high gives 0 because 600+300 fits. A list
     * 800 high gives 1000-1100=-100, and a list 1000 or higher gives -300. With no list at all,
     * the full range is allowed.
     */
    private int getMinOffsetTmp(CoordinatorLayout coordinatorLayout, AppBarLayout child) {
        AppMethodBeat.i(47772);
        RecyclerView recyclerView = getRecyclerView(coordinatorLayout);
        if (recyclerView == null) {
            int minOffset = -child.getTotalScrollRange();
            AppMethodBeat.o(47772);
            return minOffset;
        }

        int coordinatorLayoutHeight = coordinatorLayout.getHeight();
        int coordinatorRecyclerHeight = recyclerView.getHeight();
        int totalScrollRange = child.getTotalScrollRange();
        if (recyclerView.getVisibility() == View.VISIBLE && coordinatorRecyclerHeight != 0) {
            if (coordinatorRecyclerHeight < coordinatorLayoutHeight) {
                coordinatorRecyclerHeight += totalScrollRange;
                if (coordinatorLayoutHeight < coordinatorRecyclerHeight) {
                    AppMethodBeat.o(47772);
                    return coordinatorLayoutHeight - coordinatorRecyclerHeight;
                } else {
                    AppMethodBeat.o(47772);
                    return 0;
                }
            } else {
                AppMethodBeat.o(47772);
                return -totalScrollRange;
            }
        } else {
            // Without a visible list of non-zero height, the bar may collapse only by the amount
            // its range exceeds the layout, e.g. range 1200 in a layout 1000 gives -200, and range
            // 300 gives 0.
            if (coordinatorLayoutHeight < totalScrollRange) {
                AppMethodBeat.o(47772);
                return coordinatorLayoutHeight - totalScrollRange;
            } else {
                AppMethodBeat.o(47772);
                return 0;
            }
        }
    }

    /**
     * Halts a list that is still settling from a fling and reports it, so a touch that catches the
     * fling can be taken as a drag of the bar.
     */
    private boolean stopScroll(CoordinatorLayout coordinatorLayout) {
        AppMethodBeat.i(47780);
        RecyclerView recyclerView = getRecyclerView(coordinatorLayout);
        if (null != recyclerView && recyclerView.getHeight() > 0 && recyclerView.getScrollState() == RecyclerView.SCROLL_STATE_SETTLING) {
            recyclerView.stopScroll();
            AppMethodBeat.o(47780);
            return true;
        }
        AppMethodBeat.o(47780);
        return false;
    }

    @Override
    public boolean onInterceptTouchEvent(CoordinatorLayout parent, AppBarLayout child, MotionEvent ev) {
        AppMethodBeat.i(47767);
        // Lazy read, repeated in onTouchEvent because either method may see the first event.
        if (mTouchSlop < 0) {
            mTouchSlop = ViewConfiguration.get(parent.getContext()).getScaledTouchSlop();
        }

        // While already dragging, moves are claimed at once without rerunning the slop test.
        if (ev.getAction() == MotionEvent.ACTION_MOVE && mIsBeingDragged) {
            AppMethodBeat.o(47767);
            return true;
        }

        boolean intercept = false;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // A down that halts a list fling starts the drag immediately, but only when it
                // lands inside the bar. A down outside still stops the fling but leaves the
                // gesture unclaimed.
                intercept = stopScroll(parent);
                mIsBeingDragged = false;
                final int x = (int) ev.getX();
                final int y = (int) ev.getY();
                if (parent.isPointInChildBounds(child, x, y)) {
                    if (intercept) {
                        mIsBeingDragged = true;
                    }
                    mLastMotionY = y;
                    mActivePointerId = ev.getPointerId(0);
                    ensureVelocityTracker();
                }
                break;

            case MotionEvent.ACTION_MOVE:
                final int activePointerId = mActivePointerId;
                if (activePointerId == INVALID_POINTER) {
                    break;
                }

                // Ignores the move when the tracked pointer is not in this event.
                final int pointerIndex = ev.findPointerIndex(activePointerId);
                if (pointerIndex == -1) {
                    break;
                }

                final int y1 = (int) ev.getY(pointerIndex);
                final int yDiff = Math.abs(y1 - mLastMotionY);
                // Claims the gesture once the finger has moved farther than the slop from the down
                // point, e.g. more than 8 px when the slop is 8.
                if (yDiff > mTouchSlop) {
                    mIsBeingDragged = true;
                    mLastMotionY = y1;
                }
                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                // Up and cancel end the gesture and recycle the tracker, so this final event is
                // not added to it below.
                mIsBeingDragged = false;
                mActivePointerId = INVALID_POINTER;
                if (mVelocityTracker != null) {
                    mVelocityTracker.recycle();
                    mVelocityTracker = null;
                }
                break;
            default:
                // do nothing
                break;
        }

        // Feeds each event of the tracked gesture so that onTouchEvent can compute the release
        // velocity.
        if (mVelocityTracker != null) {
            mVelocityTracker.addMovement(ev);
        }

        AppMethodBeat.o(47767);
        // Returning true hands this event and later ones to onTouchEvent.
        return mIsBeingDragged;
    }

    @Override
    public void onNestedPreScroll(CoordinatorLayout coordinatorLayout, AppBarLayout child, View target, int dx, int dy, int[] consumed, int type) {
        AppMethodBeat.i(47762);
        // Positive dy collapses the bar and negative dy expands it.
        if (dy != 0) {
            int max = 0;

            // Holds the lower bound from getMinOffset, which may also clamp the bar first.
            final int curOffset = getMinOffset(coordinatorLayout, child);

            // On a downward scroll with full collapse allowed, max moves up by the down pre-scroll
            // range. For example, bound -300 with range 0 gives max -300, equal to the bound, so
            // the bar leaves the scroll to the child.
            if (dy < 0 && curOffset == -child.getTotalScrollRange()) {
                max = curOffset + getDownNestedPreScrollRange(child);
            }
            // Skipped when the bound equals max; for an upward scroll that means the bound is 0
            // and the bar cannot collapse at all.
            if (curOffset != max) {
                consumed[1] = this.scroll(coordinatorLayout, child, dy, curOffset, 0);
            }
        }
        AppMethodBeat.o(47762);
    }

    @Override
    public void onNestedScroll(CoordinatorLayout coordinatorLayout, AppBarLayout child, View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int type) {
        AppMethodBeat.i(47764);
        // Only leftover downward scroll, after the child has reached its top, expands the bar;
        // leftover upward scroll is ignored.
        if (dyUnconsumed < 0) {
            int min = getMinOffset(coordinatorLayout, child);
            scroll(coordinatorLayout, child, dyUnconsumed, min, 0);
        }
        AppMethodBeat.o(47764);
    }

    @Override
    public boolean onTouchEvent(CoordinatorLayout coordinatorLayout, AppBarLayout child, MotionEvent ev) {
        AppMethodBeat.i(47769);
        if (mTouchSlop < 0) {
            mTouchSlop = ViewConfiguration.get(coordinatorLayout.getContext()).getScaledTouchSlop();
        }

        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Unlike interception, stopping the fling here does not start a drag; dragging
                // begins only once the slop is passed below.
                stopScroll(coordinatorLayout);

                final int x = (int) ev.getX();
                final int y = (int) ev.getY();
                // Returning false for a down outside the bar leaves the gesture to other views.
                if (!coordinatorLayout.isPointInChildBounds(child, x, y)) {
                    AppMethodBeat.o(47769);
                    return false;
                }

                mLastMotionY = y;
                mActivePointerId = ev.getPointerId(0);
                ensureVelocityTracker();
                break;

            case MotionEvent.ACTION_MOVE:
                // Returns false if the tracked pointer is not present in this event.
                final int pointerIndex = ev.findPointerIndex(mActivePointerId);
                if (pointerIndex == -1) {
                    AppMethodBeat.o(47769);
                    return false;
                }

                final int y1 = (int) ev.getY(pointerIndex);
                // Positive when the finger moves up, matching the sign scroll() expects for
                // collapsing.
                int dy = mLastMotionY - y1;
                if (!mIsBeingDragged) {
                    int yDiff = Math.abs(dy);
                    if (yDiff > mTouchSlop) {
                        mIsBeingDragged = true;
                        // Takes the slop off the first step so the bar does not jump by the
                        // distance travelled before the drag began; e.g. slop 8 and a 20 px upward
                        // move give dy 12.
                        if (dy > 0) {
                            dy = dy - mTouchSlop;
                        } else {
                            dy = dy + mTouchSlop;
                        }
                    }
                }

                // Each drag step rereads the bound, so content resized mid-gesture takes effect at
                // once.
                if (mIsBeingDragged) {
                    mLastMotionY = y1;
                    int min = getMinOffset(coordinatorLayout, child);
                    scroll(coordinatorLayout, child, dy, min, 0);
                }
                break;

            case MotionEvent.ACTION_UP:
                if (null != mVelocityTracker) {
                    mVelocityTracker.addMovement(ev);
                    // Units of 1000 give the velocity in pixels per second.
                    mVelocityTracker.computeCurrentVelocity(1000);
                    float yVel = mVelocityTracker.getYVelocity(mActivePointerId);

                    RecyclerView recyclerView = getRecyclerView(coordinatorLayout);
                    // With a visible list of non-zero height, the release flings the list instead
                    // of the bar. The velocity is negated because a finger moving up yields a
                    // negative value, while the list's fling treats positive as scrolling forward.
                    if (null != recyclerView && recyclerView.getHeight() > 0 && recyclerView.getVisibility() == View.VISIBLE) {
                        recyclerView.fling(0, (int) -yVel);
                    } else {
                        // Otherwise the bar itself flings between its bound and fully expanded.
                        int min = getMinOffset(coordinatorLayout, child);
                        fling(coordinatorLayout, child, min, 0, yVel);
                    }
                }
                // fall through
            case MotionEvent.ACTION_CANCEL:
                // Shared reset for up and cancel; afterwards the tracker is null, so the final
                // addMovement is skipped.
                mIsBeingDragged = false;
                mActivePointerId = INVALID_POINTER;

                if (mVelocityTracker != null) {
                    mVelocityTracker.recycle();
                    mVelocityTracker = null;
                }
                break;
            default:
                // do nothing
                break;
        }

        if (mVelocityTracker != null) {
            mVelocityTracker.addMovement(ev);
        }

        AppMethodBeat.o(47769);
        // Any event that gets past the early returns is reported as consumed.
        return true;
    }
}
