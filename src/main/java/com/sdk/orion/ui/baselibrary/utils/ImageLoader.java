/*
 * Static helpers that start Glide 3 image requests from a URL string or an int resource id into an
 * ImageView. Each builds a chain of optional placeholder, error drawable, size override,
 * cross-fade and bitmap transformations such as circle crop, rounded corners, center crop, mask
 * and blur. Most helpers first return early when the ImageView is null or its context is a
 * finishing Activity, then bind the request to imageView.getContext(); some skip these guards, and
 * several of those bind to BaseApp.mContext instead. Callers that pass an OnLoadListener hear only
 * about failures, and Glide still runs its own error handling because every listener method
 * returns false. Each method starts with AppMethodBeat.i and ends every exit path with
 * AppMethodBeat.o carrying the same number, so any new early return needs its own matching o call.
 */
package com.sdk.orion.ui.baselibrary.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.DrawableRes;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;
import com.sdk.orion.ui.baselibrary.BaseApp;
import com.sdk.orion.ui.baselibrary.R;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import jp.wasabeef.glide.transformations.BlurTransformation;
import jp.wasabeef.glide.transformations.CropCircleTransformation;
import jp.wasabeef.glide.transformations.MaskTransformation;
import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class ImageLoader {

    /**
     * Failure callback for the listener-taking loaders, invoked from Glide's onException; a null
     * listener is skipped, and there is no matching success callback.
     */
    public interface OnLoadListener {

        void onError();

    }

    /**
     * 因为代码逻辑的问题, 有可能会在Activity结束后, 还在请求数据; 这时候用对象再加载图片会有问题
     */
    private static boolean isFinishingActivity(Context context) {
        AppMethodBeat.i(80225);
        // Only an Activity context can be detected as finishing. An Application context, or a
        // plain wrapper such as a ContextThemeWrapper around an Activity, fails the instanceof
        // test and returns false, so the load goes ahead.
        if (context instanceof Activity && ((Activity) context).isFinishing()) {
            AppMethodBeat.o(80225);
            return true;
        }
        AppMethodBeat.o(80225);
        return false;
    }

    /**
     * Drops Glide's in-memory caches for the process and ignores a null context; Glide requires
     * this call on the main thread.
     */
    public static void clearMemory(Context context) {
        AppMethodBeat.i(80255);
        if (context == null) {
            AppMethodBeat.o(80255);
            return;
        }
        Glide.get(context).clearMemory();
        AppMethodBeat.o(80255);
    }

    /**
     * Passes an Android ComponentCallbacks2 trim level straight to Glide, which shrinks its memory
     * cache and bitmap pool according to that level; a null context is ignored.
     */
    public static void onTrimMemory(Context context, int level) {
        AppMethodBeat.i(80259);
        if (context == null) {
            AppMethodBeat.o(80259);
            return;
        }
        Glide.get(context).trimMemory(level);
        AppMethodBeat.o(80259);
    }

    /**
     * Loads a drawable resource, fades it in, and crops it to a circle with
     * CropCircleTransformation; no placeholder or error drawable is set.
     */
    public static void loadCircleImage(int resId, ImageView imageView) {
        AppMethodBeat.i(80186);
        if (imageView == null) {
            AppMethodBeat.o(80186);
            return;
        }
        // 因为代码逻辑的问题, 有可能会在Activity结束后, 还在请求数据; 这时候用对象再加载图片会有问题
        if (isFinishingActivity(imageView.getContext())) {
            AppMethodBeat.o(80186);
            return;
        }
        // Binding to the view's context ties the request to that Activity's lifecycle, so Glide
        // pauses and clears it when the Activity stops or is destroyed.
        Glide.with(imageView.getContext())
                .load(resId)
                .crossFade()
                .bitmapTransform(new CropCircleTransformation(imageView.getContext()))
                .into(imageView);
        AppMethodBeat.o(80186);
    }

    /**
     * Same circle crop as the resource-id overload, with the model taken from a URL string.
     */
    public static void loadCircleImage(String url, ImageView imageView) {
        AppMethodBeat.i(80189);
        if (imageView == null) {
            AppMethodBeat.o(80189);
            return;
        }
        // 因为代码逻辑的问题, 有可能会在Activity结束后, 还在请求数据; 这时候用对象再加载图片会有问题
        if (isFinishingActivity(imageView.getContext())) {
            AppMethodBeat.o(80189);
            return;
        }
        Glide.with(imageView.getContext())
                .load(url)
                .crossFade()
                .bitmapTransform(new CropCircleTransformation(imageView.getContext()))
                .into(imageView);
        AppMethodBeat.o(80189);
    }

    /**
     * Adds a placeholder shown while the URL loads; the placeholder is not circle-cropped, because
     * Glide applies transformations only to the loaded resource.
     */
    public static void loadCircleImage(String url, int placeholderImgId, ImageView imageView) {
        AppMethodBeat.i(80198);
        if (imageView == null) {
            AppMethodBeat.o(80198);
            return;
        }
        // 因为代码逻辑的问题, 有可能会在Activity结束后, 还在请求数据; 这时候用对象再加载图片会有问题
        if (isFinishingActivity(imageView.getContext())) {
            AppMethodBeat.o(80198);
            return;
        }
        Glide.with(imageView.getContext())
                .load(url)
                .placeholder(placeholderImgId)
                .crossFade()
                .bitmapTransform(new CropCircleTransformation(imageView.getContext()))
                .into(imageView);
        AppMethodBeat.o(80198);
    }

    /**
     * Circle-crops a URL image and reports a failed load to onLoadListener; a successful load is
     * not reported.
     */
    public static void loadCircleImage(String url, ImageView imageView, OnLoadListener onLoadListener) {
        AppMethodBeat.i(80195);
        if (imageView == null) {
            AppMethodBeat.o(80195);
            return;
        }
        // 因为代码逻辑的问题, 有可能会在Activity结束后, 还在请求数据; 这时候用对象再加载图片会有问题
        if (isFinishingActivity(imageView.getContext())) {
            AppMethodBeat.o(80195);
            return;
        }
        Glide.with(imageView.getContext())
                .load(url)
                .crossFade()
                .bitmapTransform(new CropCircleTransformation(imageView.getContext()))
                .listener(new RequestListener<String, GlideDrawable>() {
                    // Returning false lets Glide carry on with its default failure handling after
                    // onError runs; returning true would consume the event, and the target would
                    // not be updated.
                    @Override
                    public boolean onException(Exception e, String model, Target<GlideDrawable> target, boolean isFirstResource) {
                        AppMethodBeat.i(80068);
                        if (onLoadListener != null) {
                            onLoadListener.onError();
                        }
                        AppMethodBeat.o(80068);
                        return false;
                    }

                    // Success is not forwarded. Returning false lets Glide set the drawable on the
                    // view with the cross-fade.
                    @Override
                    public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {
                        AppMethodBeat.i(80095);
                        AppMethodBeat.o(80095);
                        return false;
                    }
                })
                .into(imageView);
        AppMethodBeat.o(80195);
    }

    /**
     * Circle-crops a URL image and shows imgId only if the load fails; nothing is shown while
     * loading.
     */
    public static void loadCircleImageId(String url, int imgId, ImageView imageView) {
        AppMethodBeat.i(80196);
        if (imageView == null) {
            AppMethodBeat.o(80196);
            return;
        }
        // 因为代码逻辑的问题, 有可能会在Activity结束后, 还在请求数据; 这时候用对象再加载图片会有问题
        if (isFinishingActivity(imageView.getContext())) {
            AppMethodBeat.o(80196);
            return;
        }
        Glide.with(imageView.getContext())
                .load(url)
                .error(imgId)
                .crossFade()
                .bitmapTransform(new CropCircleTransformation(imageView.getContext()))
                .into(imageView);
        AppMethodBeat.o(80196);
    }


    /**
     * asGif makes the request decode the resource as an animated GIF, and the load fails rather
     * than falling back to a static bitmap when the resource is not a GIF.
     */
    public static void loadGifImage(int imgResId, ImageView imageView) {
        AppMethodBeat.i(80170);
        if (imageView == null) {
            AppMethodBeat.o(80170);
            return;
        }
        // 因为代码逻辑的问题, 有可能会在Activity结束后, 还在请求数据; 这时候用对象再加载图片会有问题
        if (isFinishingActivity(imageView.getContext())) {
            AppMethodBeat.o(80170);
            return;
        }
        Glide.with(imageView.getContext())
                .load(imgResId)
                .asGif()
                .into(imageView);
        AppMethodBeat.o(80170);
    }

    /**
     * Plain URL load with no placeholder and no transformation. It has no guards and is bound to
     * BaseApp.mContext, so no Activity lifecycle pauses or cancels the request.
     */
    public static void loadImage(String url, ImageView imageView) {
        AppMethodBeat.i(80176);
        Glide.with(BaseApp.mContext)
                .load(url)
                .into(imageView);
        AppMethodBeat.o(80176);
    }


    /**
     * Loads a drawable resource with a placeholder and requests a decoded size of width by height,
     * each passed through DimenUtils.dp2px, then center-crops to that size before the cross-fade.
     * For example, width 40 and height 30 yield a bitmap of dp2px(40) by dp2px(30) pixels,
     * whatever size the view is measured at.
     */
    public static void loadImage(@DrawableRes int imgId, int placeholderImgId, int width, int height, ImageView imageView) {
        AppMethodBeat.i(80182);
        if (imageView == null) {
            AppMethodBeat.o(80182);
            return;
        }
        // 因为代码逻辑的问题, 有可能会在Activity结束后, 还在请求数据; 这时候用对象再加载图片会有问题
        if (isFinishingActivity(imageView.getContext())) {
            AppMethodBeat.o(80182);
            return;
        }
        Glide.with(imageView.getContext())
                .load(imgId)
                .placeholder(placeholderImgId)
                .override(DimenUtils.dp2px(width),
                        DimenUtils.dp2px(height))
                .centerCrop()
                .crossFade()
                .into(imageView);
        AppMethodBeat.o(80182);
    }

    /**
     * bgId serves as both the placeholder and the error drawable, so the same image shows while
     * loading and after a failure; centerCrop fills the view. The request is bound to
     * BaseApp.mContext and runs without the view guards.
     */
    public static void loadImage(String url, ImageView imageView, int bgId) {
        AppMethodBeat.i(80178);
        Glide.with(BaseApp.mContext)
                .load(url)
                .error(bgId)
                .placeholder(bgId)
                .centerCrop()
                .into(imageView);
        AppMethodBeat.o(80178);
    }


    /**
     * URL load with a placeholder and a cross-fade, but no transformation. Builder calls only set
     * options, so the order of crossFade and placeholder has no effect.
     */
    public static void loadImage(String url, int placeholderImgId, ImageView imageView) {
        AppMethodBeat.i(80166);
        if (imageView == null) {
            AppMethodBeat.o(80166);
            return;
        }
        // 因为代码逻辑的问题, 有可能会在Activity结束后, 还在请求数据; 这时候用对象再加载图片会有问题
        if (isFinishingActivity(imageView.getContext())) {
            AppMethodBeat.o(80166);
            return;
        }
        Glide.with(imageView.getContext())
                .load(url)
                .crossFade()
                .placeholder(placeholderImgId)
                .into(imageView);
        AppMethodBeat.o(80166);
    }

    /**
     * Same as the placeholder loadImage, plus centerCrop, so the result fills the view and any
     * overflow on the longer axis is cut off.
     */
    public static void loadImageCenter(String url, int placeholderImgId, ImageView imageView) {
        AppMethodBeat.i(80246);
        if (imageView == null) {
            AppMethodBeat.o(80246);
            return;
        }
        // 因为代码逻辑的问题, 有可能会在Activity结束后, 还在请求数据; 这时候用对象再加载图片会有问题
        if (isFinishingActivity(imageView.getContext())) {
            AppMethodBeat.o(80246);
            return;
        }
        Glide.with(imageView.getContext())
                .load(url)
                .crossFade()
                .placeholder(placeholderImgId)
                .centerCrop()
                .into(imageView);
        AppMethodBeat.o(80246);
    }


    /**
     * Decodes the URL as a Bitmap into a SimpleTarget and sets it on the view by hand. The target
     * is not tied to the view, so a later load into the same ImageView does not cancel this one.
     * With no size given, Glide decodes at the original image size, and no transformation or
     * animation is applied.
     */
    public static void loadBitmapImage(String url, ImageView imageView) {
        AppMethodBeat.i(80173);
        if (imageView == null) {
            AppMethodBeat.o(80173);
            return;
        }
        // 因为代码逻辑的问题, 有可能会在Activity结束后, 还在请求数据; 这时候用对象再加载图片会有问题
        if (isFinishingActivity(imageView.getContext())) {
            AppMethodBeat.o(80173);
            return;
        }
        Glide.with(imageView.getContext())
                .load(url)
                .asBitmap()
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                        AppMethodBeat.i(80056);
                        imageView.setImageBitmap(resource);
                        AppMethodBeat.o(80056);
                    }
                });
        AppMethodBeat.o(80173);
    }

    public static void loadBlueRoundImage(String url, int width, int height, int maskId, ImageView imageView) {
        AppMethodBeat.i(80232);
        if (imageView == null) {
            AppMethodBeat.o(80232);
            return;
        }
        // 因为代码逻辑的问题, 有可能会在Activity结束后, 还在请求数据; 这时候用对象再加载图片会有问题
        if (isFinishingActivity(imageView.getContext())) {
            AppMethodBeat.o(80232);
            return;
        }
        // The transformations run in the order listed. The bitmap is first center-cropped to the
        // override size, then shaped by the maskId drawable, then blurred with radius 20, so the
        // blur runs over the already masked shape.
        Glide.with(imageView.getContext())
                .load(url)
                .override(DimenUtils.dp2px(width), DimenUtils.dp2px(height))
                .bitmapTransform(
                        new CenterCrop(imageView.getContext()),
                        new MaskTransformation(imageView.getContext(), maskId),
                        new BlurTransformation(imageView.getContext(), 20)
                )
                .crossFade()
                .into(imageView);
        AppMethodBeat.o(80232);
    }

    /**
     * Same chain as the URL overload above, with two additions: a RoundedCornersTransformation of
     * dp2px(radius) with margin 1 on all corners is applied last, and failures are passed to
     * onLoadListener.
     */
    public static void loadBlueRoundImage(String url, int width, int height, int radius, int maskId, ImageView imageView
            , OnLoadListener onLoadListener) {
        AppMethodBeat.i(80227);
        if (imageView == null) {
            AppMethodBeat.o(80227);
            return;
        }
        // 因为代码逻辑的问题, 有可能会在Activity结束后, 还在请求数据; 这时候用对象再加载图片会有问题
        if (isFinishingActivity(imageView.getContext())) {
            AppMethodBeat.o(80227);
            return;
        }
        // Because the corner rounding comes after the blur, the rounded edge is cut cleanly and is
        // not softened by the blur.
        Glide.with(imageView.getContext())
                .load(url)
                .override(DimenUtils.dp2px(width),
                        DimenUtils.dp2px(height))
                .bitmapTransform(
                        new CenterCrop(imageView.getContext()),
                        new MaskTransformation(imageView.getContext(), maskId),
                        new BlurTransformation(imageView.getContext(), 20)
                        , new RoundedCornersTransformation(imageView.getContext(), DimenUtils.dp2px(radius),
                                1, RoundedCornersTransformation.CornerType.ALL)
                )
                .crossFade()
                .listener(new RequestListener<String, GlideDrawable>() {
                    @Override
                    public boolean onException(Exception e, String model, Target<GlideDrawable> target, boolean isFirstResource) {
                        AppMethodBeat.i(80139);
                        if (onLoadListener != null) {
                            onLoadListener.onError();
                        }
                        AppMethodBeat.o(80139);
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {
                        AppMethodBeat.i(80143);
                        AppMethodBeat.o(80143);
                        return false;
                    }
                })
                .into(imageView);
        AppMethodBeat.o(80227);
    }

    /**
     * Rounds all corners of a URL image by dp2px(radius) with margin 0; the placeholder shows
     * unrounded because Glide does not transform placeholders.
     */
    public static void loadRoundImage(String url, int placeholderImg, int radius, ImageView imageView) {
        AppMethodBeat.i(80215);
        if (imageView == null) {
            AppMethodBeat.o(80215);
            return;
        }
        // 因为代码逻辑的问题, 有可能会在Activity结束后, 还在请求数据; 这时候用对象再加载图片会有问题
        if (isFinishingActivity(imageView.getContext())) {
            AppMethodBeat.o(80215);
            return;
        }
        Glide.with(imageView.getContext())
                .load(url)
                .crossFade()
                .bitmapTransform(new RoundedCornersTransformation(imageView.getContext(), DimenUtils.dp2px(radius),
                        0, RoundedCornersTransformation.CornerType.ALL))
                .placeholder(placeholderImg)
                .into(imageView);

        AppMethodBeat.o(80215);
    }

    /***********************
     * 圆角
     **********/

    public static void loadRoundImage(int imgId, int radius, ImageView imageView, OnLoadListener onLoadListener) {
        AppMethodBeat.i(80210);
        // This resource-id variant goes straight to Glide with the view's context. Its listener is
        // typed RequestListener<Integer, GlideDrawable> because the model passed to load is an int
        // resource id.
        Glide.with(imageView.getContext())
                .load(imgId)
                .crossFade()
                .bitmapTransform(new RoundedCornersTransformation(imageView.getContext(), DimenUtils.dp2px(radius),
                        0, RoundedCornersTransformation.CornerType.ALL))
                .listener(new RequestListener<Integer, GlideDrawable>() {
                    @Override
                    public boolean onException(Exception e, Integer model, Target<GlideDrawable> target, boolean isFirstResource) {
                        AppMethodBeat.i(80103);
                        if (onLoadListener != null) {
                            onLoadListener.onError();
                        }
                        AppMethodBeat.o(80103);
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(GlideDrawable resource, Integer model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {
                        AppMethodBeat.i(80118);
                        AppMethodBeat.o(80118);
                        return false;
                    }
                })
                .into(imageView);
        AppMethodBeat.o(80210);
    }

    /**
     * Rounds a URL image, and on failure both calls onError and shows errImg; the listener returns
     * false, so Glide still applies the error drawable after the callback.
     */
    public static void loadRoundImage(String url, int errImg, int radius, ImageView imageView, OnLoadListener onLoadListener) {
        AppMethodBeat.i(80217);
        if (imageView == null) {
            AppMethodBeat.o(80217);
            return;
        }
        // 因为代码逻辑的问题, 有可能会在Activity结束后, 还在请求数据; 这时候用对象再加载图片会有问题
        if (isFinishingActivity(imageView.getContext())) {
            AppMethodBeat.o(80217);
            return;
        }
        Glide.with(imageView.getContext())
                .load(url)
                .crossFade()
                .bitmapTransform(new RoundedCornersTransformation(imageView.getContext(), DimenUtils.dp2px(radius),
                        0, RoundedCornersTransformation.CornerType.ALL))
                .error(errImg)
                .listener(new RequestListener<String, GlideDrawable>() {
                    @Override
                    public boolean onException(Exception e, String model, Target<GlideDrawable> target, boolean isFirstResource) {
                        AppMethodBeat.i(80129);
                        if (onLoadListener != null) {
                            onLoadListener.onError();
                        }
                        AppMethodBeat.o(80129);
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {
                        AppMethodBeat.i(80131);
                        AppMethodBeat.o(80131);
                        return false;
                    }
                })
                .into(imageView);
        AppMethodBeat.o(80217);
    }

    /**
     * Shortcut with a fixed radius of 5, which loadRoundImage(int, int, ImageView) passes through
     * dp2px.
     */
    public static void loadRoundImage(int imgId, ImageView imageView) {
        AppMethodBeat.i(80199);
        loadRoundImage(imgId, 5, imageView);
        AppMethodBeat.o(80199);
    }

    /**
     * Shortcut with a fixed radius of 5 that delegates to the three-argument String overload,
     * which binds to BaseApp.mContext and has no cross-fade.
     */
    public static void loadRoundImage(String url, ImageView imageView) {
        AppMethodBeat.i(80200);
        loadRoundImage(url, 5, imageView);
        AppMethodBeat.o(80200);
    }

    /**
     * Center-crops first and rounds second, so the corners are cut on the cropped bitmap and match
     * what the view shows. In the reverse order, a center crop of a differently shaped image could
     * cut the rounded corners away. The request is bound to BaseApp.mContext while the
     * transformations take imageView.getContext().
     */
    public static void loadCenterCropRoundImage(int imgResId, int radius, ImageView imageView) {
        AppMethodBeat.i(80203);
        Glide.with(BaseApp.mContext)
                .load(imgResId)
                .bitmapTransform(new CenterCrop(imageView.getContext()),
                        new RoundedCornersTransformation(imageView.getContext(), DimenUtils.dp2px(radius),
                                0, RoundedCornersTransformation.CornerType.ALL))
                .into(imageView);
        AppMethodBeat.o(80203);
    }

    /**
     * URL version of the same center-crop-then-round chain, with no placeholder or cross-fade.
     */
    public static void loadCenterCropRoundImage(String url, int radius, ImageView imageView) {
        AppMethodBeat.i(80204);
        Glide.with(BaseApp.mContext)
                .load(url)
                .bitmapTransform(new CenterCrop(imageView.getContext()),
                        new RoundedCornersTransformation(imageView.getContext(), DimenUtils.dp2px(radius),
                                0, RoundedCornersTransformation.CornerType.ALL))
                .into(imageView);
        AppMethodBeat.o(80204);
    }

    /**
     * Same chain as the URL overload above, with a placeholder that Glide shows untransformed
     * while the image loads.
     */
    public static void loadCenterCropRoundImage(String url, int radius, ImageView imageView, int placeholderImg) {
        AppMethodBeat.i(80205);
        Glide.with(BaseApp.mContext)
                .load(url)
                .bitmapTransform(new CenterCrop(imageView.getContext()),
                        new RoundedCornersTransformation(imageView.getContext(), DimenUtils.dp2px(radius),
                                0, RoundedCornersTransformation.CornerType.ALL))
                .placeholder(placeholderImg)
                .into(imageView);
        AppMethodBeat.o(80205);
    }

    /**
     * Rounds a drawable resource with a cross-fade; the request is bound to the view's context.
     */
    public static void loadRoundImage(int imgId, int radius, ImageView imageView) {
        AppMethodBeat.i(80208);
        Glide.with(imageView.getContext())
                .load(imgId)
                .crossFade()
                .bitmapTransform(new RoundedCornersTransformation(imageView.getContext(), DimenUtils.dp2px(radius),
                        0, RoundedCornersTransformation.CornerType.ALL))
                .into(imageView);
        AppMethodBeat.o(80208);
    }

    /**
     * Rounds a URL image without a cross-fade, bound to BaseApp.mContext; the two-argument
     * loadRoundImage(String, ImageView) uses this method with radius 5.
     */
    public static void loadRoundImage(String url, int radius, ImageView imageView) {
        AppMethodBeat.i(80202);
        Glide.with(BaseApp.mContext)
                .load(url)
                .bitmapTransform(new RoundedCornersTransformation(imageView.getContext(), DimenUtils.dp2px(radius),
                        0, RoundedCornersTransformation.CornerType.ALL))
                .into(imageView);
        AppMethodBeat.o(80202);
    }

    /**
     * Loads a rounded URL image and separately draws an outline on borderView. The outline is a
     * GradientDrawable with the same dp2px(radius) corner radius as the image, so it follows the
     * image's corners when borderView overlays it. The outline is set right away, whether or not
     * the image loads.
     */
    public static void loadRoundImageWithGrayBorder(String url, int placeholderImg, int radius, float borderWidth, int borderColor, ImageView imageView, View borderView) {
        AppMethodBeat.i(80222);
        // Both checks share one early return, and the null test comes first, so
        // isFinishingActivity never receives the context of a null view.
        if (imageView == null || isFinishingActivity(imageView.getContext())) {
            AppMethodBeat.o(80222);
            return;
        }
        Glide.with(imageView.getContext())
                .load(url)
                .crossFade()
                .bitmapTransform(
                        new RoundedCornersTransformation(imageView.getContext(), DimenUtils.dp2px((float) radius),
                                1, RoundedCornersTransformation.CornerType.ALL))
                .placeholder(placeholderImg)
                .into(imageView);
        // A null borderView only skips the outline; the image request has already started by this
        // point.
        if (borderView == null) {
            AppMethodBeat.o(80222);
            return;
        }
        GradientDrawable gradientDrawable = new GradientDrawable();
        // The colour #00000000 is fully transparent, so only the stroke is drawn and whatever lies
        // behind borderView shows through the middle.
        gradientDrawable.setColor(Color.parseColor("#00000000"));
        // The stroke width goes through the same dp2px conversion as the radius, so both scale
        // with screen density in the same way.
        gradientDrawable.setStroke(DimenUtils.dp2px(borderWidth), borderColor);
        gradientDrawable.setCornerRadius(DimenUtils.dp2px((float) radius));
        borderView.setBackgroundDrawable(gradientDrawable);
        AppMethodBeat.o(80222);
    }

    /**
     * Delegates with a fixed radius of 5 to the three-argument pushImage.
     */
    public static void pushImage(String url, ImageView imageView) {
        AppMethodBeat.i(80249);
        pushImage(url, 5, imageView);
        AppMethodBeat.o(80249);
    }

    /**
     * Rounds a URL image by dp2px(radius) and shows the library drawable
     * orion_sdk_base_pic_push_default while loading; the request is bound to BaseApp.mContext.
     */
    public static void pushImage(String url, int radius, ImageView imageView) {
        AppMethodBeat.i(80252);
        Glide.with(BaseApp.mContext)
                .load(url)
                .placeholder(R.drawable.orion_sdk_base_pic_push_default)
                .bitmapTransform(new RoundedCornersTransformation(imageView.getContext(), DimenUtils.dp2px(radius),
                        0, RoundedCornersTransformation.CornerType.ALL))
                .into(imageView);
        AppMethodBeat.o(80252);
    }

    /**
     * Resource-id version of the center-crop, mask and blur-20 chain, with a placeholder shown
     * while the drawable is decoded at dp2px(width) by dp2px(height).
     */
    public static void loadBlueRoundImage(@DrawableRes int imgResId, int placeholderImgId, int width, int height, @DrawableRes int maskId, ImageView imageView) {
        AppMethodBeat.i(80240);
        if (imageView == null) {
            AppMethodBeat.o(80240);
            return;
        }
        // 因为代码逻辑的问题, 有可能会在Activity结束后, 还在请求数据; 这时候用对象再加载图片会有问题
        if (isFinishingActivity(imageView.getContext())) {
            AppMethodBeat.o(80240);
            return;
        }
        Glide.with(imageView.getContext())
                .load(imgResId)
                .placeholder(placeholderImgId)
                .override(DimenUtils.dp2px(width), DimenUtils.dp2px(height))
                .bitmapTransform(
                        new CenterCrop(imageView.getContext()),
                        new MaskTransformation(imageView.getContext(), maskId),
                        new BlurTransformation(imageView.getContext(), 20)
                )
                .crossFade()
                .into(imageView);
        AppMethodBeat.o(80240);
    }

    /**
     * Same center-crop, mask and blur chain from a resource id, without a placeholder.
     */
    public static void loadBlueRoundImage(@DrawableRes int imgResId, int width, int height, @DrawableRes int maskId, ImageView imageView) {
        AppMethodBeat.i(80238);
        if (imageView == null) {
            AppMethodBeat.o(80238);
            return;
        }
        // 因为代码逻辑的问题, 有可能会在Activity结束后, 还在请求数据; 这时候用对象再加载图片会有问题
        if (isFinishingActivity(imageView.getContext())) {
            AppMethodBeat.o(80238);
            return;
        }
        Glide.with(imageView.getContext())
                .load(imgResId)
                .override(DimenUtils.dp2px(width), DimenUtils.dp2px(height))
                .bitmapTransform(
                        new CenterCrop(imageView.getContext()),
                        new MaskTransformation(imageView.getContext(), maskId),
                        new BlurTransformation(imageView.getContext(), 20)
                )
                .crossFade()
                .into(imageView);
        AppMethodBeat.o(80238);
    }

    /**
     * Adds a RoundedCornersTransformation of dp2px(radius) with margin 1 after the blur, so the
     * corner cut is made on the already blurred bitmap and stays crisp.
     */
    public static void loadBlueRoundImage(@DrawableRes int imgResId, int placeholderImgId, int width, int height, int radius, @DrawableRes int maskId, ImageView imageView) {
        AppMethodBeat.i(80245);
        if (imageView == null) {
            AppMethodBeat.o(80245);
            return;
        }
        // 因为代码逻辑的问题, 有可能会在Activity结束后, 还在请求数据; 这时候用对象再加载图片会有问题
        if (isFinishingActivity(imageView.getContext())) {
            AppMethodBeat.o(80245);
            return;
        }
        Glide.with(imageView.getContext())
                .load(imgResId)
                .placeholder(placeholderImgId)
                .override(DimenUtils.dp2px(width), DimenUtils.dp2px(height))
                .bitmapTransform(
                        new CenterCrop(imageView.getContext()),
                        new MaskTransformation(imageView.getContext(), maskId),
                        new BlurTransformation(imageView.getContext(), 20)
                        , new RoundedCornersTransformation(imageView.getContext(), DimenUtils.dp2px(radius),
                                1, RoundedCornersTransformation.CornerType.ALL)
                )
                .crossFade()
                .into(imageView);
        AppMethodBeat.o(80245);
    }

}
