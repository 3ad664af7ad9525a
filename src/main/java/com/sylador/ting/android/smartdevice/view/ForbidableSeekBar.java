/*
 * SeekBar that ignores touch input unless seeking is turned on with setCanSeek(true). A new
 * instance starts with seeking off because the flag defaults to false.
 */
package com.sylador.ting.android.smartdevice.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.SeekBar;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

/**
 * @Description: 禁止拖动的SeekBar
 */

public class ForbidableSeekBar extends SeekBar {

    private boolean isCanSeek;

    public boolean isCanSeek() {
        return isCanSeek;
    }

    public void setCanSeek(boolean canSeek) {
        isCanSeek = canSeek;
    }

    public ForbidableSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public ForbidableSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ForbidableSeekBar(Context context) {
        super(context);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        AppMethodBeat.i(92380);
        // Every touch asks the parent not to intercept, so an enclosing scroll container cannot
        // take the gesture even while seeking is off.
        this.getParent().requestDisallowInterceptTouchEvent(true);
        if (!isCanSeek) {
            AppMethodBeat.o(92380);
            // Returning true consumes the event without calling super, so neither the thumb nor
            // the progress moves.
            return true;
        }
        boolean result = super.onTouchEvent(event);
        AppMethodBeat.o(92380);
        return result;
    }
}
