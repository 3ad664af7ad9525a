/*
 * An ImageSpan that draws its drawable centred on the middle of the line's ascent-to-descent band
 * instead of resting it on the baseline.
 */
package com.aldazo.evtaria.speakerclient.ui.ximalaya.view;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

import androidx.annotation.NonNull;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

/**
 * 垂直居中的 ImageSpan，用于在 `TextView` 的文本中让图片相对文字视觉居中对齐。
 * 此类重写 draw 方法来计算垂直位置以实现居中对齐。
 */
public class VerticallyCenteredImageSpan extends ImageSpan {

    /**
     * 构造单一 Drawable 的居中 ImageSpan。
     * @param drawable 要绘制的 Drawable
     */
    public VerticallyCenteredImageSpan(Drawable drawable) {
        super(drawable);
    }

    /**
     * 计算并绘制 Drawable，使其在当前行中垂直居中。
     * 注意：实现里直接计算 translate 坐标后绘制，不实际修改 Span 尺寸。
     */
    @Override
    public void draw(@NonNull Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, @NonNull Paint paint) {
        AppMethodBeat.i(123105);
        Drawable drawable = getDrawable();
        Paint.FontMetricsInt fmPaint = paint.getFontMetricsInt();
        // Midpoint of baseline+ascent and baseline+descent, minus half of the drawable's bottom.
        // Example: y 100, ascent -30, descent 8 gives (108+70)/2 = 89; a drawable with bottom 40
        // is drawn from 69 to 109.
        int transY = (y + fmPaint.descent + y + fmPaint.ascent) / 2 - drawable.getBounds().bottom / 2;

        // save and restore keep the translation from affecting anything drawn after this span.
        canvas.save();
        canvas.translate(x, transY);
        drawable.draw(canvas);
        canvas.restore();

        AppMethodBeat.o(123105);
    }
}
