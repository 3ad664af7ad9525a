/*
 * Draws a decorative background in an offscreen layer: a very large white circle whose lowest
 * point sits a fixed distance below the view's top, then a vertical gradient rectangle filling the
 * view that is composited beneath the circle. onSizeChanged derives the circle's geometry and
 * builds the gradient from the current size, and onDraw only reads those values. One Paint serves
 * both passes, so its color, xfermode and shader are reset around each use.
 */
package com.aldazo.evtaria.speakerclient.ui.ximalaya.view.component.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.aldazo.evtaria.speakerclient.utils.DisplayUtils;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

//底部弧形背景
public class VIPBottomOvalView extends View{
    private Paint paint;
    /*圆形*/
    private int backgroundColor = Color.WHITE;
    private Point center;
    private float radius;
    /*长方形*/
    private RectF rect;
    private int rectColor = Color.RED;
    private LinearGradient gradient;
    public VIPBottomOvalView(Context context) {
        this(context,null);
    }

    public VIPBottomOvalView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        AppMethodBeat.i(125653);
        rect = new RectF();
        initPaint();
        AppMethodBeat.o(125653);
    }

    private void initPaint() {
        AppMethodBeat.i(125654);
        paint = new Paint();
        paint.setColor(backgroundColor);
        paint.setStyle(Paint.Style.FILL);
        paint.setAntiAlias(true);
        center = new Point();
        AppMethodBeat.o(125654);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        AppMethodBeat.i(125655);
        super.onSizeChanged(w, h, oldw, oldh);
        // Radius is three view widths, so the visible edge of the circle is a shallow arc.
        // Example: width 360 gives radius 1080; if dp2px(215F) returns 645, center.y is 645 - 1080
        // = -435, the circle's bottom is at y 645 in the middle and at about y 630 at the side
        // edges.
        radius = getWidth() * 3;
        rect.left = 0;
        rect.top = 0;
        rect.right=getWidth();
        rect.bottom=getHeight();
        center.x=getWidth()/2;
        center.y= (int) (DisplayUtils.dp2px(215F) - radius);
        // The gradient runs down the view's center line over exactly the view height, and the
        // rectangle covers the same span, so the mirror tile mode never shows inside it.
        gradient = new LinearGradient(getWidth()/2F, 0, getWidth()/2F, getHeight(),
                Color.parseColor("#FFF0DAC3"), 0xFFFFFFFF, Shader.TileMode.MIRROR);
        AppMethodBeat.o(125655);
    }
    // DST_OVER：渐变矩形画在圆形之下
    PorterDuffXfermode xfermode = new PorterDuffXfermode(PorterDuff.Mode.DST_OVER);
    @Override
    protected void onDraw(Canvas canvas) {
        AppMethodBeat.i(125656);
        // The offscreen layer limits DST_OVER to the circle drawn in this pass; without it the
        // rectangle would be composited against whatever is already on the window.
        int saveLayer = canvas.saveLayer(0, 0, canvas.getWidth(), canvas.getHeight(), null,
                Canvas.MATRIX_SAVE_FLAG |
                        Canvas.CLIP_SAVE_FLAG |
                        Canvas.HAS_ALPHA_LAYER_SAVE_FLAG |
                        Canvas.FULL_COLOR_LAYER_SAVE_FLAG |
                        Canvas.CLIP_TO_LAYER_SAVE_FLAG);
        // The color must be restored here because the previous frame left rectColor on the paint.
        paint.setColor(backgroundColor);
        canvas.drawCircle(center.x, center.y, radius, paint);
        // The xfermode and shader apply only to the rectangle. They are cleared again below so the
        // next circle draws normally.
        paint.setXfermode(xfermode);
        paint.setColor(rectColor);
        // The shader replaces the paint color for the fill, so rectColor contributes only its
        // alpha.
        paint.setShader(gradient);
        canvas.drawRect(rect, paint);
        paint.setXfermode(null);
        paint.setShader(null);
        canvas.restoreToCount(saveLayer);
        AppMethodBeat.o(125656);
    }
}
