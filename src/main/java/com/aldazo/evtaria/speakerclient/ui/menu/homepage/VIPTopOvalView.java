/*
 * Draws a filled circle far wider than the view, placed so that its lowest point touches the
 * view's bottom edge, which leaves a shallow convex arc along the bottom. onSizeChanged computes
 * the centre and radius, and onDraw paints the circle from them.
 */
package com.aldazo.evtaria.speakerclient.ui.menu.homepage;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

public class VIPTopOvalView extends View{

    private Paint paint;

    private Point center;

    private RectF ovalRect;

    private float radius;

    private int rectBottom = 0;

    @Nullable
    private Rect clipRect = new Rect();

    public VIPTopOvalView(Context context) {
        this(context, null);
    }

    public VIPTopOvalView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VIPTopOvalView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        AppMethodBeat.i(98251);
        initDrawing();
        AppMethodBeat.o(98251);
    }

    private void initDrawing() {
        AppMethodBeat.i(98254);
        paint = new Paint();
        paint.setColor(Color.parseColor("#262626"));
        paint.setStyle(Paint.Style.FILL);
        paint.setAntiAlias(true);
        center = new Point();
        ovalRect = new RectF();
        AppMethodBeat.o(98254);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        AppMethodBeat.i(98258);
        super.onDraw(canvas);
        canvas.drawCircle(center.x, center.y, radius, paint);
        AppMethodBeat.o(98258);

    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        AppMethodBeat.i(98257);
        super.onSizeChanged(w, h, oldw, oldh);
        // The radius is three times the width and the centre sits one radius above the bottom, so
        // centre.y + radius = height. E.g. width 360 and height 200 give radius 1080 and centre
        // (180, -880): the circle spans the full width down to about y 185, then narrows to a
        // single point at (180, 200), leaving the bottom corners uncovered.
        radius = getWidth() * 3;
        ovalRect.left = 0;
        ovalRect.top = 0;
        ovalRect.right = getWidth();
        ovalRect.bottom = getHeight();
        if (clipRect != null)
            clipRect.set(0, 0, getWidth(), rectBottom);

        center.x = getWidth() / 2;
        center.y = (int) (getHeight() - radius);
        AppMethodBeat.o(98257);

    }

}
