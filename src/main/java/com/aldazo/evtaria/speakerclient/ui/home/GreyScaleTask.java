package com.aldazo.evtaria.speakerclient.ui.home;

import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.view.View;

import com.sdk.orion.bean.OnStartBean;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

/**
 * Turns the whole activity window grey when the start config's grey value is 1. It does this by
 * giving the decor view a hardware layer drawn through a colour filter with zero saturation.
 */
class GreyScaleTask implements Runnable {
    final StartConfigCallback owner;
    final OnStartBean bean;

    GreyScaleTask(StartConfigCallback owner, OnStartBean bean) {
        this.owner = owner;
        this.bean = bean;
    }

    @Override
    public void run() {
        AppMethodBeat.i(85659);
        // Any value other than 1 leaves the window as it is; nothing here removes a filter applied
        // earlier.
        if (bean.getGrey() == 1) {
            View content = owner.activity.getWindow().getDecorView();
            Paint paint = new Paint();
            ColorMatrix colorMatrix = new ColorMatrix();
            colorMatrix.setSaturation(0);
            paint.setColorFilter(new ColorMatrixColorFilter(colorMatrix));
            content.setLayerType(View.LAYER_TYPE_HARDWARE, paint);
        }
        AppMethodBeat.o(85659);
    }
}
