/*
 * On a failed circle image load, posts CircleImageRetryRunnable on the holder's attrImage view so
 * the load is tried again after 200 ms.
 */
package com.aldazo.evtaria.speakerclient.ui.home.history;

import com.sdk.orion.ui.baselibrary.utils.ImageLoader;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

class CircleImageLoadListener implements ImageLoader.OnLoadListener
{
    final HistoryImageTextHolder holder;
    final int index;

    CircleImageLoadListener(HistoryImageTextHolder holder, int index)
    {
        this.holder = holder;
        this.index = index;
    }

    @Override
    public void onError()
    {
        AppMethodBeat.i(87664);
        // Unlike the card background listeners, this one posts on attrImage, the same view the
        // retry loads into.
        holder.attrImage.postDelayed(new CircleImageRetryRunnable(this), 200);
        AppMethodBeat.o(87664);
    }
}
