/*
 * Handles a failed blue round image load for a history card by scheduling one reload, 200 ms
 * later, on the holder's card background view through BlueRoundImageRetryRunnable.
 */
package com.aldazo.evtaria.speakerclient.ui.home.history;

import com.sdk.orion.ui.baselibrary.utils.ImageLoader;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

class BlueRoundImageLoadListener implements ImageLoader.OnLoadListener
{
    final HistoryImageTextHolder holder;
    final int index;

    BlueRoundImageLoadListener(HistoryImageTextHolder holder, int index)
    {
        this.holder = holder;
        this.index = index;
    }

    @Override
    public void onError()
    {
        AppMethodBeat.i(87629);
        // The retry reads holder and index back from this listener, which is why both are kept as
        // fields.
        holder.cardBgView.postDelayed(new BlueRoundImageRetryRunnable(this), 200);
        AppMethodBeat.o(87629);
    }
}
