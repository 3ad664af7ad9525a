package com.aldazo.evtaria.speakerclient.ui.bleconnect.progress;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

/**
 * The marker drawn at the head of the setup progress bar: a round dot, scale times 24 px, with an
 * optional short label in it.
 */
final class ProgressBitmaps {
    private ProgressBitmaps() {
    }

    static Bitmap create(int scale, String label) {
        int side = 24 * Math.max(1, scale);
        Bitmap bitmap = Bitmap.createBitmap(side, side, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.rgb(0x32, 0x8c, 0xfd));
        canvas.drawCircle(side / 2f, side / 2f, side / 2f, paint);
        if (label != null && !label.isEmpty()) {
            paint.setColor(Color.WHITE);
            paint.setTextSize(side / 2f);
            paint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText(label, side / 2f, side * 0.68f, paint);
        }
        return bitmap;
    }
}
