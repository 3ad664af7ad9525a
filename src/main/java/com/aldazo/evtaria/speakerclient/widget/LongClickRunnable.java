/*
 * Runnable for a long press on a row of the recycler touch listener: it marks the long click as
 * performed, may vibrate, and forwards the touched position to the long-click listener, reading
 * and writing the touch listener's gesture fields directly.
 */
package com.aldazo.evtaria.speakerclient.widget;

import android.os.Vibrator;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

class LongClickRunnable implements Runnable {
    final RecyclerTouchListener listener;

    LongClickRunnable(RecyclerTouchListener touchListener) {
        this.listener = touchListener;
    }

    public void run() {
        AppMethodBeat.i(128281);
        // Returning here leaves longClickPerformed untouched; the AppMethodBeat.o call still pairs
        // with the i call on this path.
        if (!this.listener.longClickEnabled) {
            AppMethodBeat.o(128281);
            return;
        }
        // Set before the checks, so a press that was swiping, off any row or on an ignored row
        // still counts as long-clicked.
        this.listener.longClickPerformed = true;
        if (!this.listener.swiping && this.listener.touchedPosition >= 0 && !this.listener.ignoredPositions.contains(this.listener.touchedPosition)) {
            // While options are showing, neither the vibration nor the callback happens.
            if (!this.listener.optionsVisible) {
                if (this.listener.longClickVibrate) {
                    ((Vibrator) this.listener.context.getSystemService("vibrator")).vibrate(100);
                }
                this.listener.longClickListener.onRowLongClicked(this.listener.touchedPosition);
            }
        }
        AppMethodBeat.o(128281);
    }
}
