/*
 * Draws a battery icon: a rounded outline, a cap on the right, a level bar whose length follows
 * process from 0 to 1 and, while charging, a bolt. onMeasure fits the view to a 24.5:9.5 box and
 * derives a drawing unit and centring offsets. It builds every path from these, including the
 * level clip that updateFillPath makes. setProcess and setCharging update state, colours and
 * paths, then invalidate so onDraw repaints. SavedState keeps both values across save and restore.
 */
package com.aldazo.evtaria.speakerclient.widget.battery;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

public class BatteryView extends View {

    public static class SavedState extends BaseSavedState {

        public SavedState(Parcel source) {
            super(source);
            AppMethodBeat.i(128775);
            Log.d(SavedState.class.getName(), "SavedState(Parcel source)");
            // The read order, float then int, must match writeToParcel, or restore gets wrong
            // values.
            process = source.readFloat();
            charging = source.readInt() != 0;
            AppMethodBeat.o(128775);
        }

        @Override
        public void writeToParcel(Parcel out, int flags) {
            AppMethodBeat.i(128779);
            super.writeToParcel(out, flags);
            out.writeFloat(process);
            // The boolean is sent as 1 or 0 and read back as true for any nonzero value.
            out.writeInt(charging ? 1 : 0);
            AppMethodBeat.o(128779);
        }

        SavedState(Parcelable superState) {
            super(superState);
            AppMethodBeat.i(128777);
            Log.d(SavedState.class.getName(), "SavedState(Parcelable superState)");
            AppMethodBeat.o(128777);
        }

        public static final Parcelable.Creator<SavedState> CREATOR;
        float process;
        boolean charging;

        static {
            AppMethodBeat.i(128781);
            CREATOR = new SavedStateCreator();
            AppMethodBeat.o(128781);
        }
    }

    /**
     * The drawing is 24.5 units wide by 9.5 units high: 24.5 / 9.5 = 2.5789473.
     */
    private final float aspectRatio = 2.5789473f;
    /**
     * A level at or below this fraction, but above zero, is drawn in red.
     */
    private final float lowThreshold = 0.2f;
    private Paint strokePaint;
    private Paint fillPaint;
    private Paint levelPaint;
    private Paint boltPaint;
    private RectF bodyRect = new RectF();
    private RectF capTopRect = new RectF();
    private RectF capBottomRect = new RectF();
    private Path capPath = new Path();
    private RectF fillRect = new RectF();
    private Path fillClipPath = new Path();
    private RectF clipTopRect = new RectF();
    private RectF clipBottomRect = new RectF();
    private Path boltPath = new Path();
    /**
     * Set in onMeasure: unit is the drawing height divided by 9.5, and the offsets centre the
     * drawing in the view.
     */
    private float measuredWidth, measuredHeight, unit, offsetX, offsetY;
    private float process = 0.5f;
    private boolean charging = false;

    public float getProcess() {
        return process;
    }

    private void initPaints() {
        AppMethodBeat.i(128791);
        strokePaint = new Paint();
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setAntiAlias(true);

        fillPaint = new Paint();
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setStrokeWidth(0);
        fillPaint.setAntiAlias(true);

        levelPaint = new Paint();
        levelPaint.setStyle(Paint.Style.FILL);
        levelPaint.setStrokeWidth(0);
        levelPaint.setAntiAlias(true);

        boltPaint = new Paint();
        boltPaint.setColor(Color.BLACK);
        boltPaint.setStyle(Paint.Style.FILL);
        boltPaint.setAntiAlias(true);
        updateColors();
        AppMethodBeat.o(128791);
    }


    public BatteryView(Context context) {
        super(context);
        AppMethodBeat.i(128787);
        initPaints();
        AppMethodBeat.o(128787);
    }

    public BatteryView(Context context, AttributeSet attrs) {
        super(context, attrs);
        AppMethodBeat.i(128789);
        initPaints();
        AppMethodBeat.o(128789);
    }

    public BatteryView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        AppMethodBeat.i(128790);
        initPaints();
        AppMethodBeat.o(128790);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        AppMethodBeat.i(128794);
        int wr = MeasureSpec.getMode(widthMeasureSpec);
        float wm = MeasureSpec.getSize(widthMeasureSpec);
        int hr = MeasureSpec.getMode(heightMeasureSpec);
        float hm = MeasureSpec.getSize(heightMeasureSpec);
        // Fits the largest 24.5:9.5 box into the offered size. Example: 200 by 100 gives 100 *
        // 2.579 = 257.9 > 200, so the width is 200, the height 77.55 and the unit 8.16.
        if (hm * aspectRatio > wm) {
            measuredWidth = wm;
            measuredHeight = measuredWidth / aspectRatio;
        } else {
            measuredHeight = hm;
            measuredWidth = measuredHeight * aspectRatio;
        }
        // For any mode other than EXACTLY, the view takes the fitted size and the offset on that
        // axis becomes zero. A size of 0 on either axis makes both fitted dimensions 0.
        if (wr != MeasureSpec.EXACTLY) {
            wm = measuredWidth;
            widthMeasureSpec = MeasureSpec.makeMeasureSpec(((int) measuredWidth), MeasureSpec.EXACTLY);
        }
        if (hr != MeasureSpec.EXACTLY) {
            hm = measuredHeight;
            heightMeasureSpec = MeasureSpec.makeMeasureSpec((int) measuredHeight, MeasureSpec.EXACTLY);
        }
        unit = measuredHeight / 9.5f;
        offsetX = (wm - measuredWidth) / 2.0f;
        // With an exact height of 100, the example drawing is shifted down by (100 - 77.55) / 2 =
        // 11.2.
        offsetY = (hm - measuredHeight) / 2.0f;
        strokePaint.setStrokeWidth(unit * 0.5f);
        updateFillPath();

        // The rectangle is inset by a quarter unit, which is half the stroke width, so the
        // stroke's outer edge lands on 0 and 22.5 units across and 0 and 9.5 units down.
        bodyRect.set(
                unit * 0.25f + offsetX, unit * 0.25f + offsetY,
                unit * 22.25f + offsetX, unit * 9.25f + offsetY
        );

        capTopRect.set(
                unit * 22.5f + offsetX, unit * 3.0f + offsetY,
                unit * 24.5f + offsetX, unit * 5.0f + offsetY
        );

        capBottomRect.set(
                unit * 22.5f + offsetX, unit * 4.5f + offsetY,
                unit * 24.5f + offsetX,
                unit * 6.5f + offsetY
        );

        // The cap has a flat left side at x = 23 units, 0.5 units clear of the outline. Its right
        // side is two radius-1 quarter arcs joined by a straight run, spanning y = 3 to 6.5.
        capPath.reset();
        capPath.moveTo(offsetX + unit * 23.0f, capTopRect.top);
        capPath.arcTo(capTopRect, -90.0f, 90.0f);
        capPath.arcTo(capBottomRect, 0.0f, 90.0f);
        capPath.lineTo(offsetX + unit * 23.0f, capBottomRect.bottom);
        capPath.close();

        boltPath.reset();
        // The six-point bolt starts 9 units in and spans the full 9.5-unit height, so it crosses
        // the outline stroke.
        float ox = offsetX + 9.00f * unit;
        boltPath.moveTo(ox + unit * 3.75f, offsetY);
        boltPath.lineTo(ox, offsetY + unit * 5.25f);
        boltPath.lineTo(ox + unit * 2.23f, offsetY + unit * 5.25f);
        boltPath.lineTo(ox + unit * 1.00f, offsetY + unit * 9.5f);
        boltPath.lineTo(ox + unit * 5.25f, offsetY + unit * 3.75f);
        boltPath.lineTo(ox + unit * 2.66f, offsetY + unit * 3.75f);
        boltPath.close();
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        AppMethodBeat.o(128794);
    }


    @SuppressWarnings("all")
    @Override
    protected void onRestoreInstanceState(Parcelable state) {
        AppMethodBeat.i(128801);
        if (state instanceof SavedState) {
            SavedState ss = (SavedState) state;
            super.onRestoreInstanceState(ss.getSuperState());
            process = ss.process;
            charging = ss.charging;
        } else {
            super.onRestoreInstanceState(state);
        }
        // Colours follow the restored values; the level clip is rebuilt only at the next onMeasure
        // or setProcess.
        updateColors();
        AppMethodBeat.o(128801);
    }

    @SuppressWarnings("all")
    @Override
    protected Parcelable onSaveInstanceState() {
        AppMethodBeat.i(128800);
        Parcelable superS = super.onSaveInstanceState();
        SavedState s = new SavedState(superS);
        s.process = process;
        s.charging = charging;
        AppMethodBeat.o(128800);
        return s;
    }

    /**
     * Needs unit and offsets from onMeasure; before the first measure every shape built here is
     * zero-sized.
     */
    private void updateFillPath() {
        AppMethodBeat.i(128797);
        fillRect.set(
                offsetX + 1.0f * unit, offsetY + 1.0f * unit,
                offsetX + 21.5f * unit, offsetY + 8.5f * unit
        );
        // Example: process 0.5 with fillRect from 1 to 21.5 units gives cx = 1 + 20.5 * 0.5 =
        // 11.25 units.
        float cx = fillRect.left + (fillRect.right - fillRect.left) * process;
        float cp = fillRect.top;
        // Squares 4 units wide make radius-2 arcs that round the level's moving edge, both ending
        // at x = cx.
        float cd = 4.0f * unit;
        clipTopRect.set(cx - cd, cp, cx, cp + cd);
        cp = fillRect.bottom;
        clipBottomRect.set(cx - cd, cp - cd, cx, cp);
        fillClipPath.reset();
        // Starting at x = 0, left of fillRect, keeps the clip from trimming the level's left end.
        fillClipPath.moveTo(0, fillRect.top);
        fillClipPath.arcTo(clipTopRect, -90.0f, 90.0f);
        fillClipPath.arcTo(clipBottomRect, 0.0f, 90.0f);
        fillClipPath.lineTo(0, fillRect.bottom);
        fillClipPath.close();
        AppMethodBeat.o(128797);
    }

    /**
     * Charging takes priority over any level. After it come exactly full, above lowThreshold,
     * above zero, and empty, where the outline and cap turn red too. Example: process 0.2 is not
     * above 0.2, so its level is red.
     */
    private void updateColors() {
        AppMethodBeat.i(128804);
        if (charging) {
            strokePaint.setColor(0xFF959595);
            fillPaint.setColor(0xFF959595);
            levelPaint.setColor(0xFF4CD964);
        } else if (process == 1.0f) {
            strokePaint.setColor(0xFF030303);
            fillPaint.setColor(0xFF030303);
            levelPaint.setColor(0xFF030303);
        } else if (process > lowThreshold) {
            strokePaint.setColor(0xFF959595);
            fillPaint.setColor(0xFF959595);
            levelPaint.setColor(0xFF030303);
        } else if (process > 0) {
            strokePaint.setColor(0xFF959595);
            fillPaint.setColor(0xFF959595);
            levelPaint.setColor(0xFFFF0000);
        } else {
            strokePaint.setColor(0xFFFF0000);
            fillPaint.setColor(0xFFFF0000);
            levelPaint.setColor(0xFFFF0000);
        }
        AppMethodBeat.o(128804);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        AppMethodBeat.i(128799);
        super.onDraw(canvas);
        canvas.drawRoundRect(bodyRect, unit * 1.5f, unit * 1.5f, strokePaint);
        canvas.drawPath(capPath, fillPaint);
        // The clip covers only the level; restore drops it before the bolt is drawn.
        canvas.save();
        // At exactly 1 the full rounded rectangle shows unclipped; at 0 no level is drawn.
        if (process < 1.0f) {
            // clip
            canvas.clipPath(fillClipPath);
        }
        if (process > 0) {
            canvas.drawRoundRect(fillRect, unit * 0.5f, unit * 0.5f, levelPaint);
        }
        canvas.restore();
        if (charging) {
            canvas.drawPath(boltPath, boltPaint);
        }
        AppMethodBeat.o(128799);
    }

    public void setCharging(boolean charging) {
        AppMethodBeat.i(128803);
        this.charging = charging;
        updateColors();
        invalidate();
        AppMethodBeat.o(128803);
    }

    public void setProcess(float process) {
        AppMethodBeat.i(128802);
        // Values are clamped: 1.3 becomes 1.0, which also selects the full colour branch, and -0.1
        // becomes 0.
        if (process > 1.0f) {
            process = 1.0f;
        }
        if (process < 0.0f) {
            process = 0.0f;
        }
        this.process = process;
        updateFillPath();
        updateColors();

        invalidate();
        AppMethodBeat.o(128802);
    }
}
