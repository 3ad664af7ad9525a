// Stand-in for Android-SpinKit's Sprite base (obfuscated as b.r in the callers; the library is not
// served): a loading drawable of n dots that pulse in turn while started; b(color) sets their colour.
package com.github.ybq.android.spinkit.b;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;

public abstract class r extends Drawable implements Animatable {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Runnable tick = this::invalidateSelf;
    private final int dots;
    private boolean running;

    protected r(int dots) {
        this.dots = dots;
        paint.setColor(0xFF999999);
    }

    public void b(int color) {
        paint.setColor(color);
        invalidateSelf();
    }

    @Override
    public void draw(Canvas canvas) {
        Rect bounds = getBounds();
        if (bounds.isEmpty()) {
            return;
        }
        float step = bounds.width() / (float) dots;
        float radius = Math.min(step, bounds.height()) / 3f;
        int active = (int) ((SystemClock.uptimeMillis() / 300) % dots);
        for (int i = 0; i < dots; i++) {
            float scale = running && i == active ? 1f : 0.6f;
            canvas.drawCircle(bounds.left + step * (i + 0.5f), bounds.exactCenterY(), radius * scale, paint);
        }
        if (running) {
            scheduleSelf(tick, SystemClock.uptimeMillis() + 100);
        }
    }

    @Override
    public void start() {
        running = true;
        invalidateSelf();
    }

    @Override
    public void stop() {
        running = false;
        unscheduleSelf(tick);
    }

    @Override
    public boolean isRunning() {
        return running;
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
