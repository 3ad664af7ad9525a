// Stand-in for glide-transformations 2.x (jp.wasabeef, only 1.x/4.x on Maven Central) on Glide 3: rounds the
// chosen corners of an image by radius pixels, inset by margin.
package jp.wasabeef.glide.transformations;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

public class RoundedCornersTransformation extends BitmapTransformation {
    public enum CornerType {
        ALL, TOP_LEFT, TOP_RIGHT, BOTTOM_LEFT, BOTTOM_RIGHT, TOP, BOTTOM, LEFT, RIGHT
    }

    private final int radius;
    private final int margin;
    private final CornerType cornerType;

    public RoundedCornersTransformation(Context context, int radius, int margin) {
        this(context, radius, margin, CornerType.ALL);
    }

    public RoundedCornersTransformation(Context context, int radius, int margin, CornerType cornerType) {
        super(context);
        this.radius = radius;
        this.margin = margin;
        this.cornerType = cornerType;
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap source, int outWidth, int outHeight) {
        int w = source.getWidth();
        int h = source.getHeight();
        // The pool is ignored here: a new bitmap is allocated on every call, whereas the library
        // first reuses one of this size from the pool.
        Bitmap out = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(out);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setShader(new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        float r = radius;
        RectF all = new RectF(margin, margin, w - margin, h - margin);
        canvas.drawRoundRect(all, r, r, paint);
        // square off the corners that stay sharp
        boolean tl = cornerType == CornerType.ALL || cornerType == CornerType.TOP_LEFT || cornerType == CornerType.TOP || cornerType == CornerType.LEFT;
        boolean tr = cornerType == CornerType.ALL || cornerType == CornerType.TOP_RIGHT || cornerType == CornerType.TOP || cornerType == CornerType.RIGHT;
        boolean bl = cornerType == CornerType.ALL || cornerType == CornerType.BOTTOM_LEFT || cornerType == CornerType.BOTTOM || cornerType == CornerType.LEFT;
        boolean br = cornerType == CornerType.ALL || cornerType == CornerType.BOTTOM_RIGHT || cornerType == CornerType.BOTTOM || cornerType == CornerType.RIGHT;
        if (!tl) canvas.drawRect(margin, margin, margin + r, margin + r, paint);
        if (!tr) canvas.drawRect(w - margin - r, margin, w - margin, margin + r, paint);
        if (!bl) canvas.drawRect(margin, h - margin - r, margin + r, h - margin, paint);
        if (!br) canvas.drawRect(w - margin - r, h - margin - r, w - margin, h - margin, paint);
        return out;
    }

    @Override
    public String getId() {
        return "RoundedTransformation(radius=" + radius + ", margin=" + margin + ", cornerType=" + cornerType + ")";
    }
}
