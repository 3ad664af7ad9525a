/*
 * Each frame passes the interpolated time, 0 to 1 over the duration, to the layout's
 * applyOverPullTransformation and leaves the Transformation untouched, so the layout itself moves
 * its views.
 */
package com.aldazo.evtaria.speakerclient.widget.pullrefresh;

import android.view.animation.Animation;
import android.view.animation.Transformation;

class PullOffsetAnimation extends Animation {

    final PullRefreshLayout layout;

    PullOffsetAnimation(PullRefreshLayout layout){
        this.layout = layout;
    }

    @Override
    public void applyTransformation(float interpolatedTime, Transformation t) {
        layout.applyOverPullTransformation(interpolatedTime);
    }
}
