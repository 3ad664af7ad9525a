/*
 * Picasso callback for an ImageView load that tells an optional DisplayCallback the URL and the
 * displayed bitmap, or null on error. It calls ImageManager2.applyOverlay on success.
 */
package com.ximalaya.ting.android.xdeviceframework.image;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.squareup.picasso.Callback;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

class ImageViewCallback implements Callback {
    
    final ImageView imageView;
    final ImageManager2.DisplayCallback listener;
    final String url;
    
    final ImageManager2 owner;
    
    ImageViewCallback(ImageManager2 owner,ImageView imageView,ImageManager2.DisplayCallback listener,String url)
    {
        this.owner = owner;
        this.imageView = imageView;
        this.listener = listener;
        this.url = url;
    }

    @Override
    public void onError(Exception e) {
        AppMethodBeat.i(15545);
        if (this.listener != null) {
            // A failed load is reported as a null bitmap, the same signal listeners see for a
            // non-bitmap drawable.
            this.listener.onCompleteDisplay(this.url, null);
        }
        AppMethodBeat.o(15545);
    }

    @Override
    public void onSuccess() {
        android.graphics.drawable.Drawable d = this.imageView.getDrawable();
        // The bitmap is read before applyOverlay runs; a drawable that is not a BitmapDrawable
        // yields null.
        Bitmap adbitmap = d instanceof android.graphics.drawable.BitmapDrawable
                ? ((android.graphics.drawable.BitmapDrawable) d).getBitmap() : null;
        AppMethodBeat.i(15544);
        ImageManager2.applyOverlay(this.imageView);
        if (this.listener != null) {
            this.listener.onCompleteDisplay(this.url, adbitmap);
        }
        AppMethodBeat.o(15544);
    }
}
