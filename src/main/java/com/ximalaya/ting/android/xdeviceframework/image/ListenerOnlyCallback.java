package com.ximalaya.ting.android.xdeviceframework.image;

import android.graphics.Bitmap;

import com.squareup.picasso.Callback;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

/**
 * Like ImageViewCallback but touches no view. Only the listener hears the result, with null on
 * error.
 */
class ListenerOnlyCallback implements Callback {
    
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
    public void onError() {
        AppMethodBeat.i(15547);
        if (this.listener != null) {
            this.listener.onCompleteDisplay(this.url, null);
        }
        AppMethodBeat.o(15547);
    }

    @Override
    public void onSuccess(Bitmap adbitmap) {
        AppMethodBeat.i(15546);
        if (this.listener != null) {
            this.listener.onCompleteDisplay(this.url, adbitmap);
        }
        AppMethodBeat.o(15546);
    }
}
