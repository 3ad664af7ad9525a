/*
 * Each callback ignores which child raised it and reissues the request as the MaterialDrawable's
 * own invalidate, schedule or unschedule, so the request reaches whatever Callback that drawable
 * has.
 */
package com.aldazo.evtaria.speakerclient.widget.pullrefresh;

import android.graphics.drawable.Drawable;

/**
 * 将子 Drawable 的回调转发给 MaterialDrawable
 */
class DrawableCallbackAdapter implements Drawable.Callback {

    final MaterialDrawable drawable;

    DrawableCallbackAdapter(MaterialDrawable drawable) {
        this.drawable = drawable;
    }

    @Override
    public void invalidateDrawable(Drawable drawable) {
        this.drawable.invalidateSelf();
    }

    @Override
    public void scheduleDrawable(Drawable drawable, Runnable runnable, long when) {
        this.drawable.scheduleSelf(runnable, when);
    }

    @Override
    public void unscheduleDrawable(Drawable drawable, Runnable runnable) {
        this.drawable.unscheduleSelf(runnable);
    }
}
