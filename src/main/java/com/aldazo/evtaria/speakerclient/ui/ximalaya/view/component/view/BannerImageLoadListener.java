/*
 * Image-display callback for one banner slot. Once a banner image has loaded, it derives a theme
 * color from the bitmap, and falls back to the app's default focus image when no bitmap arrived.
 * Extraction goes through VIPBannerView.extractColor. Its callback, BitmapColorCallback or
 * DefaultImageColorCallback, reads this object's fields to store the color in the style model and
 * possibly broadcast it.
 */
package com.aldazo.evtaria.speakerclient.ui.ximalaya.view.component.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

import com.aldazo.evtaria.speakerclient.R;
import com.aldazo.evtaria.speakerclient.ui.ximalaya.model.vip.VIPBannerStyleDataModel;
import com.aldazo.evtaria.speakerclient.ui.ximalaya.view.component.model.BannerModel;
import com.ximalaya.ting.android.xdeviceframework.fragment.BaseFragment;
import com.ximalaya.ting.android.xdeviceframework.image.ImageManager2;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import java.lang.ref.WeakReference;

class BannerImageLoadListener implements ImageManager2.DisplayCallback {
    final VIPBannerView.BannerItemHolder bannerHolder;
    final VIPBannerStyleDataModel styleModel;
    /**
     * Held weakly; the color callbacks check that it still resolves and is user-visible before
     * they broadcast.
     */
    final WeakReference<BaseFragment> callbackRef;
    /**
     * Slot index that is compared with the parent's current index, so only the page on screen
     * broadcasts its color.
     */
    final int position;
    final BaseFragment fragment;
    final Context context;

    BannerImageLoadListener(VIPBannerView.BannerItemHolder bannerHolder, VIPBannerStyleDataModel styleModel, WeakReference<BaseFragment> callbackRef, int position, BaseFragment fragment, Context context) {
        this.bannerHolder = bannerHolder;
        this.styleModel = styleModel;
        this.callbackRef = callbackRef;
        this.position = position;
        this.fragment = fragment;
        this.context = context;
    }

    @Override
    public void onCompleteDisplay(String url, Bitmap loadedBitmap) {
        AppMethodBeat.i(125510);
        // Extraction runs only for home-pager holders whose model has no color yet (0 or the
        // default sentinel), so a color already computed is reused on later loads.
        if (bannerHolder.homePagerFlag && (styleModel.getEvaluatorColor() == 0 || styleModel.getEvaluatorColor() == BannerModel.DEFUALT_COLOR)) {
            if (loadedBitmap != null) {
                VIPBannerView.extractColor(loadedBitmap, new BitmapColorCallback(this));
            } else {
                // Without a bitmap, the default placeholder drawable supplies the color; if it is
                // not a BitmapDrawable, nothing is extracted and the model keeps its unset color.
                Drawable appImage = ContextCompat.getDrawable(context, R.drawable.host_default_focus_img);
                if (appImage instanceof BitmapDrawable) {
                    VIPBannerView.extractColor(((BitmapDrawable) appImage).getBitmap(), new DefaultImageColorCallback(this));
                }
            }
        }
        AppMethodBeat.o(125510);
    }
}
