package com.sylador.ting.android.smartdevice.view.image;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * A round (corner radius half the shorter side) picture; when selected, a ring of the selected
 * colour is drawn around it (the chosen child's head).
 */
public class RoundCornerImageView extends AppCompatImageView {
    private final Path mClip = new Path();
    private final RectF mRect = new RectF();
    private final Paint mRing = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int mSelectedColorRes;

    public RoundCornerImageView(Context context) {
        this(context, null);
    }

    public RoundCornerImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mRing.setStyle(Paint.Style.STROKE);
        mRing.setStrokeWidth(3 * context.getResources().getDisplayMetrics().density);
    }

    /** A colour resource for the ring of the selected state. */
    public void setSelectedColor(int colorRes) {
        mSelectedColorRes = colorRes;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        mRect.set(0, 0, getWidth(), getHeight());
        float radius = Math.min(getWidth(), getHeight()) / 2f;
        mClip.reset();
        mClip.addRoundRect(mRect, radius, radius, Path.Direction.CW);
        int save = canvas.save();
        canvas.clipPath(mClip);
        super.onDraw(canvas);
        canvas.restoreToCount(save);
        if (isSelected() && mSelectedColorRes != 0) {
            mRing.setColor(getResources().getColor(mSelectedColorRes));
            float inset = mRing.getStrokeWidth() / 2;
            mRect.inset(inset, inset);
            canvas.drawRoundRect(mRect, radius - inset, radius - inset, mRing);
        }
    }
}
