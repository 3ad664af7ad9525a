/*
 * Custom View that draws a filled circle centred in its bounds and, once progress is above zero, a
 * clockwise arc starting at the top with the percentage as centred text. Radius, stroke width and
 * the two colours come from styled attributes. initVariable builds the three Paints from those
 * values, so it has to run after initAttrs. setProgress stores the value and requests a redraw,
 * and onDraw recomputes the centre and the arc bounds from the current size on every pass.
 */
package com.sylador.ting.android.framework.smartdevice.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.sylador.ting.android.framework.R;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

public class CircleProgress extends View {
    //文字
    private Paint mTextPaint;
    //圆
    private Paint mCirclePaint;
    //进度环
    private Paint mRingPaint;

    //盛放进度环的"容器"
    private RectF mOval;

    private float mRadius;
    /**
     * The ring is centred half a stroke outside the circle, so its inner edge meets the circle's
     * edge.
     */
    private float mRingRadius;

    private int mXCenter;
    private int mYCenter;

    private int mProgress;
    /**
     * Progress is shown against this fixed total, so values are percentages.
     */
    private int mTotalProgress = 100;

    private float mStrokeWidth;

    private Context mContext;

    private int mCircleColor;
    private int mRingColor;
    private float mTxtHeight;
    private float mTxtWidth;

    public CircleProgress(Context context, AttributeSet attrs) {
        super(context, attrs);
        AppMethodBeat.i(39827);
        initAttrs(context, attrs);
        initVariable();
        mOval = new RectF();

        AppMethodBeat.o(39827);
    }

    private void initAttrs(Context context, AttributeSet attrs) {
        AppMethodBeat.i(39828);
        TypedArray typedArray = context.getTheme().obtainStyledAttributes(attrs, R.styleable.CircleProgress, 0, 0);
        // Without the attribute the defaults are 32 and 2 pixels, since getDimension returns them
        // unconverted.
        mRadius = typedArray.getDimension(R.styleable.CircleProgress_circle_progress_radius, 32);
        mStrokeWidth = typedArray.getDimension(R.styleable.CircleProgress_circle_progress_stroke_width, 2);
        mCircleColor = typedArray.getColor(R.styleable.CircleProgress_circle_color, Color.WHITE);
        mRingColor = typedArray.getColor(R.styleable.CircleProgress_ring_color, Color.WHITE);
        // With radius 32 and stroke 2 this gives 33, so the stroke covers radii 32 to 34.
        mRingRadius = mRadius + mStrokeWidth / 2;
        typedArray.recycle();
        AppMethodBeat.o(39828);
    }

    private void initVariable() {
        AppMethodBeat.i(39830);
        mCirclePaint = new Paint();
        mCirclePaint.setAntiAlias(true);
        mCirclePaint.setColor(mCircleColor);
        mCirclePaint.setStyle(Paint.Style.FILL);

        mRingPaint = new Paint();
        mRingPaint.setAntiAlias(true);//设置是否抗锯齿
        mRingPaint.setColor(mRingColor);//设置颜色
        mRingPaint.setStyle(Paint.Style.STROKE);//设置空心
        mRingPaint.setStrokeWidth(mStrokeWidth);//设置画笔宽度

        mTextPaint = new Paint();
        mTextPaint.setAntiAlias(true);
        mTextPaint.setStyle(Paint.Style.FILL);
        mTextPaint.setColor(Color.BLACK);
        // Text size is half the radius, e.g. 16 for a radius of 32.
        mTextPaint.setTextSize(mRadius / 2);

        Paint.FontMetrics fm = mTextPaint.getFontMetrics();
        // The full ascent-to-descent height, rounded up, later used to place the baseline.
        mTxtHeight = (int) Math.ceil(fm.descent - fm.ascent);
        AppMethodBeat.o(39830);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        AppMethodBeat.i(39831);
        mXCenter = getWidth() / 2;
        mYCenter = getHeight() / 2;

        canvas.drawCircle(mXCenter, mYCenter, mRadius, mCirclePaint);

        // At zero or negative progress only the plain circle is drawn.
        if (mProgress > 0) {
            //画进度环
            mOval.left = mXCenter - mRingRadius;
            mOval.top = mYCenter - mRingRadius;
            // Works out to the centre plus the ring radius, making a square of side 2 ×
            // mRingRadius around the centre.
            mOval.right = mRingRadius * 2 + (mXCenter - mRingRadius);
            mOval.bottom = mRingRadius * 2 + (mYCenter - mRingRadius);

            // A start angle of -90 is twelve o'clock; e.g. progress 25 of 100 sweeps 0.25 × 360 =
            // 90 degrees clockwise.
            canvas.drawArc(mOval, -90, ((float) mProgress / (float) mTotalProgress) * 360, false, mRingPaint);

            //画文字
            String mTxtStrProgress = mProgress + "%";
            mTxtWidth = mTextPaint.measureText(mTxtStrProgress, 0, mTxtStrProgress.length());
            // Offsetting the baseline down by a quarter of the text height places the text roughly
            // in the vertical middle.
            canvas.drawText(mTxtStrProgress, mXCenter -
                    mTxtWidth / 2, mYCenter + mTxtHeight / 4, mTextPaint);
        }
        AppMethodBeat.o(39831);
    }

    /**
     * 设置进度值
     */
    public void setProgress(int progress) {
        AppMethodBeat.i(39832);
        mProgress = progress;
        // postInvalidate can be called from any thread; onDraw then runs on the UI thread with the
        // new value.
        postInvalidate();
        AppMethodBeat.o(39832);
    }
}
