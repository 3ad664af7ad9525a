/*
 * Draws a bitmap through a BitmapShader into a rounded rectangle, with an optional solid border
 * ring and an optional dark overlay. roundDrawable is the entry point: it turns a drawable, or
 * each layer of a TransitionDrawable, into a bitmap and wraps it. Whenever the bounds or the scale
 * type change, updateMatrix recomputes outerRect, which is the area the border fills; innerRect,
 * which is the area the image fills; and the matrix that maps bitmapRect onto innerRect. That
 * matrix becomes the shader's local matrix, and draw only paints round rectangles with the two
 * paints.
 */
package com.ximalaya.ting.android.xdeviceframework.view;

import android.graphics.Bitmap;
import android.graphics.Bitmap.Config;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;
import android.widget.ImageView.ScaleType;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

public class RoundedBitmapDrawable2 extends Drawable {

	private final RectF bounds = new RectF();
	private final RectF innerRect = new RectF();
	/**
	 * Source rectangle at (0,0) of the intrinsic size; it may be smaller than the real bitmap when
	 * the constructor's reduction path runs.
	 */
	private final RectF bitmapRect = new RectF();
	private final RectF outerRect = new RectF();
	private ScaleType scaleType = ScaleType.FIT_XY;
	/**
	 * Maps bitmap pixels into drawable coordinates; it only takes effect through
	 * bitmapShader.setLocalMatrix.
	 */
	private final Matrix matrix = new Matrix();

	private int borderWidth;

	private int borderColor;

	private float cornerRadius;

	private final BitmapShader bitmapShader;
	private final Paint bitmapPaint;
	private final Paint borderPaint;

	private boolean overlayEnabled = false;
	private Paint overlayPaint;

	private int intrinsicWidth;

	private int intrinsicHeight;

	protected ScaleType getScaleType() {
        return this.scaleType;
	}

	/**
	 * A BitmapDrawable yields its own bitmap. Any other drawable is rendered into a new ARGB_8888
	 * bitmap of its intrinsic size, which resets its bounds to (0,0,w,h). The result is null when
	 * either size is 0 or less; a ColorDrawable, for example, reports -1.
	 */
	static public Bitmap drawableToBitmap(Drawable drawable) {
        AppMethodBeat.i(19911);
		if (drawable instanceof BitmapDrawable) {
			Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
            AppMethodBeat.o(19911);
			return bitmap;
		}
		Bitmap bitmap = null;
		int w = drawable.getIntrinsicWidth();
		int h = drawable.getIntrinsicHeight();
		if(w>0  && h >0 ){  
			bitmap = Bitmap.createBitmap(w, h, Config.ARGB_8888); //所得的真实尺寸  
			Canvas canvas = new Canvas(bitmap);
			drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
			drawable.draw(canvas);
		}
        AppMethodBeat.o(19911);
		return bitmap;
	}

	/**
	 * Only the paint changes here; the rectangles keep the old inset until the next bounds change
	 * or scale-type change, and nothing is invalidated.
	 */
	public void setBorderWidth(int width) {
        AppMethodBeat.i(19958);
		this.borderWidth = width;
		this.borderPaint.setStrokeWidth(this.borderWidth);
        AppMethodBeat.o(19958);
	}

	public void draw(Canvas canvas) {
        AppMethodBeat.i(19936);
		if(borderWidth > 0) {
			// The border paint keeps the default FILL style, so this fills the whole outer shape.
			// The image drawn over it leaves visible only a ring borderWidth wide.
			canvas.drawRoundRect(outerRect, cornerRadius, cornerRadius, borderPaint);
			// The inner radius shrinks by the border width so both curves stay parallel, floored
			// at 0. Example: radius 10 with border 4 gives 6, while border 12 gives 0.
			canvas.drawRoundRect(innerRect, Math.max(cornerRadius - borderWidth, 0),
					Math.max(cornerRadius - borderWidth, 0), bitmapPaint);
		}else{
			canvas.drawRoundRect(innerRect, cornerRadius, cornerRadius,  bitmapPaint);
		}
		if(overlayEnabled){
			// Black at alpha 100 of 255, drawn over the image area only.
			canvas.drawRoundRect(innerRect, cornerRadius, cornerRadius, overlayPaint);
		}
        AppMethodBeat.o(19936);
	}

	public int getIntrinsicHeight() {
        return this.intrinsicHeight;
	}

	public int getIntrinsicWidth() {
        return this.intrinsicWidth;
	}

	public int getOpacity() {
        // Rounded corners leave transparent pixels, so the result is never opaque.
        return PixelFormat.TRANSLUCENT;
	}

	protected void onBoundsChange(Rect bounds) {
        AppMethodBeat.i(19950);
		super.onBoundsChange(bounds);
		// Rectangles and matrix depend on the bounds, so they are rebuilt on every change.
		this.bounds.set(bounds);
		updateMatrix();
        AppMethodBeat.o(19950);
	}

	public void setAlpha(int alpha) {
        AppMethodBeat.i(19952);
		// Alpha and the color filter reach only the image paint; the border and the overlay ignore
		// them.
		this.bitmapPaint.setAlpha(alpha);
        AppMethodBeat.o(19952);
	}

	public void setColorFilter(ColorFilter cf) {
        AppMethodBeat.i(19960);
		this.bitmapPaint.setColorFilter(cf);
        AppMethodBeat.o(19960);
	}

	private void updateMatrix() {
        AppMethodBeat.i(19977);
		this.outerRect.set(bounds);
		// These are the defaults; innerRect is measured from (0,0) using outerRect's size. Each
		// case below either keeps them or replaces them.
		this.innerRect.set(0 + borderWidth, 0 + borderWidth, outerRect.width() - borderWidth, outerRect.height() - borderWidth);
		switch (scaleType) {
		case CENTER://原图上下左右居中
		{
			this.outerRect.set(bounds);
			this.innerRect.set(0 + borderWidth, 0 + borderWidth, outerRect.width() - borderWidth, outerRect.height() - borderWidth);
			this.matrix.set(null);
			// No scaling; the image is shifted by half the spare room plus the border. Example:
			// bounds 108x108 with border 4 give a 100x100 inner area, and a 60x40 bitmap is
			// translated to (24, 34).
			this.matrix.setTranslate((int) (((innerRect.width() - intrinsicWidth) * 0.5f) + 0.5f) + borderWidth,
					(int) (((innerRect.height() - intrinsicHeight) * 0.5f) + 0.5f) + borderWidth);
		}
		break;
		case CENTER_CROP://根据宽高，按最大的比例缩放，然后居中显示

		{
			this.outerRect.set(bounds);
			this.innerRect.set(0 + borderWidth, 0 + borderWidth, outerRect.width() - borderWidth, outerRect.height() - borderWidth);

			this.matrix.set(null);

			float scale;
			float dx = 0;
			float dy = 0;

			// Cross-multiplying compares aspect ratios without division. A relatively wider image
			// is scaled to the inner height and its overflow is split evenly left and right.
			// Example: a 100x50 bitmap in 100x100 gets scale 2 and dx = -50.
			if (intrinsicWidth * innerRect.height() > innerRect.width() * intrinsicHeight) {
				scale = innerRect.height() / (float) intrinsicHeight;
				dx = (innerRect.width() - intrinsicWidth * scale) * 0.5f;
			} else {
				scale = innerRect.width() / (float) intrinsicWidth;
				dy = (innerRect.height() - intrinsicHeight * scale) * 0.5f;
			}

			this.matrix.setScale(scale, scale);
			this.matrix.postTranslate((int)(dx + 0.5f) + borderWidth, (int)(dy + 0.5f) + borderWidth);
		}
		break;
		case CENTER_INSIDE://小于等于view的大小，直接原图上下左右居中。大于view的大小，按宽高最小的比例缩放，然后居中显示
		{
			this.matrix.set(null);            
			float scale;
			float dx;
			float dy;
			// Example: a 200x100 bitmap in 100x100 bounds gets scale 0.5 and dy 25, so outerRect
			// becomes (0,25,100,75). With border 2, innerRect is (2,27,98,73).
			if (intrinsicWidth <= bounds.width() && intrinsicHeight <= bounds.height()) {
				scale = 1.0f;
			} else {
				scale = Math.min((float) bounds.width() / (float) intrinsicWidth, 
						(float) bounds.height() / (float) intrinsicHeight);
			}
			dx = (int) ((bounds.width() - intrinsicWidth * scale) * 0.5f + 0.5f);
			dy = (int) ((bounds.height() - intrinsicHeight * scale) * 0.5f + 0.5f);            
			this.matrix.setScale(scale, scale);
			this.matrix.postTranslate(dx, dy);
			this.outerRect.set(bitmapRect);
			matrix.mapRect(outerRect);
			innerRect.set(outerRect.left + borderWidth, outerRect.top + borderWidth, outerRect.right - borderWidth, outerRect.bottom - borderWidth);
			// The matrix is replaced so the whole image is squeezed inside the border ring rather
			// than covered by it.
			matrix.setRectToRect(bitmapRect, innerRect, Matrix.ScaleToFit.FILL);
		}
		break;
		case FIT_CENTER:     //按宽高的最小倍数放大，然后上下左右居中
		{
			this.outerRect.set(bitmapRect);
			// The image is first fitted into the bounds with its aspect ratio kept. The mapped
			// bitmapRect then becomes the border area, so the ring follows the fitted image and
			// not the full bounds. The END and START cases differ only in alignment.
			this.matrix.setRectToRect(bitmapRect, bounds, Matrix.ScaleToFit.CENTER);
			matrix.mapRect(outerRect);
			innerRect.set(outerRect.left + borderWidth, outerRect.top + borderWidth, outerRect.right - borderWidth, outerRect.bottom - borderWidth);
			matrix.setRectToRect(bitmapRect, innerRect, Matrix.ScaleToFit.FILL);

		}
		break;
		case FIT_END: //按宽度比例和高度比例的最小值进行放大，显示在下半部
		{
			this.outerRect.set(bitmapRect);
			this.matrix.setRectToRect(bitmapRect, bounds, Matrix.ScaleToFit.END);
			matrix.mapRect(outerRect);
			innerRect.set(outerRect.left + borderWidth, outerRect.top + borderWidth, outerRect.right - borderWidth, outerRect.bottom - borderWidth);
			matrix.setRectToRect(bitmapRect, innerRect, Matrix.ScaleToFit.FILL);
		}
		break;
		case FIT_START: //按宽度比例和高度比例的最小值进行放大，显示在上半部
		{
			this.outerRect.set(bitmapRect);
			this.matrix.setRectToRect(bitmapRect, bounds, Matrix.ScaleToFit.START);
			matrix.mapRect(outerRect);
			innerRect.set(outerRect.left + borderWidth, outerRect.top + borderWidth, outerRect.right - borderWidth, outerRect.bottom - borderWidth);
			matrix.setRectToRect(bitmapRect, innerRect, Matrix.ScaleToFit.FILL);
		}
		break;
		// FIT_XY and any other scale type stretch the image to the inner area, ignoring its aspect
		// ratio.
		default:
			this.outerRect.set(bounds);
			this.innerRect.set(0 + borderWidth, 0 + borderWidth, outerRect.width() - borderWidth, outerRect.height() - borderWidth);
			this.matrix.set(null);
			this.matrix.setRectToRect(bitmapRect, innerRect, Matrix.ScaleToFit.FILL);
			break;
		}
		// Every path ends here; without this call the shader would keep sampling with the previous
		// matrix.
		bitmapShader.setLocalMatrix(matrix);
        AppMethodBeat.o(19977);
	}

	/**
	 * Returns the input unchanged when it is null or cannot be rendered to a bitmap. A
	 * TransitionDrawable is rebuilt layer by layer into a new TransitionDrawable: ColorDrawable
	 * layers and layers with no bitmap are kept as they are, and every other layer is wrapped.
	 */
	public static Drawable roundDrawable(Drawable drawable, float radius, int borderWidth, int borderColor, boolean corrupted) {
        AppMethodBeat.i(19921);
		if (drawable != null) {
			if (drawable instanceof TransitionDrawable) {
				TransitionDrawable drawableTransition = (TransitionDrawable) drawable;
				int num = drawableTransition.getNumberOfLayers();
				Drawable[] allD = new Drawable[num];
				for (int i = 0; i < num; i++) {
					Drawable d = drawableTransition.getDrawable(i);
					if (d instanceof ColorDrawable) {
						allD[i] = d;
					} else {
						Bitmap layerBitmap = drawableToBitmap(d);
						allD[i] = layerBitmap != null ? new RoundedBitmapDrawable2(layerBitmap, radius, borderWidth, borderColor, corrupted) : d;
					}
				}
				TransitionDrawable td2 = new TransitionDrawable(allD);
                AppMethodBeat.o(19921);
				return td2;  
			}
			Bitmap bitmap = drawableToBitmap(drawable);
			if (bitmap != null) {
				RoundedBitmapDrawable2 roundeddrawable = new RoundedBitmapDrawable2(bitmap, radius, borderWidth, borderColor, corrupted);
                AppMethodBeat.o(19921);
				return roundeddrawable;
			}
		}
        AppMethodBeat.o(19921);
		return drawable;
	}
	RoundedBitmapDrawable2(Bitmap bitmap, float radius, int borderWidth, int borderColor, boolean corrupted) {
        AppMethodBeat.i(19932);
		this.borderWidth = borderWidth;
		this.borderColor = borderColor;

		intrinsicWidth = bitmap.getWidth();
		intrinsicHeight = bitmap.getHeight();
		// When corrupted is set, the larger of the two size-to-radius ratios divides both sizes,
		// so the longer side becomes the radius. Example: 400x200 with radius 100 gives ratios 4
		// and 2, and the result is 100x50. The int compound division truncates. With radius 0 both
		// ratios are infinite, so both sizes drop to 0. The shader still holds the full bitmap.
		if(corrupted){
			float factorx = (float)intrinsicWidth/(float)radius;
			float factory = (float)intrinsicHeight/(float)radius;
			if(factorx>1|| factory>1){
				if(factorx>factory){
                    intrinsicWidth  /= factorx;
                    intrinsicHeight /= factorx;
				}else{
                    intrinsicWidth  /= factory;
					intrinsicHeight /= factory;
				}
			}
		}
		bitmapRect.set(0, 0, intrinsicWidth, intrinsicHeight);
		cornerRadius = radius;

		// CLAMP repeats the edge pixels wherever the matrix maps outside the bitmap.
		bitmapShader = new BitmapShader(bitmap,
				Shader.TileMode.CLAMP,
				Shader.TileMode.CLAMP);
		// The matrix is still identity here; the real mapping arrives with the first bounds
		// change.
		bitmapShader.setLocalMatrix(matrix);

		bitmapPaint = new Paint();
		bitmapPaint.setAntiAlias(true);
		bitmapPaint.setShader(bitmapShader);

		borderPaint = new Paint();
		borderPaint.setAntiAlias(true);
		borderPaint.setColor(borderColor);
		borderPaint.setStrokeWidth(borderWidth);

		overlayPaint = new Paint();
		overlayPaint.setAntiAlias(true);
		overlayPaint.setColor(Color.BLACK);
		overlayPaint.setAlpha(100);
        AppMethodBeat.o(19932);
	}

	public void setBorderColor(int color){
        AppMethodBeat.i(19955);
		this.borderColor = color;
		// Read at the next draw; nothing triggers a redraw here.
		this.borderPaint.setColor(borderColor);
        AppMethodBeat.o(19955);
	}

	public void setCornerRadius(float radius){
		// Read at the next draw; the rectangles do not depend on it and nothing is invalidated.
		this.cornerRadius = radius;
	}

	public void setOverlayEnabled(boolean enabled){
        AppMethodBeat.i(19980);
		overlayEnabled = enabled;
		invalidateSelf();
        AppMethodBeat.o(19980);
	}

	protected void setScaleType(ScaleType scaleType) {
        AppMethodBeat.i(19984);
		// A null scale type means FIT_XY, and the matrix is rebuilt only when the value actually
		// changes.
		if (scaleType == null) {
			scaleType = ScaleType.FIT_XY;
		}
		if (this.scaleType != scaleType) {
			this.scaleType = scaleType;
			updateMatrix();
		}
        AppMethodBeat.o(19984);
	}
}
