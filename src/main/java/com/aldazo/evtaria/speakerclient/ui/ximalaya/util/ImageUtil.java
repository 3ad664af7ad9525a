/*
 * Loads an image URL into an ImageView through Glide, with all four corners rounded by a radius
 * given in dp and a placeholder drawable shown until the image arrives.
 */
package com.aldazo.evtaria.speakerclient.ui.ximalaya.util;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.aldazo.evtaria.speakerclient.utils.ScreenUtils;
import com.ximalaya.ting.android.xdeviceframework.BaseApplication;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class ImageUtil {
    // 展示圆角图片
    public static void loadRoundedImage(String url, int dp, ImageView imageView, int placeHolder) {
        AppMethodBeat.i(122422);
        // Glide is bound to the application instance rather than the view's context; the dp radius
        // is converted to pixels by ScreenUtils and the corner margin is 0.
        Glide.with(BaseApplication.mAppInstance).load(url).placeholder(placeHolder).bitmapTransform(new RoundedCornersTransformation(imageView.getContext(), ScreenUtils.dpToPx(dp), 0, RoundedCornersTransformation.CornerType.ALL)).into(imageView);
        AppMethodBeat.o(122422);
    }
}
