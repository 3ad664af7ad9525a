/*
 * A LottieDrawable that logs and swallows exceptions thrown while drawing and while looking up an
 * image asset.
 */
package com.sylador.ting.android.framework.smartdevice.view.lottie;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.airbnb.lottie.LottieDrawable;
import com.ximalaya.ting.android.xmutil.Logger;

public class LottieDrawableCompat extends LottieDrawable {
    @Override
    public void draw(@NonNull Canvas canvas) {
        try {
            super.draw(canvas);
        } catch (Exception e) {
            Logger.e(e);
        }
    }

    @Nullable
    @Override
    public Bitmap getImageAsset(String id) {
        // On an exception the caller gets null, a result the Nullable return type already allows.
        try {
            return super.getImageAsset(id);
        } catch (Exception e) {
            Logger.e(e);
        }
        return null;
    }
}
