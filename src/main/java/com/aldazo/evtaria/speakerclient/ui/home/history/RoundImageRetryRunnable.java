/*
 * Repeats the round image load into the card background view with the index kept by
 * RoundImageLoadListener.
 */
package com.aldazo.evtaria.speakerclient.ui.home.history;

import com.sdk.orion.ui.baselibrary.utils.ImageLoader;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

class RoundImageRetryRunnable implements Runnable
{
    final RoundImageLoadListener listener;

    RoundImageRetryRunnable(RoundImageLoadListener listener)
    {
        this.listener = listener;
    }

    @Override
    public void run()
    {
        AppMethodBeat.i(87648);
        // Passes no listener, so a failure here does not reach RoundImageLoadListener.onError
        // again.
        ImageLoader.loadRoundImage(listener.index, 5, listener.holder.cardBgView);
        AppMethodBeat.o(87648);
    }
}
