/*
 * Draws the image rotated by currentDegree about the view's centre. setOrientation normalises the
 * requested angle into 0..359, then either jumps there or stores a start angle, a direction and an
 * end time. onDraw then steps currentDegree from the elapsed time and invalidates itself each
 * frame until the end time passes, when it snaps to the target.
 */
package com.aldazo.evtaria.speakerclient.widget.rotateimage;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.animation.AnimationUtils;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * An image drawn turned by a given angle about its centre, without a new layout (the clock hands of
 * ClockWidget). With animation the image turns to the new angle the short way round.
 */
public class RotateImageView extends AppCompatImageView implements Rotatable {
    private static final int ANIMATION_SPEED = 270; // degrees per second

    private int currentDegree;
    private int startDegree;
    private int targetDegree;
    private boolean clockwise;
    private long animationStartTime;
    private long animationEndTime;

    public RotateImageView(Context context) {
        super(context);
    }

    public RotateImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setOrientation(int degree, boolean animation) {
        // Java's % keeps the sign, so negative angles need +360: -90 gives -90, then 270; 450
        // gives 90.
        degree = degree >= 0 ? degree % 360 : degree % 360 + 360;
        if (degree == targetDegree) {
            return;
        }
        targetDegree = degree;
        if (animation) {
            startDegree = currentDegree;
            animationStartTime = AnimationUtils.currentAnimationTimeMillis();
            // Picks the shorter way round. From 350 to 10, the raw -340 becomes 20: clockwise,
            // lasting 20*1000/270 = 74 ms. From 10 to 350, the raw 340 becomes -20:
            // counter-clockwise. A difference of exactly 180 stays clockwise.
            int diff = targetDegree - currentDegree;
            diff = diff >= 0 ? diff : 360 + diff;
            diff = diff > 180 ? diff - 360 : diff;
            clockwise = diff >= 0;
            animationEndTime = animationStartTime + Math.abs(diff) * 1000L / ANIMATION_SPEED;
        } else {
            currentDegree = targetDegree;
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (currentDegree != targetDegree) {
            long time = AnimationUtils.currentAnimationTimeMillis();
            if (time < animationEndTime) {
                int deltaTime = (int) (time - animationStartTime);
                int degree = startDegree + ANIMATION_SPEED * (clockwise ? deltaTime : -deltaTime) / 1000;
                currentDegree = degree >= 0 ? degree % 360 : degree % 360 + 360;
                invalidate();
            } else {
                currentDegree = targetDegree;
            }
        }
        // Save and restore limit the rotation to this view's own image drawing.
        int saveCount = canvas.save();
        canvas.rotate(currentDegree, getWidth() / 2f, getHeight() / 2f);
        super.onDraw(canvas);
        canvas.restoreToCount(saveCount);
    }
}
