/*
 * Blurs a bitmap and can shift its lightness. Radius 0 returns the source itself; otherwise the
 * caller gets a new bitmap. On API 17 and later, fastBlur shrinks wide images to 70 px, runs
 * RenderScript's intrinsic blur on them, and then passes every pixel through adjustLightness if a
 * lightness change was asked for. On older platforms it runs a two-pass software stack blur on a
 * full-size copy: the horizontal pass writes into separate channel arrays, and the vertical pass
 * writes back into the pixel buffer, applying adjustLightness as each final pixel is written.
 */
package com.sylador.ting.android.framework.smartdevice.util;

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

public class Blur {
    private static final String TAG = "Blur";

    /**
     * Adds the same amount to red, green and blue, clamps each to 0–255 and keeps alpha. For
     * example, 0xFFC8640A with +80 gives red 280→255, green 180 and blue 90; negative amounts
     * darken and clamp at 0.
     */
    private static int adjustLightness(int pixelColor, int adjustmentAmount) {
        AppMethodBeat.i(32475);
        int alpha = Color.alpha(pixelColor);
        int red = Color.red(pixelColor);
        int green = Color.green(pixelColor);
        int blue = Color.blue(pixelColor);
        int c = red + adjustmentAmount;
        int c2 = green + adjustmentAmount;
        int c3 = blue + adjustmentAmount;
        if (c > 255) {
            c = 255;
        } else if (c < 0) {
            c = 0;
        }
        if (c2 > 255) {
            c2 = 255;
        } else if (c2 < 0) {
            c2 = 0;
        }
        if (c3 > 255) {
            c3 = 255;
        } else if (c3 < 0) {
            c3 = 0;
        }
        int argb = Color.argb(alpha, c, c2, c3);
        AppMethodBeat.o(32475);
        return argb;
    }

    /**
     * Same as the four-argument overload with lightnessAdjustment 0, so only the blur is applied.
     */
    public static Bitmap fastBlur(Context context, Bitmap source, int radius) {
        AppMethodBeat.i(32452);
        Bitmap fastBlur = fastBlur(context, source, radius, 0);
        AppMethodBeat.o(32452);
        return fastBlur;
    }

    /**
     * The radius check comes first, so radius 0 returns source unchanged even when it is null. On
     * API 17+ the returned bitmap may be smaller than the source.
     */
    public static Bitmap fastBlur(Context context, Bitmap source, int radius, int lightnessAdjustment) {
        AppMethodBeat.i(32472);
        if (radius == 0) {
            AppMethodBeat.o(32472);
            return source;
        }
        if (source == null) {
            AppMethodBeat.o(32472);
            return null;
        }
        // ScriptIntrinsicBlur needs API 17, hence SDK_INT > 16. This branch has no catch, so
        // RenderScript exceptions reach the caller.
        if (Build.VERSION.SDK_INT > 16) {
            // Blur a downscaled copy with RenderScript; the intrinsic radius is capped at 25
            Bitmap result;
            // Wider images are scaled to 70 px wide, with the height kept in proportion and
            // truncated to an int, so 700x350 becomes 70x35.
            if (source.getWidth() > 70) {
                result = ThumbnailUtils.extractThumbnail(source, 70,
                        (int) (70 * (source.getHeight() * 1.0F / source.getWidth())));
            } else {
                // Narrow images are copied as mutable because copyTo later writes into this
                // bitmap. A null config falls back to ARGB_8888.
                result = source.copy(source.getConfig() == null ? Bitmap.Config.ARGB_8888 : source.getConfig(), true);
            }
            RenderScript renderScript = RenderScript.create(context);
            Allocation input = Allocation.createFromBitmap(renderScript, result, Allocation.MipmapControl.MIPMAP_NONE,
                    1);
            Allocation output = Allocation.createTyped(renderScript, input.getType());
            ScriptIntrinsicBlur blur = ScriptIntrinsicBlur.create(renderScript, Element.U8_4(renderScript));
            // The intrinsic accepts radii only up to 25, so larger values are capped. The result
            // moves input to output and then back into result.
            blur.setRadius(radius > 25 ? 25 : radius);
            blur.setInput(input);
            blur.forEach(output);
            output.copyTo(result);
            if (lightnessAdjustment != 0) {
                int width = result.getWidth();
                int height = result.getHeight();
                int[] pixels = new int[width * height];
                result.getPixels(pixels, 0, width, 0, 0, width, height);
                for (int i = 0; i < pixels.length; i++) {
                    pixels[i] = adjustLightness(pixels[i], lightnessAdjustment);
                }
                result.setPixels(pixels, 0, width, 0, 0, width, height);
            }
            renderScript.destroy();
            AppMethodBeat.o(32472);
            return result;
        }
        // Software stack blur for older platforms
        stackBlur: {
            Bitmap result;
            try {
                // Raises the calling thread to Thread.MAX_PRIORITY (10) and works on a mutable
                // copy, so the source is not modified.
                Thread.currentThread().setPriority(10);
                result = source.copy(source.getConfig() == null ? Bitmap.Config.ARGB_8888 : source.getConfig(), true);
                // Radius 0 has already returned, so only negative radii reach this check; the
                // break leaves the labelled block and fastBlur returns null.
                if (radius < 1) {
                    break stackBlur;
                }
                int width = result.getWidth();
                int height = result.getHeight();
                int pixelCount = width * height;
                int[] pixels = new int[pixelCount];
                result.getPixels(pixels, 0, width, 0, 0, width, height);
                int widthMax = width - 1;
                int heightMax = height - 1;
                // The window holds div = 2r+1 samples and divSum = r+1. The triangular weights
                // 1,…,r+1,…,1 therefore add up to divSumSquared: radius 2 gives weights 1,2,3,2,1,
                // which sum to 9.
                int div = radius + radius + 1;
                int[] reds = new int[pixelCount];
                int[] greens = new int[pixelCount];
                int[] blues = new int[pixelCount];
                // Holds clamped look-ahead positions: indexed by x in the horizontal pass, and by
                // y (premultiplied by width) in the vertical pass, hence the max(width, height)
                // length.
                int[] clampedOffsets = new int[Math.max(width, height)];
                int divSum = div + 1 >> 1;
                int divSumSquared = divSum * divSum;
                int tableSize = divSumSquared * 256;
                // Replaces division of a weighted sum by divSumSquared with a lookup. The largest
                // sum is 255*divSumSquared, below 256*divSumSquared, so every index fits. For
                // radius 2 the table has 2304 entries and a sum of 900 maps to 100.
                int[] divTable = new int[tableSize];
                for (int index = 0; index < tableSize; index++) {
                    divTable[index] = index / divSumSquared;
                }
                int[] stackDimensions = {div, 3};
                // Ring buffer of div slots, each holding the red, green and blue of one sample in
                // the current window; Array.newInstance builds it as int[div][3].
                int[][] stack = (int[][]) Array.newInstance(int.class, stackDimensions);
                int radiusPlusOne = radius + 1;
                int pixelIndex = 0;
                int rowOffset = 0;
                // Horizontal pass
                for (int y = 0; y < height; y++) {
                    int rSum = 0;
                    int gSum = 0;
                    int bSum = 0;
                    int rOutSum = 0;
                    int rInSum = 0;
                    int gOutSum = 0;
                    int gInSum = 0;
                    int bOutSum = 0;
                    int bInSum = 0;
                    // Primes the row window. Offsets left of the image reuse the first pixel and
                    // offsets past the end reuse the last. outSum totals the left half including
                    // the centre, and inSum totals the right half.
                    for (int offset = -radius; offset <= radius; offset++) {
                        int pixel = pixels[pixelIndex + Math.min(widthMax, Math.max(offset, 0))];
                        int[] entry = stack[offset + radius];
                        entry[0] = (pixel & 0xff0000) >> 16;
                        entry[1] = (pixel & 0xff00) >> 8;
                        entry[2] = pixel & 0xff;
                        int weight = radiusPlusOne - Math.abs(offset);
                        rSum += entry[0] * weight;
                        gSum += entry[1] * weight;
                        bSum += entry[2] * weight;
                        if (offset > 0) {
                            rInSum += entry[0];
                            gInSum += entry[1];
                            bInSum += entry[2];
                        } else {
                            rOutSum += entry[0];
                            gOutSum += entry[1];
                            bOutSum += entry[2];
                        }
                    }
                    int stackPointer = radius;
                    for (int x = 0; x < width; x++) {
                        // Each step writes the average and then slides one pixel right. The sum
                        // drops the left half, the oldest slot leaves outSum and is overwritten by
                        // the pixel at x+r+1 (which joins inSum), and after the pointer advances
                        // the new centre moves from inSum to outSum.
                        reds[pixelIndex] = divTable[rSum];
                        greens[pixelIndex] = divTable[gSum];
                        blues[pixelIndex] = divTable[bSum];
                        int rSumReduced = rSum - rOutSum;
                        int gSumReduced = gSum - gOutSum;
                        int bSumReduced = bSum - bOutSum;
                        // Oldest (leftmost) slot in the ring; adding div keeps the dividend
                        // non-negative.
                        int[] entry = stack[(stackPointer - radius + div) % div];
                        int rOutReduced = rOutSum - entry[0];
                        int gOutReduced = gOutSum - entry[1];
                        int bOutReduced = bOutSum - entry[2];
                        // The clamped look-ahead depends only on x, so it is filled on the first
                        // row and reused for every later row.
                        if (y == 0) {
                            clampedOffsets[x] = Math.min(x + radius + 1, widthMax);
                        }
                        int nextPixel = pixels[rowOffset + clampedOffsets[x]];
                        entry[0] = (nextPixel & 0xff0000) >> 16;
                        entry[1] = (nextPixel & 0xff00) >> 8;
                        entry[2] = nextPixel & 0xff;
                        int rInAdded = rInSum + entry[0];
                        int gInAdded = gInSum + entry[1];
                        int bInAdded = bInSum + entry[2];
                        rSum = rSumReduced + rInAdded;
                        gSum = gSumReduced + gInAdded;
                        bSum = bSumReduced + bInAdded;
                        stackPointer++;
                        stackPointer %= div;
                        int[] nextEntry = stack[stackPointer % div];
                        rOutSum = rOutReduced + nextEntry[0];
                        gOutSum = gOutReduced + nextEntry[1];
                        bOutSum = bOutReduced + nextEntry[2];
                        rInSum = rInAdded - nextEntry[0];
                        gInSum = gInAdded - nextEntry[1];
                        bInSum = bInAdded - nextEntry[2];
                        pixelIndex++;
                    }
                    rowOffset += width;
                }
                // Vertical pass, writing back into the pixel buffer
                for (int x = 0; x < width; x++) {
                    // Primes the column window from the channel arrays. rowIndex starts radius
                    // rows above the top, where Math.max clamps it to row 0, and it stops
                    // advancing at the last row, so short images repeat that row.
                    int offset = -radius;
                    int rowIndex = offset * width;
                    int rSum = 0;
                    int gSum = 0;
                    int bSum = 0;
                    int rOutSum = 0;
                    int rInSum = 0;
                    int gOutSum = 0;
                    int gInSum = 0;
                    int bOutSum = 0;
                    int bInSum = 0;
                    for (; offset <= radius; offset++) {
                        int index = Math.max(0, rowIndex) + x;
                        int[] entry = stack[offset + radius];
                        entry[0] = reds[index];
                        entry[1] = greens[index];
                        entry[2] = blues[index];
                        int weight = radiusPlusOne - Math.abs(offset);
                        rSum += reds[index] * weight;
                        gSum += greens[index] * weight;
                        bSum += blues[index] * weight;
                        if (offset > 0) {
                            rInSum += entry[0];
                            gInSum += entry[1];
                            bInSum += entry[2];
                        } else {
                            rOutSum += entry[0];
                            gOutSum += entry[1];
                            bOutSum += entry[2];
                        }
                        if (offset < heightMax) {
                            rowIndex += width;
                        }
                    }
                    int targetIndex = x;
                    int stackPointer = radius;
                    for (int y = 0; y < height; y++) {
                        // Keeps the pixel's original alpha byte and replaces only RGB, so
                        // transparency is not blurred; lightness is applied to the finished pixel.
                        pixels[targetIndex] = pixels[targetIndex] & ~0xffffff | divTable[rSum] << 16
                                | divTable[gSum] << 8 | divTable[bSum];
                        if (lightnessAdjustment != 0) {
                            pixels[targetIndex] = adjustLightness(pixels[targetIndex], lightnessAdjustment);
                        }
                        int rSumReduced = rSum - rOutSum;
                        int gSumReduced = gSum - gOutSum;
                        int bSumReduced = bSum - bOutSum;
                        int[] entry = stack[(stackPointer - radius + div) % div];
                        int rOutReduced = rOutSum - entry[0];
                        int gOutReduced = gOutSum - entry[1];
                        int bOutReduced = bOutSum - entry[2];
                        // Filled during column 0, which overwrites the horizontal pass's x values
                        // before any read. Entries are row starts: y=3, radius 2 and width 100 in
                        // a tall image give 600.
                        if (x == 0) {
                            clampedOffsets[y] = Math.min(y + radiusPlusOne, heightMax) * width;
                        }
                        int sourceIndex = clampedOffsets[y] + x;
                        entry[0] = reds[sourceIndex];
                        entry[1] = greens[sourceIndex];
                        entry[2] = blues[sourceIndex];
                        int rInAdded = rInSum + entry[0];
                        int gInAdded = gInSum + entry[1];
                        int bInAdded = bInSum + entry[2];
                        rSum = rSumReduced + rInAdded;
                        gSum = gSumReduced + gInAdded;
                        bSum = bSumReduced + bInAdded;
                        stackPointer++;
                        stackPointer %= div;
                        int[] nextEntry = stack[stackPointer];
                        rOutSum = rOutReduced + nextEntry[0];
                        gOutSum = gOutReduced + nextEntry[1];
                        bOutSum = bOutReduced + nextEntry[2];
                        rInSum = rInAdded - nextEntry[0];
                        gInSum = gInAdded - nextEntry[1];
                        bInSum = bInAdded - nextEntry[2];
                        targetIndex += width;
                    }
                }
                result.setPixels(pixels, 0, width, 0, 0, width, height);
            } catch (Exception e) {
                // Any exception in the software path is printed and null is returned.
                e.printStackTrace();
                AppMethodBeat.o(32472);
                return null;
            }
            AppMethodBeat.o(32472);
            return result;
        }
        // Reached only through the break taken for a negative radius.
        AppMethodBeat.o(32472);
        return null;
    }
}
