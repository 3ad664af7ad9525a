/*
 * Draws the pull-refresh indicator as a filled wedge growing clockwise from 12 o'clock. During a
 * pull, addOffset widens the wedge with the distance pulled and setProgress blends its colour.
 * Once start is called, SpinnerTicker reposts itself on the handler every 20 ms, advancing frame
 * and cycling the paint through colors. setColors must be called first, because setProgress and
 * updateArcColor index colors up to position 3, so at least four colours are needed.
 */
package com.aldazo.evtaria.speakerclient.widget.pullrefresh;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.TypedValue;

/**
 * 圆形下拉刷新控件
 */
class ArcDrawable extends BaseProgressDrawable {

    /**
     * Created with no Looper argument, so ticks run on the thread that built the drawable.
     */
    Handler handler;
    private Runnable animator;
    private boolean running;
    /**
     * Tick counter advanced by SpinnerTicker; it wraps from 200 back to 0.
     */
    int frame;

    private Paint paint;
    private RectF arcBounds;

    private int[] colors;

    ArcDrawable(Context context, PullRefreshLayout layout) {
        super(context, layout);
        handler = new Handler();
        animator = new SpinnerTicker(this);
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.RED);
    }

    @Override
    public void draw(Canvas canvas) {
        canvas.save();
        drawArc(canvas);
        canvas.restore();
    }

    @Override
    public boolean isRunning() {
        return running;
    }

    @Override
    protected void onBoundsChange(Rect rect) {
        super.onBoundsChange(rect);
        // The wedge lives in a 40dp circle at the top of the bounds; its horizontal centre is half
        // the bounds' width, measured from x = 0 rather than from rect.left.
        int diameter = dpToPx(40);
        final int radius = diameter / 2;
        arcBounds = new RectF((rect.width() / 2 - radius),
                rect.top, (rect.width() / 2 + radius),
                rect.top + diameter);
    }

    @Override
    public void start() {
        running = true;
        // Posting runs the first tick promptly; stop both clears the flag and removes any pending
        // tick.
        handler.post(this.animator);
    }

    @Override
    public void stop() {
        running = false;
        handler.removeCallbacks(this.animator);
    }

    final void updateArcColor(int frame) {
        // Frame 200 maps to 0 so index stays within 0..3. Example: frame 75 gives index 1 and
        // progress 0.5, halfway from colors[1] to colors[2]; frame 199 blends colors[3] toward
        // colors[(3+1) % length].
        if (frame == 200) {
            frame = 0;
        }
        int index = frame / 50;
        //计算进度（0.0f-->1.0f）
        float progress = (frame % 50) / 50f;
        int startColor = colors[index];
        int endColor = colors[(index + 1) % colors.length];
        int currentColor = interpolateColor(progress, startColor, endColor);
        paint.setColor(currentColor);
    }

    private int dpToPx(int dp) {
        DisplayMetrics displayMetrics = getContext().getResources().getDisplayMetrics();
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, displayMetrics);
    }

    @Override
    public void setProgress(float progress) {
        // Progress 0 shows colors[3] and 1 shows colors[0], so a full pull ends on the colour the
        // spin begins with at frame 0.
        paint.setColor(interpolateColor(progress, colors[3], colors[0]));
    }

    @Override
    public void setColors(int[] colors) {
        this.colors = colors;
    }

    private int distance;
    private float sweepAngle;
    private int offset;

    @Override
    public void addOffset(int toAddOffset) {
        this.distance = this.distance + toAddOffset;
        this.offset = this.offset + toAddOffset;
        // The offset is capped at the layout's final offset. With a final offset of 200, a pull of
        // 100 sweeps 180 degrees, and any pull past 200 sweeps a full 360.
        int offset = this.offset > getLayout().getFinalOffset() ? getLayout().getFinalOffset() : this.offset;
        sweepAngle = (offset / (float) getLayout().getFinalOffset()) * 360;
        invalidateSelf();
    }

    private void drawArc(Canvas canvas) {
        // useCenter true fills a pie wedge rather than stroking an arc; 270 degrees is straight
        // up.
        canvas.drawArc(arcBounds, 270, sweepAngle, true, paint);
    }

    /**
     * 计算颜色渐变效果
     *
     * @param fraction   0.0f-->1.0f
     * @param startColor 开始颜色
     * @param endColor   结束颜色
     * @return 当前进度条所显示的颜色
     */
    private int interpolateColor(float fraction, int startColor, int endColor) {
        int startA = (startColor >> 24) & 0xff;
        int startR = (startColor >> 16) & 0xff;
        int startG = (startColor >> 8) & 0xff;
        int startB = startColor & 0xff;

        int endA = (endColor >> 24) & 0xff;
        int endR = (endColor >> 16) & 0xff;
        int endG = (endColor >> 8) & 0xff;
        int endB = endColor & 0xff;

        // Each ARGB channel is blended linearly and truncated, so fraction should stay within
        // 0..1. Example: 0.5 between 0xFF000000 and 0xFFFFFFFF gives 0xFF7F7F7F.
        return ((startA + (int) (fraction * (endA - startA))) << 24) |
                ((startR + (int) (fraction * (endR - startR))) << 16) |
                ((startG + (int) (fraction * (endG - startG))) << 8) |
                ((startB + (int) (fraction * (endB - startB))));
    }
}
