/*
 * Picasso target for loads with no view, which only passes the URL and the loaded bitmap (or null
 * on failure) to an optional DisplayCallback. PENDING holds targets until a load ends.
 */
package com.ximalaya.ting.android.xdeviceframework.image;

import android.graphics.Bitmap;

import android.graphics.drawable.Drawable;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

class ListenerOnlyCallback implements Target {
    /** Picasso holds targets weakly: pending ones are kept here until they complete. */
    static final java.util.Set<ListenerOnlyCallback> PENDING = java.util.Collections.synchronizedSet(new java.util.HashSet<>());

    
    final ImageManager2.DisplayCallback listener;
    final String url;
    
    final ImageManager2 owner;
    ListenerOnlyCallback(ImageManager2 owner,ImageManager2.DisplayCallback listener,String url)
    {
        this.owner = owner;
        this.listener = listener;
        this.url = url;
    }

    @Override
    public void onBitmapFailed(Exception e, Drawable errorDrawable) {
        // Removing on failure as well as success drops the set's reference once loading ends
        // either way, so the callback can be collected.
        PENDING.remove(this);
        AppMethodBeat.i(15547);
        if (this.listener != null) {
            this.listener.onCompleteDisplay(this.url, null);
        }
        AppMethodBeat.o(15547);
    }

    @Override
    public void onPrepareLoad(Drawable placeHolderDrawable) {
    }

    @Override
    public void onBitmapLoaded(Bitmap adbitmap, Picasso.LoadedFrom from) {
        PENDING.remove(this);
        AppMethodBeat.i(15546);
        if (this.listener != null) {
            this.listener.onCompleteDisplay(this.url, adbitmap);
        }
        AppMethodBeat.o(15546);
    }
}
