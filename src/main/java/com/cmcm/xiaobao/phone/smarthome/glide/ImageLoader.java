/*
 * Static helpers that start Glide loads into an ImageView from a drawable resource id or a URL.
 * Every request is built on the SDK's application context instead of the view's, so Glide ties it
 * to the app's lifecycle rather than to an Activity or Fragment. Variants differ only in the
 * transformation applied: none, a circle crop via GlideCircleTransform, or rounded corners. Radii
 * and target sizes are given in dp and converted with DimenUtils.dp2px before reaching Glide.
 */
package com.cmcm.xiaobao.phone.smarthome.glide;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.cmcm.xiaobao.phone.commons.utils.DimenUtils;
import com.cmcm.xiaobao.phone.smarthome.sdk.SmartHomeSDK;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class ImageLoader {

    public static void loadImage(int res, ImageView imageView) {
        Glide.with(SmartHomeSDK.getInstance().getAppContext())
                .load(res)
                .into(imageView);
    }

    public static void loadImage(String url, ImageView imageView) {
        Glide.with(SmartHomeSDK.getInstance().getAppContext())
                .load(url)
                .into(imageView);
    }

    public static void loadCircleImage(int res, ImageView imageView) {
        Glide.with(SmartHomeSDK.getInstance().getAppContext())
                .load(res)
                .bitmapTransform(new GlideCircleTransform(imageView.getContext()))
                .into(imageView);
    }

    /**
     * The drawable passed here is set through error(), so it appears only when the load fails, not
     * while the image is loading.
     */
    public static void loadCircleImage(String url, int placeHolder, ImageView imageView) {
        Glide.with(SmartHomeSDK.getInstance().getAppContext())
                .load(url)
                .bitmapTransform(new GlideCircleTransform(imageView.getContext()))
                .error(placeHolder)
                .into(imageView);
    }

    public static void loadCircleImage(String url, ImageView imageView) {
        Glide.with(SmartHomeSDK.getInstance().getAppContext())
                .load(url)
                .bitmapTransform(new GlideCircleTransform(imageView.getContext()))
                .into(imageView);
    }

    /**
     * The radius is in dp and is converted to pixels. A margin of 0 and CornerType.ALL round all
     * four corners of the full bitmap.
     */
    public static void loadRoundImage(int res, int radius, ImageView imageView) {
        Glide.with(SmartHomeSDK.getInstance().getAppContext())
                .load(res)
                .bitmapTransform(new RoundedCornersTransformation(
                        imageView.getContext(), DimenUtils.dp2px(radius), 0,
                        RoundedCornersTransformation.CornerType.ALL))
                .into(imageView);
    }

    public static void loadRoundImage(String url, int radius, ImageView imageView) {
        Glide.with(SmartHomeSDK.getInstance().getAppContext())
                .load(url)
                .bitmapTransform(new RoundedCornersTransformation(
                        imageView.getContext(), DimenUtils.dp2px(radius), 0,
                        RoundedCornersTransformation.CornerType.ALL))
                .into(imageView);
    }

    /**
     * Falls back to a 5 dp corner radius. The String overload below uses the same default.
     */
    public static void loadRoundImage(int res, ImageView imageView) {
        loadRoundImage(res, 5, imageView);
    }

    public static void loadRoundImage(String url, ImageView imageView) {
        loadRoundImage(url, 5, imageView);
    }

    /**
     * The override makes Glide decode at the given dp size converted to pixels, instead of the
     * ImageView's measured size.
     */
    public static void loadImage(String url, int width, int height, ImageView imageView){
        Glide.with(SmartHomeSDK.getInstance().getAppContext())
                .load(url)
                .override(DimenUtils.dp2px(width), DimenUtils.dp2px(height))
                .into(imageView);
    }
}
