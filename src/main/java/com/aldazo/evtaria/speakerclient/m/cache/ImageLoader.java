/*
 * Static helpers that start Glide image loads into an ImageView. Each helper is a fixed recipe of
 * source, placeholder or error drawable, target size, and bitmap transformations such as circle
 * crop, rounded corners, mask and blur. All but one request are bound to SpeakerApp.mAppInstance;
 * the view's own context is used only to build transformations. Corner radii and sizes arrive in
 * dp and are converted with ScreenUtils.dpToPx before reaching Glide. Several overloads only
 * supply a default corner of 5 dp and delegate to another overload.
 */
package com.aldazo.evtaria.speakerclient.m.cache;

import android.widget.ImageView;

import androidx.annotation.DrawableRes;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.aldazo.evtaria.speakerclient.R;
import com.aldazo.evtaria.speakerclient.SpeakerApp;
import com.aldazo.evtaria.speakerclient.utils.ScreenUtils;
import com.sdk.orion.ui.baselibrary.BaseApp;

import jp.wasabeef.glide.transformations.BlurTransformation;
import jp.wasabeef.glide.transformations.CropCircleTransformation;
import jp.wasabeef.glide.transformations.MaskTransformation;
import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

/**
 * 加载缓存工具类
 */
public class ImageLoader {

    public static void loadImage(int resId, ImageView imageView) {
        // Loads a drawable resource with no placeholder, error image or transformation.
        Glide.with(SpeakerApp.mAppInstance).load(resId).into(imageView);
    }

    public static void loadImage(String url, ImageView imageView) {
        Glide.with(SpeakerApp.mAppInstance)
                .load(url)
                .into(imageView);
    }

    public static void loadImage(String url, ImageView imageView, int errorId) {
        // errorId doubles as placeholder and error image, so the same drawable shows while loading
        // and after a failure; centerCrop fills the view.
        Glide.with(SpeakerApp.mAppInstance)
                .load(url)
                .error(errorId)
                .placeholder(errorId)
                .centerCrop()
                .into(imageView);
    }


    public static void loadCircleImage(int id, ImageView imageView) {
        // CropCircleTransformation crops the image to a circle; it needs a Context, which is taken
        // from the view.
        Glide.with(SpeakerApp.mAppInstance)
                .load(id)
                .bitmapTransform(new CropCircleTransformation(imageView.getContext()))
                .into(imageView);
    }

    public static void loadCircleImage(String url, int errorId, ImageView imageView) {
        // Only an error drawable is set here; unlike other helpers there is no placeholder.
        Glide.with(SpeakerApp.mAppInstance)
                .load(url)
                .bitmapTransform(new CropCircleTransformation(imageView.getContext()))
                .error(errorId)
                .into(imageView);
    }

    public static void loadCircleImage(String url, ImageView imageView) {
        Glide.with(SpeakerApp.mAppInstance)
                .load(url)
                .bitmapTransform(new CropCircleTransformation(imageView.getContext()))
                .into(imageView);
    }

    public static void loadRoundImage(int drawableId, int cornerDp, ImageView imageView) {
        // cornerDp is converted to pixels; a margin of 0 and CornerType.ALL round all four corners
        // flush with the bitmap edge.
        Glide.with(SpeakerApp.mAppInstance)
                .load(drawableId)
                .bitmapTransform(new RoundedCornersTransformation(imageView.getContext(), ScreenUtils.dpToPx(cornerDp), 0, RoundedCornersTransformation.CornerType.ALL))
                .into(imageView);
    }

    public static void loadRoundTopImage(String url, int cornerDp, ImageView imageView,int defaultDrawableId) {
        // CornerType.TOP rounds only the two top corners; defaultDrawableId shows while loading,
        // but no error drawable is set.
        Glide.with(SpeakerApp.mAppInstance)
                .load(url).placeholder(defaultDrawableId)
                .bitmapTransform(new RoundedCornersTransformation(imageView.getContext(), ScreenUtils.dpToPx(cornerDp), 0, RoundedCornersTransformation.CornerType.TOP))
                .into(imageView);
    }


    public static void loadRoundImageDefault(String url, int cornerDp, ImageView imageView,int defaultDrawableId) {
        Glide.with(SpeakerApp.mAppInstance)
                .load(url).placeholder(defaultDrawableId)
                .bitmapTransform(new RoundedCornersTransformation(imageView.getContext(), ScreenUtils.dpToPx(cornerDp), 0, RoundedCornersTransformation.CornerType.ALL))
                .into(imageView);
    }

    public static void loadImage(String url, int width, int height, ImageView imageView) {
        // override requests a decoded size of width by height, given in dp and converted to
        // pixels, rather than the view's measured size.
        Glide.with(SpeakerApp.mAppInstance)
                .load(url)
                .override(ScreenUtils.dpToPx(width), ScreenUtils.dpToPx(height))
                .into(imageView);
    }
    public static void loadCenterCropTopRoundImage(String url,int cornerDp,ImageView imageView,int defaultDrawable) {
        // Uses BaseApp.mContext instead of SpeakerApp.mAppInstance. CenterCrop runs first, so the
        // top corners are rounded on the cropped image and fall on the view's visible edges.
        Glide.with(BaseApp.mContext)
                .load(url)
                .bitmapTransform(new CenterCrop(imageView.getContext()), new RoundedCornersTransformation(imageView.getContext(), ScreenUtils.dpToPx(cornerDp), 0, RoundedCornersTransformation.CornerType.TOP)).placeholder(defaultDrawable)
                .into(imageView);
    }

    public static void loadRoundImage(String url, int cornerDp, ImageView imageView) {
        Glide.with(SpeakerApp.mAppInstance)
                .load(url)
                .bitmapTransform(new RoundedCornersTransformation(imageView.getContext(), ScreenUtils.dpToPx(cornerDp), 0, RoundedCornersTransformation.CornerType.ALL))
                .into(imageView);
    }

    public static void loadRoundImage(String url, ImageView imageView) {
        // Supplies a default radius of 5 dp; the int overload below does the same for drawable
        // resources.
        loadRoundImage(url, 5, imageView);
    }

    public static void loadRoundImage(int drawableId, ImageView imageView) {
        loadRoundImage(drawableId, 5, imageView);
    }

    /**
     * 加载蓝色Mask 圆形图片
     *
     * @param resId     渲染图片
     * @param width     图片宽度
     * @param height    图片高度
     * @param resMaskId 渲染MaskID
     */
    public static void loadBlueRoundImage(@DrawableRes int resId, int width, int height, @DrawableRes int resMaskId, ImageView imageView) {
        // Transformations run in order: centre crop to the override size, cut to the shape of
        // resMaskId, then blur with radius 20.
        Glide.with(SpeakerApp.mAppInstance)
                .load(resId)
                .override(ScreenUtils.dpToPx(width), ScreenUtils.dpToPx(height))
                .bitmapTransform(new CenterCrop(imageView.getContext()), new MaskTransformation(imageView.getContext(), resMaskId), new BlurTransformation(imageView.getContext(), 20))
                .into(imageView);

    }

    public static void loadBlueRoundImage(String url, int width, int height, int resMaskId, ImageView imageView) {
        // Same recipe as the resource overload above, loaded from a url.
        Glide.with(SpeakerApp.mAppInstance)
                .load(url)
                .override(ScreenUtils.dpToPx(width), ScreenUtils.dpToPx(height))
                .bitmapTransform(new CenterCrop(imageView.getContext()), new MaskTransformation(imageView.getContext(), resMaskId), new BlurTransformation(imageView.getContext(), 20))
                .into(imageView);
    }

    public static void pushImage(String url, ImageView imageView) {
        pushImage(url,5,imageView);
    }

    public static void pushImage(String url,int corner, ImageView imageView) {
        // Push images show pic_push_default while loading and get all four corners rounded by
        // corner dp; the two-argument overload passes 5.
        Glide.with(SpeakerApp.mAppInstance).load(url).placeholder(R.drawable.pic_push_default).bitmapTransform(new RoundedCornersTransformation(imageView.getContext(),ScreenUtils.dpToPx(corner),0, RoundedCornersTransformation.CornerType.ALL)).into(imageView);
    }
}
