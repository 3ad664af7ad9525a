/*
 * Starts dominant-color sampling for a compact content banner item after its image display
 * completes. Only items whose model color is still 0 or DEFUALT_COLOR are sampled. A loaded bitmap
 * goes to ContentBannerBitmapColorCallback, and a missing one falls back to the placeholder
 * drawable with ContentBannerDefaultColorCallback. Both callbacks read this object's fields to
 * store the color and to decide whether to broadcast it.
 */
package com.aldazo.evtaria.speakerclient.ui.ximalaya.view.component.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

import com.aldazo.evtaria.speakerclient.R;
import com.aldazo.evtaria.speakerclient.ui.ximalaya.view.component.model.ContentBannerModel;
import com.ximalaya.ting.android.xdeviceframework.fragment.BaseFragment;
import com.ximalaya.ting.android.xdeviceframework.image.ImageManager2;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import java.lang.ref.WeakReference;

class ContentBannerImageListener implements ImageManager2.DisplayCallback {
    /**
     * Weak handle that the callbacks check for a live, visible fragment. The strong fragment field
     * below supplies the context for the broadcast.
     */
    final WeakReference fragmentRef;
    final BaseFragment fragment;
    final Context context;
    final ContentBannerView.BannerItemHolder holder;
    /**
     * Compared with the owner's current index, so only the item on screen broadcasts its color.
     */
    final int index;
    final ContentBannerModel model;

    ContentBannerImageListener(ContentBannerView.BannerItemHolder bannerItemHolder, ContentBannerModel contentBannerModel, WeakReference weakReference, int index, BaseFragment baseFragment, Context context) {
        this.holder = bannerItemHolder;
        this.model = contentBannerModel;
        this.fragmentRef = weakReference;
        this.index = index;
        this.fragment = baseFragment;
        this.context = context;
    }

    @Override
    public void onCompleteDisplay(String url, Bitmap bitmap) {
        AppMethodBeat.i(124858);
        // Items that are not compact never start sampling, even with an unset color.
        if (this.holder.compact && (this.model.getEvaluatorColor() == 0 || this.model.getEvaluatorColor() == ContentBannerModel.DEFUALT_COLOR)) {
            if (bitmap != null) {
                ContentBannerView.extractDominantColor(bitmap, new ContentBannerBitmapColorCallback(this));
            } else {
                Drawable drawable = ContextCompat.getDrawable(this.context, R.drawable.host_default_focus_img);
                // Only a BitmapDrawable gives a bitmap to sample, so any other placeholder type
                // skips sampling without a callback.
                if (drawable instanceof BitmapDrawable) {
                    ContentBannerView.extractDominantColor(((BitmapDrawable) drawable).getBitmap(), new ContentBannerDefaultColorCallback(this));
                }
            }
        }
        AppMethodBeat.o(124858);
    }
}
