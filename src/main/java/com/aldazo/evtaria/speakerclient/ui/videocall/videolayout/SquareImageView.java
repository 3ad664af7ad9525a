/*
 * Measures an image view as a square sized from its width when the width is fixed and the height
 * is not.
 */
package com.aldazo.evtaria.speakerclient.ui.videocall.videolayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

public class SquareImageView extends AppCompatImageView {
    public SquareImageView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public SquareImageView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
    }

    public SquareImageView(Context context) {
        super(context);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        AppMethodBeat.i(111750);
        int widthMode = View.MeasureSpec.getMode(widthMeasureSpec);
        int heightMode = View.MeasureSpec.getMode(heightMeasureSpec);
        // Width EXACTLY 300 with height AT_MOST 200 gives 200x200. With height UNSPECIFIED it
        // gives 300x300.
        if (widthMode == View.MeasureSpec.EXACTLY && heightMode != View.MeasureSpec.EXACTLY) {
            int size = View.MeasureSpec.getSize(widthMeasureSpec);
            if (heightMode == View.MeasureSpec.AT_MOST) {
                size = Math.min(size, View.MeasureSpec.getSize(heightMeasureSpec));
            }
            // Both dimensions get the same value, so the height follows the width, capped by an
            // AT_MOST height.
            setMeasuredDimension(size, size);
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
        AppMethodBeat.o(111750);
    }
}
