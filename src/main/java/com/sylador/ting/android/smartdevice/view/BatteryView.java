/*
 * Draws a battery icon: a rounded outline, a terminal nub on the right, a fill bar for the charge
 * level and an optional lightning bolt. All shapes are sized in multiples of sizeUnit, which
 * onMeasure derives from the view size while keeping the icon's width-to-height ratio. onMeasure
 * lays out every path, and calcuteProgress rebuilds the fill clip whenever the level changes.
 * syncColor picks the paint colors from the charging flag and the level, and onDraw only paints
 * the prepared shapes. The level and charging flag survive recreation through SavedState.
 */
package com.sylador.ting.android.smartdevice.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Paint.Style;
import android.graphics.Path;
import android.graphics.RectF;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

/**
 * 设备上的电量显示图标，自适应控件宽度与高度
 */
public class BatteryView extends View {

    /**
     * The icon is 24.5 units wide and 9.5 units high, and 24.5 / 9.5 gives this ratio.
     */
    private final float RATIO = 2.5789473f;         // 电池图片的宽高比
    private final float WARNING_VALUE = 0.2f;       // 不高于0.2时显示警告颜色

    private float sizeUnit;			                // 绘图比例
    private float mDisplayWidth;					// 电池显示宽
    private float mDisplayHeight;					// 电池显示高
    /**
     * Offsets that center the icon inside the measured area; onMeasure sets them.
     */
    private float mStartX;
    private float mStartY;

    private RectF mBoundRectF = new RectF();			// 边框
    private RectF mHeadRectF1 = new RectF();			// 凹头部分
    private RectF mHeadRectF2 = new RectF();			// 凹头部分
    /**
     * Two quarter arcs closed into the rounded terminal nub.
     */
    private Path mHeadPath = new Path();

    private RectF mProgressRectF = new RectF();		// 电量区域
    /**
     * Clip region for the fill. Its left end reaches the canvas edge and its right end is rounded
     * at the current level.
     */
    private Path mProgressPath = new Path();
    private RectF mProgressHead1 = new RectF();		// 电量末端圆角
    private RectF mProgressHead2 = new RectF();		// 电量末端圆角
    private Path mLightningPath = new Path();

    private Paint mBoundPaint;
    private Paint mHeadPaint;
    private Paint mPercentPaint;
    private Paint mLightingPaint;

    // 电池电量比例
    private float mProgress = 0.5f;
    // 若正在充电，则显示闪电
    private boolean isCharging = false;


    public BatteryView(Context context) {
        super(context);
        AppMethodBeat.i(89557);
        init();
        AppMethodBeat.o(89557);
    }


    public BatteryView(Context context, AttributeSet attrs) {
        super(context, attrs);
        AppMethodBeat.i(89558);
        init();
        AppMethodBeat.o(89558);
    }


    public BatteryView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        AppMethodBeat.i(89559);
        init();
        AppMethodBeat.o(89559);
    }


    /**
     * 计算电量的控制点：以电量区域与末端圆角组成的闭合路径作为裁剪区域
     */
    private void calcuteProgress() {
        AppMethodBeat.i(89563);
        // The fill sits inside the outline's stroke, from 1 to 21.5 units across and 1 to 8.5
        // units down.
        mProgressRectF.set(mStartX + sizeUnit * 1.0f, mStartY + sizeUnit * 1.0f,
                mStartX + sizeUnit * 21.5f, mStartY + sizeUnit * 8.5f);
        final float top = mProgressRectF.top;
        final float bottom = mProgressRectF.bottom;
        final float right = mProgressRectF.right;
        final float left = mProgressRectF.left;

        float x = left + (right - left) * mProgress;
        mProgressHead1.set(x - sizeUnit * 4, top, x, top + sizeUnit * 4);
        mProgressHead2.set(x - sizeUnit * 4, bottom - sizeUnit * 4, x, bottom);

        mProgressPath.reset();
        // The path starts at x = 0, not at the fill's left edge, so the clip covers everything
        // left of the level mark.
        mProgressPath.moveTo(0, mProgressRectF.top);
        mProgressPath.arcTo(mProgressHead1, -90, 90);
        mProgressPath.arcTo(mProgressHead2, 0, 90);
        mProgressPath.lineTo(0, mProgressRectF.bottom);
        mProgressPath.close();
        AppMethodBeat.o(89563);
    }


    private void init() {
        AppMethodBeat.i(89561);
        mBoundPaint = new Paint();
        mBoundPaint.setStyle(Style.STROKE);
        mBoundPaint.setAntiAlias(true);

        mHeadPaint = new Paint();
        mHeadPaint.setStyle(Style.FILL);
        mHeadPaint.setStrokeWidth(0);
        mHeadPaint.setAntiAlias(true);

        mPercentPaint = new Paint();
        mPercentPaint.setStyle(Style.FILL);
        mPercentPaint.setStrokeWidth(0);
        mPercentPaint.setAntiAlias(true);

        mLightingPaint = new Paint();
        mLightingPaint.setColor(Color.BLACK);
        mLightingPaint.setStyle(Style.FILL);
        mLightingPaint.setAntiAlias(true);

        // Runs after the paints exist, so the initial state (0.5, not charging) gets its colors.
        syncColor();
        AppMethodBeat.o(89561);
    }


    private void syncColor() {
        AppMethodBeat.i(89570);
        // Charging is tested first and overrides every level-based choice. Otherwise exactly 1.0,
        // above 0.2, between 0 and 0.2 inclusive, and exactly 0 each get their own set of colors.
        // At 0 the outline and nub share the fill's warning color.
        if (isCharging) {
            mBoundPaint.setColor(0xff959595);
            mHeadPaint.setColor(0xff959595);
            mPercentPaint.setColor(0xff4cd964);
        } else if (mProgress == 1.0f) {
            mBoundPaint.setColor(0xff030303);
            mHeadPaint.setColor(0xff030303);
            mPercentPaint.setColor(0xff4cd964);
        } else if (mProgress > WARNING_VALUE) {
            mBoundPaint.setColor(0xff959595);
            mHeadPaint.setColor(0xff959595);
            mPercentPaint.setColor(0xff4cd964);
        } else {
            if (mProgress > 0.0f) {
                mBoundPaint.setColor(0xff959595);
                mHeadPaint.setColor(0xff959595);
                mPercentPaint.setColor(0xffff0000);
            } else {
                mBoundPaint.setColor(0xffff0000);
                mHeadPaint.setColor(0xffff0000);
                mPercentPaint.setColor(0xffff0000);
            }
        }
        AppMethodBeat.o(89570);
    }


    public float getProcess() {
        return mProgress;
    }


    public boolean isCharging() {
        return isCharging;
    }


    @Override
    protected void onDraw(Canvas canvas) {
        AppMethodBeat.i(89564);
        super.onDraw(canvas);

        // The outline's corner radius scales with sizeUnit, like every other shape.
        canvas.drawRoundRect(mBoundRectF, 1.5f * sizeUnit, 1.5f * sizeUnit, mBoundPaint);
        canvas.drawPath(mHeadPath, mHeadPaint);

        canvas.save();
        // At full charge the clip is skipped, so the whole rounded fill is drawn.
        if (mProgress < 1.0f) {
            canvas.clipPath(mProgressPath);
        }
        // At zero the fill is skipped entirely, so the clip's rounded end never shows as a sliver.
        if (mProgress > 0.0f) {
            canvas.drawRoundRect(mProgressRectF, sizeUnit * 0.5f, sizeUnit * 0.5f,
                    mPercentPaint);
        }
        // Restores the canvas so the clip does not cut the lightning bolt drawn after it.
        canvas.restore();

        if (isCharging) {
            canvas.drawPath(mLightningPath, mLightingPaint);
        }
        AppMethodBeat.o(89564);
    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        AppMethodBeat.i(89562);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int realWidth = MeasureSpec.getSize(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int realHeight = MeasureSpec.getSize(heightMeasureSpec);

        float width = realWidth;
        float height = realHeight;

        // 按宽高比使电池图形完整放入可用区域
        if (realHeight * RATIO > realWidth) {
            mDisplayWidth = realWidth;
            mDisplayHeight = mDisplayWidth / RATIO;
        } else {
            mDisplayHeight = realHeight;
            mDisplayWidth = mDisplayHeight * RATIO;
        }
        // For AT_MOST or UNSPECIFIED the view wraps the icon's size; for EXACTLY it keeps the
        // given size and the icon is centered in it.
        width = widthMode != MeasureSpec.EXACTLY ? mDisplayWidth : width;
        widthMeasureSpec = MeasureSpec.makeMeasureSpec((int) width, MeasureSpec.EXACTLY);
        height = heightMode != MeasureSpec.EXACTLY ? mDisplayHeight : height;
        heightMeasureSpec = MeasureSpec.makeMeasureSpec((int) height, MeasureSpec.EXACTLY);

        // The icon is 9.5 units high, so the 95-pixel example gives sizeUnit = 10.
        sizeUnit = mDisplayHeight / 9.5f;
        mStartX = (width - mDisplayWidth) / 2.0f;
        mStartY = (height - mDisplayHeight) / 2.0f;

        // 各部分的位置、大小调整（以左上角为起点）
        // 外框、电量、电池头
        mBoundPaint.setStrokeWidth(sizeUnit * 0.5f);
        // Called here, after sizeUnit and the offsets are set, because the fill clip depends on
        // them.
        calcuteProgress();
        mBoundRectF.set(mStartX + sizeUnit * 0.25f, mStartY + sizeUnit * 0.25f,
                mStartX + sizeUnit * 22.25f, mStartY + sizeUnit * 9.25f);
        mHeadRectF1.set(mStartX + sizeUnit * 22.5f, mStartY + sizeUnit * 3.0f,
                mStartX + sizeUnit * 24.5f, mStartY + sizeUnit * 5.0f);
        mHeadRectF2.set(mStartX + sizeUnit * 22.5f, mStartY + sizeUnit * 4.5f,
                mStartX + sizeUnit * 24.5f, mStartY + sizeUnit * 6.5f);
        mHeadPath.reset();
        // The nub's left edge starts at 23 units, inside the 2-unit corner boxes, so the arcs
        // reach 24.5 units and the shape spans 3 to 6.5 units vertically.
        mHeadPath.moveTo(mStartX + sizeUnit * 23.0f, mHeadRectF1.top);
        mHeadPath.arcTo(mHeadRectF1, -90, 90);
        mHeadPath.arcTo(mHeadRectF2, 0, 90);
        mHeadPath.lineTo(mStartX + sizeUnit * 23.0f, mHeadRectF2.bottom);
        mHeadPath.close();

        // 电池中的闪电
        mLightningPath.reset();
        // The bolt polygon spans the full icon height, 0 to 9.5 units, and 9 to 14.25 units
        // horizontally.
        float x = mStartX + sizeUnit * 9.0f;
        mLightningPath.moveTo(x + sizeUnit * 3.75f, mStartY);
        mLightningPath.lineTo(x, mStartY + sizeUnit * 5.25f);
        mLightningPath.lineTo(x + sizeUnit * 2.23f, mStartY + sizeUnit * 5.25f);
        mLightningPath.lineTo(x + sizeUnit * 1.0f, mStartY + sizeUnit * 9.5f);
        mLightningPath.lineTo(x + sizeUnit * 5.25f, mStartY + sizeUnit * 3.75f);
        mLightningPath.lineTo(x + sizeUnit * 2.66f, mStartY + sizeUnit * 3.75f);
        mLightningPath.close();

        // Passes the EXACTLY specs built above, so the measured size is exactly the chosen width
        // and height.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        AppMethodBeat.o(89562);
    }


    /**
     * Holds the level and charging flag across instance-state save and restore.
     */
    public static class SavedState extends View.BaseSavedState {
        float mProgress;
        boolean isCharging;


        SavedState(Parcelable superState) {
            super(superState);
            AppMethodBeat.i(89547);
            Log.d(SavedState.class.getName(), "SavedState(Parcelable superState)");
            AppMethodBeat.o(89547);
        }


        public SavedState(Parcel source) {
            super(source);
            AppMethodBeat.i(89544);
            Log.d(SavedState.class.getName(), "SavedState(Parcel source)");
            // Reads the float and then the int, the same order writeToParcel writes them; changing
            // one order without the other corrupts the restored values.
            mProgress = source.readFloat();
            isCharging = source.readInt() != 0;
            AppMethodBeat.o(89544);
        }


        @Override
        public void writeToParcel(Parcel dest, int flags) {
            AppMethodBeat.i(89549);
            super.writeToParcel(dest, flags);
            dest.writeFloat(mProgress);
            dest.writeInt(isCharging ? 1 : 0);
            AppMethodBeat.o(89549);
        }


        public static final Parcelable.Creator<SavedState> CREATOR;

        static {
            AppMethodBeat.i(89551);
            CREATOR = new Parcelable.Creator<SavedState>() {
                @Override
                public SavedState createFromParcel(Parcel source) {
                    AppMethodBeat.i(89540);
                    SavedState state = new SavedState(source);
                    AppMethodBeat.o(89540);
                    return state;
                }


                @Override
                public SavedState[] newArray(int size) {
                    return new SavedState[size];
                }
            };
            AppMethodBeat.o(89551);
        }


    }


    @Override
    protected void onRestoreInstanceState(Parcelable state) {
        AppMethodBeat.i(89566);
        // State not saved by this class goes to the superclass unchanged, and the current level
        // and flag are kept.
        if (state instanceof SavedState) {
            SavedState s = (SavedState) state;
            super.onRestoreInstanceState(s.getSuperState());
            this.mProgress = s.mProgress;
            this.isCharging = s.isCharging;
        } else {
            super.onRestoreInstanceState(state);
        }
        // Recomputes the colors from the restored values; the fill clip is rebuilt by the next
        // onMeasure.
        syncColor();
        AppMethodBeat.o(89566);
    }


    @Override
    protected Parcelable onSaveInstanceState() {
        AppMethodBeat.i(89565);
        Parcelable superState = super.onSaveInstanceState();
        SavedState ss = new SavedState(superState);
        ss.mProgress = this.mProgress;
        ss.isCharging = this.isCharging;
        AppMethodBeat.o(89565);
        return ss;
    }


    /**
     * 设置电池电量信息
     */
    public void setProcess(float process) {
        AppMethodBeat.i(89567);
        // Clamps the value to 0..1, so 1.3 becomes 1.0 and -0.2 becomes 0.0. This keeps the fill
        // and clip inside the outline and matches the exact 0 and 1 cases in syncColor and onDraw.
        process = process > 1.0f ? 1.0f : process;
        this.mProgress = process < 0.0f ? 0.0f : process;
        calcuteProgress();
        syncColor();
        invalidate();
        AppMethodBeat.o(89567);
    }


    public void setCharging(boolean isCharging) {
        AppMethodBeat.i(89568);
        // Only the colors and the redraw depend on the flag; the bolt path is already built in
        // onMeasure.
        this.isCharging = isCharging;
        syncColor();
        invalidate();
        AppMethodBeat.o(89568);
    }


}
