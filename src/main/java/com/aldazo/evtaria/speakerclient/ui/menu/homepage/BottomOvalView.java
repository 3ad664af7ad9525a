/*
 * Draws a filled background whose lower edge follows the arc of a very large circle, with either a
 * flat overlay band across the top or a gradient shadow over the whole view. setColor stores the
 * colors and the shadow strength, then requests a redraw. onSizeChanged recomputes the circle,
 * bounds, overlay band and gradient from the new size, and onDraw paints them into an offscreen
 * layer. The overlay and the shadow are never drawn together: the shadow needs a transparent
 * overlay, and any background other than white or transparent forces the overlay to transparent.
 */
package com.aldazo.evtaria.speakerclient.ui.menu.homepage;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.ColorInt;
import androidx.annotation.Nullable;

import com.aldazo.evtaria.speakerclient.ui.ximalaya.util.XimalayaUtil;

public class BottomOvalView extends View implements ItemMarker {

    private Point center;
    /**
     * Starts as 0, which is Color.TRANSPARENT, so nothing visible is painted until setColor
     * supplies a color.
     */
    private int bgColor = 0;
    //After the drawing is completed, fill in a specified color
    private int overlayColor = 0;
    /**
     * Shadow opacity in the range 0 to 1, stored as 1 minus the shadowAlpha passed to setColor.
     */
    private float alpha = 1f;

    /**
     * Set to three times the width in onSizeChanged, so the arc across the view is shallow.
     */
    private float radius;
    private RectF bounds = new RectF();

    private Paint paint;
    private LinearGradient shader;
    PorterDuffXfermode xfermode = new PorterDuffXfermode(PorterDuff.Mode.DST_IN);
    /**
     * Height of the top overlay band, fixed at construction as 90dp plus the status bar height.
     */
    private int clipHeight = 0;
    private Rect clipRect = new Rect();

    public BottomOvalView(Context context) {
        super(context);
        init();
    }

    public BottomOvalView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        paint = new Paint();
        paint.setColor(Color.WHITE);
        paint.setStyle(Paint.Style.FILL);
        paint.setAntiAlias(true);
        center = new Point();
        clipHeight = XimalayaUtil.dpToPx(getContext(), 90) + XimalayaUtil.getStatusBarHeight(getContext());
    }

    public int getBgColor() {
        return bgColor;
    }

    /**
     * Returns false only when the background is white or transparent and an overlay color is set;
     * every other combination, including any other background color, returns true.
     */
    public boolean getCurrentStyle() {
        if (bgColor == Color.WHITE || bgColor == Color.TRANSPARENT) {
            if (overlayColor == Color.TRANSPARENT) {
                return true;
            }
            return false;
        }
        return true;
    }


    @Override
    protected void onDraw(Canvas canvas) {
        // Draws into an offscreen layer so the DST_IN step blends only with this view's own pixels
        // and not with what the parent drew beneath; restoreToCount then composites the layer
        // back.
        int count = canvas.saveLayer(0, 0, canvas.getWidth(), canvas.getHeight(), null,
                Canvas.ALL_SAVE_FLAG);
        //draw bg
        paint.setColor(bgColor);
        canvas.drawCircle( center.x, center.y, radius, paint);

        paint.setXfermode(xfermode);
        paint.setColor(Color.WHITE);
        canvas.drawRect(bounds, paint);

        paint.setXfermode(null);
        // draw overlay
        if (overlayColor != Color.TRANSPARENT && overlayColor != Color.WHITE) {
            paint.setColor(overlayColor);
            canvas.drawRect(clipRect, paint);
        }

        // draw shadow
        if (bgColor != Color.TRANSPARENT && bgColor != Color.WHITE && overlayColor == Color.TRANSPARENT) {
            // The shader supplies the color and the paint alpha scales it. For example, a
            // shadowAlpha of 0.3 gives alpha 0.7 and a paint alpha of (int)(255*0.7)=178. Both the
            // alpha and the shader are reset afterwards because the same paint is reused on the
            // next draw.
            paint.setAlpha((int) (255 * alpha));
            paint.setShader(shader);
            canvas.drawRect(bounds, paint);
            paint.setAlpha(255);
            paint.setShader(null);
        }
        canvas.restoreToCount(count);
    }


    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Example: a 400x300 view gives a radius of 1200 and a center at (200, -900). The circle's
        // lowest point then touches the bottom edge at y=300, while at the side edges the arc is
        // near y=283, so the corners below the curve stay unpainted.
        radius = 3 * getWidth();
        bounds.left = 0;
        bounds.top = 0;
        bounds.right = getWidth();
        bounds.bottom = getHeight();
        if (clipRect != null) {
            clipRect.set(0, 0, getWidth(), clipHeight);
        }
        center.x = getWidth() / 2;
        center.y = (int) (getHeight() - radius);
        // Recreated on every size change so the vertical gradient spans exactly the current
        // height, running between two translucent colors from top to bottom.
        shader = new LinearGradient(getWidth() / 2f, 0,
                getWidth() / 2f, getHeight(),
                Color.parseColor("#51000000"),
                Color.parseColor("#01000000"),
                Shader.TileMode.MIRROR);
    }


    public void setColor(@ColorInt int color, int colorOverlay, float shadowAlpha) {
        // Clamped to 0..1 so alpha stays in range; for example, 1.5 becomes 1, which gives alpha 0
        // and an invisible shadow.
        if (shadowAlpha > 1) {
            shadowAlpha = 1;
        } else if (shadowAlpha < 0) {
            shadowAlpha = 0;
        }
        // Skips the redraw when nothing differs. The check uses the requested overlay, so with any
        // background other than white or transparent and a non-transparent overlay argument, every
        // call counts as a change, even though the stored overlay is forced to transparent.
        if (color != bgColor || colorOverlay != overlayColor || alpha != 1 - shadowAlpha) {
            //If the bg/overlay/alpha are not the same
            bgColor = color;
            // An overlay is kept only on a white or transparent background; any other background
            // clears it so the shadow can be drawn.
            if (bgColor == Color.TRANSPARENT || bgColor == Color.WHITE) {
                overlayColor = colorOverlay;
            } else {
                overlayColor = Color.TRANSPARENT;
            }
            alpha = 1 - shadowAlpha;
            invalidate();
        }
    }

}
