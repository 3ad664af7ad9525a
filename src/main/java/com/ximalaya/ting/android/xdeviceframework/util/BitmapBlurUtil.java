/*
 * Blurs a bitmap and can shift its brightness, writing the blurred pixels into a copy or thumbnail
 * rather than into the input. On API levels above 16 it scales images wider than 70 pixels down to
 * a 70-pixel-wide thumbnail and runs the RenderScript intrinsic blur, so the result can be smaller
 * than the input. On older levels it runs a two-pass stack blur in Java over a full-size copy.
 * When the alpha argument is non-zero, both paths pass each final pixel through adjustBrightness,
 * which adds that signed value to the red, green and blue channels rather than to alpha.
 */
package com.ximalaya.ting.android.xdeviceframework.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.media.ThumbnailUtils;
import android.os.Build;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import java.lang.reflect.Array;

/**
 * 图片模糊效果
 *
 */
public class BitmapBlurUtil {
	/**
	 * 模糊处理
	 */
	@SuppressLint("NewApi")
	public static Bitmap blur(Context context, Bitmap sentBitmap, int radius, int alpha) {
	    AppMethodBeat.i(17776);
	    // A zero radius returns the input instance itself and skips the copy, the blur and the
	    // brightness step, even when alpha is non-zero.
	    if (radius == 0) {
	        AppMethodBeat.o(17776);
	        return sentBitmap;
	    }
	    if (sentBitmap == null) {
	        AppMethodBeat.o(17776);
	        return null;
	    }
	    // API levels above 16 take the RenderScript path; lower levels fall through to the Java
	    // stack blur below.
	    int i = Build.VERSION.SDK_INT;
	    if (i > 16) {
	        int height;
	        int width;
	        Bitmap bitmap = null;
	        // Wider images are scaled to 70 pixels wide with the height in proportion, so a
	        // 700x350 input becomes 70x35; the blur runs on far fewer pixels and the caller gets
	        // the small bitmap back.
	        if (sentBitmap.getWidth() > 70) {
	            width = 70;
	            height = (int) (70 * (sentBitmap.getHeight() * 1.0F / sentBitmap.getWidth()));
	            bitmap = ThumbnailUtils.extractThumbnail(sentBitmap, width, height);
	        } else {
	            // Narrow images are blurred at full size on a mutable copy; a null config falls
	            // back to ARGB_8888.
	            Bitmap.Config config = sentBitmap.getConfig();
	            if (config == null)
	                config = Bitmap.Config.ARGB_8888;
	            bitmap = sentBitmap.copy(config, true);
	        }
	        RenderScript rs = RenderScript.create(context);
	        // The output allocation reuses the input's type, and the blurred result is copied back
	        // into the same bitmap that fed the input.
	        Allocation input = Allocation.createFromBitmap(rs, bitmap, Allocation.MipmapControl.MIPMAP_NONE, Allocation.USAGE_SCRIPT);
	        Allocation output = Allocation.createTyped(rs, input.getType());
	        ScriptIntrinsicBlur script = ScriptIntrinsicBlur.create(rs, Element.U8_4(rs));
	        // The intrinsic blur takes radii only up to 25, so larger requests are capped; a
	        // radius of 40 blurs as 25.
	        if (radius > 25)
	            radius = 25;
	        script.setRadius((float)radius);
	        script.setInput(input);
	        script.forEach(output);
	        output.copyTo(bitmap);
	        // The brightness shift runs after the blur, with one adjustBrightness call per pixel
	        // of the possibly downscaled bitmap.
	        if (alpha != 0) {
	            int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
	            bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
	            for (int p = 0; p < pixels.length; p++) {
	                pixels[p] = adjustBrightness(pixels[p], alpha);
	            }
	            bitmap.setPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
	        }
	        rs.destroy();
	        AppMethodBeat.o(17776);
	        return bitmap;
	    } else {
	        try {
	            int i2;
	            Thread currentThread = Thread.currentThread();
	            // Raises the calling thread to maximum priority before the CPU-bound loops below.
	            currentThread.setPriority(Thread.MAX_PRIORITY);
	            Bitmap.Config config = sentBitmap.getConfig();
	            if (config == null)
	                config = Bitmap.Config.ARGB_8888;
	            Bitmap bitmap = sentBitmap.copy(config, true);
	            // A negative radius ends here with null after the copy has been made; unlike the
	            // RenderScript path, radii above 25 are not capped.
	            if (radius < 1) {
	                AppMethodBeat.o(17776);
	                return null;
	            }
	            int w = bitmap.getWidth();
	            int h = bitmap.getHeight();
	            int wh = w * h;
	            int[] pix = new int[wh];
	            bitmap.getPixels(pix, 0, w, 0, 0, w, h);
	            int wm = w - 1;
	            int hm = h - 1;
	            // div is the window width; radius 2 gives a window of 5 pixels centred on the
	            // current one.
	            int div = radius + radius + 1;
	            int[] r = new int[wh];
	            int[] g = new int[wh];
	            int[] b = new int[wh];
	            int[] dv = new int[Math.max(w, h)];
	            // Window weights are radius+1-|k|, so radius 2 gives 1,2,3,2,1, which sum to
	            // (radius+1)^2 = sw*sw = 9. dv2 maps a weighted channel sum straight to its
	            // average, e.g. dv2[2295] = 255, and its 256*sw*sw entries cover the largest
	            // possible sum, 255*sw*sw.
	            int sw = (div + 1) >> 1;
	            int dv1 = sw * sw * 256;
	            int[] dv2 = new int[dv1];
	            for (i2 = 0; i2 < dv1; i2++) {
	                dv2[i2] = i2 / (sw * sw);
	            }
	            int[] dv3 = new int[2];
	            dv3[0] = div;
	            dv3[1] = 3;
	            // Same as new int[div][3]: a ring buffer holding the RGB of each pixel currently
	            // inside the window.
	            int[][] stack = (int[][])Array.newInstance(Integer.TYPE, dv3);
	            int r1 = radius + 1;
	            int yi = 0;
	            int yw = 0;
	            // 水平方向模糊
	            for (int y = 0; y < h; y++) {
	                int rsum = 0;
	                int gsum = 0;
	                int bsum = 0;
	                int routsum = 0;
	                int goutsum = 0;
	                int boutsum = 0;
	                int rinsum = 0;
	                int ginsum = 0;
	                int binsum = 0;
	                // Primes the window for x = 0. Negative offsets repeat pixel 0 and offsets
	                // past the right edge repeat the last column. Entries at or left of centre go
	                // into outsum and those right of centre into insum.
	                for (int k = -radius; k <= radius; k++) {
	                    int p = pix[yi + Math.min(wm, Math.max(k, 0))];
	                    int[] sir = stack[k + radius];
	                    sir[0] = (p & 0xff0000) >> 16;
	                    sir[1] = (p & 0xff00) >> 8;
	                    sir[2] = p & 0xff;
	                    int rbs = r1 - Math.abs(k);
	                    rsum += sir[0] * rbs;
	                    gsum += sir[1] * rbs;
	                    bsum += sir[2] * rbs;
	                    if (k > 0) {
	                        rinsum += sir[0];
	                        ginsum += sir[1];
	                        binsum += sir[2];
	                    } else {
	                        routsum += sir[0];
	                        goutsum += sir[1];
	                        boutsum += sir[2];
	                    }
	                }
	                int stackpointer = radius;
	                // Each step writes the average, then slides the window one pixel right. The
	                // leaving half's sum is dropped, the oldest ring entry leaves outsum, the
	                // pixel at x+radius+1 (clamped to the last column) enters insum, and the new
	                // centre moves from insum to outsum.
	                for (int x = 0; x < w; x++) {
	                    r[yi] = dv2[rsum];
	                    g[yi] = dv2[gsum];
	                    b[yi] = dv2[bsum];
	                    rsum -= routsum;
	                    gsum -= goutsum;
	                    bsum -= boutsum;
	                    int[] stackstart = stack[(stackpointer - radius + div) % div];
	                    routsum -= stackstart[0];
	                    goutsum -= stackstart[1];
	                    boutsum -= stackstart[2];
	                    if (y == 0) {
	                        // The entering column depends only on x, so it is cached in dv on the
	                        // first row and reused for every later row.
	                        dv[x] = Math.min(x + radius + 1, wm);
	                    }
	                    // Source pixels are read from pix through the row start yw, while results
	                    // go to r, g and b; pix is overwritten only in the vertical pass.
	                    int p = pix[yw + dv[x]];
	                    stackstart[0] = (p & 0xff0000) >> 16;
	                    stackstart[1] = (p & 0xff00) >> 8;
	                    stackstart[2] = p & 0xff;
	                    rinsum += stackstart[0];
	                    ginsum += stackstart[1];
	                    binsum += stackstart[2];
	                    rsum += rinsum;
	                    gsum += ginsum;
	                    bsum += binsum;
	                    stackpointer++;
	                    stackpointer %= div;
	                    int[] rss = stack[stackpointer % div];
	                    routsum += rss[0];
	                    goutsum += rss[1];
	                    boutsum += rss[2];
	                    rinsum -= rss[0];
	                    ginsum -= rss[1];
	                    binsum -= rss[2];
	                    yi++;
	                }
	                yw += w;
	            }
	            // 垂直方向模糊，按需调整亮度
	            for (int x = 0; x < w; x++) {
	                // The vertical pass reads the horizontal results from r, g and b column by
	                // column. yp starts radius rows above the top, and Math.max clamps those slots
	                // to row 0.
	                int yp = -radius * w;
	                int rsum = 0;
	                int gsum = 0;
	                int bsum = 0;
	                int routsum = 0;
	                int goutsum = 0;
	                int boutsum = 0;
	                int rinsum = 0;
	                int ginsum = 0;
	                int binsum = 0;
	                for (int k = -radius; k <= radius; k++) {
	                    int sum = Math.max(0, yp) + x;
	                    int[] dv5 = stack[k + radius];
	                    dv5[0] = r[sum];
	                    dv5[1] = g[sum];
	                    dv5[2] = b[sum];
	                    int rbs = r1 - Math.abs(k);
	                    rsum += r[sum] * rbs;
	                    gsum += g[sum] * rbs;
	                    bsum += b[sum] * rbs;
	                    if (k > 0) {
	                        rinsum += dv5[0];
	                        ginsum += dv5[1];
	                        binsum += dv5[2];
	                    } else {
	                        routsum += dv5[0];
	                        goutsum += dv5[1];
	                        boutsum += dv5[2];
	                    }
	                    // yp stops advancing once k reaches hm, so in an image shorter than the
	                    // radius the lower slots repeat the last row; with h = 2 and radius 3,
	                    // offsets 1 to 3 all read row 1.
	                    if (k < hm) {
	                        yp += w;
	                    }
	                }
	                yi = x;
	                int stackpointer = radius;
	                for (int y = 0; y < h; y++) {
	                    // Keeps each pixel's original alpha byte and replaces only RGB with the
	                    // averages, so transparency is preserved.
	                    pix[yi] = (pix[yi] & 0xff000000) | (dv2[rsum] << 16) | (dv2[gsum] << 8) | dv2[bsum];
	                    if (alpha != 0) {
	                        // Brightness is applied here, once per pixel, after its final vertical
	                        // average.
	                        pix[yi] = adjustBrightness(pix[yi], alpha);
	                    }
	                    rsum -= routsum;
	                    gsum -= goutsum;
	                    bsum -= boutsum;
	                    int[] stackstart = stack[(stackpointer - radius + div) % div];
	                    routsum -= stackstart[0];
	                    goutsum -= stackstart[1];
	                    boutsum -= stackstart[2];
	                    if (x == 0) {
	                        // dv is reused for rows here: on the first column it stores the offset
	                        // (row times w) of the entering row y+radius+1, clamped to the last
	                        // row.
	                        dv[y] = Math.min(y + r1, hm) * w;
	                    }
	                    int p = x + dv[y];
	                    stackstart[0] = r[p];
	                    stackstart[1] = g[p];
	                    stackstart[2] = b[p];
	                    rinsum += stackstart[0];
	                    ginsum += stackstart[1];
	                    binsum += stackstart[2];
	                    rsum += rinsum;
	                    gsum += ginsum;
	                    bsum += binsum;
	                    stackpointer++;
	                    stackpointer %= div;
	                    int[] rss = stack[stackpointer];
	                    routsum += rss[0];
	                    goutsum += rss[1];
	                    boutsum += rss[2];
	                    rinsum -= rss[0];
	                    ginsum -= rss[1];
	                    binsum -= rss[2];
	                    yi += w;
	                }
	            }
	            bitmap.setPixels(pix, 0, w, 0, 0, w, h);
	            AppMethodBeat.o(17776);
	            return bitmap;
	        } catch (Exception e) {
	            e.printStackTrace();
	        }
	        AppMethodBeat.o(17776);
	        return null;
	    }
	}
	
 
    /**
     * Adds value to red, green and blue, clamps each to 0..255 and keeps alpha. With value 40, a
     * channel of 230 becomes 255 and one of 100 becomes 140; with -50, a channel of 30 becomes 0.
     */
    private static int adjustBrightness(int c, int value) {   
        AppMethodBeat.i(17781);
        int a = Color.alpha(c);  
        int r = Color.red(c); 
        int g = Color.green(c);  
        int b = Color.blue(c);   
        r = r + value;   
        g = g + value;   
        b = b + value;   
        r = (r > 255) ? 255 : (r < 0) ? 0 : r;   
        g = (g > 255) ? 255 : (g < 0) ? 0 : g;   
        b = (b > 255) ? 255 : (b < 0) ? 0 : b;   
        int i = Color.argb(a, r, g, b);  
        AppMethodBeat.o(17781);
        return i;   
    }


}
