/*
 * Produces a copy of the source that has the source's own size, ignoring outWidth and outHeight.
 * The copy is painted through a bitmap shader, so only the rounded rectangle is filled. Each
 * flagged corner is then repainted as a square with the same shader, which restores the picture
 * there. getId mixes the radius and all four flags, so Glide caches each configuration separately.
 */
package com.sdk.orion.lib.skillbase.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

/**
 * Glide transformation that rounds a picture's corners (radius in dp). setExceptCorner keeps the
 * chosen corners square: left-top, right-top, left-bottom, right-bottom.
 */
public class GlideRoundImageView extends BitmapTransformation {
    private final float mRadius;
    private boolean mExceptLeftTop;
    private boolean mExceptRightTop;
    private boolean mExceptLeftBottom;
    private boolean mExceptRightBottom;

    public GlideRoundImageView(Context context, int dp) {
        super(context);
        // Converts dp to pixels with the screen density. For example, density 3.0 and dp 8 give a
        // radius of 24 px.
        mRadius = context.getResources().getDisplayMetrics().density * dp;
    }

    /**
     * Set the flags before Glide runs the transformation. They change both the drawing and the
     * cache key.
     */
    public void setExceptCorner(boolean leftTop, boolean rightTop, boolean leftBottom, boolean rightBottom) {
        mExceptLeftTop = leftTop;
        mExceptRightTop = rightTop;
        mExceptLeftBottom = leftBottom;
        mExceptRightBottom = rightBottom;
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap source, int outWidth, int outHeight) {
        int width = source.getWidth();
        int height = source.getHeight();
        // Reuses a pooled bitmap of the same size when there is one, otherwise allocates a new
        // one.
        Bitmap result = pool.get(width, height, Bitmap.Config.ARGB_8888);
        if (result == null) {
            result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        }
        Canvas canvas = new Canvas(result);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // With CLAMP, the shader maps each source pixel to its own coordinates, so any shape drawn
        // with this paint copies the matching part of the source.
        paint.setShader(new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        canvas.drawRoundRect(new RectF(0, 0, width, height), mRadius, mRadius, paint);
        // square corners drawn over the rounded ones
        if (mExceptLeftTop) canvas.drawRect(0, 0, mRadius, mRadius, paint);
        // With width 200 and radius 24, this fills x 176..200 and y 0..24, covering the rounded
        // top-right corner.
        if (mExceptRightTop) canvas.drawRect(width - mRadius, 0, width, mRadius, paint);
        if (mExceptLeftBottom) canvas.drawRect(0, height - mRadius, mRadius, height, paint);
        if (mExceptRightBottom) canvas.drawRect(width - mRadius, height - mRadius, width, height, paint);
        return result;
    }

    @Override
    public String getId() {
        // For radius 24 with only the left-top flag set, the key is
        // "GlideRoundImageView24.0truefalsefalsefalse".
        return "GlideRoundImageView" + mRadius + mExceptLeftTop + mExceptRightTop + mExceptLeftBottom + mExceptRightBottom;
    }
}
