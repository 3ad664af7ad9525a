/*
 * Ease-out curve (t-1)^5+1 that starts fast and ends slow: t=0 gives 0, t=0.5 gives 0.96875, t=1
 * gives 1.
 */
package com.aldazo.evtaria.speakerclient.widget.slidingmenu;

import android.view.animation.Interpolator;

/**
 * 侧滑菜单的插值器
 */
class EaseOutQuintInterpolator
        implements Interpolator {
    @Override
    public float getInterpolation(float t) {
        float shifted = t - 1.0F;
        return shifted * shifted * shifted * shifted * shifted + 1.0F;
    }
}
