/*
 * Glide transformation that redraws each bitmap with rounded corners of a fixed radius. The radius
 * is converted from dp to pixels once in the constructor, transform hands the bitmap to roundCrop,
 * and getId keys results by class name and rounded radius.
 */
package com.aldazo.evtaria.speakerclient.utils;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

public class RoundedCornersTransformation2 extends BitmapTransformation {

    private float radius;

    public RoundedCornersTransformation2(Context context, int radiusDp) {
        super(context);
        AppMethodBeat.i(126622);
        // Uses the system display density, not the context's; e.g. 8 dp at density 3.0 gives a 24
        // px radius.
        this.radius = (float) (radiusDp * Resources.getSystem().getDisplayMetrics().density);
        AppMethodBeat.o(126622);
    }

    private Bitmap roundCrop(BitmapPool pool, Bitmap source) {
        AppMethodBeat.i(126624);
        if (source == null) {
            AppMethodBeat.o(126624);
            return null;
        }
        // The output keeps the source size, ignoring outWidth and outHeight, and is taken from the
        // pool when one fits, else newly allocated.
        Bitmap result = pool.get(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_4444);
        if (result == null) {
            result = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_4444);
        }
        Canvas canvas = new Canvas(result);
        Paint paint = new Paint();
        // The shader maps source pixels to the same coordinates, so the rounded rect below copies
        // the image minus its corners.
        paint.setShader(new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        paint.setAntiAlias(true);
        RectF rectF = new RectF(0.0f, 0.0f, source.getWidth(), source.getHeight());
        canvas.drawRoundRect(rectF, radius, radius, paint);
        AppMethodBeat.o(126624);
        return result;
    }

    @Override
    public String getId() {
        AppMethodBeat.i(126625);
        // Radii that round to the same pixel count share one id, e.g. 24.4 and 23.6 both end in
        // 24.
        String id = RoundedCornersTransformation2.class.getName() + Math.round(radius);
        AppMethodBeat.o(126625);
        return id;
    }

    @Override
    protected Bitmap transform(BitmapPool bitmapPool, Bitmap bitmap, int outWidth, int outHeight) {
        AppMethodBeat.i(126623);
        Bitmap roundCrop = roundCrop(bitmapPool, bitmap);
        AppMethodBeat.o(126623);
        return roundCrop;
    }
}
