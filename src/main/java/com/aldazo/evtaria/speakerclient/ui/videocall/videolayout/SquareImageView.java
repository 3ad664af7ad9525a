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

    public SquareImageView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
    }

    public SquareImageView(Context context) {
        super(context);
    }

    @Override
    protected void onMeasure(int i, int i2) {
        AppMethodBeat.i(111750);
        int mode = View.MeasureSpec.getMode(i);
        int mode2 = View.MeasureSpec.getMode(i2);
        // 1073741824 is MeasureSpec.EXACTLY and Integer.MIN_VALUE is AT_MOST. Width EXACTLY 300
        // with height AT_MOST 200 gives 200x200. With height UNSPECIFIED it gives 300x300.
        if (mode == 1073741824 && mode2 != 1073741824) {
            int size = View.MeasureSpec.getSize(i);
            if (mode2 == Integer.MIN_VALUE) {
                size = Math.min(size, View.MeasureSpec.getSize(i2));
            }
            setMeasuredDimension(size, size);
        } else {
            // Any other mode pair uses normal image measuring, so the result may not be square.
            super.onMeasure(i, i2);
        }
        AppMethodBeat.o(111750);
    }
}
