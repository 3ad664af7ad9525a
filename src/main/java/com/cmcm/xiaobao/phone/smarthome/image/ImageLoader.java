/*
 * Static Glide helpers that load a URL into an ImageView using the context held by SmartHomeSdk's
 * singleton, so that context must be set before any call. The variants add a BitmapTransform, an
 * error image or a fixed size.
 */
package com.cmcm.xiaobao.phone.smarthome.image;

import android.widget.ImageView;

import app.support.Dimens;

import com.bumptech.glide.Glide;
import com.cmcm.xiaobao.phone.smarthome.sdk.SmartHomeSdk;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

public class ImageLoader {

   public static void loadImage(String url, ImageView imageView) {
      AppMethodBeat.i(16317);
      Glide.with(SmartHomeSdk.getInstance().getContext()).load(url).into(imageView);
      AppMethodBeat.o(16317);
   }

   /**
    * @param error 异常后显示的图片
    */
   public static void loadWithError(String url, int error, final ImageView imageView) {
      AppMethodBeat.i(16320);
      Glide.with(SmartHomeSdk.getInstance().getContext()).load(url).bitmapTransform(new BitmapTransform(imageView.getContext()))
              .error(error).into(imageView);
      AppMethodBeat.o(16320);
   }

   public static void loadTransformed(String url, final ImageView imageView) {
      AppMethodBeat.i(16321);
      Glide.with(SmartHomeSdk.getInstance().getContext()).load(url).bitmapTransform(new BitmapTransform(imageView.getContext()))
              .into(imageView);
      AppMethodBeat.o(16321);
   }

   /**
    * width and height are converted with Dimens.dpToPx before override, so callers pass dp rather
    * than pixels.
    */
   public static void loadResized(String url, int width, int height, final ImageView imageView) {
      AppMethodBeat.i(16329);
      Glide.with(SmartHomeSdk.getInstance().getContext()).load(url).override(Dimens.dpToPx(width),Dimens.dpToPx(height))
              .into(imageView);
      AppMethodBeat.o(16329);
   }
}
