/*
 * Draws a horizontal volume meter of mMaxCount equal segments that fill the view. The first
 * mCurrent segments get volume_up_color and the rest get volume_back_color. The level changes in
 * two ways. setVolume, addVolume and reduceVolume keep it within 0..mMaxCount and post a redraw.
 * Touch maps the x position to a segment index and reports it to the OnChangeListener. onDraw
 * recomputes segment width and height from the current view size, and the touch mapping reads that
 * stored width, so touch input relies on at least one draw having happened.
 */
package com.sdk.orion.ui.baselibrary.miniplayer.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import com.sdk.orion.ui.baselibrary.R;
import com.sdk.orion.ui.baselibrary.utils.DensityUtil;
import com.sdk.orion.ui.baselibrary.utils.LogUtils;
import com.sdk.orion.ui.baselibrary.utils.NetUtil;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

public class OrionVolumeBar extends View {
    private Paint mPaint = new Paint();
    /**
     * Number of segments, read from the rectCount attribute; it is also the highest level and the
     * divisor for segment width in onDraw.
     */
    private int mMaxCount = 10;
    private int rectMargin = 6;
    private int rectHeight = 20;
    /**
     * Both the initial value and the rectWidth attribute are replaced on every onDraw by the width
     * that makes all segments and gaps span the view exactly.
     */
    private float rectWidth = 10;
    /**
     * Number of highlighted segments, from 0 to mMaxCount.
     */
    private int mCurrent = 0;
    private static final String TAG = "VolumeView";

    private boolean belongRect(MotionEvent event) {
        AppMethodBeat.i(63536);
        // True only for points strictly inside the view bounds, offset by leftMargin, which onDraw
        // keeps at 0; points on the left or top edge are rejected.
        if (event.getX() > leftMargin && event.getX() < leftMargin + getWidth() && event.getY() > 0 && event.getY() < getHeight()) {
            AppMethodBeat.o(63536);
            return true;
        }
        AppMethodBeat.o(63536);
        return false;
    }

    /**
     * Segment i starts at x = leftMargin + i*(rectWidth+rectMargin) and is centred vertically. The
     * first and last segments get rounded outer corners: drawRoundRect rounds all four corners,
     * then a plain rect over the inner half squares the corners facing the neighbour.
     */
    private void drawRect(Canvas canvas, int i) {
        AppMethodBeat.i(63522);
        if (i == 0) {
            // (getHeight()-rectHeight)/2 is integer division; because onDraw sets rectHeight to
            // getHeight(), it evaluates to 0.
            RectF rect = new RectF(leftMargin, (getHeight() - rectHeight) / 2, leftMargin + rectWidth, (getHeight() - rectHeight) / 2 + rectHeight);
            canvas.drawRoundRect(rect, getRectRadius(), getRectRadius(), mPaint);
            canvas.drawRect(leftMargin + rectWidth / 2, (getHeight() - rectHeight) / 2, leftMargin + rectWidth, (getHeight() - rectHeight) / 2 + rectHeight, mPaint);
        } else if (i == mMaxCount - 1) {
            // The last segment's right edge lands on the view width. With mMaxCount of 1 the i==0
            // branch runs instead, so that single segment keeps a square right side.
            RectF rect = new RectF(leftMargin + (mMaxCount - 1) * (rectMargin + rectWidth), (getHeight() - rectHeight) / 2, leftMargin + (mMaxCount - 1) * (rectMargin + rectWidth) + rectWidth, (getHeight() - rectHeight) / 2 + rectHeight);
            canvas.drawRoundRect(rect, getRectRadius(), getRectRadius(), mPaint);
            canvas.drawRect(leftMargin + (mMaxCount - 1) * (rectMargin + rectWidth), (getHeight() - rectHeight) / 2, leftMargin + (mMaxCount - 1) * (rectMargin + rectWidth) + rectWidth / 2, (getHeight() - rectHeight) / 2 + rectHeight, mPaint);
        } else {
            canvas.drawRect(leftMargin + i * (rectMargin + rectWidth), (getHeight() - rectHeight) / 2, leftMargin + i * (rectMargin + rectWidth) + rectWidth, (getHeight() - rectHeight) / 2 + rectHeight, mPaint);
        }
        AppMethodBeat.o(63522);
    }

    private int getRectRadius() {
        AppMethodBeat.i(63524);
        // A 2dp corner radius converted to pixels, recomputed on each call.
        int radius = DensityUtil.dip2px(getContext(), 2.0F);
        AppMethodBeat.o(63524);
        return radius;
    }

    public OrionVolumeBar(Context context) {
        this(context, null);
    }

    public OrionVolumeBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        AppMethodBeat.i(63494);
        AppMethodBeat.o(63494);
    }

    public OrionVolumeBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        AppMethodBeat.i(63503);
        // Only attributes actually present in the styleable are visited, so unset ones keep the
        // field defaults of 10 segments and a 6 px margin.
        TypedArray typedArray = context.getTheme().obtainStyledAttributes(attrs, R.styleable.OrionVolumeBar, defStyleAttr, 0);
        int indexCount = typedArray.getIndexCount();
        for (int i = 0; i < indexCount; i++) {
            int index = typedArray.getIndex(i);
            if (index == R.styleable.OrionVolumeBar_rectWidth) {
                rectWidth = typedArray.getDimensionPixelSize(index, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, 20f, getResources().getDisplayMetrics()));
            } else if (index == R.styleable.OrionVolumeBar_rectCount) {
                mMaxCount = typedArray.getInt(index, 10);
            } else if (index == R.styleable.OrionVolumeBar_rectMargin) {
                rectMargin = typedArray.getDimensionPixelSize(index, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, 20f, getResources().getDisplayMetrics()));
            }
        }
        typedArray.recycle();
        initPaint();
        AppMethodBeat.o(63503);
    }

    private void initPaint() {
        AppMethodBeat.i(63505);
        mPaint.setAntiAlias(true);
        mPaint.setStrokeWidth(rectWidth);
        mPaint.setStyle(Paint.Style.FILL);
        AppMethodBeat.o(63505);
    }

    /**
     * 增加音量
     */
    public void addVolume() {
        // Raises the level by one; at mCurrent == mMaxCount it returns with no redraw. The clamp
        // after the increment stops the level from passing mMaxCount. The listener is not
        // notified.
        AppMethodBeat.i(63526);
        if (mCurrent == mMaxCount) {
            AppMethodBeat.o(63526);
            return;
        }
        mCurrent++;
        if (mCurrent > mMaxCount) {
            mCurrent = mMaxCount;
        }
        postInvalidate();
        AppMethodBeat.o(63526);
    }

    public int getVolume() {
        return mCurrent;
    }

    private int leftMargin = 0;

    @Override
    protected void onDraw(Canvas canvas) {
        AppMethodBeat.i(63511);
        super.onDraw(canvas);

        leftMargin = 0;
        // Segments take the full view height, and the width is solved so n segments and n-1 gaps
        // fill the view: for width 300, margin 6 and 10 segments, (300+6)/10-6 = 24.6.
        rectHeight = getHeight();
        rectWidth = (float) (getWidth() + rectMargin) / mMaxCount - rectMargin;
        mPaint.setColor(getResources().getColor(R.color.volume_back_color));
        // Unfilled segments mCurrent..mMaxCount-1 are painted in the back colour first, then
        // segments 0..mCurrent-1 in the up colour; with level 3 of 10, segments 0 to 2 are
        // highlighted.
        for (int i = mCurrent; i < mMaxCount; i++) {
            drawRect(canvas, i);
        }
        mPaint.setColor(getResources().getColor(R.color.volume_up_color));
        for (int i = 0; i < mCurrent; i++) {
            drawRect(canvas, i);
        }
        AppMethodBeat.o(63511);
    }

    public void reduceVolume() {
        AppMethodBeat.i(63530);
        // Lowers the level by one, stopping at 0. It posts a redraw even when already at 0 and
        // does not notify the listener.
        mCurrent--;
        if (mCurrent < 0) {
            mCurrent = 0;
        }
        postInvalidate();
        AppMethodBeat.o(63530);
    }

    public void setVolume(int volume) {
        AppMethodBeat.i(63525);
        // The equality check runs before clamping, so a value that clamps to the current level
        // still redraws: setVolume(15) with 10 segments at level 10 sets 10 again. The listener is
        // not called.
        if (volume == mCurrent) {
            AppMethodBeat.o(63525);
            return;
        }
        if (volume > mMaxCount) {
            volume = mMaxCount;
        } else if (volume < 0) {
            volume = 0;
        }
        mCurrent = volume;
        postInvalidate();
        AppMethodBeat.o(63525);
    }

    /**
     * When false, onTouchEvent ignores touches and returns false.
     */
    private boolean isTouchChangeEnable = true;

    public void setTouchChangeEnable(boolean ischagedEnable) {
        this.isTouchChangeEnable = ischagedEnable;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        AppMethodBeat.i(63532);
        // Touch changes the level only when enabled and NetUtil.isNetworkConnected() returns true;
        // otherwise false is returned and the view does not consume the event.
        if (isTouchChangeEnable && NetUtil.isNetworkConnected()) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_MOVE:
                    if (belongRect(event)) {
                        // Segment index from x, truncated. For example, x=50 with w=24.6 and m=6 gives 1.
                        mCurrent = (int) (event.getX() / (rectWidth + rectMargin));
                        if (mOnChangeListener != null) {
                            mOnChangeListener.onChange(mCurrent);
                        }
                        LogUtils.d("VolumeView" + "mCurrent:" + mCurrent);
                    }
                    break;
                default:
                    break;
            }
            // Redraws for every handled action, including touches outside the bounds that left
            // mCurrent unchanged.
            invalidate();
            AppMethodBeat.o(63532);
            return true;
        }
        AppMethodBeat.o(63532);
        return false;
    }

    private OnChangeListener mOnChangeListener;

    public void setOnChangeListener(OnChangeListener onChangeListener) {
        this.mOnChangeListener = onChangeListener;
    }

    public interface OnChangeListener {
        void onChange(int volume);
    }

}
