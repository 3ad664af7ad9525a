/*
 * Picks a backdrop color for a full-width banner item once its image has finished loading. If the
 * item's model has no color yet, onCompleteDisplay samples the dominant color from the loaded
 * bitmap. If loading produced no bitmap, it samples the bundled placeholder instead. Either way it
 * hands a color listener built around this object, so the listener can read the holder, model,
 * fragment and index kept here.
 */
package com.aldazo.evtaria.speakerclient.ui.ximalaya.view.component.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

import com.aldazo.evtaria.speakerclient.R;
import com.aldazo.evtaria.speakerclient.ui.ximalaya.view.component.model.BannerModel;
import com.ximalaya.ting.android.xdeviceframework.fragment.BaseFragment;
import com.ximalaya.ting.android.xdeviceframework.image.ImageManager2;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import java.lang.ref.WeakReference;

class BannerImageListener implements ImageManager2.DisplayCallback {
    final BannerView.BannerItemHolder holder;
    final BannerModel model;
    final WeakReference fragmentRef;
    final int index;
    final BaseFragment fragment;
    final Context context;

    BannerImageListener(BannerView.BannerItemHolder holder, BannerModel model, WeakReference fragmentRef, int index, BaseFragment fragment, Context context) {
        this.holder = holder;
        this.model = model;
        this.fragmentRef = fragmentRef;
        this.index = index;
        this.fragment = fragment;
        this.context = context;
    }

    @Override
    public void onCompleteDisplay(String url, Bitmap loadedImage) {
        AppMethodBeat.i(124683);
        // Zero and DEFUALT_COLOR both count as unset, so sampling repeats on each display until
        // the model holds another color. Items that are not full width are never sampled here.
        if (this.holder.isFullWidth && (this.model.getEvaluatorColor() == 0 || this.model.getEvaluatorColor() == BannerModel.DEFUALT_COLOR)) {
            if (loadedImage != null) {
                BannerView.extractDominantColor(loadedImage, new BannerFragmentColorListener(this));
            } else {
                // A null bitmap means the image did not load, so the placeholder is sampled
                // instead. This happens only when it resolves to a BitmapDrawable, because other
                // drawable types give no bitmap to read.
                Drawable drawable = ContextCompat.getDrawable(this.context, R.drawable.host_default_focus_img);
                if (drawable instanceof BitmapDrawable) {
                    BannerView.extractDominantColor(((BitmapDrawable)drawable).getBitmap(), new BannerFragmentColorAltListener(this));
                }
            }
        }
        AppMethodBeat.o(124683);
    }
}
