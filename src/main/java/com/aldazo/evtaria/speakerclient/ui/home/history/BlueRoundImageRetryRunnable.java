/*
 * Reruns the blue round image load that BlueRoundImageLoadListener saw fail, drawing into the same
 * holder's card background view.
 */
package com.aldazo.evtaria.speakerclient.ui.home.history;

import com.sdk.orion.ui.baselibrary.utils.ImageLoader;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

class BlueRoundImageRetryRunnable implements Runnable
{
    final BlueRoundImageLoadListener listener;

    BlueRoundImageRetryRunnable(BlueRoundImageLoadListener listener)
    {
        this.listener = listener;
    }

    @Override
    public void run()
    {
        AppMethodBeat.i(87618);
        // The same index fills three of the arguments, and no load listener is passed, so a
        // failure here does not lead back to BlueRoundImageLoadListener.onError.
        ImageLoader.loadBlueRoundImage(listener.index, listener.index, 240, 86, 5, listener.index, listener.holder.cardBgView);
        AppMethodBeat.o(87618);
    }
}
