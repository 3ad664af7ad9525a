/*
 * Intercepts every touch while the layout and its child are enabled, feeds the events to a
 * GestureDetector, and on release builds an AnimatorSet that grows the ripple radius and, unless
 * ripplePersistent, fades the paint's alpha near the end. draw() paints the circle at the stored
 * touch point with the shared paint, on top of the children. The child's click is either handed to
 * the animation listener (delayClick) or run right after the ripple starts.
 */
package com.aldazo.evtaria.speakerclient.widget;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;

/**
 * Material touch ripple over its one child: a touch grows a translucent circle from the touch point
 * to the farthest corner and fades it, then the child's click runs (after the ripple when delayClick
 * is set). The gesture listener, animation listener, reset runnable and the radius/alpha animation
 * properties beside this class are its pieces.
 */
public class MaterialRippleLayout extends FrameLayout {
    /**
     * The radius grows over 350 ms. The fade lasts 75 ms and starts at 275 ms, so both end
     * together.
     */
    private static final int RIPPLE_DURATION = 350;
    private static final int FADE_DURATION = 75;

    /**
     * This paint is shared, and its alpha is the ripple's current opacity as read and written by
     * getRippleAlpha and setRippleAlpha.
     */
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Point touch = new Point();
    private final GestureDetector gestureDetector;
    private final Runnable pressedReset = new RippleResetRunnable(this);
    private AnimatorSet rippleAnimator;
    private float radius;

    View childView;
    boolean hasPerformedLongPress;
    boolean rippleOnLongPress;
    boolean ripplePersistent;
    boolean delayClick = true;
    /**
     * The starting opacity is 51 of 255, about 20 percent black. Each new ripple restarts from
     * this value.
     */
    int rippleAlpha = 51;

    public MaterialRippleLayout(Context context) {
        this(context, null);
    }

    public MaterialRippleLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Without this, a FrameLayout with no background is drawn through dispatchDraw only, and
        // the overridden draw() that paints the ripple would be skipped.
        setWillNotDraw(false);
        gestureDetector = new GestureDetector(context, new RippleGestureListener(this));
        paint.setColor(Color.BLACK);
        paint.setAlpha(rippleAlpha);
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        // A second child throws, because childView is the single target of the clicks and pressed
        // state.
        if (getChildCount() > 0) {
            throw new IllegalStateException("MaterialRippleLayout can host only one child");
        }
        childView = child;
        super.addView(child, index, params);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // Takes every gesture away from the child while both are enabled, so the child never
        // receives touches directly; its pressed state and click are driven from here.
        return isEnabled() && childView != null && childView.isEnabled();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled() || childView == null || !childView.isEnabled()) {
            return super.onTouchEvent(event);
        }
        // Events that the gesture detector consumes stop here. So does everything once
        // hasPerformedLongPress is set, so a long press does not also click on release.
        if (gestureDetector.onTouchEvent(event) || hasPerformedLongPress) {
            return true;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                touch.set((int) event.getX(), (int) event.getY());
                childView.setPressed(true);
                break;
            case MotionEvent.ACTION_UP:
                // The touch point is stored again on release, so the ripple grows from where the
                // finger lifted.
                touch.set((int) event.getX(), (int) event.getY());
                Runnable click = () -> childView.performClick();
                if (delayClick) {
                    startRipple(click);
                } else {
                    startRipple(null);
                    click.run();
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                cancelPressedEvent();
                break;
            default:
                break;
        }
        return true;
    }

    /** The touch ends without a click (a long press took it, or it was cancelled): the child is released. */
    void cancelPressedEvent() {
        removeCallbacks(pressedReset);
        post(pressedReset);
    }

    void startRipple(Runnable endAction) {
        // A new touch replaces a running ripple. The old set is cancelled and loses its listeners
        // before a new set is built.
        if (rippleAnimator != null) {
            rippleAnimator.cancel();
            rippleAnimator.removeAllListeners();
        }
        setRippleAlpha(rippleAlpha);
        // The radius reaches the farthest corner so the circle covers the whole view. For example,
        // a touch at (30, 40) in a 200×100 view gives hypot(170, 60) ≈ 180.3.
        float endRadius = (float) Math.hypot(Math.max(touch.x, getWidth() - touch.x), Math.max(touch.y, getHeight() - touch.y));
        ObjectAnimator ripple = ObjectAnimator.ofFloat(this, new RippleRadiusProperty(this, Float.class, "radius"), 0f, endRadius);
        ripple.setDuration(RIPPLE_DURATION);
        ripple.setInterpolator(new DecelerateInterpolator());
        rippleAnimator = new AnimatorSet();
        rippleAnimator.addListener(new RippleAnimationListener(this, endAction));
        // A persistent ripple only grows and keeps its full alpha. Otherwise the fade plays
        // alongside the growth.
        if (ripplePersistent) {
            rippleAnimator.play(ripple);
        } else {
            ObjectAnimator fade = ObjectAnimator.ofInt(this, new RippleAlphaProperty(this, Integer.class, "rippleAlpha"), rippleAlpha, 0);
            fade.setDuration(FADE_DURATION);
            fade.setStartDelay(RIPPLE_DURATION - FADE_DURATION);
            rippleAnimator.playTogether(ripple, fade);
        }
        rippleAnimator.start();
    }

    float getRadius() {
        return radius;
    }

    void setRadius(float radius) {
        this.radius = radius;
        invalidate();
    }

    int getRippleAlpha() {
        return paint.getAlpha();
    }

    void setRippleAlpha(Integer alpha) {
        paint.setAlpha(alpha);
        invalidate();
    }

    @Override
    public void draw(Canvas canvas) {
        // The children are drawn first so the circle lies over them. A radius of 0 draws nothing.
        super.draw(canvas);
        if (radius > 0) {
            canvas.drawCircle(touch.x, touch.y, radius, paint);
        }
    }
}
