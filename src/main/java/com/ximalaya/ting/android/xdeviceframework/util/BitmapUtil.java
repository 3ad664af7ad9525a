/*
 * Picks a power-of-two decode sample size from the outWidth and outHeight already read into
 * options.
 */
package com.ximalaya.ting.android.xdeviceframework.util;

import android.graphics.BitmapFactory;

/** Sample size for decoding a bitmap no larger than needed. */
public class BitmapUtil {

    public static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        int height = options.outHeight;
        int width = options.outWidth;
        int inSampleSize = 1;
        // A non-positive request means no downsampling.
        if (reqWidth <= 0 || reqHeight <= 0) {
            return 1;
        }
        if (height > reqHeight || width > reqWidth) {
            int halfHeight = height / 2;
            int halfWidth = width / 2;
            // Doubles while the halved size still meets the request in both dimensions. For
            // 4000x3000 asking 1000x750 the halves are 2000x1500: 1 becomes 2, then 4 (1000x750
            // still fits), then stops, giving 4.
            while ((halfHeight / inSampleSize) >= reqHeight && (halfWidth / inSampleSize) >= reqWidth) {
                inSampleSize *= 2;
            }
        }
        return inSampleSize;
    }
}
