/*
 * One tick of ArcDrawable's spin: while running, it advances frame (201 wraps to 0), recolours the
 * paint, invalidates, and reposts itself 20 ms later. Once stop clears running, the next tick
 * posts nothing and the loop ends.
 */
package com.aldazo.evtaria.speakerclient.widget.pullrefresh;

class SpinnerTicker implements Runnable {

    final ArcDrawable drawable;

    SpinnerTicker(ArcDrawable drawable) {
        this.drawable = drawable;
    }

    @Override
    public void run() {
        if (drawable.isRunning()) {
            drawable.frame = drawable.frame + 1;
            if (drawable.frame > 200) {
                drawable.frame = 0;
            }
            drawable.updateArcColor(drawable.frame);
            drawable.invalidateSelf();
            drawable.handler.postDelayed(this, 20);
        }
    }
}
