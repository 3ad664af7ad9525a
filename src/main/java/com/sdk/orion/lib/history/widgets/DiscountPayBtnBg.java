/*
 * Paints a filled shape with a diagonal two-color gradient. The shape is a rectangle whose left
 * edge slants from the bottom-left corner up to a point 30 dp in along the top. onSizeChanged
 * rebuilds the gradient so it spans the current size, and onDraw rebuilds the path from the
 * measured size on every draw.
 */
package com.sdk.orion.lib.history.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.sdk.orion.ui.baselibrary.utils.DimenUtils;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

public class DiscountPayBtnBg extends View {
    /**
     * Shared by onSizeChanged, which swaps its shader, and onDraw, which fills the path with it.
     */
    private Paint      mPaint;
    /**
     * Reused across draws; onDraw resets it first so segments from earlier frames are not kept.
     */
    private Path       mPath;
    public DiscountPayBtnBg(Context context) {
        super(context);
        AppMethodBeat.i(63291);
        initView();
        AppMethodBeat.o(63291);

    }

    public DiscountPayBtnBg(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        AppMethodBeat.i(63293);
        initView();
        AppMethodBeat.o(63293);
    }

    public DiscountPayBtnBg(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        AppMethodBeat.i(63295);
        initView();
        AppMethodBeat.o(63295);
    }

    private void initView() {
        AppMethodBeat.i(63297);
        mPaint = new Paint();
        mPaint.setAntiAlias(true);
        // Initial gradient until the view is sized; onSizeChanged replaces it with one that spans
        // the view from the top-left to the bottom-right corner.
        Shader mShader = new LinearGradient(0, 0, 100, 100,
                new int[] {
                        Color.parseColor("#E3B890"),
                        Color.parseColor("#C68953")
                }, null, Shader.TileMode.CLAMP);
        mPaint.setShader(mShader);
        mPath = new Path();
        AppMethodBeat.o(63297);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Example: a 300x90 view gets a gradient from (0,0) to (300,90), so the first color sits
        // at the top-left and the second at the bottom-right, clamped beyond those ends.
        mPaint.setShader(new LinearGradient(0, 0, w, h,
                new int[] {
                        Color.parseColor("#E3B890"),
                        Color.parseColor("#C68953")
                }, null, Shader.TileMode.CLAMP));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        AppMethodBeat.i(63300);
        super.onDraw(canvas);
        int width = getMeasuredWidth();
        int height = getMeasuredHeight();
        mPath.reset();
        // Traces bottom-left, the top slant point, top-right, bottom-right and back; if 30 dp
        // converts to 60 px and width is 300, the left edge runs from (0,height) to (60,0) and the
        // top edge from 60 to 300.
        mPath.moveTo(0, height);
        mPath.lineTo(DimenUtils.dp2px(30.0F), 0);
        mPath.lineTo(width, 0);
        mPath.lineTo(width, height);
        mPath.lineTo(0, height);
        mPath.close();
        canvas.drawPath(mPath, mPaint);
        AppMethodBeat.o(63300);
    }
}
