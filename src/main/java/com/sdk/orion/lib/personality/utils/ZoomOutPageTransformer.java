package com.sdk.orion.lib.personality.utils;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

/** Carousel look of the role pager: pages beside the current one shrink (to 85%) and fade (to 50%). */
public class ZoomOutPageTransformer implements ViewPager.PageTransformer {
    private static final float MIN_SCALE = 0.85f;
    private static final float MIN_ALPHA = 0.5f;

    @Override
    public void transformPage(@NonNull View view, float position) {
        float distance = Math.min(1f, Math.abs(position));
        float scale = 1f - (1f - MIN_SCALE) * distance;
        view.setScaleX(scale);
        view.setScaleY(scale);
        view.setAlpha(1f - (1f - MIN_ALPHA) * distance);
    }
}
