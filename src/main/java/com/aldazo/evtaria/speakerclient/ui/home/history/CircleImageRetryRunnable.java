/*
 * Repeats the circle image load into attrImage using the index kept by CircleImageLoadListener.
 */
package com.aldazo.evtaria.speakerclient.ui.home.history;

import com.sdk.orion.ui.baselibrary.utils.ImageLoader;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

class CircleImageRetryRunnable implements Runnable
{
    final CircleImageLoadListener listener;

    CircleImageRetryRunnable(CircleImageLoadListener listener)
    {
        this.listener = listener;
    }

    @Override
    public void run()
    {
        AppMethodBeat.i(87660);
        // No listener is passed here, so this call does not lead back to
        // CircleImageLoadListener.onError.
        ImageLoader.loadCircleImage(listener.index, listener.holder.attrImage);
        AppMethodBeat.o(87660);
    }
}
