/*
 * Clips drawing to a rounded rectangle the size of the view before the ImageView draws its
 * picture; the radius is given in dp and turned into pixels once, in setRoundValueDp.
 */
package com.sdk.orion.ui.baselibrary.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/** ImageView whose picture is clipped to rounded corners (radius set in dp). */
public class RoundAngleImageView extends AppCompatImageView {
    private final Path mPath = new Path();
    private final RectF mRect = new RectF();
    private float mRadius;

    public RoundAngleImageView(Context context) {
        super(context);
    }

    public RoundAngleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setRoundValueDp(float dp) {
        // For example, 8 dp at density 2.0 gives a 16 px radius; invalidate then redraws with it.
        mRadius = dp * getResources().getDisplayMetrics().density;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // A radius of 0 or below, the default, draws the picture unclipped.
        if (mRadius > 0) {
            // The path is rebuilt on each draw so the clip follows the view's current size.
            mRect.set(0, 0, getWidth(), getHeight());
            mPath.reset();
            mPath.addRoundRect(mRect, mRadius, mRadius, Path.Direction.CW);
            canvas.clipPath(mPath);
        }
        super.onDraw(canvas);
    }
}
